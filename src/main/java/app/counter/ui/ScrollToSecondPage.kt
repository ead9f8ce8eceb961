/*
 * Coroutine block that animates the stored pager to its second page, index 1, suspending until the
 * scroll finishes.
 */
package app.counter.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollToSecondPage(
    val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        pagerState.animateScrollToPage(1)
    }
}
