/*
 * Checks under Robolectric that CalendarViewModel starts with today's date selected, and that an
 * event set into EventRepository.events afterwards appears in groupedEvents under its formatted
 * day, with the mark DayEntry.hasTertiaryMark looks for.
 */
package app.render

import app.counter.auth.CategoryViewModel
import app.counter.auth.EventRepository
import app.counter.event.EventUtil
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarTabTest {
    /** The tab opens on today's month with today selected, and lists an event on its day. */
    @Test
    fun monthGridAndTheEventsOfADay() {
        val eventRepo = EventRepository()
        val page = CalendarViewModel(CategoryViewModel(eventRepo), eventRepo)
        val today = EventUtil.todayState.value
        assertEquals(today, page.getSelectedCategory().date)
        val day = today.plusDays(3)
        eventRepo.events.value = listOf(Event("e1", "生日", day.toDate(), Category("c1", false, "生活", "🏠", "", 1)))
        val deadline = System.currentTimeMillis() + 5000
        // groupedEvents is filled asynchronously from events, so this polls every 20 ms for up to
        // 5 s; on timeout the loop simply ends and the assertions below fail instead of the test
        // hanging.
        while (page.groupedEvents.value.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf("生日"), page.groupedEvents.value[day.format()]?.map { it.title })
        assertTrue(DayEntry.hasTertiaryMark(page.groupedEvents.value[day.format()]))
    }
}
