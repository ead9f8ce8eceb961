/*
 * Registers a composable destination whose pattern is the class name plus one path segment per
 * key. Each composition builds the page model, fills argMap from the entry's string arguments,
 * then calls screen().
 */
package app.counter.event

import androidx.compose.runtime.Composable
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
    // simpleName is null for anonymous classes, so such a class throws here.
    var route1 = route.simpleName!!
    for (s in keys) {
        route1 += "/{$s}"
    }
    composable(route1) { entry ->
        pageBuilder().apply {
            if (keys.isNotEmpty()) {
                val args = entry.arguments
                // A key absent from the arguments, or a missing arguments bundle, also yields
                // null.
                argMap = keys.associateWith { k ->
                    args?.getString(k)?.takeIf { it.isNotEmpty() }
                }
            }
        }.screen()
    }
}
