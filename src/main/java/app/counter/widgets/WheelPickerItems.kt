/*
 * Emits the wheel's rows: two blank spacers, one WheelPickerItem per data index, then two more
 * spacers. With five rows visible, the padding lets the first and last items still reach the
 * middle row.
 */
package app.counter.widgets

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color

fun LazyListScope.WheelPickerItems(
    itemCount: Int,
    itemHeight: Dp,
    selectedIndex: State<Int>,
    circular: Boolean,
    orientation: WheelPickerState,
    items: List<*>,
    itemContent: @Composable (String, Color) -> Unit
) {
    repeat(2) {
        item {
            SpacerItem(itemHeight)
        }
    }
    items(itemCount) { index ->
        WheelPickerItem(index, itemHeight, selectedIndex, circular, orientation, items, itemContent)
    }
    repeat(2) {
        item {
            SpacerItem(itemHeight)
        }
    }
}
