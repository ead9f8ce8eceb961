/*
 * Wraps two transform-animation steps in one Function1. The stored ref and scope are passed,
 * together with the incoming AnimationScope, to either the rotate step or the zoom step.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import kotlin.jvm.internal.D_2

/** Runs the rotate or zoom animation step, chosen by [id]. */
class J_2 : Function1<Any?, Any?> {
    @JvmField val id: Int
    @JvmField val ref: D_2?
    @JvmField val scope: TransformScope?

    constructor(ref: D_2?, scope: TransformScope?, id: Int) {
        this.id = id
        this.ref = ref
        this.scope = scope
    }

    override fun invoke(p1: Any?): Any? {
        when (id) {
            // Only id 0 selects rotation, and every other id, not just 1, runs the zoom step.
            0 -> {
                val scope = this.scope
                val animationScope = p1 as AnimationScope?
                return `TransformableStateKt$animateRotateBy$2`.g(ref, scope, animationScope)
            }
            else -> {
                val scope = this.scope
                val animationScope = p1 as AnimationScope?
                return `TransformableStateKt$animateZoomBy$3`.g(ref, scope, animationScope)
            }
        }
    }
}
