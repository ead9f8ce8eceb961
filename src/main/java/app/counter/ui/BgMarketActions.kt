package app.counter.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.counter.event.GalleryUtil.rememberGallery
import app.counter.event.ImageSaver
import app.counter.event.routeName
import com.mimetra.app.counter.data.model.Background
import kotlinx.coroutines.launch

/** The market's image saver; its page is the market. */
@Composable
fun galleryPreviewViewModel(page: BgMarket): ImageSaver = rememberGallery(page)

private val ImageSaver.market: BgMarket get() = page as BgMarket

/** Opens the preview of item, as listed under category ("new", "hot" or a category's value). */
fun ImageSaver.show(category: String, item: Background) {
    market.navController.navigate(routeName(BgPreview::class.java, category, item.id))
}

/** Downloads item to the gallery, once the VIP check lets it through. */
fun ImageSaver.save(item: Background) {
    val page = market
    page.viewModelScope.launch { BackgroundSelector(page, item) { StartDownloadSuspend(page, item)(this) }(this) }
}

/** Adds item to the favourites, once the VIP check lets it through. */
fun ImageSaver.setAsBackground(item: Background) {
    val page = market
    page.viewModelScope.launch {
        BackgroundSelector(page, item) {
            page.settingsRepo.addFavoriteBackground(item)
            page.showToast("已添加到收藏")
        }(this)
    }
}
