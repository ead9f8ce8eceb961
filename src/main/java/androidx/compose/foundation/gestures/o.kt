/*
 * Turns a stored drag callback into a Function2 over a pointer change and a float delta. Both are
 * forwarded with onDrag to the horizontal or vertical drag handler.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.D_2

/** Forwards a horizontal or vertical drag step, chosen by [id]. */
class o : Function2<Any?, Any?, Any?> {
    @JvmField val id: Int
    @JvmField val onDrag: D_2?

    constructor(onDrag: D_2?, id: Int) {
        this.id = id
        this.onDrag = onDrag
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = this.id
        // The delta below is cast to non-null Float, so a null p2 fails before either handler
        // runs.
        val change = p1 as PointerInputChange?
        val floatValue = p2 as Float
        return when (id) {
            0 -> `DragGestureDetectorKt$detectHorizontalDragGestures$5`.g(onDrag, change, floatValue)
            else -> `DragGestureDetectorKt$detectVerticalDragGestures$5`.g(onDrag, change, floatValue)
        }
    }
}
