/*
 * Builds a route to the widget settings screen from a chooser selection and navigates there,
 * reusing a settings entry already on the back stack when there is one. An EventNavAction holds
 * either an event selection (first constructor, kinds 0, 1 and 3) or a list selection (second
 * constructor, always kind 2). invoke reads the untyped fields differently for each kind, so the
 * constructor must match the kind. EventSelectAction wraps the kind 3 path as a one-argument
 * callback.
 */
package app.counter.lambdas

import app.counter.event.joinRoute
import app.counter.event.routeName
import app.counter.ui.navigateFromEntry
import app.counter.lambdas.WidgetSettingContent2
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.ListWidgetDataState
import com.mimetra.app.counter.data.model.WidgetDataState

internal class EventNavAction : () -> Unit {
    private var kind: Int = 0
    private lateinit var navigator: WidgetChooseScreen
    /**
     * The meanings of these fields depend on the constructor: for kind 2, payload is the event
     * list, data is the ListWidgetDataState, state is the dimensions map and index is the key
     * position.
     */
    private var payload: Any? = null
    private var data: Any? = null
    private var index: Int = 0
    private var state: Any? = null
    /**
     * Kind 0 opens a 2x2 route, kind 1 a 4x3 one, kind 3 a 4x1 one. Any other kind falls to listNav, whose casts
     * fail on these field types.
     */
    constructor(
        navigator: WidgetChooseScreen,
        payload: Event?,
        data: Map<*, *>,
        index: Int,
        state: WidgetDataState,
        kind: Int
    ) {
        this.kind = kind
        this.navigator = navigator
        this.payload = payload
        this.data = data
        this.index = index
        this.state = state
    }

    constructor(navigator: WidgetChooseScreen, filter: List<*>, target: ListWidgetDataState, dimensions: Map<*, *>, items: Int)
     {
        this.kind = 2
        this.navigator = navigator
        this.payload = filter
        this.data = target
        this.state = dimensions
        this.index = items
    }

    override fun invoke() = when (this.kind) {
        0 -> eventNav(payload as Event?, data as LinkedHashMap<String, *>, state as WidgetDataState, "2x2")
        1 -> eventNav(payload as Event?, data as LinkedHashMap<String, *>, state as WidgetDataState, "4x3")
        // The 4x1 widgets (EventSelectAction).
        3 -> eventNav(payload as Event?, data as LinkedHashMap<String, *>, state as WidgetDataState, "4x1")
        else -> listNav()
    }

    private fun eventNav(event: Event?, size: LinkedHashMap<String, *>, open: WidgetDataState, sizeLabel: String) {
        // A null event gives a null filter.
        navigator.setFilter(event?.id)
        val nc: NavHostController = navigator.navController
        // Route segments are the size label, a single space in the title slot, the key at position
        // index in the map's iteration order, and bgOpen as "true" or "false". An index past the
        // key count throws IndexOutOfBoundsException.
        val arr = arrayOf(
            sizeLabel,
            " ",
            size.keys.toList()[index],
            open.bgOpen.toString()
        )
        // ph holds only the bare screen name here. The back stack search below must use it before
        // the loop adds arguments, or the prefix would no longer match the existing entries.
        var ph = routeName(WidgetSettingContent2::class.java)

        // lastOrNull picks the newest matching entry, and an entry with a null route never
        // matches.
        val target = nc.currentBackStack.value.lastOrNull { entry: NavBackStackEntry ->
            entry.destination.route?.let { it.startsWith(ph, false) } ?: false
        }
        repeat(4) {
            ph = joinRoute(ph, "/", arr[it])
        }
        // When an entry was found, navigation starts from it through navigateFromEntry. Otherwise
        // a plain navigate call pushes a new destination.
        if (target != null) {
            navigateFromEntry(target, nc, ph)
        } else {
            nc.navigate(ph)
        }
    }

    private fun listNav() {
        // The repository gets the selected events before navigation, so the screen it opens can
        // read them.
        navigator.listWidgetRepository.replaceItems(payload as ArrayList<Event>)
        val nc: NavHostController = navigator.navController
        // List routes start with "list", then the list title and the chosen dimension key, and end
        // with a single space in the last slot.
        val arr = arrayOf("list", (data as ListWidgetDataState).title, (state as SnapshotStateMap<String, *>).keys.toList()[index], " ")
        var ph = routeName(WidgetSettingContent2::class.java)

        val target = nc.currentBackStack.value.lastOrNull { entry: NavBackStackEntry ->
            entry.destination.route?.let { it.startsWith(ph, false) } ?: false
        }
        repeat(4) {
            ph = joinRoute(ph, "/", arr[it])
        }
        if (target != null) {
            navigateFromEntry(target, nc, ph)
        } else {
            nc.navigate(ph)
        }
    }
}

/** Tap on a placed 4x1 widget in the chooser: opens its settings like the other sizes (EventNavAction kind 3). */
internal class EventSelectAction(
    private val navigator: WidgetChooseScreen,
    private val event: Event?,
    private val state: WidgetDataState,
    private val widgets: Map<*, *>,
    private val index: Int,
) : (Event?) -> Unit {
    /**
     * The tapped argument is ignored. The event captured at construction is used, and each tap
     * builds a new kind 3 action.
     */
    override fun invoke(tapped: Event?) = EventNavAction(navigator, event, widgets, index, state, 3)()
}
