/*
 * Builds the app's navigation graph when the kind is 9. It casts first to the NavHostController,
 * starts at the SplashScreen route and registers each page through route(). Each registration
 * passes the page class, its argument keys and a builder that yields the page's PageViewModel.
 * Most builders are fields of ViewModelComposable, retyped by the private page extension at the
 * end. QuestionScreen alone gets its view model straight from Hilt. pageComposables wraps an
 * instance for callers that need a plain composable lambda.
 */
package app.counter.ui2

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.account.AboutAppScreen
import app.account.AdFreeScreen
import app.account.BindPhoneScreen
import app.account.ClockScreen
import app.account.PayScreen
import app.account.QuestionScreen
import app.account.UserEditContent
import app.account.WebPageState
import app.counter.bridge.CategoryEdit
import app.counter.bridge.CategoryList
import app.counter.bridge.DateCalculator
import app.counter.event.route
import app.counter.event.routeName
import app.counter.lambdas.WidgetChooseScreen
import app.counter.lambdas.WidgetEvents
import app.counter.lambdas.WidgetSettingContent2
import app.counter.ui.BgEdit
import app.counter.ui.BgMarket
import app.counter.ui.BgPreview
import app.counter.ui.CategoryBgViewModel
import app.counter.ui.ChooseEvent
import app.counter.ui.MineBgView
import app.counter.ui3.MainScreen
import app.counter.ui3.PageViewModel
import app.counter.ui3.SplashScreen
import app.counter.ui3.ViewModelComposable
import app.ui.login.LoginViewModel
import app.ui.login.PhoneLogin
import app.ui.login.ResetPassWord

/**
 * Kind 9 is the app's page graph, the content of Entry: one route per page, named by the page
 * class with a "/{key}" segment for each argument the page reads, starting at SplashScreen.
 * first is the NavHostController that Entry provides as LocalEntryViewModel.
 */
class PageComposables(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // There is no else branch, so any kind other than 9 emits nothing and no graph is set up.
        when (kind) {
            9 -> {
                val navController = first as NavHostController
                // The start destination is built with routeName from the class, so it has to match
                // the name that route() registers for SplashScreen below; NavHost cannot open a
                // start route that is not in the graph.
                NavHost(navController, startDestination = routeName(SplashScreen::class.java)) {
                    // An empty key array gives a route with no path segments, so this page is
                    // reached by its bare name.
                    route(SplashScreen::class, arrayOf(), ViewModelComposable.B.page)
                    route(MainScreen::class, arrayOf(), ViewModelComposable.L.page)
                    route(CategoryList::class, arrayOf(), ViewModelComposable.r.page)
                    // One key gives one segment. SwitchedFunction kind 5 navigates here with "新增"
                    // in that slot to add a category.
                    route(CategoryEdit::class, arrayOf("categoryId"), ViewModelComposable.s.page)
                    route(DateCalculator::class, arrayOf(), ViewModelComposable.t.page)
                    route(AboutAppScreen::class, arrayOf(), ViewModelComposable.u.page)
                    route(AdFreeScreen::class, arrayOf(), ViewModelComposable.v.page)
                    route(UserEditContent::class, arrayOf(), ViewModelComposable.w.page)
                    route(ClockScreen::class, arrayOf(), ViewModelComposable.x.page)
                    route(BindPhoneScreen::class, arrayOf(), ViewModelComposable.y.page)
                    // Three keys, so a link to this page must supply title, url and postData as
                    // three segments in that order.
                    route(WebPageState::class, arrayOf("title", "url", "postData"), ViewModelComposable.z.page)
                    route(BgMarket::class, arrayOf("bgCategory"), ViewModelComposable.A.page)
                    // BgPreview and BgEdit read the same two keys, so the same two values in the
                    // same order reach either page.
                    route(BgPreview::class, arrayOf("bgCategory", "backgroundId"), ViewModelComposable.C.page)
                    route(MineBgView::class, arrayOf(), ViewModelComposable.D.page)
                    route(BgEdit::class, arrayOf("bgCategory", "backgroundId"), ViewModelComposable.E.page)
                    route(CategoryBgViewModel::class, arrayOf("bgName"), ViewModelComposable.F.page)
                    route(ChooseEvent::class, arrayOf("bgName"), ViewModelComposable.G.page)
                    // The four keys match the four segments that LambdaDispatcher.openEditor
                    // appends. Kind 2 fills "list", the category or " ", then " " and " ". Kind 7
                    // fills "4x3", " ", " ", then "true" or "false".
                    route(WidgetSettingContent2::class, arrayOf("size", "title", "glanceId", "bgOpen"), ViewModelComposable.H.page)
                    route(WidgetChooseScreen::class, arrayOf("isCreate", "eventId"), ViewModelComposable.I.page)
                    route(WidgetEvents::class, arrayOf("model"), ViewModelComposable.J.page)
                    route(PayScreen::class, arrayOf(), ViewModelComposable.K.page)
                    route(LoginViewModel::class, arrayOf(), ViewModelComposable.M.page)
                    route(PhoneLogin::class, arrayOf(), ViewModelComposable.N.page)
                    route(ResetPassWord::class, arrayOf(), ViewModelComposable.O.page)
                    // CategoryTitleState treats the categoryId "all" as the whole list and ignores
                    // time in that case.
                    route(EventListScreen::class, arrayOf("categoryId", "time"), ViewModelComposable.P.page)
                    // The key order here decides segment order, so callers must pass eventId
                    // before categoryId and time.
                    route(EventEditScreen::class, arrayOf("eventId", "categoryId", "time"), ViewModelComposable.Q.page)
                    route(EventDetail::class, arrayOf("eventId"), ViewModelComposable.R.page)
                    route(EventScreenShot::class, arrayOf("type", "eventId"), ViewModelComposable.S.page)
                    // This is the only builder written inline. hiltViewModel scopes the
                    // QuestionScreen view model to this route's back-stack entry.
                    route(QuestionScreen::class, arrayOf()) { hiltViewModel<QuestionScreen>() }
                }
            }
        }
    }
}

/** A ViewModelComposable builder as the page builder that route() takes. */
@Suppress("UNCHECKED_CAST")
private val ViewModelComposable.page
    get() = this as @Composable () -> PageViewModel
