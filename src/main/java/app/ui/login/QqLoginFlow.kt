/*
 * Runs QQ sign-in by waiting for the QQ SDK callback, linking the QQ identity, then logging in
 * with it. loginWithQq is called last, and only when the current user has no nickname. Every
 * failure stops the flow with a toast or a dialog.
 */
package app.ui.login

import ads.AdsUtil
import app.counter.auth.BoundAccount
import app.counter.auth.RepoResult
import com.tencent.tauth.Tencent
import app.counter.event.GalleryUtil
import app.counter.event.LoginResultHandler
import app.counter.event.QQLoginResult
import kotlin.coroutines.suspendCoroutine

internal class QqLoginFlow(
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke() {
        val activity = viewModel.activity
        // Turns the callback login into a suspension. cacheStore is set before tencent.login so
        // the handler can resume cont. The result must be a RepoResult or the cast throws.
        val result = suspendCoroutine<Any?> { cont ->
            GalleryUtil.cacheStore = { LoginResultHandler(cont, 3)(it) }
            Tencent.resetTargetAppInfoCache()
            val tencent = GalleryUtil.tencent!!
            tencent.login(activity, "all", GalleryUtil.weekStartMonday)
        } as RepoResult<*>
        // These are reset whatever the outcome, before the success check.
        AdsUtil.splashDone = true
        viewModel.isLoading = false
        if (!result.success) {
            viewModel.showToast("QQ登录失败")
            return
        }

        val qqLoginResult = (result.data as QQLoginResult)
        val linkResult = viewModel.userRepository
            .linkThirdParty(BoundAccount.QQ, qqLoginResult.openid, qqLoginResult.access_token)
        // Linking comes first. A 208 failure lets the user choose to continue, and any other
        // failure ends the flow.
        if (!linkResult.success) {
            // 208: this QQ account is already bound to another account
            if (linkResult.code != 208) {
                viewModel.showConfirmDialog(message = "登录失败：${linkResult.message}")
                return
            }
            val confirmed = viewModel.showConfirmDialog(message = "该QQ已绑定其它账号，是否仍使用该QQ登录？")
            if (confirmed != true) return
        }

        val loginResult = viewModel.userRepository
            .loginWithThirdParty(BoundAccount.QQ, qqLoginResult.openid, qqLoginResult.access_token)
        if (!loginResult.success) {
            viewModel.showToast("QQ登录失败：${loginResult.message}")
            return
        }

        viewModel.lastLoginTypePref = 1
        val user = viewModel.userRepository.currentUser.value
        // A missing user, or one who already has a nickname, skips the extra loginWithQq call.
        if (user == null || user.nickName != null) {
            return
        }

        viewModel.loginWithQq(
            qqLoginResult.openid,
            qqLoginResult.access_token,
            qqLoginResult.expires_in
        )
    }
}
