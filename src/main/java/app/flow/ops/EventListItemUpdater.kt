/*
 * Holds the flow, ref and collector of firstMatching while it is suspended. On resume it records
 * the result and re-enters firstMatching with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.flow.ops

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

class EventListItemUpdater(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var flow: SuspendLambda? = null
    var ref: Ref.ObjectRef<Any?>? = null
    var collector: MatchCollector? = null
    var result: Result<Any?> = Result.success(null)
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateBits = stateBits or Int.MIN_VALUE
        // Both leading arguments are null here; the call reaches its saved state only through this
        // object.
        return firstMatching(null, null, this)
    }
}
