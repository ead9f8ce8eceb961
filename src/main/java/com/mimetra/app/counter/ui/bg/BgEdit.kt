/*
 * Shows the repository's backgrounds in a full-screen horizontal pager, starting at the background
 * whose id came in as an argument. Content builds the filtered list and the pager, and BgPaper
 * draws each page. The statusBarTransparent state is read by the top bar, by statusBarColor and by
 * BgPaper, so that one flag decides whether the page counter shows, which bar color is returned,
 * and whether the name and category chips are drawn. bgController must be assigned in Content
 * before any chip can be tapped.
 */
package com.mimetra.app.counter.ui.bg

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.data.model.BgCategory
import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.ui.Page
import repo.BackgroundRepository
import repo.DialogRepository
import repo.SettingsRepository
import N1.j
import common.BgController
import common.ImageQuality
import common.rememberThis
import widget.BgImage

class BgEdit(
    backgroundRepo: BackgroundRepository,
    private val settingsRepo: SettingsRepository,
    private val dialogRepo: DialogRepository,
) : Page() {

    @Composable
    override fun Content() {
        // Assigned on each composition, so the lateinit field is set before BgPaper's click
        // handlers can read it.
        bgController = rememberThis()
        val coroutines = rememberCoroutineScope()

        val bgCategory = stringArg("bgCategory")
        // Only the "system" category keeps every background, and any other value drops those whose
        // category1 is BgCategory.None. It is remembered without keys, so it is fixed for this
        // composition.
        val allCategory = remember { bgCategory == "system" }
        val backgroundId = stringArg("backgroundId")
        val bgs by remember {
            derivedStateOf {
                if (allCategory) backgrounds
                else backgrounds.filter { it.category1 != BgCategory.None }
            }
        }
        // Computed once. If backgroundId matches nothing, indexOfFirst gives -1 and coerceAtLeast
        // turns it into 0, so the pager opens on the first item; a match at position 3 opens page
        // 3.
        val index = remember {
            val notAll = bgs.indexOfFirst { it.id == backgroundId }.coerceAtLeast(0)
            notAll
        }
        // With an empty list nothing is drawn, so the pager is never built with a count of zero.
        if (bgs.isEmpty()) return
        // The count lambda reads bgs, so the page count follows the filtered list rather than the
        // full one.
        val pagerState = rememberPagerState(index) { bgs.size }

        Scaffold(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
            topBar = {
                if (!isStatusBarTransparent()) Text("${pagerState.currentPage + 1}/${bgs.size}")
            },
        ) { paddingValues ->
            // 内容区
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.padding(paddingValues),
            ) { page ->
                BgPaper(isStatusBarTransparent(), allCategory, bgs[page])
            }
        }
    }

    lateinit var bgController: BgController
    /**
     * Holds the list the repository returned at construction; Content filters it and
     * hasBackgrounds checks it.
     */
    private val backgrounds: ArrayList<Background> = backgroundRepo.backgrounds

    private val statusBarTransparent = mutableStateOf(false)
    fun isStatusBarTransparent(): Boolean {
        return statusBarTransparent.value
    }

    val hasBackgrounds: State<Boolean> = derivedStateOf { backgrounds.isNotEmpty() }

    @Composable
    override fun statusBarColor(): j<Color, Boolean> {
        // A transparent bar gets false as its second value. Otherwise the second value is true
        // when the primary container color's luminance is at least 0.5, so 0.7 gives true and 0.3
        // gives false.
        return if (isStatusBarTransparent()) {
            j(
                Color.Transparent, false
            )
        } else {
            val color = MaterialTheme.colorScheme.primaryContainer
            j(
                color,
                color.luminance() >= 0.5f,
            )
        }
    }

    @Composable
    fun BgPaper(
        topShowed: Boolean, barColorSetByEdit: Boolean, background: Background
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Prints the background on every composition of the page.
            println("bg:$background")
            BgImage(background.fileName, ImageQuality.High)
            if (!barColorSetByEdit && !topShowed) Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 64.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    background.name,
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.headlineMedium.copy(
                        shadow = Shadow(
                            color = Color.Black.copy(0.25f), offset = Offset(0f, 4f), blurRadius = 4f
                        )
                    ),
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        8.dp, Alignment.CenterHorizontally
                    ), verticalAlignment = Alignment.Top
                ) {
                    // A chip appears only for a category that is not None. Both chips pass the
                    // same background to bgController.select, so tapping either has the same
                    // effect.
                    if (background.category1 != BgCategory.None) Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(MaterialTheme.colorScheme.outline.copy(0.60f))
                            .clickable { bgController.select(this@BgEdit, background) }
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            background.category1.value,
                            color = MaterialTheme.colorScheme.onPrimary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    if (background.category2 != BgCategory.None) Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(MaterialTheme.colorScheme.outline.copy(0.60f))
                            .clickable { bgController.select(this@BgEdit, background) }
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            background.category2.value,
                            color = MaterialTheme.colorScheme.onPrimary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}
