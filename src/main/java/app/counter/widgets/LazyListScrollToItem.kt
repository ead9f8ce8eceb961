/*
 * Jumps the list to item index key unless the list is already scrolling.
 */
package app.counter.widgets

import androidx.compose.foundation.lazy.LazyListState

suspend fun LazyListScrollToItem(compareListState: LazyListState, key: Int) {
    if (compareListState.isScrollInProgress) return
    compareListState.scrollToItem(key)
}
