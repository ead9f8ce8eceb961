/*
 * Runs one of four navigation or settings actions on the detail route, chosen by kind. item holds
 * an Event for kinds 0 and 1 and a Boolean for kind 2, and a mismatch fails at the cast.
 */
package app.counter.ui2

import app.counter.event.joinRoute
import app.counter.event.routeName
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.counter.lambdas.WidgetChooseScreen
import com.mimetra.app.counter.data.model.Event
import kotlinx.coroutines.launch

class EventNavigationAction(
    private val destination: DetailRoute,
    private val item: MutableState<*>,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Throws NullPointerException when no event is set or the route has no nav
                // controller.
                val event = (item.value as Event?)!!
                val controller = destination.navController!!
                // The route becomes the widget chooser's base with true and then the event id
                // appended, each through joinRoute with a slash.
                val args = arrayOf("true", event.id)
                var route = routeName(WidgetChooseScreen::class.java)
                for (arg in args) {
                    route = joinRoute(route, "/", arg)
                }
                controller.navigate(route)
            }
            1 -> {
                val controller = destination.navController!!
                val event = (item.value as Event?)!!
                // The editor route carries the event id followed by two single-space placeholders.
                val args = arrayOf(event.id, " ", " ")
                var route = routeName(EventEditScreen::class.java)
                for (arg in args) {
                    route = joinRoute(route, "/", arg)
                }
                controller.navigate(route)
            }
            2 -> {
                // Writes the opposite of the current flag, so an item holding true turns
                // highlighting off.
                val enabled = !(item.value as Boolean)
                destination.settings.highlightOn = enabled
            }
            else -> {
                // Any other kind launches EventActionTask in the route's view model scope with the
                // same item.
                destination.viewModelScope.launch(block = EventActionTask(destination, item))
            }
        }
    }
}
