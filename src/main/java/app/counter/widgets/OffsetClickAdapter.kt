package app.counter.widgets

import androidx.compose.ui.geometry.Offset

class OffsetClickAdapter(
    private val on_msg: () -> Unit
) : (Offset) -> Unit {
    /** GestureHandler's form: kind 0 (long press) and 1 (tap) behave alike. */
    constructor(on_msg: () -> Unit, kind: Int) : this(on_msg)

    /**
     * The tap position is ignored, and the callback runs with no arguments on every tap.
     */
    override fun invoke(p1: Offset) {
        on_msg()
    }
}

/**
 * 忽略参数，返回回调的结果
 */
class ArgumentIgnoringAdapter<T : Any>(
    private val action: () -> Any?
) : (T) -> Any? {
    override fun invoke(p1: T): Any? {
        return action()
    }
}
