package app.counter.ui3

import androidx.navigation.NavHostController
import app.render.CalendarViewModel
import app.render.CategoryScreen
import app.render.Home
import app.render.MineScreen

/**
 * Does nothing when onscreen is true; any branch other than 0, 1 or 2 goes to MineScreen.
 */
fun NavigateToDestination(branch: Int, onscreen: Boolean, navController: NavHostController) {
    when(branch) {
        0 -> {
            if (!onscreen) {
                // The route is the class's qualified name, so renaming or moving the class changes
                // it.
                navController.navigate(Home::class.qualifiedName!!, NavOptionsSetup(0, navController))
            }
        }

        1 -> {
            if (!onscreen) {
                navController.navigate(CategoryScreen::class.qualifiedName!!, NavOptionsSetup(1, navController))
            }
        }

        2 -> {
            if (!onscreen) {
                navController.navigate(
                    CalendarViewModel::class.qualifiedName!!,
                    NavOptionsSetup(2, navController)
                )
            }
        }

        else -> {
            if (!onscreen) {
                navController.navigate(MineScreen::class.qualifiedName!!, NavOptionsSetup(3, navController))
            }
        }
    }
}
