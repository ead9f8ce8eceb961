/*
 * EventBg is a Page that copies the current events and category ids out of its repositories into
 * Compose state lists when it is constructed, so later repository changes do not reach those
 * lists. EventListItem draws one event row with its category icon, title, day count and a checkbox
 * whose tick comes from selectedIds. MenuItem draws one category row whose tick the caller passes
 * in. Neither composable edits the selection itself: both report toggles through their onToggle
 * callbacks. Content reads the URL-encoded bgName page parameter and lays out a Scaffold.
 */
package com.mimetra.app.counter.ui.bg

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.MaterialTheme.typography
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.ui.Page
import repo.CategoryRepository
import repo.EventRepository
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import util.rememberDays

class EventBg(
    val categoryRepo: CategoryRepository,
    val eventRepo: EventRepository,
) : Page() {

    //事项
    val events = eventRepo.store.events.value.toMutableStateList()

    //选择的项
    val selectedIds = mutableStateListOf<Long>()

    //类别
    val categoryIds = categoryRepo.categories.map { it.id }.toMutableStateList()

    @Composable
    fun EventListItem(event: Event, onToggle: (Event, Boolean) -> Unit) {
        // rememberDays supplies a state whose value carries the prefix, day count, past flag and
        // date text that the texts below read.
        val state = rememberDays(event)
        Row(
            modifier = Modifier.fillMaxWidth().background(colorScheme.surface)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon gets a fixed 36dp width so titles start at the same horizontal position in
            // every row.
            Text(
                text = event.category.icon,
                modifier = Modifier.width(36.dp),
                style = typography.titleLarge,
            )
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Weight 1f with a single ellipsized line lets a long title shrink instead of
                    // pushing the day count off the row.
                    Text(
                        text = event.title,
                        modifier = Modifier.weight(1f),
                        color = colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.titleMedium,
                    )
                    // A zero day count reads as 今 instead of 0: with prefix P, days 0 gives P今天
                    // and days 5 gives P5天. Past events are coloured tertiaryContainer and the
                    // others primaryContainer.
                    Text(
                        text = state.value.prefix + (if (state.value.days == 0) "今" else state.value.days.toString()) + "天",
                        color = if (state.value.isPast) colorScheme.tertiaryContainer else colorScheme.primaryContainer,
                        style = typography.titleSmall,
                    )
                }
                // The same isPast flag decides whether the date is labelled as the start date or
                // the target date.
                Text(
                    text = (if (state.value.isPast) "起始日：" else "目标日：") + state.value.dateText(),
                    color = colorScheme.onSurfaceVariant,
                    style = typography.labelMedium,
                )
            }
            // selectedIds is snapshot state, so reading it here recomposes the row when an id is
            // added or removed; the tick changes only once the caller updates that list from
            // onToggle.
            Checkbox(
                checked = selectedIds.contains(event.id), onCheckedChange = {
                    onToggle(event, it)
                }
            )
        }
    }

    /**
     * The checked value comes from the caller, so this row holds no selection state of its own.
     */
    @Composable
    fun MenuItem(checked: Boolean, category: Category, onToggle: (Category, Boolean) -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = category.icon,
                style = typography.titleMedium,
            )
            Text(
                text = category.name,
                color = colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.labelLarge,
                modifier = Modifier.weight(1f)
            )
            Checkbox(
                checked = checked,
                onCheckedChange = { onToggle(category, it) },
            )
        }
    }

    @Composable
    override fun Content() {
        // bgName is null when the parameter is absent; otherwise it is decoded as UTF-8 URL form,
        // so "a%20b" and "a+b" both become "a b".
        val bgName = getParamStr("bgName")?.let {
            URLDecoder.decode(it, StandardCharsets.UTF_8.name()) ?: ""
        }

        // The page background uses surfaceVariant, which sets it apart from the event rows drawn
        // on surface.
        Scaffold(
            topBar = {
            },
            containerColor = colorScheme.surfaceVariant,  // 使用主题背景色

        ) { pv ->
        }
    }
}
