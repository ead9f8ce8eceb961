/*
 * Passes the widget repositories, the current event list and two navigation handles to
 * WidgetNavigation's handler in one call.
 */
package app.counter.ui3

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.counter.event.WidgetNavigation
import app.ui.login.NavActions
import com.mimetra.app.counter.data.model.Event

class CouponSyncJob(
    private val mainViewModel: MainScreen,
    private val items: State<*>,
    private val navController: NavHostController,
) {
    fun run() {
        // Reads the pending widget state; the value itself is not used here.
        WidgetNavigation.pendingWidgetId
        // The view model's controller must be non-null or the !! throws; items.value must be a
        // List, since the cast checks nothing finer.
        WidgetNavigation.handleWidgetNavigation(
            mainViewModel.widgetRepo,
            mainViewModel.listWidgetRepo,
            mainViewModel.navController!!,
            items.value as List<Event>,
            NavActions(navController, 3),
        )
    }
}
