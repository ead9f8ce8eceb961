/*
 * Saves a previewed background to the gallery through the page's ImageSaver once permission is
 * granted. It loads the bitmap inside a "下载中..." task and writes it as a JPEG under a random UUID
 * name. On success it adds the background to favourites. A toast reports each outcome.
 */
package app.counter.ui

import android.graphics.Bitmap
import app.counter.event.BackgroundPosition
import app.counter.event.BitmapLoader
import com.mimetra.app.counter.data.model.Background
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class DownloadFlowJob(
    private val owner: BgPreview,
    private val background: Background,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutine: CoroutineScope) {
        // If the page's Content has not run yet, imageSaver is null and the job does nothing.
        owner.imageSaver?.let {
            // Any result other than true, including null, ends the job without a message.
            if (it.requestPermission() == true) {
                owner.dialogRepo.launchTask(coroutine, "下载中...") {
                    val bitmap = BitmapLoader.load(BackgroundPosition.None, background.fileName)
                    // return@launchTask leaves only the task block, after the failure toast.
                    if (bitmap == null) {
                        owner.showToast("下载失败")
                        return@launchTask Unit
                    }
                    val file = owner.imageSaver?.save("${UUID.randomUUID()}.jpg", Bitmap.CompressFormat.JPEG, bitmap)
                    // Only false or null count as failure; any other save result is treated as
                    // success.
                    if (file != false && file != null) {
                        owner.settingsRepo.addFavoriteBackground(background)
                        owner.showToast("下载成功，请前往相册查看")
                    } else {
                        owner.showToast("下载失败")
                    }
                }
            }
        }
    }
}
