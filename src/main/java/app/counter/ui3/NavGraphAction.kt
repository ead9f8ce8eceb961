package app.counter.ui3

import androidx.navigation.NavGraphBuilder
import app.counter.event.route
import app.render.CalendarViewModel
import app.render.CategoryScreen
import app.render.Home
import app.render.MineScreen

/**
 * Kind 0 registers the four top-level destinations on a NavGraphBuilder. Any other kind does
 * nothing.
 */
class NavGraphAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val builder = p as NavGraphBuilder
            builder.route(Home::class, arrayOf(), MainRouteContent.homeContent)
            builder.route(CategoryScreen::class, arrayOf(), MainRouteContent.categoryContent)
            builder.route(CalendarViewModel::class, arrayOf(), ExtraRouteContent.calendarContent)
            builder.route(MineScreen::class, arrayOf(), ExtraRouteContent.mineContent)
            // Unit is returned explicitly so this branch still yields a value for the Any? result.
            Unit
        }

        // The library's empty AnimationScope block, merged into this class by the shrinker.
        else -> Unit
    }
}
