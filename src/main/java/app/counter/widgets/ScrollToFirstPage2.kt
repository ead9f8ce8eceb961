/*
 * Animates the pager to page index 0 and suspends until the scroll ends.
 */
package app.counter.widgets

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToFirstPage2(
    pagerState: PagerState
) {
    pagerState.animateScrollToPage(0)
}
