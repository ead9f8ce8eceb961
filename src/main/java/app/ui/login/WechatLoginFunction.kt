package app.ui.login

import ads.AdsUtil
import app.counter.auth.BoundAccount
import app.counter.event.WechatLoginClient
import app.counter.ui3.PageViewModel

internal suspend fun PhoneLogin.wechatLoginFunction() {
    val authResult = WechatLoginClient.instance.requestWechatAuth()
    AdsUtil.splashDone = true
    qqLoginInProgress = false

    // Code -1 is checked before success and shows the client's own message instead of the generic
    // failure text.
    if (authResult.code == -1) {
        PageViewModel.showToast(this, authResult.message)
        return
    }
    if (!authResult.success) {
        PageViewModel.showToast(this, "微信登录失败")
        return
    }

    val code = authResult.data!!
    val tokenResult = WechatLoginClient.instance.getWechatAccessToken(code)
    if (!tokenResult.success) {
        PageViewModel.showToast(this, "获取微信token失败")
        return
    }

    val wechatToken = tokenResult.data!!
    val openId = wechatToken.first
    val unionId = wechatToken.second
    // The pair's second value is passed where the QQ flow passes the access token.
    val linkResult =
        userRepository.linkThirdParty(BoundAccount.Wechat, openId, unionId)
    if (!linkResult.success) {
        // 208: this Wechat account is already bound to another account
        if (linkResult.code != 208) {
            PageViewModel.showConfirmDialog(this, null, "绑定失败：${linkResult.message}")
            return
        }
        // Dismissing the dialog (null) aborts the same way as declining.
        val proceed = PageViewModel.showConfirmDialog(this, null, "该微信已绑定其它账号，是否仍使用该微信登录？") ?: return
        if (!proceed) return
    }

    val loginResult =
        userRepository.loginWithThirdParty(BoundAccount.Wechat, openId, unionId)
    if (!loginResult.success) {
        PageViewModel.showToast(this, "登录失败：${loginResult.message}")
        return
    }
    lastLoginType = 0
    val user = userRepository.currentUser.value
    // loginWithWeChat runs only for a logged-in user with no nickname.
    if (user != null && user.nickName == null)
        loginWithWeChat(openId, unionId)
}
