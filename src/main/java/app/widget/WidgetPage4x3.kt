/*
 * Renders the 4x3 counter widget. With no event it shows a rounded, themed placeholder that opens
 * MainActivity when tapped. With an event it derives today's occurrence and display text in the
 * same way as the 2x2 page. It then delegates drawing to PageContentLambda with the bitmap, state,
 * box scope and layout value 2.
 */
package app.widget

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import widget.CounterAppWidget
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.WidgetDataState
import app.counter.event.EventUtil
import app.counter.ui3.PageContentLambda

class WidgetPage4x3 : CounterAppWidget() {
    override val size: String = "4x3"

    @Composable
    override fun renderContent(
        event: Event?,
        state: WidgetDataState,
        text: String,
        bitmap: Bitmap?
    ) {
        if (event == null) {

            // The tap carries "size" set to "4x3" and the widget text under appWidgetRepo.textKey,
            // so MainActivity receives both from the placeholder.
            Box(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .background(GlanceTheme.colors.background)
                    .cornerRadius(24.dp)
                    .clickable(
                        actionStartActivity<MainActivity>(
                            actionParametersOf(
                                ActionParameters.Key<String>(
                                    "size"
                                ) to "4x3", appWidgetRepo.textKey to text
                            )
                        )
                    )
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center,
                content = AwaitTaskContinuation.emptyContent
            )
        } else {

            val date = EventUtil.getOccurrenceForToday(event)
            // Same fallback chain as the 2x2 page: the state's unit, then unit 0, then an empty
            // string.
            val displayText = date.formatDisplay(state.dataUnit) ?: date.formatDisplay(0) ?: ""
            // The full-size box has no padding here, unlike the 2x2 page, and the state is passed
            // through to the content lambda alongside the computed date and text.
            Box(
                modifier = GlanceModifier.fillMaxSize(),
                content = {
                    PageContentLambda(
                        bitmap,
                        state,
                        this,
                        text,
                        event,
                        date,
                        displayText,
                        2
                    )()
                }
            )
        }
    }

}
