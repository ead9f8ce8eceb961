/*
 * Jumps the pager to page 1, the second page, without animating.
 */
package app.counter.widgets

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToSecondPage(pagerState: PagerState) {
    pagerState.scrollToPage(1)
}
