/*
 * Saves a background image to the device and then adds it to the favourites. It stops silently
 * when the market has no host context or storage access does not come back as true. Otherwise it
 * runs the load and the save as a dialog repository task with a progress label, and it reports the
 * outcome through toasts.
 */
package app.counter.ui

import android.graphics.Bitmap
import app.counter.event.BackgroundPosition
import app.counter.event.BitmapLoader
import com.mimetra.app.counter.data.model.Background
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

internal class StartDownloadSuspend(
    private val viewModel: BgMarket,
    private val background: Background,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val context = viewModel.viewModel ?: return
        val requestWriteStorage = context.ensureStorage()
        if (requestWriteStorage != true) return
        viewModel.dialogRepo.launchTask(scope, "下载中...") {
            val bitmap = BitmapLoader.load(
                BackgroundPosition.None,
                background.fileName
            )
            if (bitmap == null) {
                this@StartDownloadSuspend.viewModel.showToast("下载失败")
                return@launchTask Unit
            }
            val result =
                this@StartDownloadSuspend.viewModel.viewModel?.saveBitmap(
                    UUID.randomUUID().toString() + ".jpg",
                    Bitmap.CompressFormat.JPEG,
                    bitmap
                )
            // A null result, from a missing host context, counts as a failure, just like false.
            if (result == true) {
                this@StartDownloadSuspend.viewModel.settingsRepo.addFavoriteBackground(background)
                this@StartDownloadSuspend.viewModel.showToast("下载成功，请前往相册查看")
            } else this@StartDownloadSuspend.viewModel.showToast("下载失败")
        }
    }
}
