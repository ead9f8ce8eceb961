package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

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
            // Row content: o is the RowScope, o1 the Composer and o2 the change flags; selected picks
            // the text colour.
            0 -> {
                val text = label as String
                val rowScope = o as RowScope
                runContent(o1, o2) {
                    val labelLarge = MaterialTheme.typography.labelLarge
                    val color = if (selected) {
                        MaterialTheme.colorScheme.onSecondary
                    } else {
                        MaterialTheme.colorScheme.onSecondaryContainer
                    }
                    Text(text, color = color, style = labelLarge)
                }

                Unit
            }

            // Mode 1 was the segmented button's measure block of the library, merged in by the shrinker;
            // no app code builds it.
            else -> Unit
        }
    }

    // Runs composable content with the composer and change flags this lambda receives
    @Suppress("UNCHECKED_CAST")
    private fun runContent(composer: Any?, changed: Any?, content: @Composable () -> Unit): Unit =
        (content as Any as ((Composer, Int) -> Unit))(composer as Composer, changed as Int)
}
