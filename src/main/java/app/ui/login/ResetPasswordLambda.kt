/*
 * Calls the ResetPassword cloud function with the phone number, the new password and the SMS code,
 * and waits on it with a 10000 timeout. The awaited value must be a RepoResult. On failure the
 * server message is shown as a toast and nothing else happens.
 */
package app.ui.login

import app.counter.auth.RepoResult
import app.counter.ui3.PageViewModel
import app.counter.event.GalleryUtil
import com.parse.ParseCloud

class ResetPasswordLambda (
    private val viewModel: ResetPassWord,
    private val phone: String,
    private val password: String,
    private val code: String
)
{
    suspend operator fun invoke() {
        val repo = viewModel.userRepo

        val result = GalleryUtil.awaitTask(
            ParseCloud.callFunctionInBackground<Any>(
                "ResetPassword",
                mapOf(
                    Pair(first = "phone", second = phone),
                    Pair(first = "password", second = password),
                    Pair(first = "code", second = code)
                )
            ),
            10000L
        ) as RepoResult<*>
        if (!result.success) {
            PageViewModel.showToast(viewModel, "重置密码失败：${result.message}")
            return // 提前结束，不再继续
        }
        PageViewModel.showToast(viewModel, "重置密码成功，请重新登录")
        // Logging out only after success makes the user sign in again with the new password.
        repo.logout()
        return

    }
}
