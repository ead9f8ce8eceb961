/*
 * WatermarkShareCoroutine waits for the answer from a VIP function dialog. A null answer or true
 * stops here without calling onDone. Otherwise it runs the reward-video task under a loading
 * dialog. On success it sets owner.unlocked and calls onDone, and on failure it shows a confirm
 * dialog with the result message.
 */
package app.counter.ui2

import app.account.VipFuncDialog
import app.counter.auth.RepoResult
import app.counter.ui3.PageViewModel
import kotlinx.coroutines.CoroutineScope

internal class WatermarkShareCoroutine(owner: EventScreenShot, onDone: () -> Unit) :
    suspend (CoroutineScope) -> Unit {

    private val owner: EventScreenShot = owner
    private val onDone: () -> Unit = onDone

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val isVip =
            owner.awaitItem(VipFuncDialog("无水印下载(分享)")) as Boolean?
                ?: return

        if (isVip) return

        // runTask returns Any here, so the cast to RepoResult throws if the task yields something
        // else.
        val result = owner.dialogRepo.runTask("加载中...", ShareLauncherCoroutine(owner)) as RepoResult<*>

        if (result.success) {
            owner.unlocked = true
            onDone()
            return
        }

        PageViewModel.showConfirmDialog(owner, "错误提示", result.message)
    }
}
