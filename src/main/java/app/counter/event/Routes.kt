package app.counter.event

import androidx.navigation.NavController

// Route names of the pages, as NavGraphBuilder.route (NavRouteExt.kt) registers them.

/**
 * The route to a page: its class name, as route() registers it, then each argument as a "/"
 * segment. Pass " " for an argument left out.
 */
fun routeName(page: Class<*>, vararg args: String): String =
    args.fold(page.simpleName) { acc, arg -> joinRoute(acc, "/", arg) }

fun joinRoute(route: String, separator: String, segment: String): String = route + separator + segment

/**
 * The route to a page opened without arguments: its name with a blank segment for each key it was
 * registered with in nav's graph.
 */
fun routeOf(nav: NavController, page: Class<*>): String {
    val name = routeName(page)
    val registered = nav.graph.firstOrNull { it.route == name || it.route?.startsWith("$name/") == true }?.route
    val keyCount = registered?.count { it == '/' } ?: 0
    return routeName(page, *Array(keyCount) { " " })
}
