package app.counter.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FilterAlt
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.counter.auth.CategoryViewModel
import app.counter.auth.EventRepository
import app.counter.event.rememberEventState as eventState
import app.counter.ui.LazyItemContent
import app.counter.widgets.WidgetEventsSingletons
import app.counter.ui3.PageViewModel
import app.data.ListWidgetManager
import app.data.WidgetRepository

import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import kotlinx.coroutines.CoroutineScope

/**
 * Screen for choosing the events of a widget: one event (widgetState) or, for a list widget,
 * several (pendingSelections), from the events of the categories picked in the filter menu.
 */
class WidgetEvents(
    val categoryRepo: CategoryViewModel,
    val eventRepo: EventRepository,
    val listWidgetRepo: ListWidgetManager,
    val appWidgetRepo: WidgetRepository
) : PageViewModel() {

    /**
     * Copied once from the store's current value, so later emissions don't change this list.
     */
    val eventItems = mutableStateListOf<Event>().apply {
        addAll(eventRepo.eventsFlow.value)
    }

    /**
     * Ids of events ticked one by one; unticking removes the id again.
     */
    val pendingSelections = mutableStateListOf<String>()

    /** The ids ticked in the "more" (several events) mode: the same list as [pendingSelections]. */
    val checkedIds get() = pendingSelections

    /** [widgetState] under the name the confirm button reads. */
    val currentId get() = widgetState

    val categoryIds = mutableStateListOf<String>().apply {
        addAll(categoryRepo.categories.map { it.id })
    }

    /** The one event picked in the single-event modes (SelectionCallback); null until one is picked. */
    val widgetState = mutableStateOf<String?>(null)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val widgetId = rememberArg("model")
        val expanded = remember { mutableStateOf(false) }
        // Keyed on Unit, so the setup effect starts once when the screen enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            WidgetSetupEffect(this@WidgetEvents)
        }
        // The categories whose events are listed are picked in the filter menu.
        Scaffold(containerColor = MaterialTheme.colorScheme.surfaceVariant, topBar = {
            CenterAlignedTopAppBar(title = { Text("选择类型以添加小部件") }, actions = {
                IconButton(onClick = { expanded.value = true }) { Icon(Icons.Outlined.FilterAlt, contentDescription = null) }
                DropdownMenu(expanded.value, { expanded.value = false }) {
                    val onCheckedChange = remember(this@WidgetEvents) { this@WidgetEvents::onCheckedChange }
                    categoryRepo.categories.forEach { category ->
                        DropdownMenuItem(text = { menuItem(category.id in categoryIds, category, onCheckedChange) }, onClick = {})
                    }
                }
            })
        }) {
            val mode = widgetId ?: ""
            Column(Modifier.fillMaxSize().padding(it)) {
                // weight(1f, false) lets a short list shrink to its content so the button follows
                // it; a long list is capped at the space left and the button stays on screen.
                LazyColumn(Modifier.weight(1f, false)) {
                    items(
                        count = eventItems.size,
                        itemContent = LazyItemContent(eventItems, this@WidgetEvents, mode, 1) as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
                // "more" needs at least one ticked event, the other modes the one picked event.
                val enabled = if (mode == "more") checkedIds.isNotEmpty() else currentId.value != null
                Button(
                    onClick = { confirm(mode) },
                    modifier = Modifier.padding(24.dp).fillMaxWidth(),
                    enabled = enabled,
                    shape = RoundedCornerShape(8.dp),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp),
                    content = WidgetEventsSingletons.confirmText
                )
            }
        }
    }

    /**
     * A category ticked in the filter menu lists its events; an unticked one drops them, their
     * ticks and the picked event if it was one of them.
     */
    fun onCheckedChange(categoryId: String, selected: Boolean) {
        if (selected) {
            categoryIds.add(categoryId)
            eventItems.addAll(eventRepo.eventsFlow.value.filter { it.category.id == categoryId })
        } else {
            categoryIds.remove(categoryId)
            val itemIds = eventItems.filter { it.category.id == categoryId }.map { it.id }
            pendingSelections.removeAll(itemIds)
            if (itemIds.contains(widgetState.value)) {
                widgetState.value = null
            }
            eventItems.removeAll { it.category.id == categoryId }
        }
    }

    /**
     * The confirm button: a list widget ("more") gets the ticked events in
     * the order they were ticked, any other widget the one picked event; then the settings page
     * shows again and reads them.
     */
    fun confirm(mode: String) {
        if (mode == "more") {
            listWidgetRepo.replaceItems(checkedIds.mapNotNull { id -> eventRepo.eventsFlow.value.firstOrNull { it.id == id } })
        } else {
            appWidgetRepo.currentEventId.value = currentId.value
        }
        navController.popBackStack()
    }

    @Composable
    fun eventListItem(
        event: Event, selected: Boolean, onSelectionChange: (String, Boolean) -> Unit
    ) {
        val viewState by eventState(event)
        Row(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .padding(12.dp, 8.dp), Arrangement.Start, Alignment.CenterVertically
        ) {
            Text(
                event.category.icon,
                Modifier.width(36.dp),
                style = MaterialTheme.typography.titleLarge
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.Top) {
                    Text(
                        text = event.title,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // daysLeft 0 shows "今" instead of a number, while daysLeft 5 gives statusText
                    // + "5天".
                    Text(
                        text = viewState.statusText + (if (viewState.daysLeft == 0) "今" else viewState.daysLeft.toString()) + "天",
                        color = if (viewState.finished) {
                            MaterialTheme.colorScheme.tertiaryContainer
                        } else {
                            MaterialTheme.colorScheme.primaryContainer
                        },
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                // Finished events label their start date and others their target date.
                Text(
                    "${if (viewState.finished) "起始日：" else "目标日："}${viewState.formatDate()}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // Remembered per event and handler, so the Checkbox gets a new lambda only when either
            // of them changes.
            Checkbox(checked = selected, onCheckedChange = remember(event, onSelectionChange) {
                {
                    onSelectionChange(event.id, it)
                }
            })
        }
    }

    @Composable
    fun menuItem(
        checked: Boolean, category: Category, onCheckedChange: ((String, Boolean) -> Unit)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(category.icon, style = MaterialTheme.typography.titleMedium)
            Text(
                text = category.name,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Checkbox(
                checked = checked,
                onCheckedChange = remember(category, onCheckedChange) {
                    { onCheckedChange(category.id, it) }
                })
        }
    }
}

/** WidgetEvents' start-up effect (SyncEventIdsAction): the list widget's current events start ticked. */
@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.WidgetSetupEffect(page: WidgetEvents) =
    (SyncEventIdsAction(page, null) as suspend CoroutineScope.() -> Unit)(this)
