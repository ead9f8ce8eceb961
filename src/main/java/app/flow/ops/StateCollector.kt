package app.flow.ops

import app.counter.widgets.DialogItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Target must be a Ref.ObjectRef in modes 0 and 1 and a DialogItem in any other mode.
 */
class StateCollector(
    val target: Any?,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Other modes dismiss the dialog on each true value and ignore false.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when {
            // Modes 0 and 1 were the flow library's `first` collectors that the shrinker merged in;
            // the app uses mode 2.
            mode < 2 -> Unit
            else -> if (value as Boolean) (target as DialogItem).dismiss(null)
        }
    }
}
