package app.account

import app.counter.event.routeOf

/** Claims the dialog's coupon and, on success, opens the coupon list. */
suspend fun CouponDialog.claimCouponAction() {
    val result = this.couponRepo.claimCoupon(this.coupon)
    if (!result.success){
        page.showToast("领取失败，请稍后重试！")
        return
    }
    // Navigation and the success toast run only after a successful claim; a failed claim shows a
    // toast and returns early.
    page.navController.navigate(routeOf(page.navController, CouponListDestination::class.java))
    page.showToast("领取成功,请尽快使用")
}
