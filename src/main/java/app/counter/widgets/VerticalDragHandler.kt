/*
 * Defines three pointer-input handlers that each detect vertical drags and ignore the reported
 * movement. As fun interface values, they can be passed wherever a PointerInputEventHandler is
 * expected.
 */
package app.counter.widgets

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler

fun interface VerticalDragHandler : PointerInputEventHandler {
    companion object {
        val startDrag = VerticalDragHandler {
            detectVerticalDragGestures(onVerticalDrag = { _, _ -> })
        }
        val centerDrag = VerticalDragHandler {
            detectVerticalDragGestures(onVerticalDrag = { _, _ -> })
        }
        val endDrag = VerticalDragHandler {
            detectVerticalDragGestures(onVerticalDrag = { _, _ -> })
        }
    }
}
