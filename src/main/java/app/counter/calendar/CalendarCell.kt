package app.counter.calendar

import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import kotlin.math.abs

/** A lunar date; [month] is negative for a leap month (cn.6tail lunar convention). */
class CalendarCell private constructor(val lunar: Lunar) {

    /** The lunar date of a solar date. */
    constructor(date: CalendarDate) : this(Solar.fromYmd(date.year, date.month, date.day).lunar)

    /** The lunar date year / month (negative = leap) / day. */
    constructor(year: Int, month: Int, day: Int) : this(Lunar.fromYmd(year, month, day))

    val year: Int get() = lunar.year
    val month: Int get() = lunar.month
    val day: Int get() = lunar.day
    val index: Int get() = month

    /** 0-based month and day, as the label tables index them. */
    val lunarMonth: Int get() = abs(month) - 1
    val lunarDay: Int get() = day - 1

    val solar: CalendarDate get() = lunar.solar.let { CalendarDate(it.year, it.month, it.day) }
    val solarDate: CalendarDate get() = solar
    val date: CalendarDate get() = solar
    val weekday: Int get() = lunar.week

    /** e.g. 正月初一, 闰四月初三. */
    val title: String get() = "${lunar.monthInChinese}月${lunar.dayInChinese}"

    fun solarText(): String = solar.format()

    override fun equals(other: Any?) = other is CalendarCell && other.year == year && other.month == month && other.day == day
    override fun hashCode() = (year * 31 + month) * 31 + day
    override fun toString() = "CalendarCell($year, $month, $day)"
}
