package app.counter.bridge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.counter.event.EventUtil
import app.counter.ui3.PageViewModel

class DateCalculator : PageViewModel() {


    @Composable
    override fun content() {
        // remember keeps these values across recompositions only. They are reset from today's date
        // whenever this content leaves the composition and comes back.
        val datepickerState = remember { mutableStateOf(EventUtil.todayState.value) }
        val absState = remember { mutableIntStateOf(1) }
        val signState = remember { mutableIntStateOf(0) }
        // Each result starts equal to the picked date, so the result matches the date before any
        // amount is entered.
        val evaluateResult1 = remember { mutableStateOf(datepickerState.value) }
        val absState2 = remember { mutableIntStateOf(1) }
        val signState2 = remember { mutableIntStateOf(0) }
        val evaluateResult2 = remember { mutableStateOf(datepickerState.value) }
        val startDate = remember { mutableStateOf(EventUtil.todayState.value) }
        val endDate = remember { mutableStateOf(EventUtil.todayState.value) }
        val showPicker = remember { mutableStateOf(false) }
        val surfaceVariant = MaterialTheme.colorScheme.surfaceVariant
        Scaffold(
            topBar = ScreenComposables.topBar,
            containerColor = surfaceVariant,
        ) {
            // padding(it) comes before verticalScroll, so the Scaffold insets stay fixed. The
            // later 4.dp padding sits inside the scroll and moves with the content.
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(top = 4.dp, start = 4.dp, end = 4.dp),
            ) {

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // Both sections read this one datepickerState; only the first section shows
                    // the picker.
                    DatePick1(datepickerState, cb = {})
                    InputDate(
                        context = this@DateCalculator,
                        datepickerState,
                        absState,
                        signState,
                        evaluateResult1,
                        key = 0
                    )
                }
                HorizontalDivider(
                    color = MaterialTheme.colorScheme.outline
                )
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // Shares the picked date with the first section but has its own unit, amount
                    // and result. key 1 adds the amount as typed instead of negating it.
                    InputDate(
                        context = this@DateCalculator,
                        datepickerState,
                        absState = absState2,
                        signState = signState2,
                        evaluateResult2,
                        key = 1
                    )
                }

                HorizontalDivider()
                DateDifferContent(startDate, endDate, showPicker)

            }

        }
    }


}
