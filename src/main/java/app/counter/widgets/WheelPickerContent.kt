/*
 * Renders a wheel picker as a LazyColumn in which five rows fill the box, and snap flinging
 * settles the list on whole rows. The scroll position becomes a derived selected index. One
 * effect, started once, passes that index, the list state and onSelected to ScrollStateSync. A
 * second effect reruns LazyListScrollToItem whenever items or initialIndex change.
 */
package app.counter.widgets

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import kotlin.math.roundToInt

@Composable
fun BoxWithConstraintsScope.WheelPickerContent(
    items: List<*>,
    initialIndex: Int,
    onSelected: (Int) -> Unit,
    circular: Boolean,
    orientation: WheelPickerState,
    itemContent: @Composable (String, Color) -> Unit
) {
    val count = items.size
    // Five rows share the available height
    val itemHeight = maxHeight / 5
    // With two spacer rows ahead of the data, list position initialIndex as the first visible row
    // puts data item initialIndex in the centre row.
    val pagerState = rememberLazyListState(initialIndex)
    val itemHeightPx = LocalDensity.current.run { itemHeight.roundToPx() }
    val selectedIndex = remember {
        // Because two spacers lead the list, the first visible list index equals the data index in
        // the middle row. For example, with 100px rows, first visible index 3 and offset 60px, the
        // result is 3 + round(0.6) = 4.
        derivedStateOf {
            // Rounds the partial scroll offset to the nearest whole row
            pagerState.firstVisibleItemIndex + (pagerState.firstVisibleItemScrollOffset / 1f / itemHeightPx).roundToInt()
        }
    }
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        ScrollStateSync(this, selectedIndex, pagerState, context, onSelected)
    }
    // Keyed on items and initialIndex, so a new list or start index cancels the running scroll and
    // starts a fresh one.
    LaunchedEffect(items, initialIndex) {
        LazyListScrollToItem(pagerState, initialIndex)
    }
    val flingBehavior: FlingBehavior = rememberSnapFlingBehavior(lazyListState = pagerState)
    LazyColumn(
        state = pagerState,
        flingBehavior = flingBehavior
    ) {
        WheelPickerItems(count, itemHeight, selectedIndex, circular, orientation, items, itemContent)
    }
}
