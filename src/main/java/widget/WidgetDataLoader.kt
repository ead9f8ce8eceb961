/*
 * Builds the data for one render from the current event list, the widget's stored state and the
 * theme. It looks the event up by id, substituting a default state and theme name when none are
 * set.
 */
package widget

import com.parse.ParseObject
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.WidgetDataState
import com.mimetra.app.counter.data.parse.ParseEvent
import com.mimetra.app.counter.data.parse.asModel

internal class WidgetDataLoader(private val appWidget: CounterAppWidget) {
    suspend fun load(events: List<Event>, state: WidgetDataState?, theme: String?): AppWidgetData {
        var event: Event? = null
        if (state != null) {
            val eventId = state.eventId
            if (eventId != null) {
                // With a non-empty list, an id that is not in it yields null; the local datastore
                // is not consulted.
                event = if (events.isNotEmpty()) {
                    events.firstOrNull { it.id == eventId }
                } else {
                    // No events loaded yet: read the event from the local datastore
                    runCatching {
                        val parseEvent = ParseObject.createWithoutData(ParseEvent::class.java, eventId)
                        parseEvent.fetchFromLocalDatastore()
                        parseEvent.asModel
                    }.getOrNull()
                }
            }
        }

        // A widget without a stored state gets a default state carrying this widget's size.
        val widgetDataState: WidgetDataState = state ?: WidgetDataState(size = appWidget.size)
        val themeName: String = theme ?: "\u6d45\u8272"

        return AppWidgetData(event, widgetDataState, themeName)
    }
}
