package app.flow.ops

import app.flow.internal.AbortCollectException

/**
 * Mode 0 passes values on while the predicate holds and aborts collection on the first miss;
 * mode 1 runs the predicate as an action before passing each value on.
 */
class DetailRoute private constructor(
    val mode: Int,
    val downstream: ValueCollector,
    val predicate: suspend (Any?) -> Any?,
) : ValueCollector {

    /**
     * Argument order alone picks the mode: collector first gives mode 1.
     */
    constructor(downstream: ValueCollector, predicate: suspend (Any?) -> Any?) : this(1, downstream, predicate)

    /**
     * Predicate first gives mode 0.
     */
    constructor(predicate: suspend (Any?) -> Any?, downstream: ValueCollector) : this(0, downstream, predicate)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A predicate result that is not a Boolean throws ClassCastException here.
                if (predicate(value) as Boolean) {
                    downstream.emit(value)
                } else {
                    // The exception carries this collector.
                    throw AbortCollectException(this)
                }
            }
            else -> {
                predicate(value)
                downstream.emit(value)
            }
        }
    }
}
