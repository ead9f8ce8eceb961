/*
 * Holds a float amount, a state and an action. invoke passes them with its single argument to
 * either an updatable-animation step or a lazy-layout scroll step. The constructor used decides
 * the path, because each one hard-codes id.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt
import kotlin.jvm.internal.D_2

/** Runs one of two one-argument lambda bodies that capture a float, chosen by [id]. */
class K_2 : Function1<Any?, Any?> {
    @JvmField val id: Int
    @JvmField val amount: Float
    @JvmField val state: Any?
    @JvmField val action: Any?

    constructor(amount: Float, state: D_2?, action: LazyLayoutScrollScope?) {
        // This constructor fixes id to 1, the lazy-layout branch, which expects an AnimationScope
        // argument.
        this.id = 1
        this.amount = amount
        this.state = state
        this.action = action
    }

    constructor(state: UpdatableAnimationState?, amount: Float, action: Function1<*, *>?) {
        // This constructor fixes id to 0, the updatable-animation branch.
        this.id = 0
        this.state = state
        this.amount = amount
        this.action = action
    }

    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val state = this.state as UpdatableAnimationState?
                val action = this.action as Function1<*, *>?
                val longValue = p1 as Long
                return UpdatableAnimationState.b(state, amount, action, longValue)
            }
            else -> {
                val state = this.state as D_2?
                val action = this.action as LazyLayoutScrollScope?
                val scope = p1 as AnimationScope?
                return LazyLayoutScrollScopeKt.b(amount, state, action, scope)
            }
        }
    }
}
