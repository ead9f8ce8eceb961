/*
 * A paged browser for backgrounds: a tab row and a horizontal pager show "new", "hot" and then one
 * page per BgCategory entry, and each page is a two-column lazy grid fed from its own state list
 * in listsByCategory. When the grid's load-more state asks for data, loadBackgrounds fetches the
 * next page from BackgroundRepository at offset list.size and appends it, so the lists persist for
 * the lifetime of the BgMarket instance. Tapping a card opens a preview through navigator, which
 * Content assigns. The two icon buttons pass the item to the settings and dialog repositories, and
 * the star follows userRepo.favorites.
 */
package com.mimetra.app.counter.ui.bg

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.R
import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.data.model.BgCategory
import com.mimetra.app.counter.ui.Page
import com.mimetra.app.counter.ui.PageTopBar
import common.ImageQuality
import common.Navigator
import common.rememberNavigator
import components.BgImage
import components.LoadMoreFooter
import kotlinx.coroutines.launch
import paging.rememberLoadMoreState
import repo.BackgroundRepository
import repo.DialogRepository
import repo.SettingsRepository
import repo.UserRepository

class BgMarket(
    private val backgroundRepo: BackgroundRepository,
    private val settingsRepo: SettingsRepository,
    private val dialogRepo: DialogRepository,
    private val userRepo: UserRepository,
) : Page() {

    /**
     * Set by Content on every composition; BgItem's tap handler reads it, so a tap before Content
     * has run would throw UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator

    /**
     * Grid reads favorites.value during composition, so cards recompose when the snapshot state
     * read inside userRepo.favorites changes.
     */
    private val favorites = derivedStateOf { userRepo.favorites }

    /**
     * One list per BgCategory value plus "new" and "hot". These keys match the tab strings built
     * in Content, so loadBackgrounds finds a list for every tab; if two entries shared a value,
     * associate keeps only the last.
     */
    private val listsByCategory = run {
        BgCategory.entries.associate { it.value to mutableStateListOf<Background>() }.toMutableMap().also {
            it["new"] = mutableStateListOf()
            it["hot"] = mutableStateListOf()
        }
    }

    @Composable
    override fun Content() {
        // The optional category argument picks which tab the pager opens on.
        val category = getArgument("bgCategory")
        // Pages 0 and 1 are "new" and "hot"; the category pages follow.
        val initialPage = remember {
            val index = BgCategory.entries.indexOfFirst { it.value == category }
            if (index >= 0) index + 2 else 0
        }
        navigator = rememberNavigator(this)
        // The page count of entries plus 2 must equal categoryTabs.size, or the pager would index
        // past the tab list.
        val state = rememberPagerState(initialPage = initialPage) { BgCategory.entries.size + 2 }
        val scope = rememberCoroutineScope()
        val currentPage = state.currentPage
        Scaffold(
            topBar = {
                PageTopBar(
                    title = stringResource(R.string.bg_title),
                    onBack = { navigator.back() },
                )
            },
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
        ) { padding ->
            Column(modifier = Modifier.padding(padding)) {
                // The order here must agree with the +2 offset used for initialPage and with the
                // keys of listsByCategory.
                val categoryTabs = listOf("new", "hot") + BgCategory.entries.map { it.value }
                PrimaryTabRow(selectedTabIndex = currentPage) {
                    for (tab in categoryTabs) {
                        // The tab's position comes from indexOf, which returns the first match, so
                        // tab strings must be distinct for selection and scrolling to line up.
                        Tab(
                            selected = currentPage == categoryTabs.indexOf(tab),
                            onClick = {
                                scope.launch { state.animateScrollToPage(categoryTabs.indexOf(tab)) }
                            },
                            text = {
                                Text(
                                    text = stringResource(
                                        when (tab) {
                                            "new" -> R.string.bg_latest
                                            "hot" -> R.string.bg_hottest
                                            else -> BgCategory.entries.first { it.value == tab }.toStringRes()
                                        }
                                    ),
                                )
                            },
                        )
                    }
                }
                // The page index maps back to a tab string. getOrPut stores any list it creates,
                // so loadBackgrounds, which looks up the same key, sees that list too.
                HorizontalPager(state = state) {
                    val tab = categoryTabs[it]
                    Grid(
                        list = listsByCategory.getOrPut(tab) { mutableStateListOf() },
                        category = tab,
                    )
                }
            }
        }
    }

    @Composable
    fun Grid(list: SnapshotStateList<Background>, category: String) {
        val state = rememberLazyGridState()
        // The loader's Boolean? result is true after a full page, false after a short one, and
        // null on failure or an unknown list.
        val loadMore = rememberLoadMoreState(state) { loadBackgrounds(category) }
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            state = state,
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
        ) {
            // Favourite status is matched by file name, not by object identity.
            items(list) {
                BgItem(category, it, it.fileName in favorites.value)
            }
            // The footer spans both columns, so it sits alone on the last row under the items.
            item(span = { GridItemSpan(maxLineSpan) }) {
                LoadMoreFooter(loadMore)
            }
        }
    }

    @Composable
    fun BgItem(category: String, item: Background, isFav: Boolean) {
        // Cards use a fixed 9:13 aspect ratio, and clipping gives them 8dp corners. The image box
        // takes the height left over after the name row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(9F / 13F)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surface)
                .pointerInput(Unit) {
                    detectTapGestures { navigator.openPreview(category, item) }
                },
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Box(
                modifier = Modifier.weight(1F).fillMaxWidth(),
                contentAlignment = Alignment.BottomEnd
            ) {
                BgImage(item.fileName, ImageQuality.Low)
                // Items that are not free get a "VIP" badge in the top-end corner. Its topEnd and
                // bottomStart rounding matches the card's 8dp clip.
                if (!item.isFree()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        Text(
                            text = "VIP",
                            modifier = Modifier.background(
                                MaterialTheme.colorScheme.tertiaryContainer,
                                RoundedCornerShape(topEnd = 8.dp, bottomStart = 8.dp)
                            )
                                .padding(8.dp, 4.dp),
                            style = MaterialTheme.typography.titleSmall,
                            textAlign = TextAlign.Center,
                            color = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    }
                }
                // Because the parent box aligns to BottomEnd, this button row sits in the image's
                // bottom-right corner.
                Row(
                    modifier = Modifier.padding(8.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    IconButton(
                        onClick = { settingsRepo.touch(item) },
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.3F),
                            contentColor = MaterialTheme.colorScheme.background
                        ),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_circle),
                            modifier = Modifier.size(17.dp),
                            contentDescription = stringResource(R.string.cd_menu)
                        )
                    }
                    // Once the item is a favourite, this button is disabled and shows the filled
                    // star using the disabled colours, so it cannot be pressed again from this
                    // card.
                    IconButton(
                        onClick = { dialogRepo.touch(item) },
                        enabled = !isFav,
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.3F),
                            contentColor = MaterialTheme.colorScheme.background,
                            disabledContainerColor = MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.6F),
                            disabledContentColor = MaterialTheme.colorScheme.background.copy(alpha = 0.8F)
                        ),
                    ) {
                        Icon(
                            painter = painterResource(
                                if (isFav) R.drawable.ic_star
                                else R.drawable.ic_star_outline
                            ),
                            modifier = Modifier.size(17.dp),
                            contentDescription = stringResource(R.string.cd_menu)
                        )
                    }
                }
            }
            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(8.dp, 4.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = item.name,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }

    /**
     * Maps the tab string to the request. "new" gives no category with hot=false, "hot" gives no
     * category with hot=true, and any other value resolves to its BgCategory entry. The current
     * list size is the paging offset. Example: with pageSize 20 and 40 loaded items, a reply of 20
     * makes the list 60 long and returns true, while a reply of 7 makes it 47 long and returns
     * false.
     */
    private suspend fun loadBackgrounds(category: String): Boolean? {
        val bgCategory = if (category != "new" && category != "hot") {
            BgCategory.entries.firstOrNull { it.value == category }
        } else {
            null
        }
        // A category with no list returns null without sending any request.
        val list = listsByCategory[category] ?: return null
        val result = backgroundRepo.loadPage(bgCategory, category == "hot", list.size)
        if (result.success) {
            // Success is taken to mean data is non-null; otherwise the !! throws
            // NullPointerException.
            val data = result.data!!
            list.addAll(data)
            // A page shorter than pageSize is treated as the end of the data.
            return data.size == backgroundRepo.pageSize
        }
        // A failed request leaves the list unchanged and reports null.
        return null
    }
}
