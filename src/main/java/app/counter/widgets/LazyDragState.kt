/*
 * Holds drag state for a lazy list: the dragged item's layout info, a drop target index and an
 * accumulated offset. deltaX and dragOffset return the same state object as scrollOffset, so a
 * write through any of them is seen by all.
 */
package app.counter.widgets

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

internal class LazyDragState(
    val lazyListState: LazyListState,
    val onScroll: ((Int, Int) -> Unit)?,
) {
    val scrollOffset = mutableFloatStateOf(0f)
    val draggedItem = mutableStateOf<LazyListItemInfo?>(null)
    val dropTarget = mutableStateOf<Int?>(null)
    val listState get() = lazyListState
    /** The drag accumulated since it began (the dragged row's vertical shift). */
    val deltaX get() = scrollOffset
    val dragOffset get() = scrollOffset
}
