/*
 * Draws the inside of a counter widget for one event in one of three layouts, picked by an integer
 * mode that each public constructor fixes. The three public constructors take the same four values
 * in different orders, and the order alone picks mode 0, 1 or 2. invoke casts its untyped receiver
 * to the layout scope that the mode expects, so the caller must pass a matching scope. Mode 0
 * nests a mode 1 instance inside its middle row. In every mode, a null bitmap means theme colors
 * are used; otherwise the light or dark palette is chosen from event.bg.dark, and a missing bg
 * counts as dark.
 */
package app.widget

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.mimetra.app.counter.data.model.Event
import components.EventBoxContent
import app.counter.event.EventOccurrence
import app.counter.theme.AppColors
import theme.TextSizes

/**
 * Only this constructor takes the mode directly; invoke uses it to build the nested mode 1
 * instance without going through the reordered public constructors.
 */
class ContentLambda private constructor(
    val mode: Int,
    val info: EventOccurrence,
    val bitmap: Bitmap?,
    val event: Event,
    val text: String
) {
    // WidgetPage2x2 的列内容
    constructor(
        bitmap: Bitmap?,
        event: Event,
        info: EventOccurrence,
        text: String
    ) : this(0, info, bitmap, event, text)

    // WidgetPage2x2 的行内容
    constructor(
        info: EventOccurrence,
        bitmap: Bitmap?,
        event: Event,
        text: String
    ) : this(1, info, bitmap, event, text)

    // WidgetPage4x3 的列内容
    constructor(
        text: String,
        bitmap: Bitmap?,
        event: Event,
        info: EventOccurrence
    ) : this(2, info, bitmap, event, text)

    /**
     * The receiver must be a ColumnScope for mode 0 and for any mode other than 0 and 1, and a
     * RowScope for mode 1; any other receiver fails the cast with a ClassCastException.
     */
    @Composable
    operator fun invoke(receiver: Any) {
        // Every value other than 0 and 1 takes the else branch, not just 2.
        when (mode) {
            0 -> {
                val columnScope = receiver as ColumnScope
                // The title gets a background only when there is no bitmap: tertiaryContainer if
                // info.finished, else primaryContainer. With a bitmap, `event.bg?.dark != false`
                // is true for both dark and null bg, and picks textOnDark.
                Text(
                    text = event.title,
                    modifier = GlanceModifier
                        .then(if (bitmap == null) GlanceModifier.background(if (info.finished) GlanceTheme.colors.tertiaryContainer else GlanceTheme.colors.primaryContainer) else GlanceModifier)
                        .fillMaxWidth()
                        .padding(vertical = 6.dp),
                    style = TextStyle(
                        color = if (bitmap == null) GlanceTheme.colors.onPrimaryContainer else (if ((event.bg?.dark) != false) ColorProvider(AppColors.Companion.textOnDark) else ColorProvider(AppColors.Companion.textOnLight)),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    ),
                    maxLines = 1
                )
                // defaultWeight exists only inside ColumnScope, hence the run on the cast scope;
                // the row takes whatever height the title and date lines leave.
                Row(
                    modifier = GlanceModifier
                        .then(if (bitmap == null) GlanceModifier.background(GlanceTheme.colors.surface) else GlanceModifier)
                        .then(columnScope.run { GlanceModifier.fillMaxWidth().defaultWeight() }),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Passes the row's own RowScope, which satisfies the RowScope cast that mode 1
                    // makes.
                    ContentLambda(1, info, bitmap, event, text)(this)
                }
                // The date line uses the same bitmap and dark rule as the title, with the subtext
                // colors.
                Text(
                    text = info.formatDate(),
                    modifier = GlanceModifier
                        .then(if (bitmap == null) GlanceModifier.background(GlanceTheme.colors.surfaceVariant) else GlanceModifier)
                        .fillMaxWidth()
                        .padding(vertical = 6.dp),
                    style = TextStyle(
                        color = if (bitmap == null) GlanceTheme.colors.onSurfaceVariant else (if ((event.bg?.dark) != false) ColorProvider(AppColors.Companion.subtextOnDark) else ColorProvider(AppColors.Companion.subtextOnLight)),
                        fontSize = TextSizes.small,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                )
            }

            1 -> {
                val rowScope = receiver as RowScope
                // The size follows the length of text, not statusText: 16sp up to 8 chars, then
                // 1.6sp less per extra char, so 12 chars give 9.6sp, and from 13 chars the 8sp
                // floor holds.
                Text(
                    text = info.statusText,
                    style = TextStyle(
                        color = if (bitmap == null) GlanceTheme.colors.outline else (if ((event.bg?.dark) != false) ColorProvider(AppColors.Companion.labelOnDark) else ColorProvider(AppColors.Companion.labelOnLight)),
                        fontSize = ((if (text.length > 8) (1 - (text.length - 8) / 10f) * 16 else 16f).coerceAtLeast(8f)).sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                // 18sp up to 8 chars, then 1.8sp less per char; 12 chars give 10.8sp, and 13 chars
                // compute 9sp, which is raised to the 10sp floor.
                Text(
                    text = text,
                    modifier = GlanceModifier.padding(horizontal = 2.dp),
                    style = TextStyle(
                        color = if (bitmap == null) GlanceTheme.colors.onSurfaceVariant else (if ((event.bg?.dark) != false) ColorProvider(AppColors.Companion.textOnDark) else ColorProvider(AppColors.Companion.textOnLight)),
                        fontSize = ((if (text.length > 8) (1 - (text.length - 8) / 10f) * 18 else 18f).coerceAtLeast(10f)).sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }

            else -> {
                // Two boxes with equal default weight sit above and below the text and split the
                // leftover height, which keeps the text vertically centered.
                val columnScope = receiver as ColumnScope
                // The top half shows EventBoxContent built from the same info, bitmap and event.
                Box(
                    modifier = columnScope.run { GlanceModifier.defaultWeight() },
                    contentAlignment = Alignment.Center,
                    content = { EventBoxContent(8, info, bitmap, event)() }
                )
                // Shrinking starts past 7 chars but counts from 6. So 7 chars stay at 56sp, 8
                // chars drop to 44.8sp, and each further char removes 5.6sp, down to a 10sp floor.
                Text(
                    text = text,
                    style = TextStyle(
                        color = if (bitmap == null) GlanceTheme.colors.onSurfaceVariant else (if ((event.bg?.dark) != false) ColorProvider(AppColors.Companion.textOnDark) else ColorProvider(AppColors.Companion.textOnLight)),
                        fontSize = ((if (text.length > 7) (1 - (text.length - 6) / 10f) * 56 else 56f).coerceAtLeast(10f)).sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
                // This box mirrors the top box's weight, and its content is the shared
                // bottomContent.
                Box(
                    modifier = columnScope.run { GlanceModifier.defaultWeight() },
                    content = AwaitTaskContinuation.bottomContent
                )
            }
        }
    }

}
