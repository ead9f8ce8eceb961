/*
 * Animates the pager to page index 2 and suspends until the scroll ends.
 */
package app.counter.widgets

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToThirdPage(
    pagerState: PagerState
) {
    pagerState.animateScrollToPage(2)
}
