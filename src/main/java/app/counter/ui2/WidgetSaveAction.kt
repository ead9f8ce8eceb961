/*
 * Collects the edit form's values, validates them and starts saving an event in the view model's
 * scope. The isSaving flag is set before the launch, so repeated taps while a save runs return
 * early; invoke itself never clears the flag. A blank title is reported before a missing category,
 * and each call shows at most one toast.
 */
package app.counter.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope

import app.counter.ui3.PageViewModel
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import kotlinx.coroutines.launch
import app.counter.widgets.DatePickerState2
import app.counter.widgets.EventToggleAction
import app.counter.event.GalleryUtil

/** 保存事件 */
class WidgetSaveAction(
    private val vmState: DatePickerState2,
    private val scopeState: EventToggleAction,
    private val viewModel: EventEditScreen,
    private val eventState: State<Event?>,
    private val selectedCategory: MutableState<Category?>,
    private val titleState: MutableState<String>,
    private val isAllDayState: MutableState<Boolean>,
    private val isLunarState: MutableState<Boolean>,
    private val saveAsNewState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val isSaving = viewModel.isSaving
        val args = vmState.selectedDate.value
        // The date is built from the selected day, month and year; checkedDate below asserts it is
        // non-null and throws otherwise, before the saving check.
        val date = GalleryUtil.toDate(args.day, args.month, args.year)
        val lunarMode = vmState.isLunarMode()
        // 类型 3 与 4 互换
        val type = when (val current = scopeState.type) {
            4 -> 3
            3 -> 4
            else -> current
        }
        val interval = scopeState.intervalState.intValue
        val event = eventState.value
        val categoryId = selectedCategory.value?.id
        val title = titleState.value
        val checkedDate = date!!
        val isAllDay = isAllDayState.value
        val isLunar = isLunarState.value
        val saveAsNew = saveAsNewState.value

        if (isSaving.value) {
            return
        }

        if (title.isBlank()) {
            PageViewModel.showToast(viewModel, "事件标题不能为空！")
        } else if (categoryId == null) {
            PageViewModel.showToast(viewModel, "找不到该分类！")
        } else {
            isSaving.value = true
            viewModel.viewModelScope.launch {
                // Arguments are positional and must follow SaveEventAction's parameter order;
                // lunarMode comes from the date picker, while isLunar comes from the form toggle.
                SaveEventAction(
                    event,
                    viewModel,
                    categoryId,
                    title,
                    checkedDate,
                    lunarMode,
                    isAllDay,
                    type,
                    interval,
                    isLunar,
                    saveAsNew
                )()
            }
        }
    }
}
