package app.counter.calendar

/*
 * Time-of-day fields of a CalendarDate, which stands for the start of its day: 00:00:00.
 */
val CalendarDate.hour: Int get() = 0
val CalendarDate.minute: Int get() = 0
val CalendarDate.second: Int get() = 0
