/*
 * Shows the user's backgrounds on two pages. A tab row and a horizontal pager share one
 * PagerState, so tapping a tab scrolls the pager and swiping moves the selected tab. Page 0 is a
 * three-column grid of favourites read from the settings, followed by a tile that leads to the
 * market. Page 1 lists the repository's initial backgrounds. Tiles navigate through the
 * navController that the class takes from PageViewModel.
 */
package app.counter.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.counter.auth.BackgroundRepository
import app.counter.auth.SettingsViewModel
import app.counter.event.BackgroundPosition
import app.counter.ui3.PageViewModel
import app.counter.widgets.roundedClip
import app.counter.widgets.BgImage
import com.mimetra.app.counter.data.model.Background
import kotlinx.coroutines.launch
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import app.counter.event.routeName
import app.counter.widgets.TitleBar

class MineBgView(backgroundRepo: BackgroundRepository, val settingsRepo: SettingsViewModel) :
    PageViewModel() {
    /**
     * Holds the repository's list itself, not a Compose state, so changes to it do not by
     * themselves recompose the grid.
     */
    val backgrounds: ArrayList<Background> = backgroundRepo.initialBackgrounds
    /** The favourites, the first page of the grid. */
    val categoryLists = derivedStateOf { settingsRepo.settings.value?.favBgs ?: emptyList() }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun content() {
        // Page 0 lists the favourites and ends with a tile that opens the market; page 1 the
        // bundled backgrounds. A tap opens the background in BgEdit.
        val state = rememberPagerState(pageCount = { 2 })
        val scope = rememberCoroutineScope()
        Scaffold(
            topBar = { TitleBar("我的背景") },
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            content = {
                Column(Modifier.padding(it).fillMaxSize()) {
                    // Reading state.currentPage here keeps the highlighted tab in step with
                    // swipes, not only with tab clicks.
                    PrimaryTabRow(selectedTabIndex = state.currentPage) {
                        listOf("我的收藏", "系统内置").forEachIndexed { index, label ->
                            Tab(
                                selected = state.currentPage == index,
                                onClick = { scope.launch { state.animateScrollToPage(index) } },
                                text = { Text(label) },
                            )
                        }
                    }
                    HorizontalPager(state, Modifier.fillMaxSize()) { page ->
                        LazyVerticalGrid(
                            GridCells.Fixed(3), Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                        ) {
                            // The same grid code serves both pages. page == 0 is also passed as
                            // the selected flag, so only favourites get the name bar and the
                            // favourite route argument.
                            items(if (page == 0) categoryLists.value else backgrounds) { BgItem(page == 0, it) }
                            // Adds one cell after the favourites. With three favourites the market
                            // tile starts the second row, and with none it is the only cell.
                            if (page == 0) item { ExploreMore() }
                        }
                    }
                }
            })
    }

    /**
     * Draws one tile whose height is width / 0.75, so a 90 dp column gives a 120 dp tile. The
     * image is clipped by roundedClip, and a selected tile gets a bar with the name at the bottom.
     */
    @Composable
    fun BgItem(selected: Boolean, background: Background) {
        Box(
            Modifier.fillMaxWidth().aspectRatio(0.75f)
                .roundedClip(4f)
                .pointerInput(selected, background) {
                    // Keyed on selected and background, so a reused cell restarts the detector
                    // with the current id. The route gets a single space for favourites and system
                    // for bundled backgrounds.
                    detectTapGestures(onTap = {
                        navController.navigate(routeName(BgEdit::class.java, if (selected) " " else "system", background.id))
                    })
                }, contentAlignment = Alignment.BottomCenter
        ) {
            BgImage(
                background.fileName,
                BackgroundPosition.Low
            )
            // The bar uses onSurface at 40 percent alpha as a scrim behind text drawn in
            // surfaceVariant.
            if (selected)
                Box(
                    Modifier.fillMaxWidth()
                        .background(
                            MaterialTheme.colorScheme.onSurface.copy(.4f)
                        )
                        .padding(4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(background.name, color = MaterialTheme.colorScheme.surfaceVariant, style = MaterialTheme.typography.labelMedium)
                }
        }
    }

    /** The tile after the favourites: opens the market, on an earlier copy of it if there is one. */
    @Composable
    private fun ExploreMore() {
        Box(
            Modifier.fillMaxWidth().aspectRatio(0.75f).roundedClip(4f)
                .background(MaterialTheme.colorScheme.surface)
                .clickable {
                    // The route carries a single space as its argument. The back-stack search uses
                    // the bare market route as a prefix, so it matches whatever argument an
                    // earlier market entry was opened with.
                    val route = routeName(BgMarket::class.java, " ")
                    val entry = navController.currentBackStack.value.lastOrNull {
                        it.destination.route?.startsWith(routeName(BgMarket::class.java)) == true
                    }
                    // navigateToEntry gets both the found entry and the new route. Without an
                    // entry, the route is pushed as a new destination.
                    if (entry != null) navigateToEntry(entry, navController, route) else navController.navigate(route)
                },
            contentAlignment = Alignment.Center,
        ) {
            Text("探索更多", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall)
        }
    }
}
