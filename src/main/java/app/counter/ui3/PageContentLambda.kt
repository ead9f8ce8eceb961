/*
 * Draws the 4x3 widget's event layout with Glance. EventWidgetBox is given the widget, its id and
 * the bitmap, and holds a full-size, horizontally centred column. ContentLambda fills that column
 * from the display text, bitmap, event and occurrence.
 */
package app.counter.ui3

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import app.counter.event.EventOccurrence
import app.widget.ContentLambda
import app.widget.EventWidgetBox
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.WidgetDataState
import widget.CounterAppWidget

/** The 4x3 widget's body with an event (WidgetPage4x3): the photo box with ContentLambda's mode-2 column. */
class PageContentLambda(
    val bitmap: Bitmap?,
    val state: WidgetDataState,
    val widget: CounterAppWidget,
    val widgetId: String,
    val event: Event,
    val info: EventOccurrence,
    val displayText: String,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        EventWidgetBox(widget, widgetId, bitmap) {
            Column(modifier = GlanceModifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                // ContentLambda yields a column-scope lambda, applied at once to this Column's
                // scope so its items land inside the column.
                ContentLambda(displayText, bitmap, event, info)(this)
            }
        }
    }
}
