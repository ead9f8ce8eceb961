/*
 * Logs in with an account and password through the repository and shows an error toast when the
 * login fails.
 */
package app.ui.login

internal class PasswordLoginFlow(
    private val viewModel: LoginViewModel,
    private val account: String,
    private val password: String
) {
    suspend operator fun invoke() {
        val result = viewModel.userRepository.loginWithPhone(account, password)
        if (!result.success) {
            viewModel.showToast("账号或密码错误")
            return
        }

        // Preferences are written only after success, so a failed attempt keeps the previous
        // values.
        viewModel.lastLoginTypePref = 3
        viewModel.lastLoginUserPref = account
    }
}
