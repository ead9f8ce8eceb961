package app.counter.bridge

import androidx.compose.runtime.MutableState

/**
 * A Switch's onCheckedChange: writes the new checked value into state. The kinds differ only in
 * the switch that builds them.
 */
class StateUpdater(private val state: MutableState<*>, private val kind: Int) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        (state as MutableState<Boolean>).value = checked
    }
}
