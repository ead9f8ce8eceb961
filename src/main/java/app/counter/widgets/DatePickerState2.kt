/*
 * Holds a year/month/day date picker that can show solar or lunar values. The constructor values
 * are the initial date and never change. The display fields hold the current wheel values in
 * whichever calendar lunarMode selects, and the derived option states recompute from them through
 * StateListProvider. Toggling lunarMode converts the three display values to the other calendar,
 * and solarDate() reads the chosen day back as solar.
 */
package app.counter.widgets

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.counter.calendar.CalendarCell
import app.counter.calendar.CalendarDate
import com.nlf.calendar.Solar

class DatePickerState2(
    val year: Int,
    val month: Int,
    val day: Int,
    val isLunar: Boolean,
) {
    private val lunarState: MutableState<Boolean>
    @JvmField val displayYear: MutableIntState
    val yearOptions: State<List<Int>>
    @JvmField val displayMonth: MutableIntState
    private val dayOptions: State<List<Int>>
    @JvmField val displayDay: MutableIntState
    val monthOptions: State<Solar>

    init {
        val date = CalendarDate(year, month, day)
        // For a lunar start, the display fields take the CalendarCell built on this date, the same
        // conversion the setter uses when switching to lunar. Otherwise they take the date as is.
        val cell = if (isLunar) CalendarCell(date) else null

        lunarState = mutableStateOf(isLunar)
        displayYear = mutableIntStateOf((cell?.year ?: date.year))
        // The derivedStateOf lambdas run only when read, after init has assigned every field.
        yearOptions = derivedStateOf { StateListProvider(this, 0).invoke() as List<Int> }
        displayMonth = mutableIntStateOf((cell?.month ?: date.month))
        dayOptions = derivedStateOf { StateListProvider(this, 1).invoke() as List<Int> }
        displayDay = mutableIntStateOf((cell?.day ?: date.day))
        monthOptions = derivedStateOf { StateListProvider(this, 2).invoke() as Solar }
    }

    fun getDayOptions(): List<Int> {
        return dayOptions.value
    }

    var lunarMode: Boolean
        get() = lunarState.value

        set(v) {
            lunarState.value = v

            // Switching to lunar treats the current wheel values as a solar date. Switching back
            // treats them as lunar and takes the cell's solarDate.
            if (v) {
                val it = CalendarCell(
                    CalendarDate(
                        displayYear.intValue,
                        displayMonth.intValue,
                        displayDay.intValue,
                    )
                )

                displayYear.intValue = it.year
                displayMonth.intValue = it.month
                displayDay.intValue = it.day
            } else {
                val it = CalendarCell(
                    displayYear.intValue,
                    displayMonth.intValue,
                    displayDay.intValue,
                ).solarDate

                displayYear.intValue = it.year
                displayMonth.intValue = it.month
                displayDay.intValue = it.day
            }
        }

    /** The wheels' handlers: the switch, and the chosen position in each wheel's list. */
    /** The chosen day, as a solar date. */
    fun solarDate(): CalendarDate = monthOptions.value.let { CalendarDate(it.year, it.month, it.day) }

    fun onLunarChanged(lunar: Boolean) {
        lunarMode = lunar
    }

    fun onYearChanged(index: Int) {
        // The index maps straight into years, so index 0 is year 1 and index 2023 is year 2024.
        displayYear.intValue = years[index]
    }

    fun onMonthChanged(index: Int) {
        displayMonth.intValue = yearOptions.value[index]
    }

    fun onDayChanged(index: Int) {
        displayDay.intValue = getDayOptions()[index]
    }

    companion object {
        val years = (1..9999).toList()
    }

    /**
     * Equality and hash use only the constructor values, so two states started on the same date
     * stay equal after their wheels move.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DatePickerState2) return false

        if (this.year != other.year) return false
        if (this.month != other.month) return false
        if (this.day != other.day) return false
        if (this.isLunar != other.isLunar) return false
        return true
    }

    /**
     * Example: 2024-1-1 solar gives 2024, then 62745, then 1945096, then 31 × 1945096 + 1237
     * (false's hash) = 60299213.
     */
    override fun hashCode(): Int {
        var result = year
        result = 31 * result + month
        result = 31 * result + day
        result = 31 * result + isLunar.hashCode()
        return result
    }

    override fun toString(): String {
        return "DatePickerState(year=$year, month=$month, day=$day, isLunar=$isLunar)"
    }
}
