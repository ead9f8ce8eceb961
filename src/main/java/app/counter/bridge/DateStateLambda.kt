/*
 * Stores a newly chosen start date, then derives endDate and onResult from it with
 * GalleryUtil.addPeriod, each from its own index and offset state. startDate is written first, so
 * both derivations read the new date: with start index i and offset n, endDate becomes
 * addPeriod(date, i, n).
 */
package app.counter.bridge

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.counter.calendar.CalendarDate
import app.counter.event.GalleryUtil

class DateStateLambda(
    val startDate: MutableState<CalendarDate>,
    val startIndexState: MutableIntState,
    val startOffsetState: MutableIntState,
    val endDate: MutableState<CalendarDate>,
    val endIndexState: MutableIntState,
    val endOffsetState: MutableIntState,
    val onResult: MutableState<CalendarDate>,
) :
    (CalendarDate) -> Unit {
    override fun invoke(it: CalendarDate) {
        startDate.value = it
        endDate.value =
            GalleryUtil.addPeriod(startDate.value, startIndexState.intValue, startOffsetState.intValue)
        onResult.value = GalleryUtil.addPeriod(startDate.value, endIndexState.intValue, endOffsetState.intValue)
    }
}

// NavHostTransitionLambda (a navigation-compose lambda merged in here) is in DateStateLambdaLibraryCopy.kt.
