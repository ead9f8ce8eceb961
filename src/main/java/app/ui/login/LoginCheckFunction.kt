package app.ui.login

private suspend fun PhoneLogin.loginCheckFunction() {
    val checked = awaitCheck(PrivacyPolicyDialog())
    // checked is nullable, so null and false both leave the dialog hidden.
    if (checked == true) {
        dialogVisible = true
    }
}
