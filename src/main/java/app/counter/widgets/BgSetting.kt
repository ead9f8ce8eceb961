/*
 * Shows a two-tab sheet for picking an event's background, with a preview image for each tab and a
 * save button. Two effects render the previews on the IO dispatcher: the first from firstBitmap
 * with the event's own background, the second from secondBitmap with its category's background and
 * blur. Both results live in remembered states that are handed to every pager page along with the
 * change callbacks. The tab row and the pager share one pager state, so the selected tab and the
 * visible page stay in step. Saving reports which tab is open.
 */
package app.counter.widgets

import android.graphics.Bitmap
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.EventBg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun BgSetting(
    event: Event,
    firstBitmap: Bitmap?,
    secondBitmap: Bitmap?,
    changeBg: (MutableState<Bitmap?>, Int) -> Unit,
    changeBlur: (Float, Int) -> Unit,
    changeBlack: (Boolean) -> Unit,
    save: (Boolean) -> Unit
) {
    val firstResult = remember { mutableStateOf<Bitmap?>(null) }
    val secondResult = remember { mutableStateOf<Bitmap?>(null) }
    val scope = rememberCoroutineScope()
    // Two pages, starting on the first, matching the two preview states above.
    val pagerState = rememberPagerState(
        pageCount = { 2 },
        initialPage = 0
    )

    // Restarts whenever the event's background or the first bitmap changes; a null bitmap leaves
    // the first preview null.
    LaunchedEffect(event.bg, firstBitmap) {
        // Keeps the re-render off the main thread, as the bitmap work may be heavy.
        withContext(Dispatchers.IO) {
            val bitmap = firstBitmap?.reRender(event.bg)
            firstResult.value = bitmap
        }
    }
    // Keyed on the category and the second bitmap, so a change to either restarts this render,
    // which takes the category's blur.
    LaunchedEffect(event.category, secondBitmap) {
        withContext(Dispatchers.IO) {
            // A category with no blur falls back to 0.
            val bitmap = secondBitmap?.reRender(EventBg(event.category.bg, true, event.category.blur ?: 0))
            secondResult.value = bitmap
        }
    }

    // TopEnd alignment places the save button at the top right, over the title row; the no-op drag
    // handler claims vertical drags inside this area.
    Box(
        modifier = Modifier.fillMaxWidth().height(265.dp).padding(bottom = 12.dp)
            .pointerInput(Unit) { detectVerticalDragGestures { _, _ -> } },
        contentAlignment = Alignment.TopEnd
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.height(48.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "设置背景",
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            PrimaryTabRow(
                selectedTabIndex = pagerState.currentPage,
                tabs = { BgSettingTabs(pagerState, scope) }
            )
            // Each page gets the same arguments and both preview states; only the page index
            // passed to the returned function differs.
            HorizontalPager(
                pageContent = { page ->
                    BgSettingPage(
                        changeBg,
                        firstResult,
                        event,
                        changeBlur,
                        changeBlack,
                        secondResult
                    )(this, page)
                }, state = pagerState
            )
        }
        // Re-created only when the pager state or the save callback changes, and it reads the
        // current page at click time.
        val onSaveClick = remember(pagerState, save) {
            {
                // True means the first tab (the event's own background) is open, and false means
                // the category tab.
                save(pagerState.currentPage == 0)
            }
        }
        TextButton(
            content = { ButtonLabelSlot() },
            onClick = onSaveClick
        )
    }
}
