/*
 * Binds a QQ or WeChat account to the current user through userRepo.linkThirdParty, with the
 * branch chosen by ctor. The QQ branch suspends until the Tencent login callback resumes it, then
 * links the returned openid and access token. The WeChat branch gets an auth code, exchanges it
 * for a token pair and links that pair. A failed step shows a toast and returns early; otherwise
 * the link result picks the final toast.
 */
package app.account

import app.counter.auth.BoundAccount
import app.counter.auth.RepoResult
import app.counter.event.GalleryUtil
import app.counter.event.LoginResultHandler
import app.counter.event.QQLoginResult
import app.counter.event.WechatLoginClient
import com.tencent.tauth.Tencent
import kotlin.coroutines.suspendCoroutine

class LoginBindAction(
    private val ctor: BoundAccount,
    private val viewModel: AccountViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val userRepo = viewModel.userRepo
        // Any ctor other than BoundAccount.QQ, including Telephone, takes the WeChat branch.
        val result: RepoResult<*> = if (this.ctor == BoundAccount.QQ) {
            val activity = viewModel.activity
            // Bridge the Tencent login callback into a suspend call.
            val qqResult = suspendCoroutine<Any?> { continuation ->
                GalleryUtil.cacheStore = { LoginResultHandler(continuation, 3)(it) }
                Tencent.resetTargetAppInfoCache()
                GalleryUtil.tencent!!.login(activity, "all", GalleryUtil.weekStartMonday)
            } as RepoResult<QQLoginResult>
            if (!qqResult.success) {
                viewModel.showToast("登录失败：$qqResult")
                return
            }
            val data = qqResult.data!!
            // The linkThirdParty call is the last expression of the branch, so its RepoResult
            // becomes result for the shared check below.
            userRepo.linkThirdParty(
                BoundAccount.QQ,
                data.openid,
                data.access_token
            )
        } else {
            val wechatResult = WechatLoginClient.requestWechatAuth()
            if (!wechatResult.success) {
                viewModel.showToast("微信授权失败：$wechatResult")
                return
            }
            val code = wechatResult.data!!
            // The pair's first and second values are passed to linkThirdParty in the same
            // positions as openid and access_token in the QQ branch.
            val tokenResult = WechatLoginClient.getWechatAccessToken(code)
            if (!tokenResult.success) {
                viewModel.showToast("获取微信Token失败")
                return
            }
            val tokenData = tokenResult.data!!
            userRepo.linkThirdParty(
                BoundAccount.Wechat,
                tokenData.first,
                tokenData.second
            )
        }

        // This point is reached only after every earlier step in the chosen branch has succeeded.
        if (!result.success) {
            viewModel.showToast("绑定失败：${result.message}")
            return
        }
        viewModel.showToast("绑定成功")
    }
}
