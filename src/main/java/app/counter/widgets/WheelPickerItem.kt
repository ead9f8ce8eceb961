package app.counter.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.nlf.calendar.LunarYear
import com.nlf.calendar.util.LunarUtil
import kotlin.math.abs

@Composable
internal fun LazyItemScope.WheelPickerItem(
    index: Int,
    itemHeight: Dp,
    selectedIndex: State<Number>,
    lunar: Boolean,
    pickerType: WheelPickerState,
    items: List<Any?>,
    content: @Composable (String, Color) -> Unit
) {
    // Only the item at selectedIndex gets the primary color and all others get outline; the Number
    // is truncated by toInt before comparing.
    val color =
        if (index != selectedIndex.value.toInt()) MaterialTheme.colorScheme.outline
        else MaterialTheme.colorScheme.primary
    Box(
        modifier = Modifier.fillMaxWidth().height(itemHeight),
        contentAlignment = Alignment.Center
    ) {
        // The wheel gets its items as labels already (DatePicker builds them: lunarYear & co).
        val text = items[index] as String
        content(text, color)
    }
}

/** A lunar year's label: its stem and branch, then the number, e.g. 甲辰(2024). */
fun lunarYear(year: Long): String {
    val info = LunarYear.fromYear(year.toInt())
    val ganZhi = LunarUtil.GAN[info.ganIndex + 1] +
            LunarUtil.ZHI[info.zhiIndex + 1]
    return ganZhi + "(" + year + ")"
}

/** A lunar month's label; a negative number is that month's leap month (闰). */
fun lunarMonth(value: Long): String {
    val month = value.toInt()
    val monthNames = LunarLabels.months
    // Negative values stand for leap months
    return if (month in 1..12) monthNames[month - 1]
    else if (month < -12 || month >= 0) month.toString()
    else "闰" + monthNames[abs(month) - 1]
}

/** A lunar day's label: 初一 … 初十, 十一 … 十九, 二十, 廿一 … 廿九, 三十. */
fun lunarDay(day: Int): String {
    val tens = LunarLabels.tens
    val digits = LunarLabels.digits
    // Days outside 1..30 are shown as plain numbers; days 1..9 take the 初 prefix.
    return if (day < 1 || day > 30) {
        day.toString()
    } else if (day < 10) {
        "初" + digits[day]
    } else {
        // For example, 23 gives ten 2 and unit 3, so 廿 + digits[3]. 10 is
        // special-cased, 20 and 30 give tens[ten] alone, and 11..19 take 十 +
        // digits[unit].
        val ten = day / 10
        val unit = day % 10
        when {
            ten == 1 && unit == 0 -> "初十"
            ten == 1 -> "十" + digits[unit]
            ten == 2 && unit > 0 -> "廿" + digits[unit]
            unit == 0 -> tens[ten]
            else -> tens[ten] + digits[unit]
        }
    }
}

private object LunarLabels {
    /** 正月 … 腊月, index = month - 1. */
    val months = Array(12) { LunarUtil.MONTH[it + 1] + "月" }
    val tens = arrayOf("初", "十", "二十", "三十")
    val digits = arrayOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九")
}
