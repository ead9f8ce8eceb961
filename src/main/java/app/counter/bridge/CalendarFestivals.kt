package app.counter.bridge

import app.counter.calendar.CalendarDate
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar

/*
 * Festival lookups of the calendar page's day card (ComposeContentLambda kind 5), on cn.6tail:lunar.
 */

/** The solar festivals of this date, as a list the caller may extend. */
internal fun CalendarDate.festivals(): MutableList<String> = ArrayList(Solar.fromYmd(year, month, day).festivals)

/** The lunar festivals of this date, as a list the caller may extend. */
internal fun Lunar.festivals(): MutableList<String> = ArrayList(festivals)

/** Dates of this lunar year's solar terms, by their Chinese names (清明, 立春, ...). */
internal val Lunar.solarTerms: Map<String, Solar> get() = jieQiTable

internal fun Solar.plusDays(days: Int): Solar = next(days)
