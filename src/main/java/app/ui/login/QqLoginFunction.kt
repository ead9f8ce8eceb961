package app.ui.login

import ads.AdsUtil
import app.counter.auth.BoundAccount
import app.counter.auth.RepoResult
import app.counter.event.GalleryUtil
import app.counter.event.LoginResultHandler
import app.counter.event.QQLoginResult
import app.counter.ui3.PageViewModel
import com.tencent.tauth.Tencent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun PhoneLogin.qqLoginFunction() {
    val activity = this.activity
    // Suspends until the callback stored in GalleryUtil.cacheStore runs. Each login replaces that
    // callback, and resuming the same continuation twice throws IllegalStateException.
    val qqResult = suspendCoroutine<Any?> { cont ->
        GalleryUtil.cacheStore = { LoginResultHandler(cont, 3)(it) }
        Tencent.resetTargetAppInfoCache()
        GalleryUtil.tencent!!.login(activity, "all", GalleryUtil.weekStartMonday)
    } as RepoResult<QQLoginResult>
    AdsUtil.splashDone = true
    wxLoginInProgress = false

    if (!qqResult.success) {
        PageViewModel.showToast(this, "QQ登录失败")
        return
    }

    val qq = qqResult.data!!
    val linkResult =
        userRepository.linkThirdParty(BoundAccount.QQ, qq.openid, qq.access_token)
    if (!linkResult.success) {
        // 208: this QQ is already bound to another account
        if (linkResult.code != 208) {
            PageViewModel.showConfirmDialog(this, null, "绑定失败：${linkResult.message}")
            return
        }
        // A null result and a declined dialog both end the flow without logging in.
        val proceed = PageViewModel.showConfirmDialog(this, null, "该QQ已绑定其它账号，是否仍使用该QQ登录？") ?: return
        if (!proceed) return
    }

    val loginResult =
        userRepository.loginWithThirdParty(BoundAccount.QQ, qq.openid, qq.access_token)
    if (!loginResult.success) {
        PageViewModel.showToast(this, "QQ登录失败：${loginResult.message}")
        return
    }
    // The login type is 1 for QQ, 0 for Wechat and 2 for phone.
    lastLoginType = 1
    val user = userRepository.currentUser.value
    // loginWithQQ runs only when the user is logged in but has no nickname.
    if (user != null && user.nickName == null)
        loginWithQQ(qq.openid, qq.access_token, qq.expires_in)
}
