/*
 * Validates and saves widget settings for either a list widget or a single-event widget, depending
 * on whether the kind equals "list". When no widget id is given, the built state is stored as the
 * pending one and a pin coroutine is launched in the view model's scope. When an id is given, the
 * state replaces that widget's entry in the repository map, is persisted under the id, and a toast
 * confirms the update. Validation failures show a toast and return before anything is stored.
 */
package app.counter.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import app.counter.ui3.PageViewModel
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.ListWidgetDataState
import com.mimetra.app.counter.data.model.WidgetDataState
import kotlinx.coroutines.launch
import app.data.ListWidgetManager
import app.data.WidgetRepository
import app.counter.lambdas.PinWidgetCoroutine
import app.counter.lambdas.WidgetSettingContent2
import app.counter.lambdas.WidgetSettingContent3

/** 保存设置 */
class WidgetCallback(
    private val widgetKind: String,
    private val setupState: WidgetSettingContent2,
    private val widgetIdState: String?,
    private val containerState: List<Event>,
    private val visibilityState: Event?,
    private val prefixState: MutableState<String?>,
    private val formatState: MutableState<Boolean>,
    private val countUpState: MutableState<Boolean>,
    private val lookAheadDaysState: MutableState<WidgetSettingContent3>
) : () -> Unit {
    override fun invoke() {
        val isList = widgetKind
        val delta = setupState
        val type = widgetIdState
        val events = containerState
        val heightMap = visibilityState
        if (isList == "list") {
            // In this branch isAllDay holds the prefix text, which is used as the list title, and
            // repeat holds the format flag; the local widgetKind is the list widget repository.
            val isAllDay = prefixState.value
            val repeat = formatState.value
            val widgetKind = delta.listWidgetRepo
            if (isAllDay == null || isAllDay.isBlank()) {
                PageViewModel.showToast(delta, "请设置标题")
                return
            }
            if (events.isEmpty()) {
                PageViewModel.showToast(delta, "请添加事件")
                return
            }
            val eventIds = events.map { it.id }
            val widget = ListWidgetDataState(eventIds, isAllDay, repeat)
            // A null id and a blank id both count as a new widget.
            if (type == null || type.isBlank()) {
                widgetKind.currentState = widget
                delta.viewModelScope.launch {
                    PinWidgetCoroutine(
                        setupState = delta,
                        widgetKind = isList
                    )()
                }
            } else {
                val key = type
                widgetKind.states[key] = widget
                ListWidgetManager.persistState(widget, key)
                PageViewModel.showToast(delta, "桌面小组件已更新")
            }
        } else {
            // Here isAllDay is the chosen event's id; when no event is chosen it is null and fails
            // the check below.
            val isAllDay = heightMap?.id
            val repeat = countUpState.value
            val value = lookAheadDaysState.value
            val repo = delta.widgetRepo
            if (isAllDay == null || isAllDay.isBlank()) {
                PageViewModel.showToast(delta, "请设置事件")
                return
            }
            // Built from the event id, the count-up flag, the look-ahead option's code and the
            // widget kind.
            val widget = WidgetDataState(isAllDay, repeat, value.code, isList)
            if (type == null || type.isBlank()) {
                repo.pendingState = widget
                delta.viewModelScope.launch {
                    PinWidgetCoroutine(
                        setupState = delta,
                        widgetKind = isList
                    )()
                }
            } else {
                val key = type
                repo.states[key] = widget
                WidgetRepository.persistState(widget, widget.size, key)
                PageViewModel.showToast(delta, "桌面小组件已更新")
            }
        }
    }
}
