/*
 * Redeems an invite code for ad-free time. A user without a bound phone gets a confirm dialog that
 * can lead to BindPhoneScreen. Otherwise the user enters a code in InviteCodeDialog, and if its
 * letters are all upper case it goes to acceptInvite. On success a refresh runs through the task
 * tracker and a success toast appears; on failure the repository's message is shown.
 */
package app.account

import app.counter.event.routeOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

class RedeemAdFreeCoroutine(private val screen: AdFreeScreen) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = screen.getUser()
        val inviteCode: String?
        if (user?.telephone == null) {
            // Any result other than true, including a dismissed dialog, ends the coroutine without
            // navigating.
            if (screen.showConfirmDialog(
                    message = "填写邀请码必须绑定手机，请先绑定手机",
                    confirmText = "绑定"
                ) != true) return
            val nav = screen.navController
            nav.navigate(routeOf(nav, BindPhoneScreen::class.java))
            return
        }
        val dialog = InviteCodeDialog()
        inviteCode = screen.awaitItem(dialog) as String?
        if (inviteCode.isNullOrEmpty()) return
        // Only the letters of the entered code have to be upper case
        val filtered = inviteCode.filter { it.isLetter() }
        // Non-letters are never checked, so "AB12CD" passes and "ab12cd" is rejected; length is
        // not checked here.
        if (filtered.any { !it.isUpperCase() }) {
            screen.showToast("邀请码应为6位大写")
            return
        }
        val repoResult = screen.userRepo.acceptInvite(inviteCode)
        if (repoResult.success) {
            // The refresh is launched in the screen's scope, so it can outlive this coroutine.
            screen.dialogRepo.launchTask(screen.viewModelScope, "刷新中...") { screen.RefreshAction() }
            screen.showToast("获取免广告特权成功")
        } else {
            screen.showToast(repoResult.message)
        }
    }
}
