package app.render

import app.counter.calendar.CalendarDate
import app.counter.calendar.CalendarMonth
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.nlf.calendar.util.HolidayUtil

/** One cell of a month grid: the solar date, its lunar date and the holiday table entry. */
class DayEntry(val date: CalendarDate, month: CalendarMonth) {

    /** Key of the day in the events-by-day maps (CalendarDate.format()). */
    val key: String = date.format()
    val dateKey: String get() = key

    /** Whether the day belongs to the month shown (the grid pads with neighbouring days). */
    val inMonth: Boolean = date.year == month.year && date.month == month.month

    val solar: CalendarDate get() = date
    val lunar: Lunar = Solar.fromYmd(date.year, date.month, date.day).lunar

    /** Label under the day number: festival, solar term, month name on the 1st, else the lunar day. */
    val text: String = listOf(Solar.fromYmd(date.year, date.month, date.day).festivals, lunar.festivals)
        .flatten().firstOrNull() ?: lunar.jieQi.ifEmpty { null }
        ?: if (lunar.day == 1) "${lunar.monthInChinese}月" else lunar.dayInChinese

    private val official = HolidayUtil.getHoliday(date.year, date.month, date.day)

    /** 休 on a day off, 班 on a working day moved by the holiday table; null on other days. */
    val tag: String? = official?.let { if (it.isWork) "班" else "休" }

    /** A day off in the holiday table. */
    val holiday: Boolean = official != null && !official.isWork

    // The names the other day cells (ui/LazyItemContent, widget/DayColumnLambda) read.
    val highlighted: Boolean get() = inMonth
    val badge: String? get() = tag
    val badgeNormal: Boolean get() = holiday

    companion object {
        /** First mark: the day has an event. */
        fun hasTertiaryMark(events: List<*>?): Boolean = !events.isNullOrEmpty()

        /** Second mark: the day has more than one event. */
        fun hasPrimaryMark(events: List<*>?): Boolean = (events?.size ?: 0) > 1

        fun showsTertiaryMark(events: List<*>?) = hasTertiaryMark(events)
        fun showsPrimaryMark(events: List<*>?) = hasPrimaryMark(events)
        fun hasTertiaryMarker(events: List<*>?) = hasTertiaryMark(events)
        fun hasPrimaryMarker(events: List<*>?) = hasPrimaryMark(events)
    }
}
