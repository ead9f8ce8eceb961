/*
 * The entry step for buying VIP goods. A missing or anonymous user is asked to log in and is sent
 * to the login route on confirm. Otherwise a payment-method dialog is awaited, and the chosen pay
 * type drives a VipPurchaseContinuation inside a loading task on the caller's scope.
 */
package app.account

import app.counter.event.routeOf
import androidx.compose.runtime.MutableState
import app.ui.login.LoginViewModel
import com.mimetra.app.counter.data.model.Goods
import com.mimetra.app.counter.data.model.isAnonymous
import kotlinx.coroutines.CoroutineScope

class VipUpgradeAction(
    private val viewModel: CouponListDestination,
    private val goods: Goods,
    private val successFlag: MutableState<Boolean?>
) {

    suspend fun upgrade(scope: CoroutineScope) {
        val userRepo = viewModel.userRepo
        val dialogRepo = viewModel.dialogRepo

        // 步骤1：判断登录状态
        val user = userRepo.currentUser.value
        if (user == null || user.isAnonymous) {
            val result = viewModel.showConfirmDialog(
                message = "当前未登录，请在登录后再开通会员！以便更换手机设备后仍能继续享用会员服务。",
                confirmText = "登录",
                cancelText = null
            )
            // Navigation happens only when the dialog result is exactly true. Any other result
            // leaves the user on this screen.
            if (result == true) {
                viewModel.navController.navigate(routeOf(viewModel.navController, LoginViewModel::class.java))
            }
        } else {
            // 步骤2：调起支付选择弹窗
            val selectBO = PayMethodDialog(goods, viewModel.getSelectedCoupon()?.coupon)
            // A null selection ends the flow without creating any order.
            val payType = viewModel.awaitItem(selectBO) as String? ?: return
            // The purchase runs as a separate task labelled with a paying message, so upgrade
            // itself returns once the task is launched.
            dialogRepo.launchTask(scope, "支付中...") {
                VipPurchaseContinuation(viewModel, payType, goods, successFlag).purchase()
            }
        }
    }
}
