/*
 * Shows one event as a full-screen page: a blurred header image, the event card, four action tiles
 * and an optional panel of comments. The page keeps a local working copy of the event, seeded from
 * the repository's event list. The background sheet edits only that copy and two pending bitmaps
 * until save writes them through the category and event repositories. Dismissing the sheet throws
 * the edits away. Clearing the working copy, whether from the close button or because the event
 * could not be found, sends the page back.
 */
package app.counter.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Comment
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Wallpaper
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.counter.auth.AccountManager
import app.counter.auth.BackgroundRepository
import app.counter.auth.CategoryViewModel
import app.counter.auth.EventRepository
import app.counter.auth.RepoResult
import app.counter.auth.SettingsViewModel
import app.counter.auth.TaskTracker
import app.counter.event.BackgroundPosition
import app.counter.event.BitmapLoader
import app.sdk.SdkInitUtils
import app.counter.ui3.PageViewModel
import app.counter.event.routeName
import androidx.lifecycle.viewModelScope
import app.counter.calendar.CalendarDate
import app.counter.widgets.BgPicker
import app.counter.widgets.BgSetting
import app.counter.widgets.BlurImage
import app.counter.widgets.TitleBar
import app.counter.widgets.softShadow as roundShadow
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.EventBg
import com.mimetra.app.counter.data.model.EventComment
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Page model for the event detail screen; the repositories it receives are used directly by the
 * composables and by the background save steps below.
 */
class EventDetail(
    backgroundRepo: BackgroundRepository,
    val categoryRepo: CategoryViewModel,
    val dialogRepo: TaskTracker,
    val eventRepo: EventRepository,
    val settingsRepo: SettingsViewModel,
    userRepo: AccountManager
) : PageViewModel() {
    /**
     * Background picker that receives this page; its dialog is drawn in afterContent, and
     * requestDialog suspends until the user picks or cancels.
     */
    val backgroundManager = BgPicker(
        this,
        backgroundRepo, settingsRepo, dialogRepo, userRepo
    )
    /**
     * Event background bitmap picked in the sheet but not yet saved; null means nothing is
     * pending, and saveEventBackground writes it to a new file.
     */
    val eventBitmap: MutableState<Bitmap?> = mutableStateOf(null)
    /**
     * Category background bitmap picked in the sheet but not yet saved; while set, it also
     * replaces the header image loaded from disk.
     */
    val categoryBitmap: MutableState<Bitmap?> = mutableStateOf(null)
    /**
     * Whether the background bottom sheet is open; it is set by the background tile and cleared on
     * dismiss or after save.
     */
    private val showSheet: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Draws the picker's dialog after the page content, so the dialog sits above the page.
     */
    @Composable
    override fun afterContent() {
        backgroundManager.Content()
    }

    /**
     * Returns a transparent status bar, so the full-size blurred background shows behind it.
     */
    @Composable
    override fun statusBarColor(): Pair<Color, Boolean> {
        return Pair(Color.Transparent, false)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun content() {
        // Scope bound to this composition, used to run the suspend background steps from the sheet
        // callbacks.
        val scope = rememberCoroutineScope()
        val eventId = rememberArg("eventId")
        val eventData by eventRepo.eventsFlow.collectAsState()
        // Recomputed whenever eventsFlow emits; it is null once no event in the list has this id.
        val currentEvent by remember {
            derivedStateOf {
                eventData.find { e -> e.id == eventId }
            }
        }
        // Working copy seeded only once from currentEvent; later repository changes reach it only
        // when the sheet is dismissed, so sheet edits never touch stored data until saved.
        val event = remember { mutableStateOf(currentEvent) }
        val headerBlurBitmap = remember { mutableStateOf<Bitmap?>(null) }

        // The event no longer exists: leave the page
        if (event.value == null) {
            // Runs once for this branch; the return below skips the rest of the page while
            // navigation happens.
            LaunchedEffect(Unit) {
                navController.navigateUp()
            }
            return
        }
        val showComment = settingsRepo.showComment
        // Non-null here because of the null check above.
        val eventValue = event.value!!
        val cate = eventValue.category
        val cateBgBitmap = categoryBitmap.value

        // Re-runs when the category or the pending category bitmap changes; a picked bitmap wins,
        // otherwise the image is loaded from the working copy's category background path.
        LaunchedEffect(cate, cateBgBitmap) {
            headerBlurBitmap.value =
                categoryBitmap.value ?: BitmapLoader.loadBitmap(event.value?.category?.bg)
        }

        val colors = MaterialTheme.colorScheme
        val typography = MaterialTheme.typography

        Box(modifier = Modifier.fillMaxSize(), Alignment.TopStart) {
            // The blurred header is drawn first, so the column below paints on top of it; a
            // missing category blur counts as 0.
            headerBlurBitmap.value?.let { bitmap ->
                BlurImage(
                    Modifier.fillMaxSize(),
                    bitmap,
                    cate.blur ?: 0
                )
            }
            Column(
                modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top
            ) {
                // The edit button passes the working copy, not the repository copy, to the edit
                // screen.
                TitleBar("mDays · ${eventValue.title}", true) {
                    IconButton(onClick = { event.value?.let { editEvent(it) } }) {
                        Icon(Icons.Outlined.Edit, null)
                    }
                }
                Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp, 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A pending event bitmap is shown on the card before it has been saved.
                    EventCard(event = eventValue, bitmap = eventBitmap.value)
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(0.dp, 16.dp),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // Clearing the working copy sends the page through the null branch above,
                        // which navigates up.
                        Button(
                            onClick = { event.value = null },
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colors.outline,
                                contentColor = colors.surface
                            ),
                            elevation = ButtonDefaults.buttonElevation(4.dp)
                        ) {
                            Icon(Icons.Filled.Close, null)
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(0.dp, 12.dp, 0.dp, 24.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Four equal tiles: download, share, background sheet and comment toggle;
                        // the first two pass the raw id argument rather than the working copy.
                        Column(
                            Modifier.size(60.dp).roundShadow(16.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .background(colors.primaryContainer)
                                .clickable {
                                    downloadEvent(eventId)
                                },
                            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(Icons.Filled.Download, null, tint = colors.surface)
                            Text(
                                "下载",
                                color = colors.surface,
                                style = typography.labelMedium
                            )
                        }
                        Column(
                            modifier = Modifier.size(60.dp).roundShadow(16.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .background(colors.tertiaryContainer)
                                .clickable {
                                    shareEvent(eventId)
                                },
                            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(Icons.Outlined.Share, null, tint = colors.surface)
                            Text(
                                "分享",
                                color = colors.surface,
                                style = typography.labelMedium
                            )
                        }
                        Column(
                            modifier = Modifier.size(60.dp).roundShadow(16.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .background(colors.secondary)
                                .clickable {
                                    showSheet.value = true
                                },
                            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(Icons.Filled.Wallpaper, null, tint = colors.surface)
                            Text(
                                "背景",
                                color = colors.surface,
                                style = typography.labelMedium
                            )
                        }
                        // The tile colour reflects the stored setting, and a click writes the
                        // inverted value back through settingsRepo.
                        Column(
                            modifier = Modifier.size(60.dp).roundShadow(16.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .background(if (showComment.value) colors.outlineVariant else colors.outline)
                                .clickable {
                                    settingsRepo.setShowComment(!showComment.value)
                                },
                            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(
                                Icons.AutoMirrored.Outlined.Comment,
                                null,
                                tint = colors.surface
                            )
                            Text(
                                "备注",
                                color = colors.surface,
                                style = typography.labelMedium
                            )
                        }
                    }
                    if (showComment.value) {
                        // weight(1f) lets the panel take whatever height is left in the column
                        // below the tiles.
                        Box(
                            modifier = Modifier.fillMaxWidth().weight(1f)
                                .background(colors.onSurface.copy(alpha = 0.3f), RoundedCornerShape(8.dp))
                                .padding(12.dp),
                            contentAlignment = Alignment.TopEnd
                        ) {
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    "备注",
                                    Modifier.height(24.dp),
                                    color = colors.surface,
                                    style = typography.titleMedium
                                )
                                LazyColumn(modifier = Modifier.weight(1f)) {
                                    // The list is read from currentEvent, so comments added or
                                    // deleted through the repository appear at once, even though
                                    // the working copy is not refreshed.
                                    items(currentEvent?.comments.orEmpty()) { comment ->
                                        commentItem(comment) {
                                            event.value?.let { eventRepo.deleteComment(it.id, comment) }
                                        }
                                    }
                                }
                            }
                            // Drawn after the column in a TopEnd box, so the add icon overlays the
                            // panel's top-right corner.
                            Icon(
                                Icons.Outlined.AddCircleOutline,
                                null,
                                Modifier.clickable {
                                    event.value?.let { addComment(it) }
                                },
                                tint = colors.surfaceVariant
                            )
                        }
                    }
                }
            }
            val show by showSheet
            if (show) {
                // On dismiss, all sheet edits are discarded: the working copy is reset to the
                // stored event and both pending bitmaps are dropped.
                ModalBottomSheet(
                    onDismissRequest = {
                        showSheet.value = false
                        event.value = currentEvent
                        eventBitmap.value = null
                        categoryBitmap.value = null
                    },
                    shape = BottomSheetDefaults.HiddenShape,
                    scrimColor = Color.Transparent,
                    dragHandle = null
                ) {
                    BgSetting(
                        event = event.value!!,
                        firstBitmap = eventBitmap.value,
                        secondBitmap = categoryBitmap.value,
                        changeBg = { _, type ->
                            scope.launch {
                                // Runs in the composition scope because choosing a background can
                                // suspend on the picker or on a confirm dialog.
                                event.value = updateEventBackground(type, eventBitmap.value, event.value!!)
                            }
                        },
                        changeBlur = { blur, type ->
                            val e = event.value!!
                            event.value = if (type == 0) e.copy(bg = e.bg?.copy(blur = blur.toInt())) else e.copy(category = e.category.copy(blur = blur.toInt()))
                        },
                        changeBlack = { dark -> event.value = event.value!!.let { it.copy(bg = it.bg?.copy(dark = dark)) } },
                        save = {
                            scope.launch {
                                // The stored event before any edits; its paths name the files
                                // currently on disk, which the save steps compare against.
                                val origin = currentEvent ?: return@launch
                                // The category is saved before the event; each step returns a
                                // failure result before touching disk when its bitmap cannot be
                                // written.
                                saveCategoryBackground(event.value!!, origin.category.bg)
                                saveEventBackground(event.value!!, origin.bg?.bg)
                                // Clearing the flag here does not run onDismissRequest, so the
                                // edited working copy and the pending bitmaps stay as they are.
                                showSheet.value = false
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * One comment row with its time, its text and an overflow menu; each row keeps its own menu
     * state.
     */
    @Composable
    fun commentItem(comment: EventComment, delete: () -> Unit) {
        val menu = remember { mutableStateOf(false) }
        // comment.time is taken as milliseconds since the epoch, as java.util.Date expects.
        val time = CalendarDate(Date(comment.time)).format()
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f).padding(0.dp, 4.dp)) {
                Text(
                    time,
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
                Text(
                    comment.content,
                    color = MaterialTheme.colorScheme.surface,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            Column {
                IconButton(onClick = { menu.value = true }) {
                    Icon(Icons.Filled.MoreVert, null)
                }

                DropdownMenu(
                    expanded = menu.value,
                    onDismissRequest = { menu.value = false },
                ) {
                    // The menu is closed before delete runs, so it does not stay open while the
                    // row is removed.
                    DropdownMenuItem(
                        text = { Text("删除") },
                        onClick = {
                            menu.value = false
                            delete()
                        }
                    )
                }
            }
        }
    }

    /** Opens the event in EventEdit. */
    private fun editEvent(event: Event) {
        navController.navigate(routeName(EventEditScreen::class.java, event.id, " ", " "))
    }

    /** Opens the image export page to save the picture. */
    private fun downloadEvent(eventId: String?) = ShareDownloadAction(this, eventId, 0)()

    /** Opens the image export page to share the picture. */
    private fun shareEvent(eventId: String?) = ShareDownloadAction(this, eventId, 1)()

    /** Asks for a comment (CommentDialog) and stores it on the event. */
    private fun addComment(event: Event) {
        // The work runs in viewModelScope, so it is bound to this page object rather than to the
        // composition.
        viewModelScope.launch(block = CategoryIcon(this, mutableStateOf(event)))
    }

    // type != 0 picks the category background; otherwise the event background is removed or picked
    private suspend fun updateEventBackground(
        type: Int,
        eventBgBitmap: Bitmap?,
        event: Event
    ): Event {
        if (type != 0) {
            // A null from requestDialog means the user cancelled, and the event comes back
            // unchanged.
            val requestBg = backgroundManager.requestDialog(true) ?: return event
            // The bitmap is kept even when the picker gives no path; in that case the event itself
            // is returned unchanged.
            categoryBitmap.value = requestBg.bitmap
            val bgFile = requestBg.path ?: return event
            return event.copy(category = event.category.copy(bg = bgFile))
        }
        // A pending event bitmap turns this tap into removal: after a confirmed dialog both the
        // bitmap and bg are cleared; any other answer returns the event unchanged. A saved
        // background with no pending bitmap goes to the picker instead.
        if (eventBgBitmap != null) {
            if (showConfirmDialog(message = "是否要删除事件背景图片？") != true) return event
            eventBitmap.value = null
            return event.copy(bg = null)
        }
        val requestBg = backgroundManager.requestDialog(false) ?: return event
        eventBitmap.value = requestBg.bitmap
        // The new background starts with dark = true and blur = 0, in the same (path, dark, blur)
        // order that saveEventBackground uses.
        return event.copy(bg = EventBg(requestBg.path ?: "", true, 0))
    }

    /**
     * Writes the pending category bitmap to a fresh file, deletes the old file when the path
     * changed, and stores the path with the blur; without a bitmap it stores the working copy's
     * path as it is.
     */
    private suspend fun saveCategoryBackground(
        event: Event,
        originBg: String?
    ): RepoResult<Unit> {
        val category = event.category
        val cateBgBitmap: Bitmap? = categoryBitmap.value
        val newPath = if (cateBgBitmap != null) {
            // A null from newBitmapPath fails the step before anything is written or removed.
            val newBgPath = BitmapLoader.newBitmapPath() ?: return SdkInitUtils.newFailure(
                -1,
                "分类背景图片保存失败"
            )
            val cateSave =
                withContext(Dispatchers.IO) {
                    // Writing the bitmap happens on the IO dispatcher so the encode and write stay
                    // off the main thread.
                    BitmapLoader.saveBitmap(
                        newBgPath,
                        BackgroundPosition.Middle,
                        cateBgBitmap
                    )
                }
            if (!cateSave.success) return SdkInitUtils.newFailure(
                -1,
                "分类背景图片保存失败"
            )
            newBgPath ?: category.bg
        } else {
            category.bg
        }
        // For example, with origin "a" and a new file "n", "a" is removed; when no bitmap is
        // pending and the path is still "a", nothing is removed.
        if (originBg != newPath) {
            BitmapLoader.removeOldFile(originBg)
        }
        // A missing category blur is stored as 0.
        categoryRepo.updateBackground(category.id, newPath, category.blur ?: 0)
        return SdkInitUtils.successResult(Unit)
    }

    /**
     * Same steps as the category save, but for the event background, which may also be removed
     * entirely.
     */
    private suspend fun saveEventBackground(event: Event, originBg: String?): RepoResult<Unit> {
        val eventBgBitmap = eventBitmap.value
        val oldEventBg = event.bg
        val newBg = if (eventBgBitmap == null) {
            // With no pending bitmap, the working copy's background is kept as it is; it is null
            // when the user removed it in the sheet.
            oldEventBg?.let { EventBg(it.bg, it.dark, it.blur) }
        } else {
            val newBgPath = BitmapLoader.newBitmapPath() ?: return SdkInitUtils.newFailure(
                -1,
                "事件背景图片保存失败"
            )
            val eventSave =
                withContext(Dispatchers.IO) {
                    BitmapLoader.saveBitmap(
                        newBgPath,
                        BackgroundPosition.Middle,
                        eventBgBitmap
                    )
                }
            if (!eventSave.success) return SdkInitUtils.newFailure(
                -1,
                "事件背景图片保存失败"
            )
            // Only the path is new; dark and blur come from the working copy, defaulting to true
            // and 0 when it had no background.
            EventBg(
                newBgPath,
                oldEventBg?.dark ?: true,
                oldEventBg?.blur ?: 0
            )
        }

        // For example, after a removal newBg is null and origin "x" is deleted; when the origin is
        // null there is no file to remove.
        if (originBg != null && originBg != newBg?.bg) {
            BitmapLoader.removeOldFile(originBg)
        }

        // A null newBg stores the event with no background.
        eventRepo.updateEventBg(event.id, newBg)
        return SdkInitUtils.successResult(Unit)
    }

}
