/*
 * Shows one event's detail page: it finds the event whose id matches the page's "eventId" argument
 * in the event repository's stream, lets the user change the category and event backgrounds, and
 * toggles a comments panel. The functions that change backgrounds return new Event copies and put
 * the picked bitmaps into Compose state, so the screen redraws with the preview at once. The two
 * save functions then read those same bitmaps, write them through GlobalSave and store the
 * resulting file names through the category and event repositories. For that reason a background
 * must be picked before it is saved. Comment rows are drawn by a separate composable that owns its
 * own delete menu.
 */
package com.mimetra.app.counter.ui.event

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Comment
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Wallpaper
import androidx.compose.material.icons.outlined.AddCircleOutline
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.EventBg
import com.mimetra.app.counter.data.model.EventComment
import com.mimetra.app.counter.ui.Page
import date.DateText
import repo.BackgroundRepository
import repo.CategoryRepository
import repo.DialogRepository
import repo.EventRepository
import repo.SettingsRepository
import repo.UserRepository
import result.Outcome
import result.failure
import result.success
import storage.GlobalSave
import storage.ImageQuality
import widget.BackgroundManager
import widget.BlurImage
import widget.TopBar
import widget.softShadow
import java.util.Date

/**
 * Event detail page: shows an event with its category and event backgrounds,
 * the download / share / background / comment actions and the comments panel.
 */
class EventDetail(
    backgroundRepo: BackgroundRepository,
    private val categoryRepo: CategoryRepository,
    private val dialogRepo: DialogRepository,
    private val eventRepo: EventRepository,
    private val settingsRepo: SettingsRepository,
    userRepo: UserRepository,
) : Page() {

    /**
     * Shared picker for both kinds of background; it is drawn in AfterContent, and
     * updateBackground calls pick(true) for a category image or pick(false) for an event image.
     */
    private val backgroundManager = BackgroundManager(
        this, backgroundRepo, settingsRepo, dialogRepo, userRepo,
    )

    /**
     * Event background bitmap that has been picked or cleared but not yet saved; EventCard draws
     * it as a preview, and saveEventBackground only writes a new file when it is non-null.
     */
    private var overlayBitmap: Bitmap? by mutableStateOf(null)
    /**
     * Category background bitmap picked but not yet saved; saveCategoryBackground writes it to a
     * new file when it is non-null.
     */
    private var backgroundBitmap: Bitmap? by mutableStateOf(null)
    /**
     * Controls the background bottom sheet; the background tile sets it and dismissing the sheet
     * clears it.
     */
    private var sheetVisible by mutableStateOf(false)

    /**
     * Returns an updated copy of the event and never saves anything itself. A non-zero mode always
     * takes the category path. With mode 0, a non-null bitmap means the event already has a
     * background to remove; otherwise a new one is picked. Example: mode 0, bitmap non-null, user
     * confirms: overlayBitmap becomes null and the copy has bg = null. Each cancelled or empty
     * pick returns the event unchanged.
     */
    private suspend fun updateBackground(mode: Int, bitmap: Bitmap?, event: Event): Event = when {
        mode != 0 -> {
            // Pick a category background
            val result = backgroundManager.pick(true)
            // A null result means the pick was cancelled, and the event is returned unchanged.
            if (result != null) {
                backgroundBitmap = result.bitmap
                val resultName = result.name
                // The bitmap is stored even without a name, but the category's bg field only
                // changes when the pick supplies a name.
                if (resultName != null) {
                    return event.copy(category = event.category.copy(bg = resultName))
                }
            }
            event
        }
        // Removal is checked before a new pick, so tapping with an existing bitmap never opens the
        // picker.
        bitmap != null -> {
            // Remove the event background after confirmation
            if (confirm(message = "是否要删除事件背景图片？") != true) return event
            // Clearing the preview matters later: saveEventBackground then finds no overlay and,
            // because bg is now null, stores a null background.
            overlayBitmap = null
            event.copy(bg = null)
        }
        else -> {
            // Pick an event background
            val result = backgroundManager.pick(false) ?: return event
            overlayBitmap = result.bitmap
            // A nameless pick is stored as an empty string; a new event background starts as dark
            // (true) with blur 0.
            event.copy(bg = EventBg(result.name ?: "", true, 0))
        }
    }

    /**
     * Saves the category background and records its file name. savedName starts as the category's
     * current bg; if a category bitmap was picked, it is written to a freshly allocated file whose
     * name replaces savedName. If newName differs from the final savedName, the file called
     * newName is deleted. Example: bg "a", no bitmap picked, newName "b": "b" is deleted and "a"
     * is kept. If allocating or writing fails, the function returns failure(-1, …) before any
     * repository update.
     */
    private suspend fun saveCategoryBackground(
        event: Event,
        newName: String?,
    ): Outcome<Unit> {
        val category = event.category
        var savedName = category.bg

        // The new bitmap always gets a new file name instead of overwriting the current one.
        backgroundBitmap?.let { bitmap ->
            val name = GlobalSave.newFileName()
                ?: return failure(-1, "分类背景图片保存失败")
            savedName = name
            val r = GlobalSave.save(name, ImageQuality.Middle, bitmap)
            if (!r.success) {
                return failure(-1, "分类背景图片保存失败")
            }
        }
        // Removes the file named by newName whenever it is not the name that ends up stored.
        if (newName != savedName) {
            GlobalSave.delete(newName)
        }

        // A null blur on the category is stored as 0.
        categoryRepo.updateBg(
            category.id,
            savedName,
            category.blur ?: 0,
        )
        return success(Unit)
    }

    /**
     * Saves the event background. Without a preview bitmap it keeps a copy of the existing bg,
     * which may be null; with one it writes the bitmap to a new file and keeps the current dark
     * and blur values, or true and 0 when the event has none. Example: newName "x", preview saved
     * as "y": "x" is deleted and "y" is stored. Failures return before the repository is touched.
     */
    private suspend fun saveEventBackground(
        event: Event,
        newName: String?,
    ): Outcome<Unit> {
        val bitmap = overlayBitmap

        val newEventBg = if (bitmap == null) {
            event.bg?.let { EventBg(it.bg, it.dark, it.blur) }
        } else {
            val name = GlobalSave.newFileName()
                ?: return failure(-1, "事件背景图片保存失败")
            val r = GlobalSave.save(name, ImageQuality.Middle, bitmap)
            if (!r.success) {
                return failure(-1, "事件背景图片保存失败")
            }
            EventBg(
                name,
                event.bg?.dark ?: true,
                event.bg?.blur ?: 0,
            )
        }
        // A null newName never triggers a delete, and nothing is deleted when newName equals the
        // name being stored.
        if (newName != null && newName != newEventBg?.bg) {
            GlobalSave.delete(newName)
        }

        // A null newEventBg removes the event's background in the repository.
        eventRepo.updateBg(event.id, newEventBg)
        return success(Unit)
    }

    /**
     * Places the background manager's own UI in this page's after-content slot.
     */
    @Composable
    override fun AfterContent() {
        backgroundManager.Content()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // Coroutine scope tied to this composition, for suspend work started from UI callbacks.
        val scope = rememberCoroutineScope()
        val eventId = argument("eventId")
        val events = eventRepo.events.collectAsState()
        // Recomputed whenever the repository's event list changes; it is null when no event has
        // the argument id.
        val savedEvent = remember { derivedStateOf { events.value.firstOrNull { it.id == eventId } } }
        // Takes the saved event only once, at first composition. Later repository changes reach it
        // only when the sheet is dismissed, so unsaved edits survive recomposition.
        val editedEvent = remember { mutableStateOf(savedEvent.value) }
        val categoryBackground = remember { mutableStateOf<Bitmap?>(null) }
        // With no event to show the page draws nothing; this also guards every later `!!` on
        // editedEvent.
        if (editedEvent.value == null) {
            LaunchedEffect(Unit) { }
            return
        }
        val showComment = settingsRepo.showComment
        val event = editedEvent.value!!
        val category = event.category
        // Reading the picked category bitmap here subscribes this composition to it, so a new pick
        // recomposes the page.
        val background = backgroundBitmap
        // Keyed on the category and the picked bitmap, so the effect restarts whenever either one
        // changes.
        LaunchedEffect(category, background) { }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = androidx.compose.ui.Alignment.TopStart) {
            // Blurred background
            val blurred = categoryBackground.value
            // The blurred backdrop is drawn only when categoryBackground holds a bitmap; a null
            // category blur means 0.
            if (blurred != null) {
                BlurImage(
                    Modifier.fillMaxSize(),
                    blurred,
                    editedEvent.value!!.category.blur ?: 0,
                )
            }

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
            ) {
                // ── Tool bar ─────────────────────────────────────
                TopBar("mDays · ${editedEvent.value!!.title}", true) { }

                // ── Main content ─────────────────────────────────
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 24.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Receives the edited copy and the unsaved overlay, so pending changes show
                    // before anything is saved.
                    EventCard(
                        event = editedEvent.value!!,
                        bitmap = overlayBitmap,
                    )

                    Box(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                        contentAlignment = androidx.compose.ui.Alignment.CenterEnd,
                    ) {
                        Button(
                            onClick = { },
                            enabled = true,
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.outline,
                                contentColor = MaterialTheme.colorScheme.surface,
                            ),
                            elevation = ButtonDefaults.buttonElevation(4.dp),
                        ) {
                        }
                    }
                    // Holds the four action tiles, spread edge to edge by SpaceBetween.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp, start = 0.dp, end = 0.dp, bottom = 24.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The clip comes after softShadow, so it bounds the background colour and
                        // click area but not the shadow.
                        Column(
                            modifier = Modifier
                                .size(60.dp)
                                .softShadow(16.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .background(MaterialTheme.colorScheme.primaryContainer)
                                .clickable { },
                            verticalArrangement = Arrangement.spacedBy(
                                4.dp,
                                Alignment.CenterVertically
                            ),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Icon(
                                Icons.Filled.Download,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.surface
                            )
                            Text(
                                text = "下载",
                                color = MaterialTheme.colorScheme.surface,
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                        Column(
                            modifier = Modifier
                                .size(60.dp)
                                .softShadow(16.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .background(MaterialTheme.colorScheme.tertiaryContainer)
                                .clickable { },
                            verticalArrangement = Arrangement.spacedBy(
                                4.dp,
                                Alignment.CenterVertically
                            ),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Icon(
                                Icons.Outlined.Share,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.surface
                            )
                            Text(
                                text = "分享",
                                color = MaterialTheme.colorScheme.surface,
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                        // The background tile opens the bottom sheet.
                        Column(
                            modifier = Modifier
                                .size(60.dp)
                                .softShadow(16.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .background(MaterialTheme.colorScheme.secondary)
                                .clickable { sheetVisible = true },
                            verticalArrangement = Arrangement.spacedBy(
                                4.dp,
                                Alignment.CenterVertically
                            ),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Icon(
                                Icons.Filled.Wallpaper,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.surface
                            )
                            Text(
                                text = "背景",
                                color = MaterialTheme.colorScheme.surface,
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                        // The comment tile toggles the stored showComment setting, and its colour
                        // shows the current state; the panel below reads the same value.
                        Column(
                            modifier = Modifier
                                .size(60.dp)
                                .softShadow(16.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .background(
                                    if (showComment.value) MaterialTheme.colorScheme.outlineVariant else MaterialTheme.colorScheme.outline,
                                )
                                .clickable { showComment.value = !showComment.value },
                            verticalArrangement = Arrangement.spacedBy(
                                4.dp,
                                Alignment.CenterVertically
                            ),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Icon(
                                Icons.AutoMirrored.Outlined.Comment,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.surface
                            )
                            Text(
                                text = "备注",
                                color = MaterialTheme.colorScheme.surface,
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                    }


                    // ── Comments section ─────────────────────────
                    if (showComment.value) {
                        // weight(1f) gives the panel all the height left in the column under the
                        // tiles. TopEnd alignment places the add icon over the panel's top-right
                        // corner.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .background(
                                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                                    RoundedCornerShape(8.dp)
                                )
                                .padding(12.dp),
                            contentAlignment = androidx.compose.ui.Alignment.TopEnd,
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(
                                    modifier = Modifier.height(24.dp),
                                    text = "备注",
                                    color = MaterialTheme.colorScheme.surface,
                                    style = MaterialTheme.typography.titleMedium,
                                )
                                // The list takes the space left under the fixed 24dp title.
                                LazyColumn(
                                    modifier = Modifier.weight(1f),
                                ) {
                                }
                            }

                            // New comment trigger
                            Icon(
                                Icons.Outlined.AddCircleOutline,
                                contentDescription = null,
                                modifier = Modifier.clickable { },
                                tint = MaterialTheme.colorScheme.surfaceVariant,
                            )
                        }
                    }
                }
            }

            // ── Bottom sheets ───────────────────────────────────
            if (sheetVisible) {
                // Dismissing the sheet resets editedEvent to the saved event, which throws away
                // any unsaved background changes. If the event has since left the repository,
                // editedEvent becomes null and the next composition returns early.
                ModalBottomSheet(
                    onDismissRequest = {
                        sheetVisible = false
                        editedEvent.value = savedEvent.value
                    },
                    shape = BottomSheetDefaults.HiddenShape,
                    scrimColor = Color.Transparent,
                    dragHandle = null,
                ) {
                }
            }
        }
    }

    /**
     * The status bar is transparent, so the page's background shows behind it; the Boolean is
     * false.
     */
    @Composable
    override fun statusBarColor(): Pair<Color, Boolean> = Pair(Color.Transparent, false)

    /**
     * One comment row: the formatted time and the text on the left, and an overflow button whose
     * menu offers a single delete entry that calls function.
     */
    @Composable
    fun Item(
        comment: EventComment,
        function: () -> Unit
    ) {
        // Each row keeps its own menu state, so opening one row's menu leaves the others closed.
        val deleteMenuTag = remember { mutableStateOf(false) }
        // Remembered so that the same lambda instance is passed to IconButton on every
        // recomposition.
        val contextMenuClickTag: () -> Unit = remember { { deleteMenuTag.value = true } }
        // comment.time is passed to java.util.Date as milliseconds since the epoch.
        val date = DateText(Date(comment.time)).format()
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = date,
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(
                    text = comment.content,
                    color = MaterialTheme.colorScheme.surface,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Column {
                IconButton(onClick = contextMenuClickTag) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }

                // Placed in the same Column as the button, so the menu opens anchored to it.
                DropdownMenu(
                    expanded = deleteMenuTag.value,
                    onDismissRequest = { deleteMenuTag.value = false },
                ) {
                    // The menu is closed before the callback runs, so it does not stay open if the
                    // row stays composed.
                    DropdownMenuItem(
                        text = { Text("删除") },
                        onClick = {
                            deleteMenuTag.value = false
                            function()
                        },
                    )
                }
            }
        }
    }
}
