/*
 * Supplies two composable bodies for the calendar widget, both reading state from the
 * CalendarGlanceWidget passed in: a column of week rows and a one-line row summarising the
 * selected day's events. Each is a scope extension, so callers run it inside a matching Column or
 * Row, for example with(ContentLambda2(widget)) { columnContent() }.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

class ContentLambda2(private val state: CalendarGlanceWidget) {
    @Composable
    fun ColumnScope.columnContent() {


        // Draws one WeekRow for each index from 0 up to but excluding monthLabel.value, so a value
        // of 0 or less draws nothing. defaultWeight lets the rows share the column's height
        // evenly.
        for (row in 0 until state.monthLabel.value) {


            state.WeekRow(GlanceModifier.defaultWeight(), row)
        }

    }



        @Composable
        fun RowScope.rowContent() {
            Text(
                text = "今日事件：",
                style = TextStyle(
                    color = GlanceTheme.colors.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )

            // EventGroupCoroutine fills inputText with the selected day's titles or a placeholder.
            // maxLines = 1 keeps a long run of titles on a single line.
            Text(
                text = state.inputText.value,
                modifier = GlanceModifier.padding(horizontal = 4.dp),
                style = TextStyle(
                    color = GlanceTheme.colors.outline,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                ),
                maxLines = 1
            )
            // The arrow is decorative, so it has no content description, and it is tinted with the
            // theme's primary colour.
            Image(
                provider = ImageProvider(R.drawable.baseline_keyboard_arrow_right_24),
                contentDescription = null,
                colorFilter = ColorFilter.tint(GlanceTheme.colors.primary)
            )
    }
}
