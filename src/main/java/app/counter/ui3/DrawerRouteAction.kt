/*
 * Click handler for three drawer entries, picked by kind. Each branch starts closing the drawer in
 * the scope, then navigates to a route built by routeOf from the view model's controller and a
 * screen class. Kind 0 opens CategoryList, kind 1 opens MineBgView and any other value opens
 * LoginViewModel.
 */
package app.counter.ui3

import androidx.compose.material3.DrawerState
import app.counter.bridge.CategoryList
import app.counter.event.routeOf
import app.counter.ui.MineBgView
import app.ui.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerRouteAction(
    private val scope: CoroutineScope,
    private val mainViewModel: MainScreen,
    private val drawerState: DrawerState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke(): Unit = when (kind) {
        0 -> {
            scope.launch {
                drawerState.close()
            }
            // The controller is read on each click rather than stored, so the one current at click
            // time is used.
            val navController = mainViewModel.navController
            navController.navigate(routeOf(navController, CategoryList::class.java))
        }

        1 -> {
            scope.launch {
                drawerState.close()
            }
            val navController = mainViewModel.navController
            navController.navigate(routeOf(navController, MineBgView::class.java))
        }

        else -> {
            scope.launch {
                drawerState.close()
            }
            val navController = mainViewModel.navController
            navController.navigate(routeOf(navController, LoginViewModel::class.java))
        }
    }
}
