/*
 * Acts as a no-argument function whose effect is picked by variant: variant 1 returns the calendar
 * days of the CalendarMonth in state, and every other variant sets state to true or false, or
 * flips its Boolean, then returns Unit.
 */
package app.counter.lambdas

import androidx.compose.runtime.MutableState
import app.render.CalendarViewModel
import app.counter.calendar.CalendarMonth

// Performs one of several updates on the held state, chosen by variant.
class ActionHandler(
    val state: MutableState<Any?>,
    val variant: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            0 -> state.value = false
            1 -> return (state.value as CalendarMonth).calendarDays()
            // Flipping throws if state holds null or a non-Boolean.
            2 -> state.value = !(state.value as Boolean)
            3 -> state.value = !(state.value as Boolean)
            4 -> state.value = true
            5 -> state.value = false
            6 -> state.value = true
            7 -> state.value = false
            8 -> state.value = !(state.value as Boolean)
            9 -> state.value = false
            10 -> state.value = true
            else -> state.value = true
        }
        return Unit
    }
}
