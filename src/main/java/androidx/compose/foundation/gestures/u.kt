/*
 * Holds two captured values and an id. On invoke it routes them, with one argument, to one of
 * seven steps: drag deltas, transform animations, a bring-into-view queue handler given a
 * Throwable, or an updatable-animation step given a Long.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import kotlin.jvm.internal.F_2
import kotlin.jvm.internal.G_2

/** Runs one of several one-argument lambda bodies with two captured values, chosen by [id]. */
class u : Function1<Any?, Any?> {
    @JvmField val id: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(id: Int, first: Any?, second: Any?) {
        this.id = id
        this.first = first
        this.second = second
    }

    override fun invoke(p1: Any?): Any? {
        // Ids 0 to 5 each select exactly one branch, and any other id runs the updatable-animation
        // branch.
        return when (id) {
            0 -> `Draggable2DNode$drag$2`.g(first as Drag2DScope?, second as Draggable2DNode?, p1 as DragEvent.DragDelta?)
            1 -> `DraggableNode$drag$2`.g(first as DragScope?, second as DraggableNode?, p1 as DragEvent.DragDelta?)
            // Unlike the two drag branches above, this branch expects its scope in first and the
            // logic object in second.
            2 -> `ScrollableNode$drag$2$1`.g(first as NestedScrollScope?, second as ScrollingLogic?, p1 as DragEvent.DragDelta?)
            3 -> `TransformableStateKt$animateBy$3`.g(first as G_2?, second as TransformScope?, p1 as AnimationScope?)
            4 -> `TransformableStateKt$animatePanBy$2`.g(first as F_2?, second as TransformScope?, p1 as AnimationScope?)
            5 -> BringIntoViewRequestPriorityQueue.a(first as BringIntoViewRequestPriorityQueue?, second as ContentInViewNode.Request?, p1 as Throwable?)
            else -> UpdatableAnimationState.a(first as UpdatableAnimationState?, second as Function1<*, *>?, p1 as Long?)
        }
    }
}
