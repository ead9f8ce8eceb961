/*
 * Combines a drag-node pointer-input step and a scrollable semantics scroll-by step in one
 * Function2. invoke casts the three captured values and both arguments to the branch's types. The
 * values given to the constructor must therefore match the id they come with.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.jvm.internal.D_2
import kotlin.jvm.internal.F_2

/** Runs one of two two-argument lambda bodies with three captured values, chosen by [id]. */
class s : Function2<Any?, Any?, Any?> {
    @JvmField val id: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(id: Int, first: Any?, second: Any?, third: Any?) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            // Only id 0 takes the drag path, and any other id is treated as the semantics scroll.
            0 -> `DragGestureNode$initializePointerInputNode$1`.c(first as DragGestureNode?, second as F_2?, third as VelocityTracker?, p1 as PointerInputChange?, p2 as Offset?)
            else -> `ScrollableKt$semanticsScrollBy$2`.g(first as D_2?, second as ScrollingLogic?, third as NestedScrollScope?, p1 as Float?, p2 as Float?)
        }
    }
}
