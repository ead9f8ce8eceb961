/*
 * Shows the backgrounds as thumbnail tiles in a two-page horizontal pager, with each page a
 * three-column grid over the same backgrounds list. A tile counts as selected when its page is the
 * pager's current page. Selected tiles get a name strip and ignore taps, while a tap on any other
 * tile passes its Background to settingsRepo.setBackground.
 */
package com.mimetra.app.counter.ui.bg

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.ui.Page
import image.ImageQuality
import repository.BackgroundRepository
import repository.SettingsRepository
import widgets.BackgroundImage

class MineBg (
    backgroundRepo: BackgroundRepository,
    val settingsRepo: SettingsRepository,
) : Page() {
    val backgrounds = backgroundRepo.backgrounds
    val backgroundsState = derivedStateOf { backgrounds }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val pagerState = rememberPagerState { 2 }
        val scope = rememberCoroutineScope()
        // Reading currentPage here makes Content recompose when the pager settles on another page,
        // which flips the selected flag for the tiles of both pages.
        val currentIndex = pagerState.currentPage

        Scaffold(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            topBar = {
                TopAppBar(title = {})
            },
        ) { contentPadding ->
            HorizontalPager(
                state = pagerState,
                contentPadding = contentPadding,
            ) { page ->
                LazyVerticalGrid(columns = GridCells.Fixed(3)) {
                    // Every page iterates the whole backgrounds list, so each background appears
                    // once per page.
                    items(backgrounds) { background ->
                        BgItem(page == currentIndex, background)
                    }
                }
            }
        }
    }

    @Composable
    fun BgItem(selected: Boolean, background: Background) {
        // The aspect ratio of 0.75 makes a tile three wide by four tall, so a 120dp wide cell
        // gives a 160dp tall tile with the 4dp padding inside it. BottomCenter places the name
        // strip along the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f)
                .padding(4.dp)
                .pointerInput(selected, background) {
                    // pointerInput restarts this block when selected or background changes,
                    // because without those keys onTap would keep the values from the first
                    // composition.
                    detectTapGestures(
                        onTap = {
                            if (!selected) settingsRepo.setBackground(background)
                        }
                    )
                },
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Thumbnails ask for ImageQuality.Low, and the label box is drawn after the image so
            // it sits on top.
            BackgroundImage(background.fileName, ImageQuality.Low)
            if (selected) {
                // The strip puts surfaceVariant text on onSurface at 40% alpha so the name stays
                // readable over the image.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f))
                        .padding(4.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = background.name,
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
}
