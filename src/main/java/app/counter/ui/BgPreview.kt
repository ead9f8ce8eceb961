package app.counter.ui

import android.graphics.BitmapFactory
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateZoomBy
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.counter.auth.AccountManager
import app.counter.auth.BackgroundRepository
import app.counter.auth.SettingsViewModel
import app.counter.auth.TaskTracker
import app.counter.event.ImageSaver
import app.counter.event.GalleryUtil.rememberGallery
import app.counter.ui3.PageViewModel
import coil.compose.AsyncImage
import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.data.model.BgCategory
import kotlinx.coroutines.launch

/**
 * Page showing one background full width, with pinch and double-tap zoom. It also holds the
 * repositories and the image saver that the download job reads through it.
 */
class BgPreview(
    val backgroundRepo: BackgroundRepository,
    val settingsRepo: SettingsViewModel,
    val dialogRepo: TaskTracker,
    val userRepo: AccountManager
) : PageViewModel() {

    /**
     * Always reads the None category's cache, whatever category the page was opened with. It is
     * null when that category has no cache entry.
     */
    val backgroundsInCategory: State<List<Background>?> = derivedStateOf {
        backgroundRepo.cacheByCategory[BgCategory.None.value]?.pending
    }

    /**
     * Assigned on every composition of Content. It stays null until the page has been composed
     * once, and download jobs do nothing while it is null.
     */
    var imageSaver: ImageSaver? = null

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        imageSaver = rememberGallery()
        val category = rememberArg("bgCategory")
        val bgId = rememberArg("backgroundId")
        // Keyless remember: the lookup runs once, so later argument changes do not refresh bg.
        // "new" is looked up under the None category. If the id is not found, the page renders
        // nothing.
        val bg = remember {
            val category = if (category == "new") BgCategory.None.value else category
            backgroundRepo.cacheByCategory[category]?.pending?.firstOrNull { it.id == bgId }
        } ?: return
        val cat = backgroundsInCategory.value
        // A null list counts as not editing; the title shows the preview text.
        val editMode = cat?.any { it.id == bg.id } == true
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(text = if (editMode) "编辑壁纸" else "预览壁纸")
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            pop()
                        }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "返回",
                            )
                        }
                    },
                )
            },
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            content = {
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    val scope = rememberCoroutineScope()
                    val state = rememberZoomInOutState()
                    // Recomputed when maxWidth or bg changes. A null width or height counts as 1,
                    // so a background with neither gets a height of maxWidth.
                    val imageHeight by remember(maxWidth, bg) {
                        mutableFloatStateOf(((bg.height ?: 1) / (bg.width ?: 1)) * maxWidth.value)
                    }
                    // Caps the card at the available height; the image inside keeps the uncapped
                    // height and is clipped.
                    val height = imageHeight.dp.coerceAtMost(maxHeight)
                    // Order matters. transformable sits before graphicsLayer, so pinch gestures
                    // are read in untransformed coordinates. The tap detector sits after it, so
                    // tap offsets are in the scaled content's local space. Origin (0, 0) makes the
                    // offset relative to the top-left corner.
                    Box(
                        modifier = Modifier
                            .onSizeChanged { size ->
                                state.updateBounds(maxWidth, maxHeight, size)
                            }
                            .transformable(state.zoomState, lockRotationOnZoomPan = state.lockRotate)
                            .graphicsLayer(
                                scaleX = state.zoomState.scale,
                                scaleY = state.zoomState.scale,
                                translationX = state.zoomState.offset.x,
                                translationY = state.zoomState.offset.y,
                                transformOrigin = TransformOrigin(0f, 0f)
                            )
                            .pointerInput(Unit) {
                                // Key Unit means the detector is never restarted; scope and state
                                // are remembered, so the captured values stay current.
                                detectTapGestures(
                                    onDoubleTap = { tapOffset ->
                                        scope.launch {
                                            // Any zoom above minScale resets: at scale 3 with
                                            // minScale 1, the factor 1/3 brings it back to 1.
                                            if (state.zoomState.scale > state.minScale) {
                                                state.zoomState.animateZoomBy(
                                                    state.minScale / state.zoomState.scale,
                                                    tapOffset,
                                                    animationSpec = tween(300)
                                                )
                                            } else {
                                                // At or below minScale it zooms to twice minScale:
                                                // at scale 1 with minScale 1, the factor is 2.
                                                state.zoomState.animateZoomBy(
                                                    state.minScale * 2 / state.zoomState.scale,
                                                    tapOffset,
                                                    animationSpec = tween(300)
                                                )
                                            }
                                        }
                                    }
                                )
                            },
                    ) {
                        // Clipped to the theme's medium shape, so a taller image is cut at the
                        // card edge.
                        Card(
                            modifier = Modifier
                                .width(maxWidth)
                                .height(height)
                                .clip(MaterialTheme.shapes.medium),
                        ) {
                            // The path segment is "user" for user-supplied images, otherwise the
                            // original-quality folder.
                            AsyncImage(
                                modifier = Modifier
                                    .width(maxWidth)
                                    .height(((bg.height ?: 1) / (bg.width ?: 1)) * maxWidth)
                                ,
                                model = mapOf(
                                    Preferences.CacheRequestUri to "${URLConstants.Server}${URLConstants.ImageUrl}${if (bg.isUri) "user" else BgQuality.Original.value}/${bg.fileName.get()}",
                                    Preferences.CacheRequestAuth to userRepo.getToken(false),
                                    Preferences.CacheRequestWidth to bg.width.get1(1),
                                    Preferences.CacheRequestHeight to bg.height.get1(1)
                                ),
                                contentDescription = "",
                                contentScale = ContentScale.FillWidth,
                                placeholder = BitmapPainter(
                                    bg.blurCache?.getByteArray()?.decompression()
                                        ?.let { BitmapFactory.decodeByteArray(it, 0, it.size).asImageBitmap() }
                                        ?: ImageBitmap.GenerateColor(maxWidth, height, Color.Gray)
                                )
                            )
                        }
                    }
                }
            }
        )
    }
}
