/*
 * Runs a background action only after an access check: a background missing from the favourites
 * list, when the user is not VIP and the item is not free, first needs the VIP dialog to return
 * false and then a reward-video task to succeed; otherwise the action runs at once with the given
 * scope.
 */
package app.counter.ui

import androidx.compose.ui.util.fastAny
import app.account.VipFuncDialog
import app.counter.auth.RepoResult
import com.mimetra.app.counter.data.model.Background
import kotlinx.coroutines.CoroutineScope

class BackgroundSelector(
    val viewModel: BgMarket,
    val item: Background,
    val action: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // A null favourites list counts as not present.
        val exists = viewModel.FavBgs?.fastAny { it.id == item.id } == true
        // A background that is neither owned nor free needs VIP, otherwise the dialog and an ad first
        if (!exists && !viewModel.userRepo.isVip() && !item.isFree) {
            // A null dialog result ends the call, as does true below.
            val dismissed = viewModel.awaitItem(VipFuncDialog("VIP专属背景")) as Boolean? ?: return
            if (dismissed) {
                return
            }
            val success = viewModel.dialogRepo.runTask("加载中...", ActivityLoader(viewModel)) as RepoResult<*>
            // On failure the result's message is shown as a toast and the action is skipped.
            if (!success.success) {
                viewModel.showToast(success.message)
                return
            }
        }
        action(scope)
    }
}
