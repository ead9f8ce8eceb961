package app.counter.ui3

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.render.CalendarViewModel
import app.render.MineScreen

/** Page builders of the Home and Category tabs (NavGraphAction). */
object MainRouteContent {
    @Suppress("UNCHECKED_CAST")
    val homeContent = ViewModelComposable.T as @Composable () -> PageViewModel
    @Suppress("UNCHECKED_CAST")
    val categoryContent = ViewModelComposable.U as @Composable () -> PageViewModel
}

/** Page builders of the Calendar and Mine tabs (NavGraphAction). */
object ExtraRouteContent {
    val calendarContent: @Composable () -> PageViewModel = { hiltViewModel<CalendarViewModel>() }
    val mineContent: @Composable () -> PageViewModel = { hiltViewModel<MineScreen>() }
}
