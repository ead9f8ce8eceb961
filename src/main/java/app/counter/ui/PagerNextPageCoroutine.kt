/*
 * Suspends while the pager animates from its current page to the next.
 */
package app.counter.ui

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPage(pagerState: PagerState) {
    val next = pagerState.currentPage + 1
    pagerState.animateScrollToPage(next)
}
