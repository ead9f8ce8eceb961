/*
 * Packs four two-argument callbacks into one Function2 object. The constructors only store the
 * selector and two captured values. invoke casts those values, and its own two arguments, to the
 * types the selected branch needs, then delegates to that branch.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import java.io.Serializable
import kotlin.jvm.internal.D_2
import kotlin.jvm.internal.F_2

/** Runs one of several two-argument lambda bodies, chosen by [id]. */
class A_2 : Function2<Any?, Any?, Any?> {
    @JvmField val id: Int
    @JvmField val scope: Any?
    @JvmField val ref: Serializable?

    constructor(scope: AnchoredDragScope?, ref: D_2?) {
        // This constructor always sets id to 3, so it can only reach the anchored-drag branch.
        this.id = 3
        this.scope = scope
        this.ref = ref
    }

    /**
     * Ids 0, 1 and 2 pick the scroll branches, and any other id falls through to the anchored-drag
     * branch.
     */
    constructor(ref: Serializable?, scope: Any?, id: Int) {
        this.id = id
        this.ref = ref
        this.scope = scope
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> `ScrollExtensionsKt$animateScrollBy$2`.g(ref as D_2?, scope as ScrollScope?, p1 as Float?, p2 as Float?)
            1 -> `ScrollExtensionsKt$animateScrollBy$4`.g(ref as F_2?, scope as Scroll2DScope?, p1 as Offset?, p2 as Offset?)
            2 -> `Scrollable2DKt$semanticsScrollBy$2`.g(ref as F_2?, scope as NestedScrollScope?, p1 as Offset?, p2 as Offset?)
            else -> AnchoredDraggableKt.f(scope as AnchoredDragScope?, ref as D_2?, p1 as Float?, p2 as Float?)
        }
    }
}
