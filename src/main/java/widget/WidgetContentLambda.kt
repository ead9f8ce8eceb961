/*
 * Turns one AppWidgetData into widget content. It loads the event's background only when the state
 * has the background turned on, shrinks large images, and passes the result with the event to the
 * widget's renderContent.
 */
package widget

import android.graphics.Bitmap
import androidx.compose.runtime.key
import androidx.glance.appwidget.provideContent
import app.counter.event.BackgroundPosition
import app.counter.event.BitmapLoader
import kotlin.math.roundToInt

internal class WidgetContentRenderer(
    private val appWidget: CounterAppWidget,
    private val widgetId: String
) {
    suspend operator fun invoke(data: AppWidgetData) {
        val background = if (data.widgetDataState.bgOpen) data.event?.bg else null
        val loaded: Bitmap? = if (background != null) BitmapLoader.load(BackgroundPosition.Middle, background.bg) else null
        val bitmap: Bitmap?
        if (loaded != null) {
            // Scale down so the longer side is at most 1080 px
            val scale: Float = Math.max(loaded.width, loaded.height) / 1080.0F
            if (scale > 1.0F) {
                bitmap = Bitmap.createScaledBitmap(
                    loaded,
                    (loaded.width / scale).roundToInt(),
                    (loaded.height / scale).roundToInt(),
                    true
                )
            } else {
                bitmap = loaded
            }
        } else {
            bitmap = null
        }

        // provideContent does not return. The next value collected in provideGlance cancels this
        // call and renders again.
        appWidget.provideContent {
            // Keying by widget id ties the composition state to this widget.
            key(widgetId) {
                appWidget.renderContent(data.event, data.widgetDataState, widgetId, bitmap)
            }
        }
    }
}
