package app.counter.calendar

import com.nlf.calendar.LunarMonth
import com.nlf.calendar.LunarYear
import com.nlf.calendar.util.LunarUtil
import com.nlf.calendar.util.SolarUtil

/** The lunar months of a lunar year (cn.6tail LunarYear), in order; neighbouring years' months included. */
class CalendarTable private constructor(private val lunarYear: LunarYear) {

    val days: List<DayEntry> get() = lunarYear.months.map { DayEntry(it) }

    /** The month [index] (negative = leap month); a month the year lacks has no days. */
    fun entryAt(index: Int): DayEntry = lunarYear.getMonth(index)?.let { DayEntry(it) } ?: DayEntry(lunarYear.year, index, 0)

    companion object {
        fun forYear(year: Int) = CalendarTable(LunarYear.fromYear(year))
    }
}

/** One lunar month: its year, its number (negative = leap) and its length. */
class DayEntry(val year: Int, val index: Int, val dayCount: Int) {
    constructor(month: LunarMonth) : this(month.year, month.month, month.dayCount)
}

object CalendarMath {
    fun daysInMonth(year: Int, month: Int): Int = SolarUtil.getDaysOfMonth(year, month)

    /** 日 一 二 ... 六, Sunday first. */
    val weekdayNames: Array<String> get() = SolarUtil.WEEK
}

object ChineseLabels {
    /** "", 正, 二 ... 腊: index = month number. */
    val lunarMonths: Array<String> get() = LunarUtil.MONTH
    /** "", 初一 ... 三十: index = day number. */
    val lunarDays: Array<String> get() = LunarUtil.DAY
    val weekdays: Array<String> get() = SolarUtil.WEEK
}
