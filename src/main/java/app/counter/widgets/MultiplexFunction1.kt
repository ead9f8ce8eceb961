package app.counter.widgets

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.snapshots.SnapshotStateList

// One Function1 shared by several call sites; kind selects the behaviour.
internal class MultiplexFunction1(
    private val number: Int,
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Any?> {

    /**
     * Kind 1: number is the item index and target the list state.
     */
    constructor(state: LazyListState, index: Int) : this(index, 1, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        // Kind 0: number is the maximum length and target the text callback; always returns Unit.
        0 -> {
            val onValueChange = target as ((String) -> Unit)
            val newValue = value as String
            // Cut the input down to the maximum length
            if (newValue.length > number) {
                onValueChange(newValue.substring(0, number))
            } else {
                onValueChange(newValue)
            }
            Unit
        }
        // Kinds 1 and up were library code merged in here; nothing in the app creates them.
        else -> Unit
    }
}
