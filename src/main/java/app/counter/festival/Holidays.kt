package app.counter.festival

import com.nlf.calendar.util.LunarUtil
import com.nlf.calendar.util.SolarUtil

/** Other solar festivals by "month-day" (cn.6tail lunar table). */
object SolarHolidays {
    val others: Map<String, List<String>> get() = SolarUtil.OTHER_FESTIVAL
}

/** Other lunar festivals by "month-day" (cn.6tail lunar table). */
object LunarHolidays {
    val others: Map<String, List<String>> get() = LunarUtil.OTHER_FESTIVAL
}
