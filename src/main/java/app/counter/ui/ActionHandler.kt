package app.counter.ui

import app.counter.event.joinRoute
import app.counter.event.routeName
import android.view.View
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.runtime.State
import app.counter.widgets.BgPicker
import app.counter.widgets.DisposeHandler

/**
 * Unified handler class for various function type objects.
 * Uses constructor field 'kind' to discriminate which type this is.
 */
class ActionHandler(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Each kind casts target and p1 to its own types, so a mismatched pair throws
     * ClassCastException; every kind above 28 falls to the else branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val navController = (target as BackgroundPickerState).navController!!
            val args = arrayOf(" ")
            val route = routeName(BgMarket::class.java)
            // Reuse an existing back stack entry of the picker if there is one
            val entry = navController.currentBackStack.value.lastOrNull {
                // Entries whose destination has no route never match.
                it.destination.route?.startsWith(route) ?: false
            }
            // The single argument is one space, appended after "/".
            val fullRoute = joinRoute(route, "/", args[0])
            if (entry != null) {
                navigateToEntry(entry, navController, fullRoute)
            } else {
                navController.navigate(fullRoute)
            }
            Unit
        }
        // Kinds 1 to 9, 11, 12, 15 to 28 and up (setters and factories of pages that now do this
        // themselves; library code) are in LibraryKindsCopy.kt.
        10 -> {
            // Returns target unchanged and ignores p1.
            target as View
        }
        13 -> {
            // Reads the State on each call so the span follows its current value; the value must
            // be a Number and is truncated, so 2.7 gives 2.
            GridItemSpan(((target as State<*>).value as Number).toInt())
        }
        14 -> {
            DisposeHandler(target as BgPicker, 0)
        }
        else -> Unit
    }
}
