/*
 * A callable holder: invoking it inside a Glance composable draws a centered column with the
 * event's title and its EventOccurrence status text, padded horizontally by padding dp. Whether a
 * background bitmap is present picks where the colors come from: theme colors without one, fixed
 * AppColors pairs with one.
 */
package components

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.padding
import androidx.compose.ui.unit.dp
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.counter.event.EventOccurrence
import app.counter.theme.AppColors
import com.mimetra.app.counter.data.model.Event

/**
 * The 4x3 widget's head above the day count: the event's title and its status word. Over a
 * background image the text follows event.bg (a missing bg counts as dark), as in ContentLambda.
 */
class EventBoxContent(
    val padding: Int,
    val info: EventOccurrence,
    val bitmap: Bitmap?,
    val event: Event
) {
    @Composable
    operator fun invoke() {
        // Only an event bg whose dark is false selects the OnLight colors below.
        val dark = event.bg?.dark != false
        Column(
            modifier = GlanceModifier.padding(horizontal = padding.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is kept to one line, while the status text below has no line limit.
            Text(
                text = event.title,
                style = TextStyle(
                    color = if (bitmap == null) GlanceTheme.colors.onSurface else ColorProvider(if (dark) AppColors.textOnDark else AppColors.textOnLight),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                ),
                maxLines = 1
            )
            // The status uses the theme's outline color, or the label colors over an image.
            Text(
                text = info.statusText,
                style = TextStyle(
                    color = if (bitmap == null) GlanceTheme.colors.outline else ColorProvider(if (dark) AppColors.labelOnDark else AppColors.labelOnLight),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
