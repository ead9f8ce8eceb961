/*
 * Lists events as selectable rows so a background, named by a URL-encoded navigation argument, can
 * be applied to the chosen ones. The event list and the category-id filter are copied into Compose
 * state lists when the page is built, and each recomposition renders the events whose category id
 * is still in the filter. Each row's checkbox adds or removes its event id in selectedEventIds,
 * which both drives the checkmarks and enables the save button. Saving launches applyBackground
 * with the decoded name and this page.
 */
package app.counter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.counter.auth.CategoryViewModel
import app.counter.auth.EventRepository
import app.counter.event.rememberEventState
import app.counter.ui3.PageViewModel
import app.counter.widgets.TitleBar
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class ChooseEvent(
    val categoryRepo: CategoryViewModel,
    val eventRepo: EventRepository,
) : PageViewModel() {
    /**
     * Copies the flow's current value once, at construction, into a state list that the page reads
     * from then on.
     */
    val events = eventRepo.eventsFlow.value.toMutableStateList()
    // 已选中的事件 IDs（默认全不选）
    val selectedEventIds = mutableStateListOf<String>()
    /**
     * Starts with the id of every category, so at first every event whose category is among them
     * is shown; because it is a state list, any change to it re-runs the filter when the list is
     * next composed.
     */
    val categoryIds = categoryRepo.categories.map { it.id }.toMutableStateList()

    @Composable
    override fun content() {
        // Stays null when the argument is absent; otherwise it is the UTF-8 URL-decoded value,
        // which SaveButton receives as is.
        val bgName = rememberArg("bgName")?.let {
            URLDecoder.decode(
                it,
                StandardCharsets.UTF_8.name()
            ) ?: ""
        }
        Scaffold(
            topBar = { TitleBar("设置事件背景", actions = { TitleBarMenuContent(0, this@ChooseEvent)(this) }) },
            bottomBar = { SaveButton(bgName) },
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            content = { c ->
                Column(
                    modifier = Modifier
                        .padding(c)
                        .padding(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Kept without keys, so the same lambda instance survives recompositions and
                    // the per-row remember(event, onToggle) callbacks are not rebuilt. A tick adds
                    // the id and an untick removes one occurrence of it. Because the checkbox
                    // always reports the negation of contains, an id is only added when it is
                    // absent.
                    val onEventToggle = remember { { id: String, curr: Boolean ->
                        if (curr) selectedEventIds += id else selectedEventIds -= id
                    } }
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // Recomputed on each pass and reads both state lists, so a change to
                        // either refreshes it; for example, events A in category 1 and B in
                        // category 2 with categoryIds [1] leave only A.
                        val list = events.filter { categoryIds.contains(it.category.id) }
                        items(
                            items = list,
                            key = { it.id },
                        ) {
                            eventListItem(it, onEventToggle)
                        }
                    }
                }
            }
        )
    }

    @Composable
    fun eventListItem(
        event: Event,
        onToggle: (String, Boolean) -> Unit,
    ) {
        val eventState = rememberEventState(event)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .padding(vertical = 8.dp, horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Text(
                modifier = Modifier.width(36.dp),
                text = event.category.icon,
                style = MaterialTheme.typography.titleLarge,
            )

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = event.title,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // Builds the status text followed by daysLeft, or by the literal character in
                    // place of 0, then the day suffix; with daysLeft 5 the number 5 appears, with
                    // 0 it does not. The colour switches on finished.
                    Text(
                        text = "${eventState.value.statusText}${if (eventState.value.daysLeft == 0) "今" else eventState.value.daysLeft}天",
                        color =
                            if (eventState.value.finished)
                                MaterialTheme.colorScheme.tertiaryContainer
                            else MaterialTheme.colorScheme.primaryContainer,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                // The prefix is chosen by finished, and the date that follows comes from the event
                // state's formatDate.
                Text(
                    text = "${if (eventState.value.finished) "起始日：" else "目标日："}${eventState.value.formatDate()}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // The checked state is read from the shared selection list, so every row updates when
            // that list changes and no state is held per row.
            Checkbox(
                checked = selectedEventIds.contains(event.id),
                onCheckedChange = remember(event, onToggle) { { curr ->
                    onToggle(event.id, curr)
                } },
            )
        }
    }

    /**
     * Renders a category row whose checked value is supplied by the caller; toggling reports the
     * category id, not an event id, to onToggle.
     */
    @Composable
    fun menuItem(
        checked: Boolean,
        c: Category,
        onToggle: (String, Boolean) -> Unit,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = c.icon,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                modifier = Modifier.weight(1f),
                text = c.name,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Checkbox(
                checked = checked,
                onCheckedChange = remember(c, onToggle) { { curr ->
                    onToggle(c.id, curr)
                } },
            )
        }
    }

    /** Applies the background to the ticked events; enabled once one is ticked. */
    @Composable
    private fun SaveButton(bgName: String?) {
        // The scope is tied to this composable, so a launched save is cancelled if the button
        // leaves the composition.
        val scope = rememberCoroutineScope()
        Button(
            onClick = { scope.launch { applyBackground(bgName, this@ChooseEvent) } },
            modifier = Modifier.padding(24.dp).fillMaxWidth(),
            enabled = selectedEventIds.isNotEmpty(),
            shape = RoundedCornerShape(8.dp),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp),
            content = ComposeLambdas.chooseEventSaveButton,
        )
    }
}
