/*
 * Runs the loop that feeds an upstream flow into shared state, chosen by start strategy. Eager
 * starts collect at once. Lazy starts collect once subscribers appear. Any other strategy turns
 * subscriber counts into commands that MainViewModel carries out.
 */
package app.flow.ops

import app.flow.internal.TransformingFlow
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow

class BlurImageScopeUpdate(
    val start: ShareStart,
    val upstream: ValueFlow,
    val collector: SharedState,
    val threshold: Float?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Compared by identity, so only the ShareStarts.eagerly object itself takes this path.
        if (start === ShareStarts.eagerly) {
            upstream.collect(collector)
            return
        }
        if (start !== ShareStarts.lazily) {
            val counts = collector.subscriberCount()
            // Subscriber counts pass through the strategy's StartTransform to become commands.
            // These are then filtered and de-duplicated before each one is handled.
            val commands = TransformingFlow(
                StartTransform(start),
                counts,
                EmptyCoroutineContext,
                -2,
                BufferOverflow.SUSPEND,
            )
            var filtered: ValueFlow = FilteredFlow(commands, SkipFilter(2))
            if (filtered !is DistinctFlow) {
                filtered = distinctBy(filtered, IdentityKey, DefaultEquality)
            }
            val distinct = if (filtered !is DistinctFlow) distinctBy(filtered, IdentityKey, DefaultEquality) else filtered
            collectLatestWith(distinct, MainViewModel(upstream, collector, threshold))
            return
        }
        // Wait for the first subscriber before collecting
        firstMatching(collector.subscriberCount(), PositiveCheck(2))
        upstream.collect(collector)
    }
}
