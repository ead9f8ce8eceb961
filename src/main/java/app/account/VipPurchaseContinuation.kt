/*
 * Runs one VIP purchase as a single suspend sequence. It creates a prepay order, launches either
 * the WeChat SDK or a separate SDK fed with zfbData, and suspends until that SDK reports back. It
 * then polls the order, refreshes the user, shows a result dialog and attaches the paid order to
 * the selected coupon. The shared successFlag state carries the SDK outcome and decides the later
 * branches. A failure before the SDK step shows a toast and returns without polling.
 */
package app.account

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import com.tencent.mm.opensdk.modelpay.PayReq
import app.counter.event.TaskRunnable
import app.counter.event.WechatLoginClient
import app.sdk.SdkInitUtils
import com.mimetra.app.counter.data.model.Goods
import com.mimetra.app.counter.wxapi.WXPayEntryActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VipPurchaseContinuation(
    private val viewModel: CouponListDestination,
    private val payType: String,
    private val goods: Goods,
    private val successFlag: MutableState<Boolean?>
) {

    suspend fun purchase() {
        val paymentRepo = viewModel.paymentRepo
        val couponRepo = viewModel.couponRepo
        val userRepo = viewModel.userRepo

        // 步骤1：调用预支付
        val orderResp = paymentRepo.prepay(payType, goods.id, viewModel.getSelectedCoupon()?.id)

        if (!orderResp.success) {
            viewModel.showToast("支付失败：${orderResp.message}")
            return
        }
        val prepayResult = orderResp.data ?: run {
            viewModel.showToast("支付失败")
            return
        }

        // 步骤2：根据支付类型调起SDK
        if (payType != "weixin") {
            val zfbData = prepayResult.zfbData ?: run {
                viewModel.showToast("创建订单失败")
                return
            }
            // The payment task runs on a new thread, and the coroutine stays suspended until the
            // continuation handed to PayStatusHandler is resumed. The Boolean? it yields, which
            // may be null, goes straight into successFlag.
            val payResultStatus = suspendCoroutine<Boolean?> { continuation ->
                Thread(TaskRunnable(0, zfbData, viewModel.activity, PayStatusHandler(continuation, 0))).start()
            }
            successFlag.value = payResultStatus
        } else {
            val weixin = prepayResult.wxData ?: run {
                viewModel.showToast("创建订单失败")
                return
            }
            if (!WechatLoginClient.api.isWXAppInstalled) {
                // Without WeChat installed, this failure result becomes the value of the if
                // expression, so the shared let below still copies its success field into
                // successFlag.
                SdkInitUtils.newFailure<Boolean>(-1, "微信未安装")
            } else {
                // The static WXPayEntryActivity.r callback is set before sendReq, so the SDK's
                // answer can resume this coroutine. Until that callback runs, the coroutine stays
                // suspended.
                suspendCoroutine { cont ->
                    WXPayEntryActivity.r = { result ->
                        cont.resume(result)
                    }
                    val req = PayReq().also {
                        it.appId = weixin.appid
                        it.partnerId = weixin.partnerid
                        it.prepayId = weixin.prepayid
                        it.packageValue = weixin.`package`
                        it.nonceStr = weixin.noncestr
                        it.timeStamp = weixin.timestamp
                        it.sign = weixin.sign
                    }
                    WechatLoginClient.api.sendReq(req)
                }
            }.let { r -> successFlag.value = r.success }
        }

        // Only an explicit false stops here. A null status, which the zfbData branch can produce,
        // still goes on to polling.
        if (successFlag.value == false) {
            viewModel.showToast("支付失败")
            return
        }

        // 步骤3：5秒内多次主动查询订单
        val endTime = SystemClock.elapsedRealtime() + 5 * 1000
        // The deadline is 5000 ms of elapsedRealtime, so changes to the wall clock do not affect
        // it. With a 500 ms pause after each check that is not 2, this makes about ten queries at
        // most. One more query then feeds the decision below.
        while (endTime > SystemClock.elapsedRealtime()) {
            val orderRespResult = paymentRepo.getPayOrder(prepayResult.orderId)
            if ((orderRespResult.data?.state ?: 0) == 2) {
                break
            }
            kotlinx.coroutines.delay(500)
        }

        // 步骤4：刷新用户信息
        val orderRespResult = paymentRepo.getPayOrder(prepayResult.orderId)
        userRepo.fetchCurrentUser()

        if ((orderRespResult.data?.state ?: 0) != 2) {
            // If the SDK reported success but the order state is not 2, a delay notice is shown
            // and the coupon step still runs. If the flag is null, a failure notice is shown and
            // the method returns before the coupon step.
            if (successFlag.value == true) {
                viewModel.showConfirmDialog(
                    title = "温馨提示",
                    message = "由于网络延迟，会员暂未开通，请您稍后刷新个人信息进行确认。如有疑问可通过问题反馈QQ群联系我们。"
                )
            } else {
                viewModel.showConfirmDialog(
                    title = "温馨提示",
                    message = "支付异常。如有疑问可通过问题反馈QQ群联系我们。"
                )
                return
            }
        } else {
            // 步骤5：成功提示
            val promptMessage = if (!viewModel.isVip) {
                "感谢您的支持！已为您开通会员，您现在可以享受无广告以及更多会员特权服务了。祝您生活愉快！"
            } else {
                val vipExpiredTime = userRepo.currentUser.value?.vipExpiredTime
                val formattedTime = vipExpiredTime?.let {
                    java.text.SimpleDateFormat("yyyy.MM.dd", java.util.Locale.CHINESE).format(it)
                }
                "感谢您的支持！您的会员时间已经延长至$formattedTime"
            }
            viewModel.showConfirmDialog("支付成功", promptMessage)
        }

        // 步骤6：更新优惠券状态
        val payOrder = orderRespResult.data
        if (payOrder != null) {
            // The cached coupon list is patched in place with the paid order. reset() runs
            // whenever a coupon was selected, even if no cached entry matched its id.
            viewModel.getSelectedCoupon()?.let { selectedCoupon ->
                val coupons = couponRepo.cachedCoupons
                val index = coupons.indexOfFirst { it.id == selectedCoupon.id }
                if (index >= 0) {
                    coupons[index] = coupons[index].copy(order = payOrder)
                }
                viewModel.reset()
            }
        }
    }
}
