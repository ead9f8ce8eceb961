package app.counter.calendar

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/** A solar date (year, month 1-12, day) in the app's time zone. */
data class CalendarDate(val year: Int, val month: Int, val day: Int) : Comparable<CalendarDate> {

    constructor(date: Date) : this(calendarOf(date))

    private constructor(c: Calendar) : this(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])

    val dayOfMonth: Int get() = day

    private val epochDay: Long
        get() {
            val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            c.clear()
            c.set(year, month - 1, day)
            return c.timeInMillis / 86_400_000L
        }

    fun toDate(): Date {
        val c = Calendar.getInstance(timeZone)
        c.clear()
        c.set(year, month - 1, day)
        return c.time
    }

    fun plusDays(days: Int): CalendarDate = shift(Calendar.DAY_OF_MONTH, days)
    fun plusMonths(months: Int): CalendarDate = shift(Calendar.MONTH, months)
    fun plusYears(years: Int): CalendarDate = shift(Calendar.YEAR, years)
    fun addDays(days: Int) = plusDays(days)
    fun addMonths(months: Int) = plusMonths(months)
    fun addYears(years: Int) = plusYears(years)

    /** Month and year steps keep the day, clamped to the length of the target month. */
    private fun shift(field: Int, amount: Int): CalendarDate {
        val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        c.clear()
        c.set(year, month - 1, day)
        c.add(field, amount)
        return CalendarDate(c)
    }

    fun isBefore(other: CalendarDate) = this < other
    fun isOnOrBefore(other: CalendarDate) = this <= other

    /** Days from [other] to this date: positive when this date is later. */
    fun daysUntil(other: CalendarDate): Int = (epochDay - other.epochDay).toInt()
    fun daysBetween(other: CalendarDate): Int = daysUntil(other)
    fun daysSince(other: CalendarDate): Int = daysUntil(other)

    /** 0 = Sunday ... 6 = Saturday. */
    fun weekday(): Int = ((epochDay % 7 + 11) % 7).toInt()

    /** yyyy-MM-dd, the form parseCalendarDate reads back; also the key of a day. */
    fun format(): String = "%04d-%02d-%02d".format(year, month, day)
    fun toKey(): String = format()

    override fun compareTo(other: CalendarDate): Int =
        compareValuesBy(this, other, CalendarDate::year, CalendarDate::month, CalendarDate::day)

    override fun toString(): String = format()

    companion object {
        val timeZone: TimeZone get() = TimeZone.getDefault()

        private fun calendarOf(date: Date): Calendar = Calendar.getInstance(timeZone).also { it.time = date }
    }
}
