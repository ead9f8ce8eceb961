package app.counter.ui3

import androidx.navigation.NavHostController
import app.counter.event.routeName
import app.render.CalendarViewModel
import app.render.CategoryScreen
import app.render.Home
import app.render.MineScreen

/**
 * Bottom-bar click. Does nothing when onscreen is true; any branch other than 0, 1 or 2 goes to MineScreen.
 */
class NavigateToDestination(
    private val onscreen: Boolean,
    private val navController: NavHostController,
    private val branch: Int,
) : () -> Unit {
    override fun invoke() {
    when(branch) {
        0 -> {
            if (!onscreen) {
                // The route is the class's name, so renaming the class changes it.
                navController.navigate(routeName(Home::class.java), NavOptionsSetup(0, navController))
            }
        }

        1 -> {
            if (!onscreen) {
                navController.navigate(routeName(CategoryScreen::class.java), NavOptionsSetup(1, navController))
            }
        }

        2 -> {
            if (!onscreen) {
                navController.navigate(
                    routeName(CalendarViewModel::class.java),
                    NavOptionsSetup(2, navController)
                )
            }
        }

        else -> {
            if (!onscreen) {
                navController.navigate(routeName(MineScreen::class.java), NavOptionsSetup(3, navController))
            }
        }
    }
}
}
