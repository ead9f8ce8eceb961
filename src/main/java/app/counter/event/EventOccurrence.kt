/*
 * Works out, for one event and a given today, the date of its relevant occurrence, the day count
 * to or since it, and the labels shown for both. The properties initialize top to bottom: first
 * the repetition and "count from start" flags, then the occurrence is aligned forward from the
 * target, by lunar cells or by solar dates depending on isLunar. Every later value reads the
 * resulting solarDate. The year and month helpers jump by a whole multiple of the interval, then
 * step until the date is no longer before today.
 */
package app.counter.event

import app.counter.calendar.CalendarCell
import app.counter.calendar.CalendarDate
import app.counter.event.GalleryUtil.toCalendarDate
import com.mimetra.app.counter.data.model.Event
import kotlin.math.abs

class EventOccurrence(
    event: Event,
    val today: CalendarDate,
) {
    val targetSolar: CalendarDate = event.targetDay.toCalendarDate()
    private val lunarFrom = if (event.isLunar) CalendarCell(targetSolar) else null
    private val lunarTo = if (event.isLunar) CalendarCell(today) else null
    /**
     * A repeatType or repeatInterval of 0 makes the event one-off, which also keeps a zero step
     * out of the align helpers and their integer divisions.
     */
    private val repeating = event.repeatType != 0 && event.repeatInterval != 0
    /**
     * Only one-off events with includeInit count up from their target: once today reaches it, the
     * event shows the day number since it instead of a countdown.
     */
    private val showInitial = !repeating && event.includeInit && !today.isBefore(targetSolar)
    /**
     * A one-off event is finished once its target has passed, or from the target day itself when
     * includeInit is set. Repeating events are never finished.
     */
    val finished = showInitial || (!repeating && targetSolar.isBefore(today))

    private fun lunarRepeat(event: Event, from: CalendarCell, to: CalendarCell) = when (event.repeatType) {
        0 -> throw IllegalStateException("未知的重复类型")
        1 -> from.alignOfYearToTarget(to, event.repeatInterval)
        2 -> from.alignOfMonthToTarget(to, event.repeatInterval)
        3 -> from.alignOfDayToTarget(to, event.repeatInterval)
        4 -> from.alignOfDayToTarget(to, event.repeatInterval * 7)
        else -> throw IllegalStateException("未知的重复类型")
    }

    private fun solarRepeat(event: Event) = if (!repeating) {
        targetSolar
    } else when (event.repeatType) {
        0 -> throw IllegalStateException("未知的重复类型")
        1 -> targetSolar.alignOfYearToTarget(today, event.repeatInterval)
        2 -> targetSolar.alignOfMonthToTarget(today, event.repeatInterval)
        3 -> targetSolar.alignOfDayToTarget(today, event.repeatInterval)
        4 -> targetSolar.alignOfDayToTarget(today, event.repeatInterval * 7)
        else -> throw IllegalStateException("未知的重复类型")
    }

    /**
     * lunarDate and solarDate must stay below repeating, lunarFrom and lunarTo, because properties
     * initialize in declaration order. Moving them up would make them read unset values.
     */
    private val lunarDate = if (event.isLunar && repeating) {
        lunarRepeat(event, lunarFrom!!, lunarTo!!)
    } else {
        lunarFrom
    }

    /**
     * A lunar event takes its solar date from the aligned lunar cell. A solar event gets it from
     * solarRepeat, which returns the target itself when the event does not repeat.
     */
    private val solarDate = if (event.isLunar) {
        lunarDate!!.solar
    } else {
        solarRepeat(event)
    }

    /** The solar date of the occurrence (the key of its day in the calendar). */
    val date: CalendarDate get() = solarDate

    /**
     * Shifting back one day makes the target day count as day 1: with includeInit and a target
     * equal to today, daysLeft is 1 rather than 0.
     */
    private val targetSolarIncludeInit = if (showInitial) solarDate.addDays(-1) else solarDate

    val daysLeft = abs(targetSolarIncludeInit.daysBetween(today))

    /**
     * showInitial is tested before finished because finished is always true when showInitial is.
     * "就是" is reached only by an unfinished occurrence that falls on today.
     */
    val statusText = when {
        showInitial -> "第"
        finished -> "已经"
        daysLeft == 0 -> "就是"
        else -> "还有"
    }

    /**
     * Example: target five months later, step 2, gives monthDiff 5, stepCount 2 and align 4. The
     * jump lands a month short, one loop step adds 2, and the result is six months on. Every move
     * passes originalDay to alignDayOfTo. When the target is earlier, align is not positive, the
     * loop never runs, and this is returned unchanged.
     */
    private fun CalendarDate.alignOfMonthToTarget(target: CalendarDate, step: Int): CalendarDate {
        val originalDay = day
        var current = this
        val monthDiff = (target.year - year) * 12 + (target.month - month)
        val stepCount = (monthDiff / step)
        val align = stepCount * step
        if (align > 0) {
            current = current.addMonths(align).alignDayOfTo(originalDay)
        }
        while (current.isBefore(target)) {
            current = current.addMonths(step).alignDayOfTo(originalDay)
        }
        return current
    }

    /**
     * Same jump-then-step scheme in years: a target five years on with step 2 jumps 4 years, and
     * the loop adds 2 more if that date is still before the target.
     */
    private fun CalendarDate.alignOfYearToTarget(
        target: CalendarDate,
        step: Int,
    ): CalendarDate {
        val originalDay = day
        var current = this
        val diff = target.year - year
        val stepCount = diff / step
        val align = stepCount * step
        if (align > 0) {
            current = current.addYears(align).alignDayOfTo(originalDay)
        }
        while (current.isBefore(target)) {
            current = current.addYears(step).alignDayOfTo(originalDay)
        }
        return current
    }

    // 农历月份为负数时表示闰月，按绝对值计算月差
    private fun CalendarCell.alignOfMonthToTarget(target: CalendarCell, step: Int): CalendarCell {
        val originalDay = day
        var current = this
        val yearMonths = (target.year - year) * 12
        // Taking absolute values puts a leap month at the same position as its ordinary month.
        // Example: this month 11, target month 3 of the next year, step 3: (3 + 12 − 11) / 3 * 3 =
        // 3.
        val align = (abs(target.month) + yearMonths - abs(month)) / step * step
        if (align > 0) {
            current = current.addMonths(align, originalDay)
        }
        while (current.solar.isBefore(target.solar)) {
            current = current.addMonths(step, originalDay)
        }
        return current
    }

    /**
     * The same scheme for lunar years. The initial jump passes false and each loop step passes
     * true as addYears' second argument, and the loop stops on the solar date.
     */
    private fun CalendarCell.alignOfYearToTarget(target: CalendarCell, step: Int): CalendarCell {
        val originalDay = day
        var current = this
        val align = (target.year - year) / step * step
        if (align > 0) {
            current = current.addYears(align, false, originalDay)
        }
        while (current.solar.isBefore(target.solar)) {
            current = current.addYears(step, true, originalDay)
        }
        return current
    }

    /**
     * kind 0 gives the plain day count, or "今天" on day 0. Kinds 1 to 3 return null when the year,
     * month or week count is zero, and they drop zero remainders. For example, daysLeft 17 gives
     * "2周3天" under kind 3. Any other kind throws.
     */
    fun formatDisplay(kind: Int): String? {
        val day = daysLeft
        return when (kind) {
            0 -> {
                if (day == 0) {
                    "今天"
                } else {
                    "${day}天"
                }
            }

            1 -> {
                // Measured to the same shifted date daysLeft uses, so that 14 months and 0 days
                // gives "1年2月".
                val (months, days) = today.monthsBetween(targetSolarIncludeInit)
                val year = months / 12
                val monthC = months % 12
                if (year != 0) "${year}年${if (monthC == 0) "" else "${monthC}月"}${if (days == 0) "" else "${days}天"}" else null
            }

            2 -> {
                val (months, days) = today.monthsBetween(targetSolarIncludeInit)
                if (months != 0) "${months}月${if (days == 0) "" else "${days}天"}" else null
            }

            3 -> {
                val week = day / 7
                val dayC = day % 7
                if (week != 0) "${week}周${if (dayC == 0) "" else "${dayC}天"}" else null
            }

            else -> throw IllegalStateException("未知的显示类型")
        }
    }

    /**
     * Lunar events show the aligned lunar cell's title, and solar events show the solar date
     * label.
     */
    fun formatDate(): String {
        return lunarDate?.title ?: solarDate.dateLabel
    }
}
