/*
 * Lays out one event row: the category icon, then a weighted column with the one-line title and an
 * optional date caption, then the DateRange content for the occurrence at the end.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.counter.event.EventOccurrence
import theme.TextSizes
import com.mimetra.app.counter.data.model.Event

@Composable
fun RowScope.ItemLambda(event: Event, showStart: Boolean, dateRange: EventOccurrence) {
    Text(
        text = event.category.icon,
        style = TextStyle(
            color = GlanceTheme.colors.onSurface,
            fontSize = TextSizes.Icon,
            fontWeight = FontWeight.Bold
        )
    )
    // defaultWeight gives this column all the width left after the icon and the trailing Row,
    // which keeps the date content at the row's end.
    Column(
        modifier = GlanceModifier.padding(start = 8.dp).defaultWeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // maxLines = 1 stops a long title from making the row taller.
        Text(
            text = event.title,
            style = TextStyle(
                color = GlanceTheme.colors.onSurface,
                fontSize = TextSizes.Title,
                fontWeight = FontWeight.Bold
            ),
            maxLines = 1
        )
        // When showStart is set, the caption reads "起始日：" for a finished occurrence and "目标日："
        // otherwise, followed by dateRange.formatDate().
        if (showStart) {
            Text(
                text = (if (dateRange.finished) "起始日：" else "目标日：") + dateRange.formatDate(),
                modifier = GlanceModifier.padding(top = 4.dp),
                style = TextStyle(
                    color = GlanceTheme.colors.onSurfaceVariant,
                    fontSize = TextSizes.Caption,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
    Row { DateRange(dateRange) }
}
