/*
 * Holds the state of firstItemOrNull while it is suspended: the ref and the collector. On resume
 * it stores the result and calls firstItemOrNull again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.flow.ops

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class CloudService(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var ref: Ref.ObjectRef<Any?>? = null
    var collector: StateCollector? = null
    var result: Result<Any?> = Result.success(null)
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the highest bit and leaves the lower bits unchanged before re-entering
        // firstItemOrNull with this object as its continuation.
        stateBits = stateBits or Int.MIN_VALUE
        return firstItemOrNull(null, this)
    }
}
