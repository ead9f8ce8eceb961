/*
 * Shows a swipeable full-screen pager of backgrounds. The list is the bundled one when the
 * "bgCategory" argument is "system" and otherwise the favourites in the settings, and the pager
 * opens at the entry whose id matches "backgroundId". Content builds a Scaffold whose top bar
 * (BgEditContent) and pager with action buttons (BgEditPager) share one PagerState and one bgList,
 * so the delete action and the buttons act on the page currently shown. A tap on the pager flips
 * dialogShown, the switch that hides the title bar, the buttons and the chips and turns the status
 * bar transparent. Content must compose before imageSaver is read, since only it assigns the
 * gallery saver.
 */
package app.counter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import app.counter.auth.BackgroundRepository
import app.counter.auth.SettingsViewModel
import app.counter.auth.TaskTracker
import app.counter.event.BackgroundPosition
import app.counter.event.GalleryUtil
import app.counter.event.ImageSaver
import app.counter.theme.ColorStop
import app.counter.ui3.PageViewModel
import app.counter.widgets.BgImage
import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.data.model.BgCategory
import kotlin.math.max
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.pointer.pointerInput
import app.counter.event.routeName
import app.counter.widgets.TitleBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.URLEncoder

/**
 * Holds the page's state across compositions; backgroundRepo is used only to take its initial
 * list, while settingsRepo is read again on every access to the favourites.
 */
class BgEdit(
    backgroundRepo: BackgroundRepository,
    val settingsRepo: SettingsViewModel,
    private val dialogRepo: TaskTracker,
) : PageViewModel() {

    /**
     * True while the image is shown alone; pager taps toggle it, and statusBarColor,
     * BgEditContent, BgPaper and the button row all read it, so one tap updates all of them.
     */
    private val dialogShown = mutableStateOf(false)
    private val hasBackgrounds by derivedStateOf { backgrounds.isNotEmpty() }
    private val backgrounds = backgroundRepo.initialBackgrounds

    /** The bundled backgrounds, and the favourites (ActionInvoker kind 0 reads these). */
    val fullList: List<Background> get() = backgrounds
    /**
     * Empty when the settings are null or hold no favourites; as derived state, its readers
     * recompose when the favourites change.
     */
    val filteredList = derivedStateOf { settingsRepo.settings.value?.favBgs ?: emptyList() }

    /**
     * Reassigned on every composition of Content, so it stays null until the page is first
     * composed.
     */
    private var navigator: ImageSaver? = null

    /** The gallery saver of the latest composition; the download reads it. */
    val imageSaver: ImageSaver? get() = navigator

    /** The category chips open the market on that category. */
    private val navStack: BgEdit get() = this

    /**
     * which selects the category chip that was tapped: BgPaper passes 0 for category1 and 1 for
     * category2.
     */
    fun navigateToCategory(background: Background, which: Int) = NavigateToCategory(this, background, which).invoke()

    fun isDialogShown() = dialogShown.value

    @Composable
    override fun Content() {
        // Assigned during composition, so imageSaver always points at the saver of the latest
        // composition.
        navigator = GalleryUtil.rememberGallery(this)

        val scope = rememberCoroutineScope()

        val bgCategory = rememberArg("bgCategory")
        // Remembered without keys, so the choice of source list is fixed for the life of this
        // composition.
        val isSystem = remember { bgCategory == "system" }
        val backgroundId = rememberArg("backgroundId")

        // Reads settings.value inside derivedStateOf, so when a favourite is deleted the list, the
        // page count and the shown page follow it.
        val bgList by remember { derivedStateOf { if (isSystem) backgrounds else settingsRepo.settings.value?.favBgs ?: emptyList() } }
        // indexOfFirst gives -1 when no id matches, and max clamps that to the first page, so an
        // id missing from the favourites opens page 0. It is remembered, so later list changes do
        // not move the starting page.
        val index = remember { max(bgList.indexOfFirst { it.id == backgroundId }, 0) }

        // Returning here keeps the pager, the title bar and the buttons from indexing an empty
        // list; an empty list renders nothing, which is also what shows after the last favourite
        // is deleted.
        if (bgList.isEmpty()) return

        // pageCount is a lambda reading bgList, so the pager picks up a shorter list without being
        // recreated; initialPage counts only when the state is first created.
        val pagerState = rememberPagerState(
            initialPage = index,
            pageCount = { bgList.size },
        )


        // With zero content insets, the padding handed to the content covers only the top bar,
        // which vanishes in image-only mode so the pager then gets the full height.
        Scaffold(containerColor = MaterialTheme.colorScheme.surfaceVariant,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
            topBar = {
                BgEditContent(
                    pagerState = pagerState,
                    isSystem = isSystem,
                    bgList = bgList,
                )
            },
            content = { padding ->
                BgEditPager(
                    pagerState = pagerState,
                    isSystem = isSystem,
                    padding = padding,
                    bgList = bgList,
                    scope = scope,
                )
            })
    }

    @Composable
    override fun statusBarColor(): ColorStop {
        // In image-only mode the status bar colour is transparent and its flag is false.
        if (isDialogShown()) return ColorStop(Color.Transparent, false)

        val color = MaterialTheme.colorScheme.primaryContainer
        // The flag is true for light container colours: white, with luminance 1.0, gives true, and
        // black, at 0.0, gives false.
        return ColorStop(color, color.luminance() >= 0.5f)
    }

    @Composable
    private fun BgPaper(
        isSystem: Boolean,
        isScrolling: Boolean,
        bgItem: Background,
    ) {
        Box(
            Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            println("bg:$bgItem")
            // BackgroundPosition.High is used for every page, whether or not the chips are shown.
            BgImage(
                fileName = bgItem.fileName, backgroundPosition = BackgroundPosition.High
            )

            // Name and category chips are only shown for user backgrounds while the pager is idle
            if (!isScrolling && !isSystem) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 64.dp)
                ) {
                    Text(
                        bgItem.name,
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.headlineMedium.copy(
                            shadow = Shadow(
                                color = Color.Black.copy(alpha = 0.25f),
                                offset = Offset(0f, 4f),
                                blurRadius = 4f,
                            )
                        )
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(
                            8.dp, Alignment.CenterHorizontally
                        ),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each chip is drawn only when its category is set, so a background with
                        // both categories None shows the name alone; this chip passes index 0 to
                        // navigateToCategory, and the one below passes index 1.
                        if (bgItem.category1 != BgCategory.None) {
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(
                                        MaterialTheme.colorScheme.outline.copy(
                                            alpha = 0.6f
                                        )
                                    )
                                    .clickable { navStack.navigateToCategory(bgItem, 0) }
                                    .padding(horizontal = 12.dp, vertical = 4.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    bgItem.category1.value,
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }

                        if (bgItem.category2 != BgCategory.None) {
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(
                                        MaterialTheme.colorScheme.outline.copy(
                                            alpha = 0.6f
                                        )
                                    )
                                    .clickable {
                                        navStack.navigateToCategory(
                                            bgItem,
                                            1
                                        )
                                    }
                                    .padding(horizontal = 12.dp, vertical = 4.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    bgItem.category2.value,
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /** The title bar, hidden while the page shows the image alone; favourites can be deleted. */
    @Composable
    private fun BgEditContent(pagerState: PagerState, isSystem: Boolean, bgList: List<Background>) {
        // Returning here removes the whole top bar while the image is shown alone.
        if (isDialogShown()) return
        val scope = rememberCoroutineScope()
        TitleBar("我的背景", actions = {
            if (!isSystem) {
                // Remembered inside the actions slot, so the menu starts closed again whenever the
                // bar re-enters composition.
                var expanded by remember { mutableStateOf(false) }
                Column {
                    IconButton(onClick = { expanded = true }) { Icon(Icons.Outlined.MoreHoriz, null) }
                    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                        // The background is read from currentPage at the moment of the click, not
                        // when the menu opens, so it is the page on screen; the delete runs in a
                        // coroutine on this bar's composition scope.
                        DropdownMenuItem(text = { Text("删除背景") }, onClick = {
                            expanded = false
                            val bg = bgList[pagerState.currentPage]
                            scope.launch { DeleteBackgroundAction(this@BgEdit, bg).delete() }
                        })
                    }
                }
            }
        })
    }

    /**
     * The backgrounds one a page; a tap shows the image alone or brings the bars back. The buttons
     * use the current one for events or categories (their pages take its name) or download it.
     */
    @Composable
    private fun BgEditPager(
        pagerState: PagerState,
        isSystem: Boolean,
        padding: PaddingValues,
        bgList: List<Background>,
        scope: CoroutineScope,
    ) {
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.BottomCenter) {
            // The tap handler is keyed on Unit, so it is installed once and keeps toggling the
            // same dialogShown state. The first BgPaper argument folds image-only mode in, so
            // chips are hidden then even for favourites, as they are while a swipe is in progress.
            HorizontalPager(
                pagerState,
                Modifier.fillMaxSize().pointerInput(Unit) { detectTapGestures { dialogShown.value = !dialogShown.value } },
            ) { page ->
                BgPaper(isSystem || isDialogShown(), pagerState.isScrollInProgress, bgList[page])
            }
            if (!isDialogShown()) {
                // currentPage indexes bgList directly; the early return in Content keeps the list
                // non-empty at this point.
                val bg = bgList[pagerState.currentPage]
                // The file name is URL-encoded as UTF-8 so spaces or slashes survive as a route
                // argument; for example "my bg.png" becomes "my+bg.png".
                val bgName = URLEncoder.encode(bg.fileName, "UTF-8")
                val colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.primaryContainer)
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 48.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Both navigation buttons pass the encoded file name with the destination
                    // class to routeName, while the download button below uses the raw file name.
                    Button(
                        onClick = { navController.navigate(routeName(ChooseEvent::class.java, bgName)) },
                        colors = colors,
                        content = ComposeLambdas.bgEditUseForEventButton,
                    )
                    Button(
                        onClick = { navController.navigate(routeName(CategoryBgViewModel::class.java, bgName)) },
                        colors = colors,
                        content = ComposeLambdas.bgEditUseForCategoryButton,
                    )
                    // The save runs on Content's coroutine scope, so it is cancelled if this page
                    // leaves composition before it finishes.
                    Button(
                        onClick = { scope.launch { saveImage(bg.fileName, this@BgEdit) } },
                        colors = colors,
                        content = ComposeLambdas.bgEditDownloadButton,
                    )
                }
            }
        }
    }
}
