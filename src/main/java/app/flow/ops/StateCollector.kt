package app.flow.ops

import app.counter.widgets.DialogItem
import app.flow.internal.AbortCollectException
import kotlin.jvm.internal.Ref

/**
 * Target must be a Ref.ObjectRef in modes 0 and 1 and a DialogItem in any other mode.
 */
class StateCollector(
    val target: Any?,
    val mode: Int,
) : ValueCollector {

    /**
     * Other modes dismiss the dialog on each true value and ignore false.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Modes 0 and 1 keep the value and stop collection
        when {
            mode == 0 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                throw AbortCollectException(this)
            }
            mode == 1 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                throw AbortCollectException(this)
            }
            else -> if (value as Boolean) (target as DialogItem).dismiss()
        }
    }
}
