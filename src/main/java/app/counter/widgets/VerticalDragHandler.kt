package app.counter.widgets

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.counter.lambdas.ComposableLambda2

fun interface VerticalDragHandler : PointerInputEventHandler {
    /**
     * The three handlers differ only in the argument passed to ComposableLambda2. They are built
     * once and shared.
     */
    companion object {
        val startDrag = VerticalDragHandler {
            detectVerticalDragGestures(onVerticalDrag = ComposableLambda2(1))
        }
        val centerDrag = VerticalDragHandler {
            detectVerticalDragGestures(onVerticalDrag = ComposableLambda2(11))
        }
        val endDrag = VerticalDragHandler {
            detectVerticalDragGestures(onVerticalDrag = ComposableLambda2(12))
        }
    }
}
