/*
 * Updates screen state from a one-argument callback chosen by tag, keeping two visibility flags
 * consistent: other info is never left shown while the category is hidden by these setters. One
 * tag instead stores a ComposeView weakly on the state.
 */
package app.counter.ui2

import androidx.compose.ui.platform.ComposeView
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function1

class StateFlagSetter(
    private val state: EventScreenShot,
    private val tag: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (tag) {
            0 -> {
                val show = value as Boolean
                val screen = state
                screen.showCategoryState.value = show
                // Hiding the category also hides other info; showing the category leaves other
                // info as it was.
                if (!show) {
                    screen.showOtherInfoState.value = false
                }
            }

            1 -> {
                // value must be a ComposeView, or the cast throws ClassCastException.
                state.activityRef2 = WeakReference(value as ComposeView)
            }

            else -> {
                val show = value as Boolean
                val screen = state
                screen.showOtherInfoState.value = show
                // Showing other info forces the category on; hiding other info leaves the category
                // as it was.
                if (show) {
                    screen.showCategoryState.value = true
                }
            }
        }
    }

}
