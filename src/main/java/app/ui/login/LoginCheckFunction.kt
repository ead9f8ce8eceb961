package app.ui.login

internal suspend fun PhoneLogin.loginCheckFunction() {
    val checked = awaitItem(PrivacyPolicyDialog())
    // checked is nullable, so null and false both leave the dialog hidden.
    if (checked == true) {
        dialogVisible.value = true
    }
}
