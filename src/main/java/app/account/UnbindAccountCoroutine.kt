/*
 * Refuses to unlink when bindCount is 1 or less, so one account stays bound; otherwise it unlinks
 * only after an explicit true confirmation and toasts the outcome.
 */
package app.account

import app.counter.auth.BoundAccount

internal suspend fun unbindAccount(bindCount: Int, self: AccountViewModel, account: BoundAccount) {
    if (bindCount <= 1) {
        self.showConfirmDialog(message = "绑定账号的数量至少为一个")
        return
    }

    val isUnbind = self.showConfirmDialog(message = "确定要解绑账号吗？")
    if (isUnbind == true) {
        val result = self.userRepo.unlinkThirdParty(account)

        if (result.success) {
            self.showToast("解绑成功")

        } else {
            self.showToast("解绑失败：${result.message}")
        }
    }
}
