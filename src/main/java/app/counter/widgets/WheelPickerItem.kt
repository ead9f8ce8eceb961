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
import app.counter.event.CalendarTable
import app.counter.labels.ChineseLabels
import app.counter.event.GalleryUtil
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
        val text = if (lunar) {
            when (pickerType) {
                WheelPickerState.Year -> {
                    val info = CalendarTable.of(items[index] as Int)
                    val ganZhi = ChineseLabels.stems[info.stemIndex + 1] +
                            ChineseLabels.branches[info.branchIndex + 1]
                    ganZhi + "(" + items[index] + ")"
                }

                // Months 1..12 map to names and -1..-12 get the leap prefix with the name at
                // abs(month) - 1. Zero, above 12 and below -12 fall back to plain digits.
                WheelPickerState.Month -> {
                    val month = items[index] as Int
                    val monthNames = GalleryUtil.lunarMonths
                    // Negative values stand for leap months
                    if (month in 1..12) monthNames[month - 1]
                    else if (month < -12 || month >= 0) month.toString()
                    else "闰" + monthNames[abs(month) - 1]
                }

                WheelPickerState.Day -> {
                    val day = items[index] as Int
                    val tens = GalleryUtil.lunarTens
                    val digits = GalleryUtil.lunarDigits
                    // Days outside 1..30 are shown as plain numbers; days 1..9 take the 初 prefix.
                    if (day < 1 || day > 30) {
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

                WheelPickerState.Repeat ->
                    items[index] as String
            }
        } else {
            // Outside lunar mode, Repeat items are already strings; other types get the type's
            // suffix appended.
            if (pickerType == WheelPickerState.Repeat) items[index] as String
            else "${items[index]}${pickerType.suffix}"
        }
        content(text, color)
    }
}
