/*
 * Stores five captured values and passes them, with the invoke argument, to either a mouse-wheel
 * dispatch step or an AnchoredDraggableState companion helper. Id 0 picks the mouse-wheel path and
 * any other id picks the anchored path. The five values must be stored in the positions that
 * branch casts them.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import kotlin.jvm.internal.C_2
import kotlin.jvm.internal.D_2
import kotlin.jvm.internal.G_2

/** Runs one of two one-argument lambda bodies with five captured values, chosen by [id]. */
class x : Function1<Any?, Any?> {
    @JvmField val id: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            // This branch casts p1 to Float?, while the anchored branch passes p1 through uncast.
            0 -> `MouseWheelScrollingLogic$dispatchMouseWheelScroll$3`.g(first as MouseWheelScrollingLogic?, second as G_2?, third as D_2?, fourth as ScrollingLogic?, fifth as C_2?, p1 as Float?)
            else -> AnchoredDraggableState.Companion.h(first as Function1<*, *>?, second as Function0<*>?, third as AnimationSpec<*>?, fourth as DecayAnimationSpec<*>?, fifth as Function1<*, *>?, p1)
        }
    }
}
