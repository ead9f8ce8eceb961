/*
 * Builds two Compose pickers that share one layout: a surface column, a title, a divider, then a
 * 200dp row of WheelPicker columns drawn over a centered 40dp highlight strip. DatePicker reads
 * year, month, day and the lunar flag from a DatePickerState2 and sends each wheel change and
 * switch toggle back through that state's handlers, so the state holds every selection and the
 * screen only shows it. Repeat does the same for an EventToggleAction with an interval wheel and a
 * type wheel. Each wheel gets its items, a start index and a lambda that turns an item and the
 * lunar flag into label text.
 */
@file:JvmName("DatePickerKt2")

package app.counter.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/**
 * Draws three wheels for year, month and day whose items, start positions and label style all come
 * from state on each recomposition.
 */
@Composable
fun DatePicker(
    state: app.counter.widgets.DatePickerState2
) {
    // The pointerInput handler is keyed on Unit, so it is installed once and is not restarted when
    // state changes.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .pointerInput(Unit, VerticalDragHandler.centerDrag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 顶部标题行
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // This empty weighted box and the weighted row on the right take equal widths, which
            // keeps the title centered whatever width the mode label and switch need.
            Box(Modifier.weight(1f))
            Text(
                text = "选择日期",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge
            )
            // spacedBy with Alignment.End packs the mode label and switch against the right edge
            // with 4dp between them.
            Row(
                Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
            ) {
                Text(
                    text = if (state.lunarMode) "农历" else "公历",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium
                )
                // The switch only moves when state.lunarMode changes, because the toggle is
                // forwarded to state and nothing is kept locally.
                Switch(
                    checked = state.lunarMode,
                    onCheckedChange = state::onLunarChanged
                )
            }
        }

        // The highlight strip below is centered in a Box whose height comes from the 200dp wheel
        // row, so it sits behind the middle of each wheel.
        spaceDivider()

        // 滚轮区域 + 高亮条带
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // 高亮条带
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
            )

            // 三栏滚轮
            Row(
                modifier = Modifier
                    .height(200.dp)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The start index is the display year minus one, clamped to 0..9999; for example,
                // year 2024 gives index 2023, and year 0 gives -1, which is clamped to 0.
                WheelPicker(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    state = WheelPickerState.Year,
                    items = DatePickerState2.years,
                    isLunar = state.lunarMode,
                    initialValue = (state.displayYear.intValue - 1).coerceIn(0..9999),
                    onValueChanged = state::onYearChanged
                ) { year, isLunar ->
                    if (!isLunar) "$year 年"
                    else lunarYear(year.toLong())
                }
                // indexOf returns -1 when displayMonth is not in yearOptions, and that -1 is
                // passed on unchanged as the start index.
                WheelPicker(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    state = WheelPickerState.Month,
                    items = state.yearOptions.value,
                    isLunar = state.lunarMode,
                    initialValue = state.yearOptions.value.indexOf(state.displayMonth.intValue),
                    onValueChanged = state::onMonthChanged
                ) { month, isLunar ->
                    if (!isLunar) "$month 月"
                    else lunarMonth(month.toLong())
                }
                // getDayOptions is called once for the items and again for the start index, so
                // both come from separate calls; a day missing from the list gives index -1.
                WheelPicker(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    state = WheelPickerState.Day,
                    items = state.getDayOptions(),
                    isLunar = state.lunarMode,
                    initialValue = state.getDayOptions().indexOf(state.displayDay.intValue),
                    onValueChanged = state::onDayChanged
                ) { day, isLunar ->
                    if (!isLunar) "$day 日"
                    else lunarDay(day)
                }
            }
        }
    }
}

/**
 * Uses the same layout as DatePicker, but the drag handler is endDrag and the column spaces its
 * children 12dp apart.
 */
@Composable
fun Repeat(
    state: EventToggleAction
) {
    // spacedBy(12.dp) puts the gap between the title, the divider and the wheel area, so the title
    // only needs top padding.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .pointerInput(Unit, VerticalDragHandler.endDrag),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 标题
        Text(
            text = "选择重复类型",
            modifier = Modifier.padding(top = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge
        )
        spaceDivider()
        // 滚轮区域 + 高亮条带
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // 高亮条带
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
            )
            // Both wheels pass isLunar = false, and their label lambdas ignore that second
            // argument.
            Row(
                modifier = Modifier
                    .height(200.dp)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Each interval item is shown as "每" plus the number plus "天", so item 3 reads
                // "每3天".
                WheelPicker(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    state = WheelPickerState.Repeat,
                    items = EventToggleAction.getIntervals(),
                    isLunar = false,
                    initialValue = state.getIntervalIndex(),
                    onValueChanged = state::onIntervalChanged
                ) { i, _ -> "每${i}天" }
                // getType is used directly as the start index, so it must match a position in
                // getTypes.
                WheelPicker(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    state = WheelPickerState.Repeat,
                    items = EventToggleAction.getTypes(),
                    isLunar = false,
                    initialValue = state.getType(),
                    onValueChanged = state::onTypeChanged
                ) { i, _ -> i.let { index ->
                    (if (index>7) "月的" else "")
                        .plus(when (index % 8) {
                            // index % 8 picks the unit and any index above 7 gets the "月的" prefix;
                            // index 3 gives "年", 9 gives "月的周" and 12 gives "月的前日".
                            0 -> "日"
                            1 -> "周"
                            2 -> "月"
                            3 -> "年"
                            4 -> "前日"
                            5 -> "前周"
                            6 -> "前月"
                            else -> "前年"
                        })
                }
                }
            }
        }
    }
}
