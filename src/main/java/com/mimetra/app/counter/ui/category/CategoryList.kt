/*
 * Lists every category in a column with a delete button on each row, or shows a single placeholder
 * card when there are none. onMove, handed to a DragDropListState that is remembered across
 * recompositions, rearranges categoryRepo.categories in place, and the column scrolls with that
 * state's list state. A category that still has events is not deleted, and no message is shown.
 */
package com.mimetra.app.counter.ui.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.ui.Page
import kotlinx.coroutines.launch
import repository.CategoryRepository
import repository.EventRepository
import widgets.DragDropListState

class CategoryList (
    val categoryRepo: CategoryRepository,
    val eventRepo: EventRepository,
) : Page() {
    val categories = categoryRepo.categories

    private fun delete(category: Category) {
        // The count is taken from the events' current value when the button is pressed, before the
        // coroutine starts, and an event is matched to the category by id rather than by object.
        val eventCount = eventRepo.state.events.value.count { it.category.id == category.id }
        viewModelScope.launch {
            // If one or more events still refer to the category, the coroutine does nothing and
            // the row stays.
            if (eventCount == 0) {
                categoryRepo.deleteCategory(category.id)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // Removes the item at from and reinserts it at to, counting the index after the removal:
        // for [A, B, C], moving 0 to 2 gives [B, C] and then [B, C, A].
        val onMove: (Int, Int) -> Unit = { from, to ->
            categories.add(to, categories.removeAt(from))
        }
        val state = rememberLazyListState()
        // remember keeps the first DragDropListState and the onMove it captured, and that lambda
        // still works because it reads the same categories list object on every call.
        val dragDropListState = remember { DragDropListState(state, onMove) }

        Scaffold(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            topBar = {
                TopAppBar(
                    title = { Text("All Categories") },
                )
            },
        ) { contentPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = contentPadding.calculateTopPadding(),
                        bottom = contentPadding.calculateBottomPadding(),
                    ),
                state = dragDropListState.lazyListState,
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ){
                when{
                    // An empty list shows one 96dp placeholder card instead of rows.
                    categories.isEmpty() -> item{
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(96.dp)
                                .padding(8.dp),
                            shape = RoundedCornerShape(8.dp),
                        ) {
                            Box(
                                modifier = Modifier.fillMaxSize().padding(8.dp),
                                contentAlignment = Alignment.Center,
                            ){
                                Text(
                                    text = "No Category yet",
                                )
                            }
                        }
                    }
                    else -> {
                        // Keys are category ids, so ids must be unique because Compose rejects
                        // duplicate keys, and rows keep their identity when onMove shuffles them.
                        items(
                            items = categories,
                            key = { it.id }
                        ) { category ->
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(8.dp),
                            ) {
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // weight(1f) gives the name the row's leftover width, which
                                    // pushes the Delete button to the end.
                                    Text(
                                        text = category.name,
                                        modifier = Modifier.weight(1f),
                                    )
                                    TextButton(
                                        onClick = { delete(category) }
                                    ) {
                                        Text("Delete")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
