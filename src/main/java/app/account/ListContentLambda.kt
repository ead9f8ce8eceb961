package app.account

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.RailPredictiveBackState
import androidx.compose.material3.i
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.counter.ui.BackgroundItemContent
import app.counter.ui.ScreenLambda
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
    constructor(nav: CouponListDestination, paymentReceived: Boolean, selectedGoods: MutableState<Goods?>, couponList: MutableState<List<Coupon>?>) {
        kind = 0; first = nav; second = selectedGoods; third = couponList; flag = paymentReceived
    }

    /**
     * kind 1 uses a LazyGridScope receiver to lay out the background grid.
     */
    constructor(full: Boolean, appearance: List<*>, context: GridStateHolder, selectedBg: BgPicker) {
        kind = 1; first = appearance; second = context; third = selectedBg; flag = full
    }

    /**
     * kind 2 uses a GraphicsLayerScope receiver.
     */
    constructor(drawerState: Animatable<Float, AnimationVector1D>, scope: ModalWideNavigationRailState, predictiveBackState: RailPredictiveBackState, highContrastModeActive: Boolean) {
        kind = 2; first = drawerState; second = scope; third = predictiveBackState; flag = highContrastModeActive
    }

    /**
     * The receiver must match kind. Otherwise the cast throws ClassCastException.
     */
    override fun invoke(receiver: Any) {
        when (kind) {
            0 -> { val nav = first as CouponListDestination; val selectedGoods = second as MutableState<Goods?>; val couponList = third as MutableState<List<Coupon>?>; val paymentReceived = flag
                (receiver as LazyListScope).item { PayContentLambda(nav, paymentReceived, selectedGoods, couponList, 0).invoke(this, currentComposer, 0) } }

            1 -> { val selectedBg = third as BgPicker; val appearance = first as List<*>; val context = second as GridStateHolder; val full = flag
                val scope = receiver as LazyGridScope
                // In full mode a leading screen item comes before the backgrounds. Otherwise the
                // grid starts with the first background.
                if (full) { scope.item { ScreenLambda(selectedBg, 11).invoke(this, currentComposer, 0) } }
                // One grid cell per entry. An empty list adds no cells but keeps the other items.
                scope.items(appearance.size) { idx -> BackgroundItemContent(appearance, selectedBg, full).invoke(this, idx, currentComposer, 0) }
                // Added after the backgrounds, so these four entries always end the grid.
                context.appendItems(scope, 4) }

            else -> { val drawerState = first as Animatable<Float, AnimationVector1D>; val scope = second as ModalWideNavigationRailState; val predictiveBackState = third as RailPredictiveBackState; val highContrastModeActive = flag
                i(drawerState, scope, predictiveBackState, highContrastModeActive, receiver as GraphicsLayerScope) }
        }
    }
}
