package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButtonKt
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * One class serves two lambdas; mode picks which, and label is a String for mode 0 and a State for
 * mode 1.
 */
class SegmentButtonLambda : Function3<Any?, Any?, Any?, Any?> {
    @JvmField val mode: Int
    @JvmField val label: Any
    @JvmField val selected: Boolean

    constructor(selected: Boolean, label: String) {
        this.mode = 0
        this.selected = selected
        this.label = label
    }

    constructor(selected: Boolean, label: State<*>) {
        this.mode = 1
        this.label = label
        this.selected = selected
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        return when (mode) {
            // Row content: o is the RowScope, o1 and o2 unused; selected picks the text colour.
            0 -> {
                val text = label as String
                val rowScope = o as RowScope
                val labelLarge = MaterialTheme.typography.labelLarge
                val color = if (selected) {
                    MaterialTheme.colorScheme.onSecondary
                } else {
                    MaterialTheme.colorScheme.onSecondaryContainer
                }
                Text(text, color = color, style = labelLarge)

                Unit
            }

            else -> {
                // Measure block: scope, measurable and constraints arrive in that order.
                val state = label as State<*>
                val measureScope = o as MeasureScope
                val measurable = o1 as Measurable
                val constraints = o2 as Constraints
                SegmentedButtonKt.d(
                    state,
                    this.selected,
                    measureScope,
                    measurable,
                    constraints
                )
            }
        }
    }
}
