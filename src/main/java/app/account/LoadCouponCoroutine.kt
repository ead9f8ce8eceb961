/*
 * Resets the destination and picks the best coupon for the selected goods' price. When one is
 * found, it starts an expiry timer from the coupon's remaining time, measured against server time.
 */
package app.account

import com.mimetra.app.counter.data.model.UserCoupon
import androidx.compose.runtime.MutableState
import com.mimetra.app.counter.data.model.Goods

internal suspend fun loadCoupon(nav: CouponListDestination, selectedGoods: MutableState<Goods?>) {
    nav.reset()

    val bestCoupon = nav.couponRepo.pickBestCoupon(selectedGoods.value?.price)
    nav.selectedCoupon.value = bestCoupon.data as UserCoupon?

    if (nav.getSelectedCoupon() == null) return

    // Zero or negative when the coupon is already past expiry; the value goes to ExpiryTimer
    // unchanged.
    val expiredRemain = nav.getSelectedCoupon()!!.expiredAt.time - nav.timeRepo.serverTime
    nav.timer = ExpiryTimer(expiredRemain, nav).also { it.start() }
}
