package app.counter.bridge

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHostKt
import app.counter.calendar.CalendarDate
import app.counter.event.GalleryUtil

/**
 * Callback for a newly chosen start date. It recomputes both derived dates from that start date,
 * so they never depend on the old endDate value.
 */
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
        // This must run first: both calls below read startDate.value, so the period is added to
        // the new date, not the old one.
        startDate.value = it
        // endDate uses the start* unit and amount pair, while onResult uses the end* pair; both
        // are offsets from the same start date.
        endDate.value =
            GalleryUtil.addPeriod(startDate.value, startIndexState.intValue, startOffsetState.intValue)
        onResult.value = GalleryUtil.addPeriod(startDate.value, endIndexState.intValue, endOffsetState.intValue)
    }
}

// Delegates the animated content transition to the navigation host.
class NavHostTransitionLambda(
    val floatMap: MutableObjectFloatMap<*>,
    val navigator: ComposeNavigator,
    val firstTransition: Function1<*, *>,
    val secondTransition: Function1<*, *>,
    val thirdTransition: Function1<*, *>,
    val state: State<*>,
    val mutableState: MutableState<*>,
) :
    (Any?) -> Any? {
    /**
     * The argument must be an AnimatedContentTransitionScope; any other value makes the cast throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return NavHostKt.d(
            floatMap,
            navigator,
            firstTransition,
            secondTransition,
            thirdTransition,
            state,
            mutableState,
            p1 as AnimatedContentTransitionScope<*>
        )
    }
}
