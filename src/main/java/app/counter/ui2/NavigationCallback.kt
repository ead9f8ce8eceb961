/*
 * Handles a one-argument callback from the event list screen, selected by tag: it either navigates
 * through the host's NavHostController or records a view on the host.
 */
package app.counter.ui2

import app.counter.event.joinRoute
import app.counter.event.routeName
import androidx.compose.ui.platform.ComposeView
import com.mimetra.app.counter.data.model.Event
import java.lang.ref.WeakReference

/**
 * Tags 0 and 1 both navigate to the DetailRoute route with the tapped event's id as the last segment. Any other
 * tag stores value as the ComposeView.
 */
class NavigationCallback(
    private val host: EventListScreen,
    private val tag: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (tag) {
            0 -> {
                // The cast throws ClassCastException if value is not an Event; the id is used as
                // the final route segment.
                val categoryId = (value as Event).id
                // The navController must already be set on the host, or `!!` throws
                // NullPointerException.
                val navController = host.navController!!

                val route = joinRoute(
                    routeName(EventDetail::class.java),
                    "/",
                    categoryId
                )

                navController.navigate(route)
            }

            1 -> {
                val eventId = (value as Event).id
                val navController = host.navController!!

                val route = joinRoute(
                    routeName(EventDetail::class.java),
                    "/",
                    eventId
                )

                navController.navigate(route)
            }

            else -> {
                // The weak reference lets the view be collected while the host still holds the
                // reference; value must be a ComposeView, or the cast throws.
                host.hostRef = WeakReference(value as ComposeView)
            }

        }
    }

}
