package app.counter.common

import app.render.CalendarViewModel
import app.render.DayEntry

/** Callback taking one value; kind 5: a tapped calendar cell becomes the page's selected day. */
class ValueCallback(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (target as CalendarViewModel).selectDay(value as DayEntry)
    }
}
