package app.counter.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Navigates to route in place of entry, an earlier copy of the same page on the back stack: the
 * stack is popped back past entry first, so the page is never stacked twice.
 */
fun navigateToEntry(entry: NavBackStackEntry, navController: NavController, route: String) {
    navController.navigate(route) {
        popUpTo(entry.destination.id) { inclusive = true }
    }
}

fun navigateTo(entry: NavBackStackEntry, navController: NavController, route: String) =
    navigateToEntry(entry, navController, route)

fun navigateFromEntry(entry: NavBackStackEntry, navController: NavController, route: String) =
    navigateToEntry(entry, navController, route)

fun popBackTo(entry: NavBackStackEntry, navController: NavController, route: String) =
    navigateToEntry(entry, navController, route)
