/*
 * Builds EventOccurrence values for one event against a fixed today and checks the days left,
 * status text and next repeat date that each repeat type gives.
 */
package app.counter.event

import app.counter.calendar.CalendarDate
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import org.junit.Assert.assertEquals
import org.junit.Test

class CountdownRulesTest {
    /**
     * Today is fixed at 10 March 2024, so every expected date is independent of the clock.
     */
    private val today = CalendarDate(2024, 3, 10)
    private val category = Category("c1", false, "生活", "🏠", "", 1)

    private fun occurrence(day: CalendarDate, lunar: Boolean = false, type: Int = 0, interval: Int = 0) =
        EventOccurrence(Event("e1", "t", day.toDate(), category, lunar, false, false, interval, type), today)

    @Test
    fun daysLeftAndRepeats() {
        occurrence(CalendarDate(2024, 3, 15)).let { assertEquals(listOf(5, "还有"), listOf(it.daysLeft, it.statusText)) }
        occurrence(CalendarDate(2024, 3, 1)).let { assertEquals(listOf(9, "已经"), listOf(it.daysLeft, it.statusText)) }
        // yearly, monthly (on the 31st), weekly and lunar yearly (Spring Festival 2000 = 2000-02-05)
        assertEquals(CalendarDate(2024, 5, 1), occurrence(CalendarDate(1990, 5, 1), type = 1, interval = 1).date)
        // Monthly from 31 January: the next 31st on or after 10 March is 31 March.
        assertEquals(CalendarDate(2024, 3, 31), occurrence(CalendarDate(2023, 1, 31), type = 2, interval = 1).date)
        // Weekly from 1 March: 8 March has already passed, so the next one is two weeks on, 15
        // March.
        assertEquals(CalendarDate(2024, 3, 15), occurrence(CalendarDate(2024, 3, 1), type = 4, interval = 1).date)
        // Lunar yearly: the 2024 Spring Festival on 10 February has passed, so the next one is 29
        // January 2025.
        occurrence(CalendarDate(2000, 2, 5), lunar = true, type = 1, interval = 1).let {
            assertEquals(CalendarDate(2025, 1, 29), it.date)
            assertEquals("正月初一", it.formatDate())
        }
    }

    /** An event on today's date counts 今天, with no years, months or weeks to show. */
    @Test
    fun todaysEventShowsOnlyDays() {
        assertEquals(listOf("今天", null, null, null), (0..3).map(occurrence(today)::formatDisplay))
    }
}
