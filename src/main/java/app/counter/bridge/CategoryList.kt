/*
 * A page that lists categories, reorders them by dragging and deletes them. delete reads the
 * current events snapshot, then removes the matching events before the category. Content builds a
 * move lambda over the shared categories list and passes it, with the lazy list state, to
 * LazyDragState. It renders a Scaffold whose body gets that drag state and this page. saveMove is
 * meant to run after a drag ends, once the list order has settled.
 */
package app.counter.bridge

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope

import app.counter.auth.CategoryViewModel
import app.counter.auth.EventRepository
import app.counter.ui3.PageViewModel
import app.counter.widgets.LazyDragState

import com.mimetra.app.counter.data.model.Category

import kotlinx.coroutines.launch

class CategoryList(val categoryRepo: CategoryViewModel, val eventRepo: EventRepository) : PageViewModel() {

    val categories = categoryRepo.categories


    /**
     * The count comes from the current eventsFlow snapshot, taken before the coroutine starts;
     * with zero matches the bulk event delete is skipped.
     */
    fun delete(category: Category) {
        // Count the events that still belong to this category
        val associatedEventsCount = eventRepo.eventsFlow.value.count {
            it.category.id == category.id
        }

        // Both deletes run in one coroutine, so the category's events are removed before the
        // category itself.
        viewModelScope.launch {
            if (associatedEventsCount > 0) {
                eventRepo.deleteByCategory(category.id)
            }
            categoryRepo.delete(category.id)
        }
    }


    /** Stores the order left by a drag (CategoryListItem's drag end). */
    fun saveMove() = categoryRepo.saveSortIndexes()

    @Composable
    override fun Content() {

        // Moves one item by removing and reinserting it; for from = 2, to = 0, the third category
        // becomes the first and the others shift down by one.
        val time = remember(this) {
            { from: Int, to: Int -> categories.add(to, categories.removeAt(from)) }
        }

        val state = rememberLazyListState()

        val reorderableState = remember { LazyDragState(state, time) }


        Scaffold(
            topBar = DialogComposables.contentA as @Composable () -> Unit,
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
        ) { padding ->
            CategoryListBody(padding, reorderableState, this@CategoryList)
        }

    }
}
