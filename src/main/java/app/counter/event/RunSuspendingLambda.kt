/*
 * Runs a no-argument suspend lambda where a scope-taking one is expected, ignoring the scope.
 */
package app.counter.event

import kotlinx.coroutines.CoroutineScope

internal class RunSuspendingLambda<T>(
    private val ts: suspend () -> T,
) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T = ts()
}
