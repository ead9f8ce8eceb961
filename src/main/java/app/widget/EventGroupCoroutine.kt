/*
 * Converts an event list into widget state. It groups the events by the date key of each event's
 * occurrence, publishes that map on eventsFlow and rebuilds inputText for the selected day. It
 * then returns a Reporter with the events and a theme name, which falls back to a default when
 * null.
 */
package app.widget

import app.render.DayEntry
import app.counter.event.EventUtil
import com.mimetra.app.counter.data.model.Event
import kotlinx.coroutines.flow.update

class EventGroupCoroutine(private val widgetState:CalendarGlanceWidget) {
    suspend operator fun invoke(events: List<Event>, theme: String?): Reporter {

            val selectedDay: DayEntry = widgetState.selectedDay.value

            val inputText = widgetState.inputText

    var myTheme=theme

            // 按发生日期分组事件
            val data = events.groupBy { event ->
                val occurrenceForToday =
                    EventUtil.getOccurrenceForToday(event)
                occurrenceForToday.date.toKey()
            }
            widgetState.eventsFlow.update {
                data
            }
        inputText.value = ""
            // Titles are appended with no separator, so titles A and B give "AB". When the
            // selected day has no events, the placeholder is used instead.
            if (!data[selectedDay.dateKey].isNullOrEmpty()) {
                    data[selectedDay.dateKey]?.forEach { item ->
                        inputText.value += item.title
                    }
                } else {
                    inputText.value = "无"
                }

        if (myTheme == null) {

                    myTheme="浅色"
                }

        return Reporter(events, myTheme)
        }
}
