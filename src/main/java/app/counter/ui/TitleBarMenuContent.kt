/*
 * Builds a category filter menu for the title bar. Kind 0 draws a filter icon button that opens a
 * dropdown, and the dropdown's body reuses this class with kind 1 to list the categories. Each row
 * shows whether its category id is in holder.categoryIds and toggles that membership through the
 * callback given to holder.menuItem. The scope parameter is untyped, so callers must pass a
 * RowScope for kind 0 and a ColumnScope for any other kind.
 */
package app.counter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FilterAlt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// kind 0: title bar action with the category menu (RowScope); otherwise: the menu's items (ColumnScope)
internal class TitleBarMenuContent(private val kind: Int, private val holder: ChooseEvent) {
    @Composable operator fun invoke(scope: Any) {
        if (kind == 0) {
            with(scope as RowScope) {
                // The open flag is remembered, so it survives recomposition, but it starts closed
                // again whenever this action re-enters composition.
                var menuOpen2 by remember { mutableStateOf(false) }
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    IconButton(onClick = { menuOpen2 = true }) { Icon(Icons.Outlined.FilterAlt, null) }
                    DropdownMenu(
                        expanded = menuOpen2, onDismissRequest = { menuOpen2 = false },
                        modifier = Modifier
                            .width(168.dp)
                            .heightIn(min = 56.dp, max = 280.dp)
                    ) {
                        // Calling this class with kind 1 passes the DropdownMenu's ColumnScope as
                        // this, which matches the cast in the else branch.
                        TitleBarMenuContent(1, holder)(this)
                    }
                }
            }
        } else {
            with(scope as ColumnScope) {
                for (category in holder.categoryRepo.categories) {
                    // Only the menuItem callback changes the selection: true adds the id to
                    // categoryIds and false removes it. The row's own onClick does nothing.
                    DropdownMenuItem(text = { holder.menuItem(category.id in holder.categoryIds, category) { id, on -> if (on) holder.categoryIds += id else holder.categoryIds -= id } }, onClick = {})
                }
            }
        }
    }

}
