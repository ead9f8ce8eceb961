/*
 * Turns a block that takes a receiver and a continuation into a resumable coroutine that also
 * carries a context. The first resume runs the block, and the second returns the block's later
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InterceptedCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: Function2<Any?, Continuation<Any?>, Any?>, // 用户逻辑
    private val receiver: Continuation<Any?> // 接收者
) : ContinuationImpl(completion, context) {
    /**
     * Counts resumes. At 0 the block runs, at 1 its delivered result is unwrapped, and any further
     * resume throws.
     */
    private var label = 0

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                block(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
