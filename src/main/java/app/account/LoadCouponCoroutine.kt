package app.account

import androidx.compose.runtime.MutableState
import com.mimetra.app.counter.data.model.Goods

private suspend fun loadCoupon(nav: CouponListDestination, selectedGoods: MutableState<Goods?>) {
    nav.reset()

    // Passes null as the price when nothing is selected.
    val bestCoupon = nav.couponRepo.pickBestCoupon(selectedGoods.value?.price)
    nav.selectedCoupon.value = bestCoupon.data

    // With no coupon, no countdown starts.
    if (nav.getSelectedCoupon() == null) return

    // For example, an expiry 60000 after now gives a 60000 countdown.
    val expiredRemain = nav.getSelectedCoupon()!!.expiredAt.time - nav.timeRepo.now()
    nav.timer = nav.CountdownTimer(expiredRemain).also { it.start() }
}
