package app.counter.main

import app.counter.event.routeName
import app.counter.ui2.EventEditScreen
import app.counter.ui2.EventListScreen
import app.render.CalendarViewModel

/**
 * Clicks of the calendar page: 0 lists the selected day's events, 1 creates an event on that day,
 * 2 shows the previous month, 3 the next month.
 */
class CalendarAction(private val page: CalendarViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> page.navController!!.navigate(routeName(EventListScreen::class.java, " ", page.selectedDay().key))
            1 -> page.navController!!.navigate(routeName(EventEditScreen::class.java, " ", " ", page.selectedDay().key))
            2 -> page.month.value = page.month.value.plusMonths(-1)
            else -> page.month.value = page.month.value.plusMonths(1)
        }
    }
}
