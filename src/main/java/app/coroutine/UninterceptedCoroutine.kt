/*
 * Works like the context-carrying variant, but is built on the restricted base, which takes no
 * context. The first resume calls the block directly, and the second returns its value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class UninterceptedCoroutine(
    completion: Continuation<Any?>,
    private val receiver: Continuation<Any?>, // 接收者
    private val block: Function2<Any?, Continuation<Any?>, Any?> // 用户逻辑
) : RestrictedContinuationImpl(completion) {
    private var label = 0  // 协程状态机标记

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? =
        when (label) {
            0 -> { // 初始状态
                label = 1
                // Rethrows a failure delivered at start, so the block never runs after an
                // exception.
                result.getOrThrow()
                block(receiver, this) // 不拦截的直接调用用户逻辑
            }
            1 -> { // 恢复状态
                label = 2
                result.getOrThrow() // 结果传递
            }
            else -> error("This coroutine had already completed")
        }
}
