/*
 * Builds the main screen as a page view model whose content sits inside a modal navigation drawer.
 * Construction starts the coupon job once in the view model scope. Each composition creates one
 * nav controller and one drawer state. The drawer, the main content and the widget-navigation
 * effect all share them, so they act on the same back stack and the same drawer. A companion
 * helper changes routes by going through the Home route.
 */
package app.counter.ui3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.counter.event.NavigateWithPopUp
import app.counter.event.WidgetNavigation
import app.counter.event.routeName
import app.render.Home
import kotlinx.coroutines.launch
import app.counter.auth.CategoryViewModel
import app.counter.auth.CouponRepository
import app.counter.auth.EventRepository
import app.counter.auth.TaskTracker
import app.counter.auth.AccountManager
import app.data.ListWidgetManager
import app.data.WidgetRepository

class MainScreen(
    private val eventRepo: EventRepository,
    private val categoryRepo: CategoryViewModel,
    val userRepo: AccountManager,
    val widgetRepo: WidgetRepository,
    val listWidgetRepo: ListWidgetManager,
    val couponRepo: CouponRepository,
    val dialogRepo: TaskTracker
) : PageViewModel() {

    init {
        // Once a start: the coupon dialog, or the VIP prompt when it is due.
        viewModelScope.launch { CouponRedeemJob(this@MainScreen).run() }
    }

    @Composable
    override fun Content() {
        val controller = rememberNavController()
        val events = eventRepo.eventsFlow.collectAsState()
        val widgetId = WidgetNavigation.pendingWidgetId.value
        val listWidgetId = WidgetNavigation.pendingListWidgetId.value
        // The keys are the three pending widget values, so the job runs on the first composition
        // and again when any of them changes. A change in the events list alone does not restart
        // it.
        LaunchedEffect(widgetId, listWidgetId, WidgetNavigation.pendingEventId.value) {
            // A widget click opens its event or its settings page; the calendar widget opens the
            // Calendar tab.
            CouponSyncJob(this@MainScreen, events, controller).run()
        }
        LifecycleResumeEffect(Unit) {
            onPauseOrDispose {}
        }
        // The drawer starts closed. The same state object drives the drawer, the back handler and
        // the main content, so opening it from any of them is seen by all.
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val scope = rememberCoroutineScope()
        // The handler is enabled only while the drawer is open, so a back press then closes the
        // drawer. When the drawer is closed, back presses pass on to other handlers.
        BackHandler(drawerState.isOpen) {
            // close() suspends while the drawer animates, so it needs a coroutine. This scope is
            // tied to the composition, not to the view model.
            scope.launch { drawerState.close() }
        }
        ModalNavigationDrawer(
            drawerContent = { Drawer(drawerState, controller) },
            drawerState = drawerState,
        ) {
            // MainContent is built with the shared controller and drawer state, then invoked
            // inside the drawer's content slot.
            MainContent(controller, drawerState, this@MainScreen)()
        }
    }

    @Composable
    override fun statusBarColor(): Pair<Color, Boolean>? = null

    @Composable
    fun Drawer(
        state: DrawerState,
        controller: NavHostController,
    ) {
        val categories = categoryRepo.categories
        val events = eventRepo.eventsFlow.collectAsState()
        val user = userRepo.currentUser
        val scope = rememberCoroutineScope()
        ModalDrawerSheet(
            modifier = Modifier.width(240.dp).fillMaxHeight(),
            drawerContainerColor = MaterialTheme.colorScheme.primaryContainer,
        ) {
            // The content object is built, then invoked with the sheet's column scope as its
            // receiver, so its items stack vertically in the sheet.
            DrawerContent(scope, state, this@MainScreen, controller, categories, events, user)(this)
        }
    }

    companion object {
        fun navigateToRoute(controller: NavHostController, route: String) {
            // The target is stored before navigating. The navigation itself always goes to the
            // Home route, with the current destination passed inclusively.
            Home.currentScreen.value = route
            // This needs a current back stack entry whose destination has a route; otherwise the
            // non-null assertions throw.
            controller.navigate(routeName(Home::class.java), NavigateWithPopUp(controller.currentBackStackEntry!!.destination.route!!, inclusive = true))
        }
    }
}
