/*
 * Draws the 2x2 page of AppWidgetPageBase. With no event it shows only the top bar. Otherwise it
 * builds formatters and a data text for the event and passes them, with the optional bitmap, to
 * WidgetBody inside a vertically padded full-size box.
 */
package com.mimetra.app.counter.appwidgets.pages

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import com.mimetra.app.counter.appwidgets.AppWidgetPageBase
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.WidgetDataState
import util.EventTextFormatters

class WidgetPage2x2 : AppWidgetPageBase() {
    override val size = "2x2"

    @Composable
    override fun Content(event: Event?, state: WidgetDataState, id: String, bitmap: Bitmap?) {
        if (event == null) {
            Box(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .padding(vertical = 12.dp),
            ) {
                // The page instance and key are passed so the top bar can act for this widget.
                TopBarContent(this@WidgetPage2x2, id)
            }
        } else {
            val formatters = EventTextFormatters.of(event)
            // The text falls back in order. If formatting state.dataUnit gives null, formatting 0
            // is tried, and if that is also null an empty string is used, so WidgetBody never
            // receives null text.
            val dataText = formatters.format(state.dataUnit)
                ?: formatters.format(0)
                ?: ""
            Box(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .padding(vertical = 12.dp),
            ) {
                WidgetBody(
                    bitmap,
                    this@WidgetPage2x2,
                    id,
                    event,
                    formatters,
                    dataText
                )
            }
        }
    }
}
