package app.counter.util

import app.counter.calendar.CalendarDate
import app.counter.event.GalleryUtil
import com.nlf.calendar.Lunar

/** Text helpers of the calendar and about pages. */
object AppUtils {
    val versionName: String get() = GalleryUtil.versionName
    val versionCode: Int get() = GalleryUtil.versionCode

    /** 3 -> "03". */
    fun twoDigits(value: Int): String = GalleryUtil.padTwoDigits(value)

    /** yyyy-MM-dd and the weekday. */
    fun formatDate(date: CalendarDate): String = GalleryUtil.formatDateLabel(date)

    /** The lunar date: year in stems and branches, then month and day, e.g. 甲辰年三月初五. */
    fun formatLunar(lunar: Lunar): String = "${lunar.yearInGanZhi}年${lunar.monthInChinese}月${lunar.dayInChinese}"
}
