/*
 * Runs one navigation step chosen by kind. Kinds 0 and 1 bring the PhoneLogin or LoginViewModel
 * route to the top and reuse an existing back-stack entry when one exists. Kind 2 navigates up,
 * and any other value opens the CalendarViewModel route.
 */
package app.ui.login

import app.counter.event.routeName
import androidx.navigation.NavHostController
import app.render.CalendarViewModel

internal class NavActions(
    private val controller: NavHostController,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val route = routeName(PhoneLogin::class.java)
                val nav = controller
                // Searches from the top for an entry whose route begins with the name
                // (case-sensitive), so a route with anything appended still matches.
                val entry = nav.currentBackStack.value
                    .findLast { it.destination.route?.startsWith(route, false) == true }
                if (entry != null) {
                    // Pops back to that entry and keeps it, so [A, PhoneLogin, B] becomes [A,
                    // PhoneLogin] with no second copy pushed.
                    nav.popBackStack(entry.destination.id, false)
                } else {
                    nav.navigate(route)
                }
            }
            1 -> {
                val route = routeName(LoginViewModel::class.java)
                val nav = controller
                val entry = nav.currentBackStack.value
                    .findLast { it.destination.route?.startsWith(route, false) == true }
                if (entry != null) {
                    nav.popBackStack(entry.destination.id, false)
                } else {
                    nav.navigate(route)
                }
            }
            2 -> controller.navigateUp()
            else -> controller.navigate(routeName(CalendarViewModel::class.java))
        }
    }
}
