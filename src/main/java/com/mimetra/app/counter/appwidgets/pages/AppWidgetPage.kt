/*
 * Draws the 4x1 single-event widget. With no event, renderContent shows EmptyWidgetBox for this
 * widget id. Otherwise it gets today's occurrence of the event from EventUtil and hands it, with
 * the state's dataUnit, to AppWidgetRowLambda, which fills a full-size, rounded, themed Row. A
 * click on the row starts MainActivity with the size and with the widget id under
 * appWidgetRepo.textKey.
 */
package com.mimetra.app.counter.appwidgets.pages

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
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import app.counter.event.EventUtil
import app.widget.AppWidgetRowLambda
import app.widget.EmptyWidgetBox
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.WidgetDataState
import widget.CounterAppWidget

/** The 4x1 single-event widget (AppWidget's page): one row that opens the app with its id. */
class AppWidgetPage : CounterAppWidget() {
    /**
     * This value and the "size" parameter passed on click are the same text written twice, so
     * changing one means changing both.
     */
    override val size: String = "4x1"

    @Composable
    override fun renderContent(event: Event?, widgetDataState: WidgetDataState, widgetId: String, bg: Bitmap?) {
        if (event == null) {
            EmptyWidgetBox(this, widgetId)
        } else {
            val date = EventUtil.getOccurrenceForToday(event)
            // The padding is on the start side only, so content begins 8dp in from the rounded
            // edge while both alignments center it.
            Row(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .background(GlanceTheme.colors.background)
                    .cornerRadius(6.dp)
                    .clickable(
                        actionStartActivity<MainActivity>(
                            actionParametersOf(
                                ActionParameters.Key<String>("size") to "4x1",
                                appWidgetRepo.textKey to widgetId
                            )
                        )
                    )
                    .padding(start = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically,
                content = AppWidgetRowLambda(event, date, widgetDataState.dataUnit)
            )
        }
    }
}
