package app.counter.bridge

import androidx.compose.runtime.MutableState
import app.counter.widgets.LazyDragState
import com.mimetra.app.counter.data.model.Category
import kotlinx.coroutines.CoroutineScope

/**
 * The drag gesture of a category row's handle (CategoryListItem): a [DragGestureHandler] on the
 * shared drag state. [handlerState] holds the row's running auto-scroll job.
 */
internal fun dragDropKeyHandler(
    dragState: LazyDragState,
    category: Category,
    onDragEnd: () -> Unit,
    handlerState: MutableState<*>,
    scope: CoroutineScope,
) = DragGestureHandler(dragState, category, onDragEnd, handlerState, scope)
