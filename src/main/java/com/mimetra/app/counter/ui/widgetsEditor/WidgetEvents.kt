/*
 * Builds a Compose page where the user narrows a list of events by category and ticks the events
 * to select. The class keeps snapshot state lists for the events, the selected events and the
 * checked category ids, so any change to them recomposes the page. Content starts a collector that
 * mirrors the repository's event list into the local list. It then draws a header with the page
 * argument and a count, a checkbox row per category, and a checkbox row per event of a checked
 * category. The row helpers report checkbox changes through callbacks, and Content's callbacks
 * change the shared lists.
 */
package com.mimetra.app.counter.ui.widgetsEditor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.ui.Page
import eventdisplay.eventState
import repository.CategoryRepository
import repository.EventRepository
import widgetrepository.AppWidgetRepository
import widgetrepository.ListWidgetRepository

class WidgetEvents(
    val categoryRepo: CategoryRepository,
    val eventRepo: EventRepository,
    val listWidgetRepo: ListWidgetRepository,
    val appWidgetRepo: AppWidgetRepository,
) : Page() {
    /**
     * Snapshot copy of the repository list taken at construction; the collector in Content later
     * clears and refills it, so rows read this list rather than the repository.
     */
    val events = eventRepo.store.eventList.value.toMutableStateList()
    /**
     * Starts empty on each new instance; entries are matched by Event equality when rows test
     * whether they are checked.
     */
    val selectedEvents = mutableStateListOf<Event>()
    /**
     * Filled with every category id, so all categories start checked and every event is visible
     * until the user unchecks one.
     */
    val categoryIds = categoryRepo.categoryList.map { it.id }.toMutableStateList()
    /**
     * Holds the widget list value read once at construction; later changes in the repository do
     * not update this state.
     */
    val widgetSelection = mutableStateOf(appWidgetRepo.appWidgetListState.value)

    @Composable
    override fun Content() {
        // The argument is shown as the header title.
        val model = getArgument("model")
        // Events that belong to one of the checked categories
        val filteredEvents = remember {
            // Recomputed only when the events list or categoryIds change. For example, five events
            // with two in an unchecked category give a size of 3.
            derivedStateOf {
                events.filter { categoryIds.contains(it.category.id) }
            }
        }
        // The Unit key starts the collector once while Content stays in composition. snapshotFlow
        // emits the current value first and then each changed list.
        LaunchedEffect(Unit) {
            // Keep the local event list in sync with the repository
            snapshotFlow { eventRepo.store.eventList.value }.collect { list ->
                events.clear()
                // Clearing before adding replaces the contents, so events removed in the
                // repository also disappear here.
                events.addAll(list)
            }
        }
        Scaffold(
            topBar = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = model,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // Shows the selected count over the visible count, e.g. "2/3". The first
                    // number counts every selected event, including ones hidden by an unchecked
                    // category.
                    Text(
                        text = "${selectedEvents.size}/${filteredEvents.value.size}",
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            },
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                // Category rows come first in the lazy list, followed by the event rows below
                // them.
                items(categoryRepo.categoryList.toList()) { category ->
                    MenuItem(
                        checked = categoryIds.contains(category.id),
                        category = category,
                        onCheckedChange = { item, isChecked ->
                            if (isChecked) categoryIds.add(item.id) else categoryIds.remove(item.id)
                        },
                    )
                }
                // Filters by checked category ids at each composition, giving the same events as
                // filteredEvents.
                items(events.filter { categoryIds.contains(it.category.id) }) { event ->
                    EventListItem(
                        event = event,
                        checked = selectedEvents.contains(event),
                        onCheckedChange = { item, isChecked ->
                            if (isChecked) selectedEvents.add(item) else selectedEvents.remove(item)
                        },
                    )
                }
            }
        }
    }

    @Composable
    fun EventListItem(
        event: Event,
        checked: Boolean,
        onCheckedChange: (Event, Boolean) -> Unit,
    ) {
        // Supplies the day count, prefix, past flag and date text used by the labels below.
        val info by eventState(event)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fixed 36.dp width keeps the titles aligned whatever the icon's width.
            Text(
                text = event.category.icon,
                modifier = Modifier.width(36.dp),
                style = MaterialTheme.typography.titleLarge
            )

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(space = 4.dp)
            ) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                    // The weight lets the title take the leftover space and end in an ellipsis, so
                    // the day label always keeps its room.
                    Text(
                        text = event.title,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    // A day count of 0 gives the prefix followed by "今天", and 3 gives the prefix
                    // followed by "3天". Past events use the tertiary container colour, and other
                    // events use the primary one.
                    Text(
                        text = info.dayPrefix + (if (info.days == 0) "今" else info.days.toString()) + "天",
                        color = (if (info.isPast) MaterialTheme.colorScheme.tertiaryContainer else MaterialTheme.colorScheme.primaryContainer),
                        style = MaterialTheme.typography.titleSmall
                    )
                }

                // The label prefix depends on info.isPast: past events show "起始日：" and other
                // events show "目标日：".
                Text(
                    text = (if (info.isPast) "起始日：" else "目标日：") + info.dateText(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            }

            // Only reports the new state to the caller; the checked value comes back from
            // Content's selectedEvents, so nothing changes unless the callback updates that list.
            Checkbox(
                checked = checked,
                onCheckedChange = { isChecked -> onCheckedChange(event, isChecked) }
            )
        }
    }

    @Composable
    fun MenuItem(
        checked: Boolean,
        category: Category,
        onCheckedChange: (Category, Boolean) -> Unit,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = category.icon,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = category.name,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The category is passed back with the new state, and Content adds or removes its id
            // in categoryIds.
            Checkbox(
                checked = checked,
                onCheckedChange = { isChecked -> onCheckedChange(category, isChecked) },
            )
        }
    }
}
