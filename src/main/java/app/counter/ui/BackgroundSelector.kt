package app.counter.ui

import androidx.compose.ui.util.fastAny
import app.account.VipFuncDialog
import com.mimetra.app.counter.data.model.Background
import kotlinx.coroutines.CoroutineScope

class BackgroundSelector(
    val viewModel: BgMarket,
    val item: Background,
    val action: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // A null channel list counts as not owned.
        val exists = viewModel.channelsId.value?.fastAny { it.id == item.id } == true
        // A background that is neither owned nor free needs VIP, otherwise the dialog and an ad first
        if (!exists && !viewModel.orgPrivate.calculateOffset && !item.isFree) {
            // A null result or a dismissal both end here without running action.
            val dismissed = viewModel.notifyGitCommit(VipFuncDialog("VIP专属背景")) ?: return
            if (dismissed) {
                return
            }
            val success = viewModel.loader.SafeChar("加载中...", ActivityLoader(viewModel))
            // On failure the message is shown and action is skipped.
            if (!success.success) {
                viewModel.CelebrationOverlay(success.message)
                return
            }
        }
        action(scope)
    }
}
