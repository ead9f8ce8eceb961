package app.counter.bridge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.counter.calendar.CalendarDate
import app.counter.event.GalleryUtil
import kotlin.math.abs

/*
 * Sections of the date calculator page (DateCalculator).
 */

/** The picked date; choosing another one stores it and passes it to [cb]. */
@Composable
fun DatePick1(state: MutableState<CalendarDate>, cb: (CalendarDate) -> Unit) {
    DateRow(state.value, true) {
        state.value = it
        cb(it)
    }
}

/**
 * An amount before (key 0) or after (other keys) the picked date, and the date it gives. The typed
 * amount and unit go to [InputValueHandler], which stores them and recomputes [evaluateResult].
 */
@Composable
fun InputDate(
    context: DateCalculator,
    datepickerState: MutableState<CalendarDate>,
    absState: MutableIntState,
    signState: MutableIntState,
    evaluateResult: MutableState<CalendarDate>,
    key: Int
) {
    val handler = remember(context, key) {
        InputValueHandler(context, signState, absState, datepickerState, evaluateResult, key)
    }
    InputDate(key == 0) { text, unit -> handler(unit, text) }
    Text(
        GalleryUtil.formatDateLabel(evaluateResult.value),
        Modifier.padding(vertical = 8.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleMedium
    )
}

/** Two dates and the number of days between them. */
@Composable
fun DateDifferContent(
    startDate: MutableState<CalendarDate>,
    endDate: MutableState<CalendarDate>,
    showPicker: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DateRow(startDate.value, true) { startDate.value = it }
        DateRow(endDate.value, false) { endDate.value = it }
        Text(
            "相差 ${abs(endDate.value.daysSince(startDate.value))} 天",
            Modifier.padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
