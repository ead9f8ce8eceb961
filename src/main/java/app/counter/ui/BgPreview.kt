/*
 * BgPreview is a page view model that previews one background, chosen by the bgCategory and
 * backgroundId navigation arguments. Content looks the background up in the repository's
 * per-category cache and draws nothing if it is absent. Otherwise it builds a Scaffold whose
 * title-bar actions and body come from BgPreviewContentLambda. During composition it also stores
 * an ImageSaver, which DownloadFlowJob later uses together with the dialog and settings
 * repositories on this same object.
 */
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
import app.counter.widgets.TitleBar
import app.counter.event.GalleryUtil.rememberGallery
import app.counter.ui3.PageViewModel
import coil.compose.AsyncImage
import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.data.model.BgCategory
import kotlinx.coroutines.launch

/**
 * The repositories are public so that the content lambdas and DownloadFlowJob can reach them
 * through this owner.
 */
class BgPreview(
    val backgroundRepo: BackgroundRepository,
    val settingsRepo: SettingsViewModel,
    val dialogRepo: TaskTracker,
    val userRepo: AccountManager
) : PageViewModel() {

    /**
     * The favourites: a background among them has passed the VIP check already. Null until the
     * settings have loaded.
     */
    val backgroundsInCategory: State<List<Background>?> = derivedStateOf {
        // derivedStateOf recomputes this only when a snapshot state read inside it changes.
        settingsRepo.settings.value?.favBgs
    }

    /**
     * Stays null until Content has run once, and DownloadFlowJob does nothing while it is null.
     */
    var imageSaver: ImageSaver? = null

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // Reassigned on every composition, so DownloadFlowJob uses the saver from the latest one.
        imageSaver = rememberGallery(this)
        val category = rememberArg("bgCategory")
        val bgId = rememberArg("backgroundId")
        // The remember has no keys, so the lookup runs once and bg stays fixed even if the
        // arguments change; a null result returns from Content and leaves the page empty.
        val bg = remember {
            // The route value "new" maps to the BgCategory.None cache key, and any other argument
            // is used as the key as it stands.
            val category = if (category == "new") BgCategory.None.value else category
            // Null when that category is not cached or none of its pending entries matches bgId.
            backgroundRepo.cacheByCategory[category]?.pending?.firstOrNull { it.id == bgId }
        } ?: return
        // A favourite shows "立即使用" in the title bar, and its favourite button is faded.
        val faded = settingsRepo.settings.value?.favBgs?.any { it.id == bg.id } == true
        // faded is computed outside remember, so it follows changes to the favourites on
        // recomposition while bg stays the same.
        Scaffold(
            topBar = { TitleBar("背景预览", actions = { BgPreviewContentLambda(faded, this@BgPreview, bg).TitleBar(this) }) },
            content = { BgPreviewContentLambda(bg, this@BgPreview, faded).Content(it) },
        )
    }
}
