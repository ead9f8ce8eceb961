/*
 * Holds the event, its widget state and the theme name needed for one render.
 */
package widget

import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.WidgetDataState

public data class AppWidgetData(
    public val event: Event?,
    public val widgetDataState: WidgetDataState,
    public val theme: String
)
