/*
 * Reloads the current user from the server, then toasts success or the error code and message.
 */
package app.account

internal suspend fun AdFreeScreen.RefreshAction() {
    val response = userRepo.fetchCurrentUser()
    if(response.success) {
        showToast("刷新成功")
    }else{
        showToast("刷新失败：[${response.code}]${response.message}")
    }
}
