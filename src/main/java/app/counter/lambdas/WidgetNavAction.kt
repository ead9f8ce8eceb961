/*
 * Opens the widget settings screen for a 2x2 widget with single-space title and key segments,
 * after setting the chooser filter to route. Kind 0 passes "true" as the last segment, and any
 * other kind passes "false". As in the event actions, the newest settings entry on the back stack
 * is reused when one exists.
 */
package app.counter.lambdas

import app.counter.event.joinRoute
import app.counter.event.routeName
import app.counter.ui.navigateFromEntry
import app.counter.lambdas.WidgetSettingContent2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class WidgetNavAction(
    private val navigator: WidgetChooseScreen,
    private val route: String?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> navigate("2x2", " ", " ", "true")
        else -> navigate("2x2", " ", " ", "false")
    }

    private fun navigate(size: String, title: String, key: String, bgOpen: String) {
        navigator.setFilter(route)
        val nc: NavHostController = navigator.navController
        val arr = arrayOf(size, title, key, bgOpen)
        var ph = routeName(WidgetSettingContent2::class.java)

        // Latest back stack entry already showing the settings screen
        val target = nc.currentBackStack.value.lastOrNull { entry: NavBackStackEntry ->
            entry.destination.route?.let { it.startsWith(ph, false) } ?: false
        }
        // This loop runs after the search above, so the prefix match uses the bare screen name.
        repeat(4) {
            ph = joinRoute(ph, "/", arr[it])
        }
        if (target != null) {
            navigateFromEntry(target, nc, ph)
        } else {
            nc.navigate(ph)
        }
    }
}
