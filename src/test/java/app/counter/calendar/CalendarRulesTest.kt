package app.counter.calendar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CalendarRulesTest {
    @Test
    fun lunarConversion() {
        // Spring Festival 2024 fell on 10 February.
        val cell = CalendarCell(CalendarDate(2024, 2, 10))
        assertEquals(listOf(2024, 1, 1), listOf(cell.year, cell.month, cell.day))
        assertEquals("正月初一", cell.title)
        assertEquals(CalendarDate(2024, 2, 10), CalendarCell(2024, 1, 1).solarDate)
        // 2023 had a leap second month (negative month number).
        assertEquals(-2, CalendarCell(CalendarDate(2023, 4, 1)).month)
    }

    @Test
    fun monthGridAndDayArithmetic() {
        val days = CalendarMonth(2024, 3).calendarDays()
        // March 2024 starts on a Friday and ends on a Sunday: 5 + 31 + 6 cells, whole weeks.
        assertEquals(42, days.size)
        assertEquals(CalendarDate(2024, 2, 25), days.first().date)
        assertTrue(days.filter { it.inMonth }.size == 31)
        assertEquals(0, days.first().date.weekday())
        // The holiday table: National Day 2023 off, Saturday 7 October a working day.
        val october = CalendarMonth(2023, 10).calendarDays()
        assertEquals(listOf("休", "班"), listOf(october.first { it.date == CalendarDate(2023, 10, 1) }.tag, october.first { it.date == CalendarDate(2023, 10, 7) }.tag))
        assertEquals(366, CalendarDate(2025, 1, 1).daysUntil(CalendarDate(2024, 1, 1)))
        assertEquals(CalendarDate(2024, 2, 29), CalendarDate(2024, 1, 31).plusMonths(1))
    }
}
