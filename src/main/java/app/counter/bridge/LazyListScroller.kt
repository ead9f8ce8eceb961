/*
 * Scrolls the LazyDragState's list by delta pixels, suspending while it scrolls.
 */
package app.counter.bridge

import androidx.compose.foundation.gestures.scrollBy
import app.counter.widgets.LazyDragState

internal suspend fun LazyListScroller(
    state: LazyDragState,
    delta: Float,
) {
    state.listState.scrollBy(delta)
}
