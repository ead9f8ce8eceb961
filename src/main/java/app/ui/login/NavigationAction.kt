/*
 * Maps a click to an exit confirmation or to a call on the view model's navController. Unlike
 * NavActions, kinds 1 and 2 always push a new entry built by routeOf and never return to an
 * existing one.
 */
package app.ui.login

import app.counter.event.routeOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Click handler chosen by kind: 0 asks before exiting, 1 opens PhoneLogin, 2 opens ResetPassWord,
 * and any other value navigates up.
 */
internal class NavigationAction(
    private val viewModel: LoginViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The dialog suspends, so it runs in viewModelScope and is cancelled along with the
            // view model.
            0 -> viewModel.viewModelScope.launch {
                val confirmed = viewModel.showConfirmDialog(
                    message = "确定要退出当前应用吗？",
                    confirmText = "退出",
                    cancelText = "取消"
                )
                // Only an explicit true finishes the activity; false or null keeps the app open.
                if (confirmed == true) {
                    viewModel.activity.finish()
                }
            }
            1 -> {
                val navController = viewModel.navController
                navController.navigate(routeOf(navController, PhoneLogin::class.java))
            }
            2 -> {
                val navController = viewModel.navController
                navController.navigate(routeOf(navController, ResetPassWord::class.java))
            }
            else -> viewModel.navController.navigateUp()
        }
    }
}
