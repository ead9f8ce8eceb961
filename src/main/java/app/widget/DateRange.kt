package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.counter.event.EventOccurrence
import theme.TextSizes

/**
 * The end of a list widget row: the status and the day count of the occurrence, e.g. "还有" "5天";
 * the count is in the tertiary colour once the event is finished.
 */
@Composable
fun DateRange(dateRange: EventOccurrence) {
    Text(
        text = dateRange.statusText,
        style = TextStyle(color = GlanceTheme.colors.outline, fontSize = TextSizes.Caption, fontWeight = FontWeight.Medium)
    )
    Text(
        text = dateRange.formatDisplay(0) ?: "",
        modifier = GlanceModifier.padding(start = 2.dp),
        style = TextStyle(
            color = if (dateRange.finished) GlanceTheme.colors.tertiary else GlanceTheme.colors.primary,
            fontSize = TextSizes.L,
            fontWeight = FontWeight.Bold
        )
    )
}
