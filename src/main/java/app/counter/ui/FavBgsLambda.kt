/*
 * Two callbacks over a BgScreen, chosen by kind. Kind 0 returns the favorite backgrounds of the
 * current settings, or null when the settings value is null. Any other kind brings the MineBgView
 * route forward and returns Unit.
 */
package app.counter.ui

import app.counter.event.routeOf


class FavBgsLambda(
    private val owner: BgScreen,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {

                val settings = owner.settingsRepo.settings.value

                return settings?.favBgs

            }

            else -> {

                val navController = owner.navController

                val route = routeOf(navController, MineBgView::class.java)

                val list = navController.currentBackStack.value

                // A prefix match, so entries whose route carries arguments after the base still
                // count; the last, topmost match wins, and without one a new entry is pushed.
                val target = list.findLast { it.destination.route?.startsWith(route) == true }

                if (target != null) {
                    popBackTo(target, navController, route)
                } else {
                    navController.navigate(route)
                }

                return Unit
            }
        }
    }
}
