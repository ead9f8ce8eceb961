/*
 * Animates the pager to page index 1 and suspends until the scroll ends.
 */
package app.counter.widgets

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToSecondPage2(
    pagerState: PagerState
) {
    pagerState.animateScrollToPage(1)
}
