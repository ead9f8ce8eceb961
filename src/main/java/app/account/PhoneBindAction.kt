/*
 * Links a phone number and verification code to the account. On failure it shows the repository
 * message and stays on the screen; on success it navigates to the AccountViewModel route.
 */
package app.account

import app.counter.auth.BoundAccount
import app.counter.event.NavigateWithPopUp
import app.counter.event.routeName

class PhoneBindAction(
    private val owner: BindPhoneScreen,
    private val phone: String,
    private val code: String
) {
    suspend operator fun invoke() {
        val result = owner.userRepo.linkThirdParty(BoundAccount.Telephone, phone, code)
        if (!result.success) {
            owner.showToast("绑定失败：${result.message}")
            return
        }
        owner.showToast("绑定成功")
        // The navController, its current back stack entry and that entry's route must all be
        // non-null here.
        val controller = owner.navController!!
        val backStackEntry = controller.currentBackStackEntry!!
        val route = backStackEntry.destination.route!!
        val qualifiedName = routeName(AccountViewModel::class.java)
        // NavigateWithPopUp gets the current route with inclusive = true.
        controller.navigate(
            qualifiedName,
            NavigateWithPopUp(route, inclusive = true)
        )
    }
}
