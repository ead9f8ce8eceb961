package app.counter.widgets

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Never returns on its own, because the final collect runs until the caller's coroutine is
 * cancelled. Centring runs in scrollCoroutineScope so it can work alongside that collect.
 */
suspend fun ScrollStateSync(
    scrollCoroutineScope: CoroutineScope,
    scrollIdxState: State<Int>,
    compareListState: LazyListState,
    context: Context,
    onChooseIdx: (Int) -> Unit) {
    // Keep the list centred on the selected index
    scrollCoroutineScope.launch {
        snapshotFlow { scrollIdxState.value }
            .collectLatest {
                // Centring needs the item's measured size, so nothing happens while the selected
                // item (list item it + 2, after the two spacer rows) is off screen.
                val compareStateRect = compareListState.layoutInfo.visibleItemsInfo.firstOrNull { item -> item.index == it + 2 }
                if (compareStateRect != null) {
                    // Example: viewport 800, item 100, spacing 0 gives offset -(400 - 50) = -350,
                    // which puts the item's centre at the viewport's centre.
                    compareListState.scrollToItem(it + 2,
                        -(compareListState.layoutInfo.viewportSize.height / 2 - (if (isMobile(context)) compareListState.layoutInfo.mainAxisItemSpacing else 0) - compareStateRect.size / 2))
                }
            }
    }
    // Report the selection once scrolling has settled
    snapshotFlow { if (compareListState.isScrollInProgress) null else scrollIdxState.value }
        .collectLatest {
            // Null during a scroll, so the callback only fires once the list is idle.
            if (it != null) onChooseIdx(it)
        }
}

/** A phone rather than a tablet: the smaller screen side is under 600dp. */
fun isMobile(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp < 600
