/*
 * Renders one category as a row with an optional remove button, the category's icon text and name,
 * and, for non-default categories, an edit button and a drag handle. Drag state lives in the
 * shared LazyDragState: the row compares its dropTarget with its own index and, when they match,
 * draws itself on top and shifted by dragOffset. The handle's gesture comes from
 * dragDropKeyHandler, which is given this row's handlerState and coroutine scope.
 */
package app.counter.bridge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DoNotDisturbOn
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.counter.widgets.LazyDragState
import com.mimetra.app.counter.data.model.Category

@Composable
internal fun CategoryListItem(
    index: Int,
    category: Category,
    dragState: LazyDragState,
    onDragEnd: () -> Unit,
    onSelect: ((Category) -> Unit)?,
    onDelete: (Category) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Nullable DragGestureHandler slot, starting as null and kept across recompositions, that is
    // passed to dragDropKeyHandler.
    val handlerState = remember { mutableStateOf<DragGestureHandler?>(null) }
    // Only the row whose index equals dropTarget is styled as dragged: with dropTarget 3, only the
    // row at index 3 moves, and every other row keeps zIndex 0 and no offset.
    val isDragging = dragState.dropTarget.value == index
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .zIndex(if (isDragging) 1f else 0f)
            .then(
                if (isDragging) Modifier.graphicsLayer {
                    // Reading dragOffset inside graphicsLayer moves the row at draw time without
                    // changing its layout position.
                    translationY = dragState.dragOffset.value
                    alpha = 0.85f
                } else Modifier
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Without onSelect the button is disabled and shows no icon but still takes its space, so
        // icons and names stay aligned across rows.
        IconButton(
            onClick = { onSelect?.let { it(category) } },
            enabled = onSelect != null,
        ) {
            if (onSelect != null) {
                Icon(Icons.Outlined.DoNotDisturbOn, contentDescription = "删除分组", tint = MaterialTheme.colorScheme.error)
            }
        }
        Text(
            category.icon,
            modifier = Modifier.width(36.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            category.name,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Default categories get neither the edit button (onDelete opens the editor) nor the drag
        // handle, so this row cannot edit or reorder them; onSelect is the remove callback.
        if (!category.isDefault) {
            IconButton(onClick = { onDelete(category) }) {
                Icon(Icons.Outlined.Edit, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            }
            // Drag gesture handler for reordering, rebuilt when its inputs change
            val handler = remember(dragState, category, onDragEnd, scope) {
                dragDropKeyHandler(
                    dragState = dragState,
                    category = category,
                    onDragEnd = onDragEnd,
                    handlerState = handlerState,
                    scope = scope,
                )
            }
            // The handler is both the pointerInput key and the gesture block, so rebuilding it
            // cancels the old gesture and starts the new one.
            Icon(
                Icons.Outlined.DragHandle,
                contentDescription = null,
                modifier = Modifier.pointerInput(handler, handler),
                tint = MaterialTheme.colorScheme.outline,
            )
        }
    }
}
