package app.counter.ui2

import app.counter.event.joinRoute
import app.counter.event.routeName
import androidx.navigation.NavHostController

class NavigateAction(
    private val host: EventListScreen,
    private val arg1: String?,
    private val arg2: String?,
    private val tag: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Throws NullPointerException if the host's navController has not been set.
        val navController: NavHostController = host.navController!!

        // The first appended segment is always this single space, whatever the arguments are.
        val leading = " "
        val first = arg1 ?: " "
        val second = arg2 ?: " "
        val route = routeName(EventEditScreen::class.java)
        val parts = arrayOf(leading, first, second)

        // Missing arguments become a blank path segment.
        val navRoute = parts.fold(route) { acc, part ->
            joinRoute(acc, "/", part)
        }

        navController.navigate(navRoute)
    }

}
