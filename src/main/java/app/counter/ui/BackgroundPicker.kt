/*
 * Shows a tabbed, swipeable gallery of backgrounds: a "new" page, a "hot" page, then one page for
 * each category except None. Each pager page draws a two-column grid bound to that page's snapshot
 * list in categoryLists, and its load-more footer calls loadBackgrounds. That call fetches the
 * next batch from the repository and appends it to the same list, so the grid recomposes with the
 * new items. Favorite state comes from the settings through FavBgs, and taps and buttons go to the
 * ImageSaver that Content assigns, so Content must compose before any item callback runs.
 */
package app.counter.ui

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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Wallpaper
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.data.model.BgCategory

import app.counter.event.ImageSaver
import app.counter.event.BackgroundPosition
import app.counter.widgets.clipRound
import kotlinx.coroutines.launch
import app.counter.ui3.PageViewModel
import app.counter.util.rememberLoadMoreState as rememberLoadMore
import app.counter.auth.AccountManager
import app.counter.auth.BackgroundRepository
import app.counter.auth.SettingsViewModel
import app.counter.auth.TaskTracker
import app.counter.widgets.BgImage
import app.counter.widgets.LoadMore

// 背景市场页面
class BgMarket(
    private val backgroundRepo: BackgroundRepository,
    val settingsRepo: SettingsViewModel,
    val dialogRepo: TaskTracker,
    val userRepo: AccountManager
) : PageViewModel() {
    /**
     * Reassigned on every composition of Content and read only from BgItem callbacks; reading it
     * before Content has run throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ImageSaver

    /**
     * Null while the settings value or its favBgs is null; Grid turns that null into "not
     * favorited" through the == true check.
     */
    val FavBgs by derivedStateOf {
        settingsRepo.settings.value?.favBgs
    }

    /** The categories with a tab of their own: all but None (backgrounds without a category). */
    private val marketCategories = BgCategory.entries.filter { it != BgCategory.None }

    // 各分类的背景列表（以分类值以及 new/hot 为 key）
    val categoryLists = BgCategory.entries.associate { it.value to mutableStateListOf<Background>() }
        .toMutableMap()
        .apply {
            // Every BgCategory value gets a list, None included even though it has no tab; "new"
            // and "hot" are added so the first two pager pages also have a list to look up.
            put("new", mutableStateListOf())
            put("hot", mutableStateListOf())
        }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // The argument is compared only with the value of each category that has a tab.
        val bgCategory = rememberArg("bgCategory")
        // 前两页为最新、最热，其后依次为各分类
        val initialPage = remember {
            // Offset by the two leading pages: a match at marketCategories index 0 opens page 2,
            // and no match (including None's value) opens page 0, "new". Because remember has no
            // key, a later change to the argument does not move the pager.
            marketCategories.indexOfFirst { it.value == bgCategory }.let { if (it >= 0) it + 2 else 0 }
        }
        viewModel = galleryPreviewViewModel(this)
        // The page count must stay equal to the size of keys below, since each page index is used
        // directly as an index into keys.
        val pagerState = rememberPagerState(
            initialPage = initialPage,
            pageCount = { marketCategories.size + 2 }
        )
        val scope = rememberCoroutineScope()
        // Reading currentPage here recomposes the tab row as the user swipes, which keeps the
        // selected tab on the visible page.
        val currentPage = pagerState.currentPage
        Scaffold(
            topBar = {
                TopAppBar(title = { Text("背景市场") }, actions = { TextButton(onClick = { FavBgsLambda(this@BgMarket, 1)() }, content = ComposeLambdas.bgMarketFavoritesButton) })
            },
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        ) { contentPadding ->
            val keys = listOf("new", "hot") + marketCategories.map { it.value }
            Column(modifier = Modifier.padding(contentPadding)) {
                // Tab index and page index share the keys order, so tapping tab idx animates the
                // pager to the matching page.
                ScrollableTabRow(selectedTabIndex = currentPage) {
                    keys.forEachIndexed { idx, key ->
                        Tab(
                            selected = currentPage == idx,
                            onClick = { scope.launch { pagerState.animateScrollToPage(idx) } },
                            text = {
                                Text(
                                    text = when (key) {
                                        "new" -> "最新"
                                        "hot" -> "最热"
                                        else -> key
                                    }
                                )
                            }
                        )
                    }
                }
                // Every key in keys was created in categoryLists, so the lookup finds a list for
                // each page.
                HorizontalPager(
                    state = pagerState,
                    verticalAlignment = Alignment.Top
                ) { page ->
                    categoryLists[keys[page]]?.let { Grid(list = it, keys[page]) }
                }
            }
        }
    }

    // 加载下一页；列表不存在或请求失败时返回 null，否则返回是否取满了一页
    private suspend fun loadBackgrounds(category: String): Boolean? =
        backgroundRepo.run {
            // "new", "hot" and any string that matches no category all pass a null category to
            // fetchBackgrounds.
            val cat = when (category) {
                "new", "hot" -> null
                else -> BgCategory.entries.find { it.value == category }
            }
            // An unknown key has no list, so the let yields null and the caller sees the same
            // result as a failed request.
            categoryLists[category]?.let { bgList ->
                val reversed = category == "hot"
                val result = fetchBackgrounds(
                    cat,
                    reversed,
                    bgList.size
                )
                if (result.success) {
                    // A successful result is assumed to carry data; a success with null data
                    // throws here.
                    val data = result.data!!
                    bgList.addAll(data)
                    // If pageSize were 20, a batch of 20 returns true and a batch of 7 returns
                    // false.
                    data.size == pageSize
                } else null
            }
        }


    @Composable
    private fun Grid(list: SnapshotStateList<Background>, category: String) {
        val gridState = rememberLazyGridState()
        // The loader captures this page's category, so each grid only ever appends to its own
        // list; gridState is remembered separately for each composed page.
        val loadMoreState = rememberLoadMore(gridState) { loadBackgrounds(category) }
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            state = gridState,
            contentPadding = PaddingValues(12.dp),
            horizontalArrangement = Arrangement.spacedBy(
                8.dp,
                Alignment.CenterHorizontally
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {

            // item.id is the lazy key, so ids within one list must be unique or the grid throws.
            // The third argument is true when any favorite shares this id.
            itemsIndexed(items = list, key = { _, item -> item.id }) { idx, bg ->
                BgItem(category, bg, FavBgs?.any { it.id == bg.id } == true)
            }
            // Spans both columns so the load-more indicator sits full-width after the last item.
            item(span = { GridItemSpan(2) }) {
                LoadMore(loadMoreState)
            }
        }
    }

    /**
     * isFirst is the favorited flag from Grid; it disables the favorite button and switches its
     * label.
     */
    @Composable
    internal fun BgItem(category: String, item: Background, isFirst: Boolean) =
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(9f / 13f)
                .clipRound(8f)
                .background(MaterialTheme.colorScheme.surface)
                .pointerInput(Unit) {
                    // A tap opens the item through the ImageSaver, passing the category so it
                    // knows which list the item came from.
                    detectTapGestures(
                        onTap = {
                            viewModel.show(category, item)
                        }
                    )
                }
        ) {
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.BottomEnd
            ) {
                // The image fills the weighted box; the badge and the button row are layered over
                // it.
                BgImage(item.fileName, BackgroundPosition.Low)
                // The VIP badge is drawn only for items that are not free, pinned to the top-right
                // corner by its own full-size box.
                if (!item.isFree)
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        Text(
                            text = "VIP",
                            modifier = Modifier
                                .background(
                                    MaterialTheme.colorScheme.tertiaryContainer,
                                    RoundedCornerShape(
                                        bottomStart = 8.dp,
                                        topEnd = 8.dp
                                    )
                                )
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            style = MaterialTheme.typography.titleSmall,
                            textAlign = TextAlign.Center
                        )
                    }
                // The outer box's BottomEnd alignment places this button row in the lower-right
                // corner of the image.
                Row(modifier = Modifier
                    .padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top) {
                    // The wallpaper icon hands the item to the ImageSaver's save.
                    IconButton(
                        onClick = {
                            viewModel.save(item)
                        },
                        colors = IconButtonDefaults.run {
                            // Both buttons share this look: a translucent outline color behind
                            // content drawn in the background color.
                            val containerColors = MaterialTheme.colorScheme
                            iconButtonColors(
                                containerColor = containerColors.outline.copy(alpha = 0.3f),
                                contentColor = containerColors.background
                            )
                        }
                    ) {
                        Icon(Icons.Default.Wallpaper, contentDescription = null)
                    }
                    // Read again in this scope for the second button, which also needs the
                    // disabled colors.
                    val containerColors = MaterialTheme.colorScheme

                    // Calls setAsBackground, yet its label is the favorite text. Once an item is
                    // favorited the button is disabled, so it cannot be triggered again and shows
                    // the tertiary disabled colors.
                    IconButton(
                        onClick = {
                            viewModel.setAsBackground(item)
                        },
                        enabled = !isFirst,
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = containerColors.outline.copy(alpha = 0.3f),
                            contentColor = containerColors.background,
                            disabledContainerColor = containerColors.tertiaryContainer.copy(alpha = 0.6f),
                            disabledContentColor = containerColors.background.copy(alpha = 0.8f)
                        ),
                    ) {
                        // Float.sp turns the local 14f into 14.sp, and that value overrides the
                        // style's own font size.
                        val sp = 14f
                        val fontSize = sp.sp
                        val fontStyle = MaterialTheme.typography.titleSmall
                        Box(
                            modifier = Modifier
                        ) {
                            // A favorited item shows the two-line "already favorited" label, and
                            // any other item shows the one-line "favorite" label.
                            Text(
                                text = if (isFirst) "已\n收藏" else "收藏",
                                color = MaterialTheme.colorScheme.primary,
                                style = fontStyle,
                                fontSize = fontSize,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.align(Alignment.Center),
                            )
                        }

                    }
                }
            }
            // The image box takes all remaining height with weight 1f, which pushes this name
            // label to the bottom of the 9:13 card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = item.name,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
}
