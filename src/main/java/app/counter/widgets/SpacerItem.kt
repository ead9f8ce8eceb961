/*
 * Fills one lazy-list slot with empty space of the given height, which pads the wheel picker above
 * and below its items.
 */
package app.counter.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun LazyItemScope.SpacerItem(height: Dp) {
    Box(modifier = Modifier.height(height))
}
