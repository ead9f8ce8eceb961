/*
 * Runs WeChat sign-in in the same order as QqLoginFlow: request auth, exchange the code for an
 * openId and token, link, then log in. loginWithWechat is called last, and only for a user without
 * a nickname.
 */
package app.ui.login

import ads.AdsUtil
import app.counter.auth.BoundAccount
import app.counter.event.WechatLoginClient

internal class WechatLoginFlow(
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke() {
        val result = WechatLoginClient.requestWechatAuth()
        AdsUtil.splashDone = true
        viewModel.isNavigating = false
        // This is checked before success, so a -1 result shows its own message rather than the
        // generic failure text.
        if (result.code == -1) {
            viewModel.showToast(result.message)
            return
        }
        if (!result.success) {
            viewModel.showToast("微信登录失败")
            return
        }

        val accessCode = result.data!!
        val apiResult = WechatLoginClient.instance.getWechatAccessToken(accessCode)
        if (!apiResult.success) {
            viewModel.showToast("获取微信token失败")
            return
        }

        // A successful result must carry data; the pair splits into openId and accessToken, and a
        // null throws.
        val (openId, accessToken) = apiResult.data!!
        val linkResult = viewModel.userRepository
            .linkThirdParty(BoundAccount.Wechat, openId, accessToken)
        if (!linkResult.success) {
            // 208: this WeChat account is already bound to another account
            if (linkResult.code != 208) {
                viewModel.showConfirmDialog(message = "登录失败：${linkResult.message}")
                return
            }
            val confirmed = viewModel.showConfirmDialog(message = "该微信已绑定其它账号，是否仍使用该微信登录？")
            // After a 208 conflict, only an explicit true continues to the login.
            if (confirmed != true) return
        }

        val loginResult = viewModel.userRepository
            .loginWithThirdParty(BoundAccount.Wechat, openId, accessToken)
        if (!loginResult.success) {
            viewModel.showToast("登录失败：${loginResult.message}")
            return
        }

        // The login type is stored before the nickname check, so it is saved even when
        // loginWithWechat is skipped.
        viewModel.lastLoginTypePref = 0
        val user = viewModel.userRepository.currentUser.value
        if (user == null || user.nickName != null) {
            return
        }

        viewModel.loginWithWechat(openId, accessToken)
    }
}
