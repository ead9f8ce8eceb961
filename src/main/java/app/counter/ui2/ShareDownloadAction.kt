/*
 * Navigates from the event detail to the screenshot screen, in download mode for kind 0 and share
 * mode for any other kind, and passes the colour as the second route argument.
 */
package app.counter.ui2

import app.counter.event.joinRoute
import app.counter.event.routeName

class ShareDownloadAction(
    private val destination: EventDetail,
    private val color: String?,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // color and the nav controller must be non-null, or NullPointerException is thrown
                // before any navigation.
                val args = arrayOf("download", color!!)
                val controller = destination.navController!!
                var route = routeName(EventScreenShot::class.java)
                for (arg in args) {
                    route = joinRoute(route, "/", arg)
                }
                controller.navigate(route)
            }
            else -> {
                val args = arrayOf("share", color!!)
                val controller = destination.navController!!
                var route = routeName(EventScreenShot::class.java)
                for (arg in args) {
                    route = joinRoute(route, "/", arg)
                }
                controller.navigate(route)
            }
        }
    }
}
