package app.counter.calendar

import app.render.DayEntry

/** A solar month (month 1-12). */
data class CalendarMonth(val year: Int, val month: Int) {

    val first: CalendarDate get() = CalendarDate(year, month, 1)
    val last: CalendarDate get() = first.plusMonths(1).plusDays(-1)

    fun plusMonths(months: Int): CalendarMonth = first.plusMonths(months).let { CalendarMonth(it.year, it.month) }

    /** The month grid: whole weeks from Sunday to Saturday that cover the month. */
    fun calendarDays(): List<DayEntry> {
        val start = first.plusDays(-first.weekday())
        val end = last.plusDays(6 - last.weekday())
        return (0..end.daysUntil(start)).map { DayEntry(start.plusDays(it), this) }
    }
}
