package app.account

import app.counter.event.routeOf
import app.counter.util.showToast

/** Claims the dialog's coupon and, on success, opens the coupon list. */
suspend fun CouponDialog.claimCouponAction() {
    val result = this.couponRepo.claimCoupon(this.coupon)
    if (!result.success){
        viewModel.showToast("领取失败，请稍后重试！")
        return
    }
    // Navigation and the success toast run only after a successful claim; a failed claim shows a
    // toast and returns early.
    viewModel.navController.navigate(routeOf(viewModel.navController, CouponListDestination::class.java))
    viewModel.showToast("领取成功,请尽快使用")
}
