/*
 * Draws the inside of one calendar cell from a DayEntry and a state map from date keys to events.
 * columnContent stacks three things: the day number, the entry's text line, and a thin strip. The
 * strip is filled by rowContent, which looks up the day's events by dateKey. DayEntry's marker
 * checks decide which coloured bars appear in it.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import app.render.DayEntry
import com.mimetra.app.counter.data.model.Event

class DayColumnLambda(
    private val day: DayEntry,
    private val eventsByDay: State<Map<String, List<Event>>>,
) {
    @Composable
    fun ColumnScope.columnContent( ) {
        // Shows the bare day of the month, for example 7 for the seventh, with no zero padding.
        Text(
            text = day.date.dayOfMonth.toString(),
            style = TextStyle(
                color = GlanceTheme.colors.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )

        // The line uses the primary colour when the entry is highlighted and the muted variant
        // colour otherwise. It is limited to one line.
        Text(
            text = day.text,
            style = TextStyle(
                color = if (day.highlighted)
                    GlanceTheme.colors.primary

                else
                    GlanceTheme.colors.onSurfaceVariant,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            ),
            maxLines = 1
        )

        // The strip is full width and always 2dp high, even when no bar is drawn, so each cell
        // reserves the same space for markers.
        Row(modifier = GlanceModifier.fillMaxWidth().height(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            rowContent()
        }

    }


    // 当天事件的标记条
    @Composable
    fun RowScope.rowContent( ) {

        // The map lookup gives null when the day has no key, and that null goes unchanged to the
        // DayEntry checks. The tertiary bar is emitted before the primary one, so when both apply
        // they sit side by side in that order.
        if (DayEntry.hasTertiaryMarker(eventsByDay.value[day.dateKey])) {

            Box(
                modifier = GlanceModifier
                    .size(
                        width = 6.dp,
                        height = 2.dp
                    )
                    .background(GlanceTheme.colors.tertiaryContainer)
            ) {}
        }
        if (DayEntry.hasPrimaryMarker(eventsByDay.value[day.dateKey])) {

            // An empty 6 by 2 dp box serves only as a coloured bar.
            Box(
                modifier = GlanceModifier
                    .size(
                        width = 6.dp,
                        height = 2.dp
                    )
                    .background(GlanceTheme.colors.primaryContainer)
            ) {}
        }
    }
}
