/*
 * Runs one of several account actions chosen by an integer code: 0 and any unlisted code run
 * logout actions, 1 loads the nickname, and 2 opens password reset. Coroutine actions are launched
 * in the view model's scope.
 */
package app.account

import app.counter.event.routeOf
import androidx.lifecycle.viewModelScope
import app.ui.login.ResetPassWord
import kotlinx.coroutines.launch

class ActionRunner(
    private val viewModel: AccountViewModel,
    private val action: Int
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> viewModel.viewModelScope.launch { LogoutConfirmAction(viewModel)() }
            1 -> viewModel.viewModelScope.launch { loadNickname(viewModel) }
            2 -> {
                val user = viewModel.getUser()
                // A null user also takes this branch, so the toast shows when no user is loaded.
                if (user?.telephone == null) {
                    viewModel.showToast("未绑定手机不能设置密码，请先绑定手机")
                } else {
                    val nav = viewModel.navController
                    nav.navigate(routeOf(nav, ResetPassWord::class.java))
                }
            }
            else -> viewModel.viewModelScope.launch { LogoutAction(viewModel)() }
        }
    }
}
