package app.counter.util

import androidx.compose.runtime.State
import app.counter.calendar.CalendarDate
import app.counter.event.EventUtil

/** Today's date as Compose state; it changes when the day rolls over. */
object DateState {
    val today: State<CalendarDate> get() = EventUtil.todayState
}
