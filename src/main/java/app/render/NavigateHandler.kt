/*
 * Navigates from a category screen by kind: 0 opens the category editor route with a fixed extra
 * segment, 1 opens the date calculator, and any other value opens the category list. Each branch
 * throws if the host's navController is still null.
 */
package app.render

import app.counter.event.joinRoute
import app.counter.event.routeName
import app.counter.event.routeOf
import app.counter.bridge.CategoryEdit
import app.counter.bridge.DateCalculator
import app.counter.bridge.CategoryList

class NavigateHandler(
    private val host: CategoryScreen,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> host.navController!!.navigate(
                joinRoute(routeName(CategoryEdit::class.java), "/", "新增")
            )
            1 -> {
                val navController = host.navController
                navController!!.navigate(routeOf(navController, DateCalculator::class.java))
            }
            else -> {
                val navController = host.navController
                navController!!.navigate(routeOf(navController, CategoryList::class.java))
            }
        }
    }
}
