/*
 * Shows a full-screen dialog where the user picks one background and hands the choice back to a
 * suspended caller. requestDialog clears the selection, creates pendingJob and raises showDialog.
 * Content then draws a two-page pager: one page lists backgrounds fetched page by page from
 * backgroundRepo, the other the repository's initial list. Tapping a tile stores it in
 * selectedBackground. The check button completes pendingJob with that tile, which resumes
 * requestDialog; the call then loads a bitmap for the chosen path, clears pendingJob and hides the
 * dialog.
 */
package app.counter.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.mimetra.app.counter.data.model.Background
import app.counter.auth.BackgroundRepository
import app.counter.auth.SettingsViewModel as SettingsRepository
import app.counter.auth.TaskTracker as DialogRepository
import app.counter.auth.UserRepository
import app.counter.ui3.PageViewModel
import app.counter.util.rememberLoadMoreState
import app.counter.event.BackgroundPosition
import app.counter.event.BitmapLoader
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/**
 * One instance holds the state for one open request at a time, and the caller and the composable
 * share it through the Compose state fields below.
 */
class BgPicker(
    private val viewModel: PageViewModel?,
    private val backgroundRepo: BackgroundRepository,
    private val settingsRepo: SettingsRepository,
    private val dialogRepo: DialogRepository,
    private val userRepo: UserRepository,
) {
    /**
     * Content reads this, so changing it adds or removes the dialog on the next recomposition;
     * inside this class it is written only through setShowDialog.
     */
    val showDialog = mutableStateOf(false)

    /**
     * Set while a request is open: requestDialog creates and awaits it, the check button completes
     * it, and requestDialog resets it to null afterwards. A non-null value makes any further
     * request return null at once.
     */
    var pendingJob: CompletableDeferred<BackgroundResult?>? = null
    /**
     * Recorded from each requestDialog call.
     */
    private var multiSelect = false
    /**
     * The tile last tapped on either page, compared by equality. It is reset to null on every
     * request, so the check button starts disabled.
     */
    private val selectedBackground = mutableStateOf<Background?>(null)

    /**
     * Remote backgrounds in fetch order. loadMore appends each page, and passes this list's
     * current size as the third argument of the next fetch.
     */
    val backgrounds: SnapshotStateList<Background> = mutableStateListOf()
    /**
     * True only when at least one item is held and isBusy is false; the lambda runs on first read,
     * after construction, so isBusy being declared below is no problem.
     */
    private val canLoadMore by derivedStateOf { backgrounds.isNotEmpty() && !isBusy.value }   //是否可以继续加载更多
    /**
     * Read once when the picker is built; page 1 shows this list and never asks for more.
     */
    private val localBackgrounds = backgroundRepo.initialBackgrounds
    private val isBusy = mutableStateOf(false)

    @Composable
    fun Content() {
        // Nothing is composed while hidden, so the pager page, grid scroll positions and load-more
        // state remembered below are dropped on close and start fresh on the next open.
        if (!showDialog.value) return

        // With the platform default width off, the column spans the full screen width. Dismissing
        // only lowers showDialog here; it does not touch pendingJob.
        Dialog(
            onDismissRequest = { setShowDialog(false) },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Leaving the screen without a choice (a dismissed dialog) ends the pending request with null.
            DisposableEffect(Unit) { DisposeHandler(this@BgPicker, 0) }
            Picker()
        }
    }

    // Returns null on failure, otherwise whether a full page was received
    private suspend fun loadMore(): Boolean? {
        // The first two arguments are the same on every call; only the count of items already held
        // changes from page to page.
        val result = backgroundRepo.fetchBackgrounds(null, false, backgrounds.size)
        if (!result.success) return null
        // A successful result is assumed to carry data; a null list throws here.
        val data = result.data!!
        backgrounds.addAll(data)
        // With a pageSize of 20, a page of 20 returns true and a page of 12 returns false, which
        // ends loading on this page.
        return data.size == backgroundRepo.pageSize
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Picker() {
        // Page 0 shows fetched backgrounds and page 1 shows local ones.
        val pagerState = rememberPagerState { 2 }
        // Reading currentPage here recomposes the tab row when the pager settles on another page.
        val selectedIndex = pagerState.currentPage
        val scope = rememberCoroutineScope()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box( //标题和选择按钮
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                //间隔，垂直居中
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ){
                    Box(modifier = Modifier.weight(1f))
                    // Completes the open request with the current selection. The dialog stays up
                    // until requestDialog resumes and finishes loading the bitmap. With no request
                    // open, pendingJob is null and the tap does nothing.
                    TextButton(
                        onClick = {
                            selectedBackground.value?.also {
                                pendingJob?.complete(BackgroundResult(it))
                            }
                        },
                        enabled = selectedBackground.value != null,
                    ){ Icon(Icons.Outlined.Check, null) }
                }

                //标题
                Text(
                    text = "选择背景",
                    style = MaterialTheme.typography.titleLarge,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }

            //二级界面
            PrimaryTabRow(
                selectedTabIndex = selectedIndex
            ){
                // One tab per pager page. A tap starts an animated scroll, and the highlight
                // follows currentPage, not the tap.
                repeat(pagerState.pageCount) { index ->
                    Tab(
                        selected = selectedIndex == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text("") }
                    )
                }
            }

            // The height is 70% of the screen width in dp; for example, a 400dp wide screen gives
            // a 280dp tall pager.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .height((LocalConfiguration.current.screenWidthDp * 0.7f).dp),
            ){when(it){
                // The VIP flag is re-read on each recomposition; when no current user is loaded,
                // the user counts as non-VIP.
                0->BgGrid(
                    items = backgrounds,
                    currentUserIsVip = userRepo.currentUser.value?.isVip == true,
                    loadMore = ::loadMore,
                )
                // This loader always reports that no full page arrived, rather than a failure.
                1->BgGrid(
                    items = localBackgrounds,
                    currentUserIsVip = userRepo.currentUser.value?.isVip == true,
                    loadMore = { false },
                )
            }
            }
        }
    }

    @Composable
    private fun BgGrid(
        items: List<Background>,
        currentUserIsVip: Boolean,
        loadMore: suspend () -> Boolean?,
    ) {
        val gridState = rememberLazyGridState()
        // The load-more state is tied to this grid's scroll state and the given loader; its
        // hasMore flag decides whether the spinner row below exists.
        val loadMoreState = rememberLoadMoreState(gridState, loadMore)
        // Four fixed columns; each tile's height follows from its width through the 4:6 aspect
        // ratio in BgItem.
        LazyVerticalGrid(
            modifier = Modifier.fillMaxSize(),
            columns = GridCells.Fixed(4),
            state = gridState,
            contentPadding = PaddingValues(16.dp, 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A tile is marked whenever its background equals the stored selection, so equal items
            // on both pages show as selected together.
            items(items = items) { bg ->
                BgItem(
                    name = bg.fileName,
                    isVip = bg.isVip,
                    currentUserIsVip = currentUserIsVip,
                    isSelected = selectedBackground.value == bg,
                    onClick = { selectedBackground.value = bg },
                    onLongClick = {}
                )
            }
            //加载更多项
            if (loadMoreState.hasMore.value) item(
                span = { GridItemSpan(maxLineSpan) },//占所有列
            ) {
                // The spinner row spans all four columns, so it always sits on its own line after
                // the last tile.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }

    @Composable
    private fun BgItem(
        name: String,
        isVip: Boolean?,
        currentUserIsVip: Boolean,
        isSelected: Boolean,
        onClick: () -> Unit,
        onLongClick: () -> Unit
    ) {
        // A tap selects the tile; a long press calls onLongClick, which BgGrid passes as an empty
        // lambda.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(4f / 6f)
                .roundedClip(4.dp)
                .pointerInput(onClick, onLongClick) {
                    // pointerInput is keyed on both callbacks, so the detector restarts with fresh
                    // lambdas instead of calling stale ones.
                    detectTapGestures(
                        onLongPress = { onLongClick() },
                        onTap = { onClick() }
                    )
                },
            contentAlignment = Alignment.TopEnd,
        ) {
            // Thumbnails load with BackgroundPosition.Low, while requestDialog loads the final
            // bitmap with Middle.
            BgImage(fileName = name, backgroundPosition = BackgroundPosition.Low)

            // Drawn after the image, so the border and the bottom-end check badge sit on top of
            // it.
            if (isSelected) Box(
                modifier = Modifier.fillMaxSize()
                    .border(
                        width = 2.dp,
                        color = MaterialTheme.colorScheme.secondaryContainer,
                        shape = RoundedCornerShape(4.dp),
                    ),
                contentAlignment = Alignment.BottomEnd
            ) {
                Box(
                    modifier = Modifier
                        .padding(4.dp)
                        .let {
                            it.clip(CircleShape).border(
                                width = 1.dp,
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                shape = CircleShape
                            )
                        }
                        .background(MaterialTheme.colorScheme.primaryContainer)
                        .padding(2.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Check,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                }
            }
            // A null flag shows no badge. True shows a heart on secondaryContainer. False shows a
            // VIP label on tertiaryContainer, but only for non-VIP users; otherwise the badge box
            // stays empty.
            if (isVip != null) {
                Box(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 4.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 4.dp
                            )
                        )
                        .background(
                            if (isVip) MaterialTheme.colorScheme.secondaryContainer
                            else MaterialTheme.colorScheme.tertiaryContainer
                        )
                        .padding(2.dp, 0.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    if (isVip) Icon(
                        imageVector = Icons.Outlined.Favorite,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                    else if (!currentUserIsVip) Text(
                        text = "VIP",
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
    }

    /**
     * Suspends until the check button completes pendingJob. A call made while another request is
     * open returns null immediately without showing anything.
     */
    suspend fun requestDialog(isMultiSelect: Boolean): BackgroundResult? {
        if (pendingJob != null) return null
        multiSelect = isMultiSelect
        // Clearing the selection keeps a choice from an earlier request from enabling the check
        // button.
        selectedBackground.value = null
        pendingJob = CompletableDeferred()
        setShowDialog(true)
        val result = pendingJob?.await()
        // The bitmap is loaded only when the result has a path, and the dialog stays visible
        // during this load.
        result?.bitmap = result?.path?.let { BitmapLoader.load(BackgroundPosition.Middle, it) }
        // pendingJob is cleared only after the load, so a request made during the bitmap load is
        // still refused.
        pendingJob = null
        setShowDialog(false)
        return result
    }

    /**
     * Both the dismiss callback and requestDialog go through here to show or hide the dialog.
     */
    fun setShowDialog(value: Boolean) {
        showDialog.value = value
    }
}
