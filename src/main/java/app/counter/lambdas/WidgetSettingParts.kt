package app.counter.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.mimetra.app.counter.data.model.Event

/** What the widget settings page lists for a list widget: its events. */
typealias WidgetOption = Event

/**
 * The "时间单位" row's value and its menu (天, 周, 月, 年); a choice moves on to a unit the event
 * can show (PeriodSelectionAction).
 */
@Composable
fun TimeUnitPicker(unitState: MutableState<NavGraphRoutes>, expandedState: MutableState<Boolean>, host: WidgetSettingContent2, event: Event?) {
    Box {
        Text(unitState.value.label)
        DropdownMenu(expanded = expandedState.value, onDismissRequest = { expandedState.value = false }) {
            listOf(NavGraphRoutes.Day, NavGraphRoutes.Week, NavGraphRoutes.Month, NavGraphRoutes.Year).forEachIndexed { i, unit ->
                DropdownMenuItem(
                    text = { Text(unit.label) },
                    onClick = { PeriodSelectionAction(host, event, expandedState, unitState, i).invoke() }
                )
            }
        }
    }
}
