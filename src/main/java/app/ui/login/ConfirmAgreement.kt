/*
 * Shows PrivacyPolicyDialog and waits for the answer; only an explicit true sets isDialogVisible
 * on the view model.
 */
package app.ui.login

internal class ConfirmAgreement(
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke() {
        val confirmed = viewModel.awaitItem(PrivacyPolicyDialog())
        if (confirmed == true) {
            viewModel.isDialogVisible.value = true
        }
    }
}
