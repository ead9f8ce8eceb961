/*
 * Runs the action, if there is one, and sets the countdown to 60 only when it returns true.
 */
package app.counter.widgets

import androidx.compose.runtime.MutableIntState

internal suspend fun resetCountdownOnConfirm(
    onAction: (suspend () -> Boolean)?,
    timerCountdown: MutableIntState,
) {
    if (onAction == null) return
    val ok = onAction()
    if (ok) timerCountdown.intValue = 60
}
