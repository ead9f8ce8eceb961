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
import app.counter.util.rounded
import app.counter.widgets.BgImage
import com.mimetra.app.counter.data.model.Background
import kotlinx.coroutines.launch

/**
 * Page showing the backgrounds in a three-column grid inside a pager, marking the one whose id
 * equals the saved backgroundId.
 */
class MineBgView(backgroundRepo: BackgroundRepository, val settingsRepo: SettingsViewModel) :
    PageViewModel() {
    /**
     * The grid shows this list in its stored order, one cell per entry.
     */
    val backgrounds: ArrayList<Background> = backgroundRepo.initialBackgrounds
    /**
     * derivedStateOf recomputes the label only when state read inside get changes, not on every
     * recomposition.
     */
    private val pageLabel by derivedStateOf { get("成就", "徽章") }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun content() {
        // pageCount is always 1, so currentPage, and with it selectedIndex, is always 0.
        val state = rememberPagerState(pageCount = { 1 })
        val scope = rememberCoroutineScope()
        val selectedIndex = state.currentPage
        Scaffold(
            topBar = {
                Box {
                    Box(
                        Modifier.fillMaxWidth().ofTop(),
                        contentAlignment = Alignment.Center
                    ) {
                        CategorySegment(selectedIndex, pageLabel) {
                            // animateScrollToPage suspends, so it runs in the composition-bound
                            // scope, which is cancelled when this content leaves composition.
                            scope.launch {
                                state.animateScrollToPage(it)
                            }
                        }
                    }
                }
            },
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            content = {
                Box(Modifier.padding(it).fillMaxSize()) {
                    // The 10dp side padding with 10dp spacing keeps a gap at the edges and between
                    // pages.
                    HorizontalPager(
                        state,
                        Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(horizontal = 10.dp),
                        pageSpacing = 10.dp,
                    ) { page ->
                        LazyVerticalGrid(
                            GridCells.Fixed(3),
                            contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(
                                16.dp
                            ), horizontalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // Reading backgroundId.value here makes every cell recompose when the
                            // saved background changes, so the highlight follows it.
                            items(backgrounds) {
                                BgItem(it.id == settingsRepo.backgroundId.value, it)
                            }
                        }
                    }
                }
            })
    }

    @Composable
    fun BgItem(selected: Boolean, background: Background) {
        // The cell fills its column width, and aspectRatio 0.75 makes height = width / 0.75; for
        // example, 120dp wide gives 160dp tall.
        Box(
            Modifier.fillMaxWidth().aspectRatio(0.75f)
                .rounded(4f)
                .pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        if (showToast("无法选择…", selected, "消耗…")) return@detectTapGestures
                    })
                }, contentAlignment = Alignment.BottomCenter
        ) {
            // The image is drawn first so the name strip stacks on top of it, aligned to the
            // bottom by BottomCenter.
            BgImage(
                background.fileName,
                BackgroundPosition.Low
            )
            // Only the selected cell gets the 40% alpha onSurface strip carrying its name.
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
}
