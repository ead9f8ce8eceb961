/*
 * Shows AdFreeDialog to non-VIP users at most once every two hours. On a true result it navigates
 * to CouponListDestination. The timestamp is delegated to
 * AdFreeDialog.Companion.lastVipDialogShowTime, so it is shared with other users of that property.
 */
package app.account

import app.counter.event.routeOf
import app.counter.auth.AccountManager
import app.counter.ui3.PageViewModel

class TimedNavigator {

    /**
     * 记录sheet显示的时间
     */
    private var lastShowTime by AdFreeDialog.Companion::lastVipDialogShowTime

    suspend fun navigateIfDue(
        pageViewModel: PageViewModel,
        accountManager: AccountManager
    ) {

        if (accountManager.isVip()) return

        // 距离上一次显示不足2小时则不再显示
        val twoHour = 60 * 60 * 2 * 1000
        // twoHour is 7,200,000 ms, so a show time later than now minus that blocks the dialog.
        if ((lastShowTime) > (System.currentTimeMillis() - twoHour)) return

        // The time is stamped before the dialog is awaited, so a dismissed or false result still
        // starts a new window.
        lastShowTime = System.currentTimeMillis()

        val res = pageViewModel.awaitItem(AdFreeDialog())

        // 结果为 true 时跳转页面
        if (res == true) {
            val navController = pageViewModel.navController
            navController.navigate(routeOf(navController, CouponListDestination::class.java))
        }
    }
}
