/*
 * Shows DeregisterDialog and deregisters only when it returns true, then toasts whether
 * deregistration succeeded.
 */
package app.account

class LogoutAction(
    private val viewModel: AccountViewModel
) {
    suspend operator fun invoke() {
        val item = viewModel.awaitItem(
            DeregisterDialog()
        )
        if (item == true) {
            val result = viewModel.userRepo.deregister()
            viewModel.showToast(if (result.success) "注销成功" else "注销失败")
        }
    }
}
