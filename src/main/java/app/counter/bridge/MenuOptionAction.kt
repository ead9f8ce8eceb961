package app.counter.bridge

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Units of the date calculator's menu, in menu order; unit = index + 1 (GalleryUtil.addPeriod). */
private val unitLabels = listOf("天", "周", "月", "年")

/** Picks the unit at [index]: passes its label and unit number on, then closes the menu. */
class MenuOptionAction(
    private val onOption: Function2<Any?, Any?, Unit>,
    private val onDismiss: () -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onOption(unitLabels[index], index + 1)
        onDismiss()
    }
}

/** Texts of the unit menu's items. */
object DateCalculatorSingletons {
    val firstOption: @Composable () -> Unit = { Text(unitLabels[0]) }
    val secondOption: @Composable () -> Unit = { Text(unitLabels[1]) }
    val thirdOption: @Composable () -> Unit = { Text(unitLabels[2]) }
    val fourthOption: @Composable () -> Unit = { Text(unitLabels[3]) }
}
