/*
 * Opens the market page for one of a background's two categories: which 0 picks category1, and any
 * other value picks category2. If a market entry is already on the back stack, navigateFromEntry
 * moves from it; otherwise the route is pushed.
 */
package app.counter.ui

import app.counter.event.routeName
import androidx.navigation.NavBackStackEntry
import com.mimetra.app.counter.data.model.Background

class NavigateToCategory(
    private val edit: BgEdit,
    private val background: Background,
    private val which: Int
) : () -> Unit {
    override fun invoke() {
        // Throws if the edit screen has no navigation controller yet.
        val navController = edit.navController!!
        val category = if (which == 0) background.category1.value else background.category2.value
        val route = routeName(BgMarket::class.java)
        // Latest back stack entry that already shows the market page
        val entry: NavBackStackEntry? = navController.currentBackStack.value.lastOrNull {
            it.destination.route?.startsWith(route) == true
        }
        // The target is the market route plus the category value, separated by a slash.
        val target = "$route/$category"
        if (entry != null) {
            navigateFromEntry(entry, navController, target)
        } else {
            navController.navigate(target)
        }
    }
}
