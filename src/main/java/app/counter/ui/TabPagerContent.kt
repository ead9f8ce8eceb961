/*
 * Lays out a tab row above a horizontal pager that fills the padded screen, picking one of two
 * layouts by kind. The instance is invoked like a composable with the scaffold's padding values.
 * The selected index drives the tab row while pagerState drives the pager, and both go to
 * TabContentLambda together with scope. Any nonzero kind treats the view model as a MineBgView
 * with fixed tabs; zero treats it as a BgMarket with scrollable tabs.
 */
package app.counter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlinx.coroutines.CoroutineScope

private class TabPagerContent(private val kind: Int, private val selectedTab: Int, private val pagerState: PagerState, private val scope: CoroutineScope, private val screenState: PageViewModel) {
    @Composable operator fun invoke(pv: PaddingValues) {
        if (kind != 0) {
            // A nonzero kind requires screenState to be a MineBgView; any other type makes this
            // cast throw ClassCastException.
            val mineBg = screenState as MineBgView
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(pv), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                PrimaryTabRow(
                    selectedTabIndex = selectedTab,
                    divider = MiscComposables.miscLambdaTwo
                ) {
                    TabContentLambda(1, selectedTab, scope, pagerState)
                }
                // The page index is passed through, so each page builds its own grid from the same
                // MineBgView.
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page -> PagerGridContent(mineBg, page) }
            }
        } else {
            // Kind 0 requires screenState to be a BgMarket, or this cast throws.
            val bgMarket = screenState as BgMarket
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(pv), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                PrimaryScrollableTabRow(
                    selectedTabIndex = selectedTab,
                    divider = CategoryLambdaHolder.categoryLambdaB
                ) {
                    TabContentLambda(0, selectedTab, scope, pagerState)
                }
                // The page lambda ignores its index, so every page renders MultiContentLambda with
                // the same bgMarket and a fixed 0.
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) { MultiContentLambda(bgMarket, 0) }
            }

        }
    }

}
