/*
 * Requests an invite code from the user repository, waits 300 ms, and on failure shows a confirm
 * dialog containing the returned message.
 */
package app.account

import app.counter.ui3.PageViewModel
import kotlinx.coroutines.delay

class InviteCodeFetcher(private val repository: AdFreeScreen) {
    suspend fun fetch() {
        val success = repository.userRepo.generateInviteCode()
        delay(300L)
        if (!success.success)
            PageViewModel.showConfirmDialog(
                repository,
                message = "获取邀请码失败：${success.message}，请稍后重试"
            )
    }
}
