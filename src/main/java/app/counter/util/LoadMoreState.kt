package app.counter.util

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import app.counter.widgets.GridStateHolder
import app.counter.widgets.LoadMoreText

/**
 * Remembers the paging state of a grid, and loads the next page whenever the grid can't scroll
 * further while more may come (LoadMoreText kind 1).
 */
@Composable
fun rememberLoadMoreState(gridState: LazyGridState, loadMore: suspend () -> Boolean?): GridStateHolder {
    val holder = remember(gridState) { GridStateHolder(gridState, loadMore) }
    LaunchedEffect(holder) {
        snapshotFlow { LoadMoreText(holder, 1).invoke() == true }.collect { if (it) holder.load() }
    }
    return holder
}
