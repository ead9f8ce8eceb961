/*
 * Handles an edit from an amount field: it stores the first argument in signState, parses the text
 * into absState, and recomputes evaluateResult2 from datepickerState with GalleryUtil.addPeriod.
 * Key 0 stores the negated amount and any other key stores the amount as typed. For example, key 0
 * with arguments 2 and "3" gives addPeriod(date, 2, -3).
 */
package app.counter.bridge

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.counter.calendar.CalendarDate
import app.counter.event.GalleryUtil
import app.counter.ui3.PageViewModel

class InputValueHandler(
    val context: DateCalculator,
    val signState: MutableIntState,
    val absState: MutableIntState,
    val datepickerState: MutableState<CalendarDate>,
    val evaluateResult2: MutableState<CalendarDate>,
    val key: Int
) :
    (Int, String) -> Unit {


    override fun invoke(p1: Int, p2: String) {
        when (key) {
            0 -> {
                signState.intValue = p1
                // Empty, non-numeric or out-of-Int-range text fails toIntOrNull and shows the
                // toast. absState then keeps its last value, and the result below is still
                // recomputed with that old amount.
                if (p2.toIntOrNull() == null) {
                    PageViewModel.showToast(context, "请输入数字")
                } else {
                    absState.intValue = -(p2.toInt())
                }
                evaluateResult2.value =
                    GalleryUtil.addPeriod(datepickerState.value, signState.intValue, absState.intValue)
            }

            else -> {
                signState.intValue = p1
                if (p2.toIntOrNull() == null) {
                    PageViewModel.showToast(context, "请输入数字")
                } else {
                    absState.intValue = (p2.toInt())
                }
                evaluateResult2.value =
                    GalleryUtil.addPeriod(datepickerState.value, signState.intValue, absState.intValue)
            }
        }

    }
}
