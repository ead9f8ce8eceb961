/*
 * Renders one clickable row for a category, or for all events when the category is null, with an
 * icon, a name, a badge holding the event count and, if the list is non-empty, the first event's
 * title and day status. A click hands the same category, null included, back to the caller. The
 * finished flag, status text and day count of that first event come from the state that
 * rememberEventState returns.
 */
package app.render

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.counter.event.rememberEventState
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event

@Composable
fun CategoryItem(category: Category?, list: List<Event>, onClick: (Category?) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(category) }
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = category?.icon ?: "🗃️",
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 24.sp
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = category?.name ?: "全部",
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The badge shows the raw list size, so an empty list shows 0; the 100.dp corner
            // radius makes it a pill at any text width.
            Text(
                text = list.size.toString(),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSecondary,
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.secondary,
                        shape = RoundedCornerShape(100.dp),
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp),
            )
        }
        // Keyed on the list instance, so a new list re-derives the first event; an empty list
        // yields null, and the status row is then skipped.
        val event = remember(list) { derivedStateOf { if (list.size > 0) list[0] else null } }.value
        if (event != null) {
            val eventState = rememberEventState(event)
            // weight(1f) makes this row take the width left over after the icon and name, pushing
            // its content to the end.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // Finished events draw their title in the tertiary container color; others use the
                // primary container color.
                val color = if (eventState.value.finished) {
                    MaterialTheme.colorScheme.tertiaryContainer
                } else {
                    MaterialTheme.colorScheme.primaryContainer
                }
                Text(
                    event.title,
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall,
                    color = color,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = "${eventState.value.statusText}${if(eventState.value.daysLeft==0) "今" else eventState.value.daysLeft}天",
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.secondary,
                )
            }
        }
    }
}
