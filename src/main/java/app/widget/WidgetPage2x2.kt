/*
 * Renders the 2x2 counter widget. With no event it shows an empty placeholder box. With an event
 * it takes today's occurrence, formats its value, and hands both to EventContentLambda inside a
 * padded full-size box.
 */
package app.widget

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import widget.CounterAppWidget
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.WidgetDataState
import app.counter.event.EventUtil

class WidgetPage2x2 : CounterAppWidget() {
    override val size: String = "2x2"

    @Composable
    override fun renderContent(
        event: Event?,
        state: WidgetDataState,
        text: String,
        bitmap: Bitmap?
    ) {
        if (event == null) {

            Box(
                modifier = GlanceModifier.fillMaxSize().padding(vertical = 12.dp),
                content = { EmptyWidgetBox(this, text) }
            )
        } else {

            val date = EventUtil.getOccurrenceForToday(event)
            // Tries the state's unit first, then unit 0, and finally falls back to an empty string
            // when both formats return null.
            val displayText = date.formatDisplay(state.dataUnit) ?: date.formatDisplay(0) ?: ""
            // The BoxScope `this` is passed along so the lambda can lay out inside this box.
            Box(
                modifier = GlanceModifier.fillMaxSize().padding(vertical = 12.dp),
                content = { EventContentLambda(bitmap, this, text, event, date, displayText)() }
            )
        }
    }

}
