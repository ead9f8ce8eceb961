package app.account

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import app.counter.widgets.BgPicker
import app.counter.widgets.GridStateHolder
import com.mimetra.app.counter.data.model.Coupon
import com.mimetra.app.counter.data.model.Goods

/**
 * One lambda class serving three call sites. The constructor used sets kind, and kind decides how
 * first, second, third and flag are cast in invoke.
 */
class ListContentLambda : Function1<Any, Unit> {
    private val first: Any; private val second: Any; private val third: Any?
    private val flag: Boolean
    private val kind: Int

    /**
     * kind 0 uses a LazyListScope receiver and emits a single item holding the pay content.
     */
    constructor(nav: CouponListDestination, paymentReceived: Boolean, selectedGoods: MutableState<*>, couponList: MutableState<*>) {
        kind = 0; first = nav; second = selectedGoods; third = couponList; flag = paymentReceived
    }

    /**
     * kind 1 uses a LazyGridScope receiver to lay out the background grid.
     */
    constructor(full: Boolean, appearance: List<*>, context: GridStateHolder, selectedBg: BgPicker) {
        kind = 1; first = appearance; second = context; third = selectedBg; flag = full
    }

    /**
     * The receiver must match kind. Otherwise the cast throws ClassCastException.
     */
    override fun invoke(receiver: Any) {
        when (kind) {
            0 -> { val nav = first as CouponListDestination; val selectedGoods = second as MutableState<Goods?>; val couponList = third as MutableState<List<Coupon>?>; val paymentReceived = flag
                (receiver as LazyListScope).item { PayContentLambda(nav, paymentReceived, selectedGoods, couponList, 0).invoke(this) } }

            // Kind 1 (a background grid for another version of BgPicker, which draws its grid itself)
            // and kind 2 (a navigation-rail layer block of the library, merged in by the shrinker) are
            // dropped: no app code builds them.
            else -> Unit
        }
    }
}
