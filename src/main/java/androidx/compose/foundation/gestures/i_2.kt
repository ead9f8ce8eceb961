/*
 * Bundles four captured values into one Function1. On invoke it casts them, with the single
 * argument, for one of three steps: a content-in-view animation, a default fling, or a mouse-wheel
 * scroll.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import jobs.DragJob
import kotlin.jvm.internal.D_2

/** Runs one of several one-argument lambda bodies with four captured values, chosen by [id]. */
class i_2 : Function1<Any?, Any?> {
    @JvmField val id: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * This constructor fixes id to 2. Its parameter list puts fourth before third, and the else
     * branch of invoke passes them back in that same order.
     */
    constructor(first: D_2?, second: MouseWheelScrollingLogic?, fourth: NestedScrollScope?, third: Function1<*, *>?) {
        this.id = 2
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            // Branches 0 and 1 pass first through fourth in field order, so each caller must store
            // the values in the positions that branch casts them.
            0 -> `ContentInViewNode$launchAnimation$2$1`.h(first as ContentInViewNode?, second as UpdatableAnimationState?, third as DragJob?, fourth as NestedScrollScope?, p1 as Float?)
            1 -> `DefaultFlingBehavior$performFling$2`.g(first as D_2?, second as ScrollScope?, third as D_2?, fourth as DefaultFlingBehavior?, p1 as AnimationScope?)
            else -> MouseWheelScrollingLogic.b(first as D_2?, second as MouseWheelScrollingLogic?, fourth as NestedScrollScope?, third as Function1<*, *>?, p1 as AnimationScope?)
        }
    }
}
