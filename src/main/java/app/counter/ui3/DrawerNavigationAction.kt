/*
 * Acts as the click handler for one drawer entry, chosen by kind. Every branch starts closing the
 * drawer in the given scope and then navigates to a top-level screen. Kinds 0 and 3 and all other
 * values go to the Mine, Category and Calendar routes, with options built from Home's route name.
 * Kinds 1 and 2 go through MainScreen.navigateToRoute with fixed route strings.
 */
package app.counter.ui3

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import app.counter.event.NavigateWithPopUp
import app.counter.event.routeName
import app.render.CalendarViewModel
import app.render.CategoryScreen
import app.render.Home
import app.render.MineScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerNavigationAction(
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val drawerState: DrawerState,
    private val kind: Int,
) : () -> Unit {
    constructor(
        scope: CoroutineScope,
        mainViewModel: MainScreen,
        navController: NavHostController,
        drawerState: DrawerState,
        kind: Int,
    ) : this(scope, navController, drawerState, kind)

    override fun invoke(): Unit = when (kind) {
        0 -> {
            // launch returns at once, so the navigation below runs while the drawer is still
            // closing rather than after it has closed.
            scope.launch {
                drawerState.close()
            }
            // Pops back to the Home tab.
            val cls = routeName(Home::class.java)
            val navOptions = NavigateWithPopUp(cls, false)
            navController.navigate(routeName(MineScreen::class.java), navOptions)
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
            val cls = routeName(Home::class.java)
            val navOptions = NavigateWithPopUp(cls, false)
            navController.navigate(routeName(CategoryScreen::class.java), navOptions)
        }

        else -> {
            scope.launch {
                drawerState.close()
            }
            val cls = routeName(Home::class.java)
            val navOptions = NavigateWithPopUp(cls, false)
            navController.navigate(routeName(CalendarViewModel::class.java), navOptions)
        }
    }
}
