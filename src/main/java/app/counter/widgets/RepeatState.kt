package app.counter.widgets

import androidx.compose.runtime.mutableIntStateOf

/**
 * State of the repeat picker (DatePickerKt2.Repeat): the repeat type in picker order (event types 3
 * and 4 swapped, see EventEditScreen) and the interval. The wheels report positions.
 */
class RepeatState(type: Int, interval: Int) {
    val typeState = mutableIntStateOf(type)
    val intervalState = mutableIntStateOf(interval)

    fun getType(): Int = typeState.intValue

    fun getIntervalIndex(): Int = intervals.indexOf(intervalState.intValue).coerceAtLeast(0)

    fun onTypeChanged(index: Int) {
        typeState.intValue = types[index]
    }

    fun onIntervalChanged(index: Int) {
        intervalState.intValue = intervals[index]
    }

    companion object {
        /** 0 no repeat, 1 yearly, 2 monthly, 3 weekly, 4 every N days (picker order). */
        private val types = (0..4).toList()
        private val intervals = (1..99).toList()

        fun getTypes(): List<Int> = types
        fun getIntervals(): List<Int> = intervals
    }
}
