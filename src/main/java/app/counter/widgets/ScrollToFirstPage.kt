/*
 * Jumps the pager to page 0 without animating.
 */
package app.counter.widgets

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToFirstPage(pagerState: PagerState) {
    pagerState.scrollToPage(0)
}
