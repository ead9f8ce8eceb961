/*
 * Runs one account-binding step for an account type picked by an action code. When the signed-in
 * user has no identifier for that type, it starts binding: the phone type opens the bind-phone
 * screen, while WeChat and QQ run a LoginBindAction. When an identifier exists, the type is
 * submitted together with boundCount.
 */
package app.account

import app.counter.event.routeOf
import androidx.lifecycle.viewModelScope
import app.counter.auth.BoundAccount

class AccountBindAction(
    private val viewModel: AccountViewModel,
    private val boundCount: Int,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        // Code 0 selects the phone type and 1 selects WeChat; any other value, including
        // negatives, selects QQ.
        when (action) {
            // A null user counts the same as a missing identifier, so it takes the binding branch
            // too.
            0 -> if (viewModel.getUser()?.telephone == null) {
                viewModel.navController.navigate(routeOf(viewModel.navController, BindPhoneScreen::class.java))
            } else {
                viewModel.submit(BoundAccount.Telephone, boundCount)
            }

            1 -> if (viewModel.getUser()?.wechatId == null) {
                // A missing WeChat or QQ id binds under a loading dialog; an existing id is
                // submitted with boundCount.
                viewModel.dialogRepo.launchTask(
                    viewModel.viewModelScope,
                    "绑定中...",
                    LoginBindAction(BoundAccount.Wechat, viewModel)
                )
            } else {
                viewModel.submit(BoundAccount.Wechat, boundCount)
            }

            else -> if (viewModel.getUser()?.qqId == null) {
                viewModel.dialogRepo.launchTask(
                    viewModel.viewModelScope,
                    "绑定中...",
                    LoginBindAction(BoundAccount.QQ, viewModel)
                )
            } else {
                viewModel.submit(BoundAccount.QQ, boundCount)
            }
        }
    }
}
