package app.ui.login

import app.counter.auth.BoundAccount
import app.counter.event.routeName
import app.counter.ui3.MainScreen
import app.counter.ui3.PageViewModel

internal suspend fun PhoneLogin.phoneLoginFunction(phone: String, verifyCode: String) {
    val linkResult =
        userRepository.linkThirdParty(BoundAccount.Telephone, phone, verifyCode)
    if (!linkResult.success) {
        // 208: this phone number is already bound to another account
        if (linkResult.code != 208) {
            PageViewModel.showConfirmDialog(this, null, "绑定失败：${linkResult.message}")
            return
        }
        val proceed = PageViewModel.showConfirmDialog(this, null, "该手机号已绑定其它账号，是否仍使用该手机号登录？") ?: return
        if (!proceed) return
    }

    val loginResult =
        userRepository.loginWithThirdParty(BoundAccount.Telephone, phone, verifyCode)
    if (!loginResult.success) {
        PageViewModel.showToast(this, loginResult.message)
        return
    }
    lastLoginType = 2
    lastLoginUser = phone
    // popUpTo(0) with inclusive clears the whole back stack, so Back cannot return to login.
    // navController must be non-null here.
    navController!!.navigate(routeName(MainScreen::class.java)) {
        popUpTo(0) { inclusive = true }
    }
}
