/*
 * Lets a background pick through, and runs action, only when the background is allowed or has been
 * unlocked.
 */
package app.counter.ui

import app.counter.auth.RepoResult
import app.account.VipFuncDialog
import app.counter.ui3.PageViewModel
import com.mimetra.app.counter.data.model.Background
import kotlinx.coroutines.CoroutineScope

/** 选择背景前的校验：未在已有列表中、非 VIP 且非免费的背景，需先经弹窗和加载任务解锁，成功后才执行 action。 */
class BackgroundSelectCoroutine(
    private val host: HostContext,
    private val background: Background,
    private val action: suspend CoroutineScope.() -> Unit,
) {
    suspend fun run(scope: CoroutineScope) {
        // A null category list fails the != true test, so it counts as not containing the
        // background. A free background skips the gate either way.
        if (host.backgroundsInCategory.value?.any { it.id == background.id } != true
            && !host.userRepo.isVip()
            && !background.isFree
        ) {
            // A null dialog result or true ends here without running action; only false goes on to
            // the loading task.
            val ok = host.awaitItem(VipFuncDialog("VIP专属背景")) as Boolean? ?: return
            if (ok) return
            val res = host.dialogRepo.runTask("加载中...", ActivityCoroutine(host)::invoke) as RepoResult<*>
            if (!res.success) {
                PageViewModel.showToast(host, res.message); return
            }
        }
        action(scope)
    }
}
