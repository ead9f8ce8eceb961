package app.counter.ui3

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.navigation.NavGraphBuilder
import app.counter.event.NavRouteExt
import app.render.CalendarViewModel
import app.render.CategoryScreen
import app.render.Home
import app.render.MineScreen

/**
 * Kind 0 registers the four top-level destinations on a NavGraphBuilder. Any other kind casts the
 * argument to an AnimationScope.
 */
class NavGraphAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val builder = p as NavGraphBuilder
            NavRouteExt.composableWithKeys(builder, Home::class, content = MainRouteContent.homeContent)
            NavRouteExt.composableWithKeys(builder, CategoryScreen::class, content = MainRouteContent.categoryContent)
            NavRouteExt.composableWithKeys(builder, CalendarViewModel::class, content = ExtraRouteContent.calendarContent)
            NavRouteExt.composableWithKeys(builder, MineScreen::class, content = ExtraRouteContent.mineContent)
            // Unit is returned explicitly so this branch still yields a value for the Any? result.
            Unit
        }

        else -> SuspendAnimationKt.h(p as AnimationScope<*, *>)
    }
}
