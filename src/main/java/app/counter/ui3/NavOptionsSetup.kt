/*
 * Returns navigate() options for switching between top-level screens while keeping their state.
 */
package app.counter.ui3

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

fun NavOptionsSetup(branch: Int, navController: NavHostController): NavOptionsBuilder.() -> Unit {
    return {
        // The state saved here when screens are popped is what restoreState brings back on return.
        popUpTo(navController.graph.startDestinationId) { saveState = true }

        launchSingleTop = true

        restoreState = true
    }
}
