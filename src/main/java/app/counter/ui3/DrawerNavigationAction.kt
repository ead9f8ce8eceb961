package app.counter.ui3

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import app.counter.event.NavigateWithPopUp
import app.render.CalendarViewModel
import app.render.CategoryScreen
import app.render.Home
import app.render.MineScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler for drawer items. kind picks the target: 0 mine, 1 the home route, 2 the all
 * route, 3 category, anything else calendar.
 */
class DrawerNavigationAction(
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val drawerState: DrawerState,
    private val kind: Int,
) : () -> Unit {
    /**
     * The MainScreen argument is ignored. Only the parameter order differs.
     */
    constructor(
        scope: CoroutineScope,
        mainViewModel: MainScreen,
        navController: NavHostController,
        drawerState: DrawerState,
        kind: Int,
    ) : this(scope, navController, drawerState, kind)

    override fun invoke(): Unit = when (kind) {
        0 -> {
            // The close runs in a coroutine and does not hold up navigation, so both proceed
            // together.
            scope.launch {
                drawerState.close()
            }
            // qualifiedName is null only for local or anonymous classes. In that case the current
            // route becomes the pop-up target.
            val cls = Home::class.qualifiedName
                ?: navController.currentBackStackEntry!!.destination.route!!
            val navOptions = NavigateWithPopUp(cls, false)
            navController.navigate(MineScreen::class.qualifiedName!!, navOptions)
        }

        1 -> {
            scope.launch {
                drawerState.close()
            }
            MainScreen.navigateToRoute(navController, "home")
        }

        2 -> {
            scope.launch {
                drawerState.close()
            }
            MainScreen.navigateToRoute(navController, "all")
        }

        3 -> {
            scope.launch {
                drawerState.close()
            }
            val cls = Home::class.qualifiedName
                ?: navController.currentBackStackEntry!!.destination.route!!
            val navOptions = NavigateWithPopUp(cls, false)
            navController.navigate(CategoryScreen::class.qualifiedName!!, navOptions)
        }

        else -> {
            scope.launch {
                drawerState.close()
            }
            val cls = Home::class.qualifiedName
                ?: navController.currentBackStackEntry!!.destination.route!!
            val navOptions = NavigateWithPopUp(cls, false)
            navController.navigate(CalendarViewModel::class.qualifiedName!!, navOptions)
        }
    }
}
