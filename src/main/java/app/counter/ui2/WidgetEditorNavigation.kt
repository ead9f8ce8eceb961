package app.counter.ui2

import app.counter.event.joinRoute
import app.counter.event.routeName
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.counter.lambdas.WidgetChooseScreen
import app.counter.lambdas.WidgetSettingContent2 as WidgetEditScreen
import app.counter.ui.navigateFromEntry
import com.mimetra.app.counter.data.model.Event

/**
 * The kinds of LambdaDispatcher.kt that the main line builds (that file stays out of the build:
 * its other kinds are library code or name classes that exist nowhere). Both open the widget
 * editor: kind 2 from the event list (the list widget gets the listed events), kind 7 from the
 * widget choice page (a 4x3 widget for the event).
 */
class LambdaDispatcher(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : () -> Unit {

    /**
     * Reorders the arguments so the State always lands in second.
     */
    constructor(first: Any?, third: Any?, state: State<*>, kind: Int) : this(kind, first, state, third)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> {
                val screen = first as EventListScreen
                // The third slot must be a String or null; the two " " entries fill the remaining
                // route segments.
                val args = arrayOf("list", third as String? ?: " ", " ", " ")
                val events = (second as State<*>).value as List<Event>
                screen.listWidgetRepo.replaceItems(events)
                openEditor(screen.navController, args)
            }
            7 -> {
                val screen = first as WidgetChooseScreen
                val eventId = second as String?
                val event = third as Event?
                screen.setFilter(eventId)
                // The last segment is "true" only when the event has a background; a null event
                // gives "false".
                val args = arrayOf("4x3", " ", " ", (event?.bg != null).toString())
                openEditor(screen.navController, args)
            }
            // The other kinds are not built (see above).
            else -> Unit
        }
    }

    private fun openEditor(controller: NavHostController, args: Array<String>) {
        val base = routeName(WidgetEditScreen::class.java)
        // Reuse an existing editor entry on the back stack when there is one
        val entry = controller.currentBackStack.value.lastOrNull {
            it.destination.route?.contains(base) == true
        }
        var route = base
        // The arguments are joined with "/" in array order, so their positions must match
        // the editor route.
        for (arg in args) {
            route = joinRoute(route, "/", arg)
        }
        if (entry != null) {
            navigateFromEntry(entry, controller, route)
        } else {
            controller.navigate(route)
        }
    }
}
