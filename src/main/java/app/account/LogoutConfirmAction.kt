/*
 * Logs out through userRepo only when the confirm dialog returns true; false or null does nothing.
 */
package app.account

class LogoutConfirmAction(
    private val viewModel: AccountViewModel
) {
    suspend operator fun invoke() {
        val msg = "确定要退出登录吗？"
        val confirmed = viewModel.showConfirmDialog(message = msg)
        if (confirmed == true) {
            viewModel.userRepo.logout()
        }
    }
}
