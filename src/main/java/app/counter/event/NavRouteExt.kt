package app.counter.event

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.counter.ui3.PageViewModel
import kotlin.reflect.KClass

/**
 * 注册页面路由：路由名为类名，每个参数 key 依次拼接为 `/{key}`，空的参数值记为 null。
 */
fun NavGraphBuilder.route(
    route: KClass<*>,
    keys: Array<String>,
    pageBuilder: @Composable () -> PageViewModel,
) {
    // simpleName is null for anonymous classes, which throws here.
    var route1 = route.simpleName!!
    for (s in keys) {
        route1 += "/{$s}"
    }
    composable(route1) { entry ->
        pageBuilder().apply {
            if (keys.isNotEmpty()) {
                val args = entry.arguments
                argMap = keys.associateWith { k ->
                    // A blank segment (" ") stands for a missing value.
                    args?.getString(k)?.takeIf { it.isNotBlank() }
                }
            }
        }.screen()
    }
}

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
