/*
 * Maps a numeric case id to one action on the MineScreen view model. The action is a navigation to
 * a route, a suspend call launched in viewModelScope, or a task run through dialogRepo with a
 * progress message. Each instance is a no-argument function, so every clickable item can hold its
 * own handler built with its case id. Navigation cases dereference navController with !!, so it
 * must be set before such a click. Ids 19 and above, and negative ids, navigate to ClockScreen.
 */
package app.render

import app.counter.event.routeName
import app.counter.event.routeOf
import androidx.lifecycle.viewModelScope
import app.account.AboutAppScreen
import app.account.ClockScreen
import app.account.PayScreen
import app.account.UserEditContent
import app.account.WebPageState
import app.counter.event.GalleryUtil
import app.counter.lambdas.WidgetChooseScreen
import app.counter.ui.BgMarket
import app.counter.ui.MineBgView
import app.ui.login.LoginViewModel
import com.mimetra.app.counter.data.model.isAnonymous
import kotlinx.coroutines.launch

class NavigationClickHandler(val viewModel:MineScreen, val caseId: Int) : () -> Unit
{
    override fun invoke()  {
        // Several ids share an action: 0 and 5 open BgMarket, 2 and 4 call onProfileClick, 6 and
        // 15 open PayScreen, 7 and 8 open MineBgView, and 10 and 12 call rateApp.
        when (caseId) {
            0-> viewModel.navController!!.navigate(routeName(BgMarket::class.java, " "))
            1-> viewModel.navController!!.navigate(routeName(WidgetChooseScreen::class.java, "false", " "))
            2-> viewModel.onProfileClick()
            // Launching in viewModelScope returns from the click at once and ties the suspend work
            // to the view model's lifetime.
            3 -> viewModel.viewModelScope.launch { viewModel.enterInviteCode() }
            4 -> viewModel.onProfileClick()
            5 -> viewModel.navController!!.navigate(routeName(BgMarket::class.java, " "))
            6 -> viewModel.navController!!.navigate(routeOf(viewModel.navController!!, PayScreen::class.java))
            7 -> viewModel.navController!!.navigate(routeOf(viewModel.navController!!, MineBgView::class.java))
            8 -> viewModel.navController!!.navigate(routeOf(viewModel.navController!!, MineBgView::class.java))
            9 -> {
                // With no user, this case does nothing.
                viewModel.user?.let { user ->
                    val openid = user.id
                    val isGuest = user.isAnonymous
                    // Guests get a name built from the first six id characters, e.g. id
                    // "abcdef123" gives 游客abcdef; a signed-in user without a nickname gets 用户 with
                    // the same prefix, and a shorter id is used whole.
                    val displayName = if (isGuest) "游客${openid.take(6)}" else (user.nickName ?: "用户${openid.take(6)}")
                    val encodedNickname = GalleryUtil.urlEncode(displayName)
                    val encodedAvatar = user.avatar?.let { GalleryUtil.urlEncode(it) }
                    val encodedTitle =  GalleryUtil.urlEncode("https://support.qq.com/embed/phone/PRODUCT_ID")
                    val params = "nickname=$encodedNickname&avatar=$encodedAvatar&openid=$openid"
                    // The route gets the title text, the encoded page address held in
                    // encodedTitle, and the query string as separate arguments.
                    viewModel.navController!!.navigate(routeName(WebPageState::class.java, "讨论交流", encodedTitle, params));
                }
            }
            10 -> viewModel.viewModelScope.launch { viewModel.rateApp() }
            11 -> viewModel.navController!!.navigate(routeOf(viewModel.navController!!, UserEditContent::class.java))
            12 -> {
                viewModel.viewModelScope.launch { viewModel.rateApp() }
            }
            13 -> {
                val currentTime = System.currentTimeMillis()
                val lastUpdateTime = viewModel.userSettings.refreshTime
                // Twice 60 times 1000 is 120000 ms; a refreshTime 60 s old gives 60000 < 120000,
                // so the standard sync is launched with no dialog.
                val isWithinTwoMinutes = (currentTime - lastUpdateTime) < 2 * 60 * 1000
                if (isWithinTwoMinutes) {
                    viewModel.viewModelScope.launch { viewModel.forceSyncFromCloudStandard() }
                } else {
                    // After two minutes or more, the full sync runs under a progress dialog and
                    // then shows the refresh time in a snackbar.
                    viewModel.dialogRepo.launchTask(viewModel.viewModelScope, "数据同步中...") {
                        viewModel.forceSyncFromCloud()
                        // refreshTime is read again after the sync, so the message shows whatever
                        // value the sync stored.
                        val updateTime = viewModel.userSettings.refreshTime
                        val formatTime = GalleryUtil.formatDateLong(updateTime)
                        viewModel.showSnack("数据同步结束,更新时间$formatTime")
                    }
                }
            }
            14 -> viewModel.navController!!.navigate(routeOf(viewModel.navController!!, LoginViewModel::class.java))
            15 -> viewModel.navController!!.navigate(routeOf(viewModel.navController!!, PayScreen::class.java))
            16-> {
                viewModel.viewModelScope.launch { viewModel.feedback() }
            }
            17-> {
                // Like the full sync in case 13, this runs through dialogRepo.launchTask on the
                // view model's scope with a progress message.
                viewModel.dialogRepo.launchTask(viewModel.viewModelScope, "检查更新中...") {
                   UpdateChecker(viewModel)
                }
            }
            18 -> viewModel.navController!!.navigate(routeOf(viewModel.navController!!, AboutAppScreen::class.java))
            else-> viewModel.navController!!.navigate(routeOf(viewModel.navController!!, ClockScreen::class.java))
        }
    }
}

/** The Mine cards row's click handler: the cards reuse the list's cases 4 to 7. */
typealias MineClickAction = NavigationClickHandler
