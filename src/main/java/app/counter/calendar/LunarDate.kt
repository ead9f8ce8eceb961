package app.counter.calendar

import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar

/** Lunar view of a solar day (cn.6tail lunar): stems, terms and festivals. */
class LunarDate(val solar: Solar) {
    val lunar: Lunar = solar.lunar

    /** Heavenly stem of the day, 0 = 甲 ... 9 = 癸. */
    val dayStemIndex: Int get() = lunar.dayGanIndex
}
