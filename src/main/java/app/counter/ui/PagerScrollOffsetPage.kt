/*
 * Suspend block that animates the pager to the page two past offset, so offset 1 scrolls to page
 * 3.
 */
package app.counter.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerScrollOffsetPage(
    private val pagerState: PagerState,
    private val offset: Int,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(offset + 2)
    }
}
