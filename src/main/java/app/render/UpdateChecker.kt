/*
 * Looks up a newer version and opens the market with the gallery channel only when the awaited
 * UpdateEvent result is exactly true.
 */
package app.render

import app.counter.event.GalleryUtil
import app.counter.event.MarketLauncher
import app.counter.ui3.UpdateEvent

/** 检查更新：无新版本时提示，有新版本时弹出确认，确认后跳转更新。 */
suspend fun UpdateChecker(
    viewModel: MineScreen,
) {
    val newVersion = viewModel.versionRepo.getNewerVersion(false)
    if (newVersion == null) {
        viewModel.showToast("已是最新版本")
        return
    }
    val updateEvent = UpdateEvent(newVersion)
    val handled = viewModel.awaitItem(updateEvent)
    val shouldUpdate = handled
    // A null result counts as declined.
    if (shouldUpdate == true) {
        MarketLauncher().openMarket(viewModel.activity, GalleryUtil.channel)
    }
}
