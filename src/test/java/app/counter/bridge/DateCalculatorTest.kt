/*
 * Runs InputValueHandler with a DateCalculator and checks the date it writes into the result
 * state.
 */
package app.counter.bridge

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.counter.calendar.CalendarDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateCalculatorTest {
    /** An amount typed before (key 0) or after (key 1) the picked date moves the result by that many units. */
    @Test
    fun amountBeforeAndAfterThePickedDate() {
        val picked = mutableStateOf(CalendarDate(2024, 3, 1))
        val result = mutableStateOf(picked.value)
        InputValueHandler(DateCalculator(), mutableIntStateOf(1), mutableIntStateOf(0), picked, result, 0)(1, "5")
        // Unit 1, five before 1 March 2024: back through the leap day, 29 February, to 25
        // February.
        assertEquals(CalendarDate(2024, 2, 25), result.value)
        InputValueHandler(DateCalculator(), mutableIntStateOf(1), mutableIntStateOf(0), picked, result, 1)(3, "2")
        // Unit 3, two after 1 March 2024: whole months, to 1 May.
        assertEquals(CalendarDate(2024, 5, 1), result.value)
    }
}
