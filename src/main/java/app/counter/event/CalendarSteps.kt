/*
 * Adds month, year and alignment steps to CalendarDate and CalendarCell as module-internal
 * extensions, each passing its receiver first and then its arguments, in the same order, to one
 * GalleryUtil function and returning that result unchanged.
 */
package app.counter.event

import app.counter.calendar.CalendarCell
import app.counter.calendar.CalendarDate

// The repeat steps EventOccurrence calls on dates and lunar cells; their bodies stand in GalleryUtil.

internal fun CalendarDate.monthsBetween(other: CalendarDate): Pair<Int, Int> = GalleryUtil.monthsBetween(this, other)

internal fun CalendarDate.alignDayOfTo(day: Int): CalendarDate = GalleryUtil.clampDayOfMonth(this, day)

internal fun CalendarDate.alignOfDayToTarget(target: CalendarDate, step: Int): CalendarDate = GalleryUtil.alignDateToStep(this, target, step)

/**
 * A getter with no backing field, so GalleryUtil builds the label again on every read.
 */
internal val CalendarDate.dateLabel: String get() = GalleryUtil.formatDateLabel(this)

internal fun CalendarCell.addMonths(months: Int, day: Int): CalendarCell = GalleryUtil.shiftCell(this, months, day)

internal fun CalendarCell.addYears(years: Int, sameYear: Boolean, day: Int): CalendarCell = GalleryUtil.shiftCellWithin(this, years, sameYear, day)

internal fun CalendarCell.alignOfDayToTarget(target: CalendarCell, step: Int): CalendarCell = GalleryUtil.alignCellToStep(this, target, step)
