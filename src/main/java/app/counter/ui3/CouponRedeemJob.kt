/*
 * Looks up the coupon status once: a returned coupon opens an awaited coupon dialog, otherwise the
 * timed navigation check runs.
 */
package app.counter.ui3

import com.mimetra.app.counter.data.model.Coupon
import app.account.AdFreeDialog
import app.account.CouponDialog
import app.account.TimedNavigator

class CouponRedeemJob(private val mainViewModel: MainScreen) {
    suspend fun run() {
        val couponResponse = mainViewModel.couponRepo.getCouponStatus()
        // A failed response and null data both lead to the navigation branch; non-null data that
        // is not a Coupon makes the cast throw.
        val coupon = if (couponResponse.success) couponResponse.data as Coupon? else null
        if (coupon == null) {
            val repository = mainViewModel.userRepo
            TimedNavigator().navigateIfDue(mainViewModel, repository)
        } else {
            AdFreeDialog.lastVipDialogShowTime = System.currentTimeMillis()
            mainViewModel.awaitItem(CouponDialog(coupon, mainViewModel.couponRepo, mainViewModel.dialogRepo))
        }
    }
}
