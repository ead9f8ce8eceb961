/*
 * Suspend block, run in a coroutine scope, that animates the given pager to its second page, index
 * 1.
 */
package app.counter.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerScrollToSecondPage(
    private val pagerState: PagerState,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(1)
    }
}
