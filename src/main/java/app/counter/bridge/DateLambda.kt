package app.counter.bridge

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

/**
 * The unit menu of the date calculator's amount field (InputDateContent's DropMenu): the four
 * unit items of ComposeContentLambda kind 1. A pick goes to ContentLambda3 kind 1, which stores
 * the unit's label and number, trims the amount to the unit's digits and hands unit and amount to
 * [onConfirm]; then the menu closes.
 */
internal fun DateLambda(
    onConfirm: (Int, String) -> Unit,
    label: MutableState<String>,
    unit: MutableIntState,
    amount: MutableState<String>,
    showMenu: MutableState<Boolean>,
): @Composable () -> Unit {
    val items = ComposeContentLambda(1, ContentLambda3(onConfirm, label, unit, amount), { showMenu.value = false })
    return { Column { items.invoke(this, currentComposer, 0) } }
}
