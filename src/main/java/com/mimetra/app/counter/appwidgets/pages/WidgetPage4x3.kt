/*
 * Draws the 4x3 page of AppWidgetPageBase. When there is no event, it shows EmptyContent in a
 * rounded, themed box whose click opens MainActivity with size "4x3" and the widget key taken from
 * widgetRepo(). When an event is present, it derives formatters and a display string and hands
 * them, with the state and optional bitmap, to PhotoContent in a full-size box.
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
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.appwidgets.AppWidgetPageBase
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.WidgetDataState
import util.EventTextFormatters

class WidgetPage4x3 : AppWidgetPageBase() {
    override val size = "4x3"

    @Composable
    override fun Content(
        event: Event?,
        state: WidgetDataState,
        widgetId: String,
        bitmap: Bitmap?
    ) {
        if (event == null) {
            // Only this empty layout sets a click action here. Any click handling for the event
            // layout has to come from PhotoContent.
            Box(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .background(GlanceTheme.colors.background)
                    .cornerRadius(24.dp)
                    .clickable(
                        actionStartActivity<MainActivity>(
                            parameters = actionParametersOf(
                                ActionParameters.Key<String>("size") to "4x3",
                                widgetRepo().widgetIdKey to widgetId
                            )
                        )
                    )
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                EmptyContent()
            }
        } else {
            val formatters = EventTextFormatters.of(event)
            // As in the 2x2 page, the text tries state.dataUnit, then 0, then falls back to "". A
            // null result from the first call therefore still shows a formatted zero when the
            // formatter supports it.
            val dataText = formatters.format(state.dataUnit)
                ?: formatters.format(0)
                ?: ""
            Box(
                modifier = GlanceModifier
                    .fillMaxSize()
            ) {
                // Unlike WidgetBody on the 2x2 page, PhotoContent also receives the full state
                // rather than only the derived text.
                PhotoContent(
                    bitmap,
                    state,
                    this@WidgetPage4x3,
                    widgetId,
                    event,
                    formatters,
                    dataText
                )
            }
        }
    }
}
