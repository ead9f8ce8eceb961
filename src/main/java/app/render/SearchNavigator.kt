/*
 * Opens the event list screen with an id segment followed by a single-space segment. Kind 0
 * ignores the id and always uses all, while any other kind passes the id through. Both branches
 * throw if the host's navController is null.
 */
package app.render

import app.counter.event.joinRoute
import app.counter.event.routeName
import app.counter.ui2.EventListScreen

class SearchNavigator(
    private val host: CategoryScreen,
    private val kind: Int
) : Function1<String, Unit> {

    override fun invoke(id: String) {
        when (kind) {
            // The trailing single-space segment fills the route's last position in both branches.
            0 -> host.navController!!.navigate(
                joinRoute(
                    joinRoute(routeName(EventListScreen::class.java), "/", "all"),
                    "/",
                    " "
                )
            )
            else -> host.navController!!.navigate(
                joinRoute(
                    joinRoute(routeName(EventListScreen::class.java), "/", id),
                    "/",
                    " "
                )
            )
        }
    }
}
