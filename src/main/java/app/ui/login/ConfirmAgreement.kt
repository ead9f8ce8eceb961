package app.ui.login

private class ConfirmAgreement(
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke() {
        val confirmed = viewModel.showPrivacyPolicy(PrivacyPolicyDialog())
        // Only an explicit true shows the dialog; null means declined.
        if (confirmed == true) {
            viewModel.isDialogVisible.value = true
        }
    }
}
