/*
 * Deletes an event after the user confirms, then removes its background image, clears it as the
 * top event, resets or trims every widget state that points to it, and navigates back. Each later
 * step runs only after the dialog returns true.
 */
package app.counter.ui2

import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.WidgetDataState

import app.counter.ui3.PageViewModel
import app.counter.event.BitmapLoader

/** 删除事件 */
class DeleteEventAction(
    private val event: Event,
    private val viewModel: EventEditScreen
) {
    suspend operator fun invoke() {
        val widgetRepo = viewModel.appWidgetRepo
        val eventId = event.id
        val confirmed = PageViewModel.showConfirmDialog(
            viewModel,
            "删除事件",
            "确定要删除此事件吗？此操作不可恢复"
        )
        // A null or false answer both cancel, so nothing is deleted when the dialog is dismissed.
        if (confirmed != true) return
        viewModel.eventRepo.delete(event)
        val bgFile = event.bg?.bg
        if (bgFile != null) {
            BitmapLoader.deleteImage(bgFile)
        }
        val topEvent = viewModel.topEvent
        if (topEvent?.id == eventId) {
            viewModel.settingsRepo.setTopEvent(null)
        }
        // Widget cleanup runs for every widget that refers to the deleted event.
        run {
            // 清空指向该事件的小组件，保留尺寸
            val states = widgetRepo.states
            // Matches are collected first and replaced in a second pass, so this map is not
            // written while it is being iterated.
            val matched = LinkedHashMap<String, WidgetDataState>()
            for ((key, state) in states) {
                if (state.eventId == eventId) {
                    matched[key] = state
                }
            }
            for ((key, state) in matched) {
                // Only the size is kept, so the widget stays in place but no longer shows any
                // event.
                states[key] = WidgetDataState(size = state.size)
            }
            val listStates = viewModel.listWidgetRepo.states
            for ((key, state) in listStates) {
                if (state.eventIds.contains(eventId)) {
                    val ids = state.eventIds.toMutableList()
                    // Removes only the first occurrence, and the other ids keep their order.
                    ids.remove(eventId)
                    listStates[key] = state.copy(eventIds = ids)
                }
            }
        }
        viewModel.navController!!.navigateUp()
    }
}
