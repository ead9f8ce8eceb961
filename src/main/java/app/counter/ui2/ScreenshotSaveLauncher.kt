/*
 * Saves a capture of a ComposeView to the gallery as a PNG file with a random UUID name. The save
 * runs in the owner's view model scope behind a loading dialog, and a toast reports the outcome.
 */
package app.counter.ui2

import android.graphics.Bitmap
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.drawToBitmap
import androidx.lifecycle.viewModelScope
import app.counter.ui3.PageViewModel
import java.util.UUID

class ScreenshotSaveLauncher(
    private val owner: EventScreenShot,
    private val view: ComposeView
) {

    suspend operator fun invoke() {
        val scaffoldState = owner.gallery ?: return
        // requestPermission can yield null, and only an explicit true proceeds, so null or false
        // skips the save without a message.
        if (scaffoldState.requestPermission() == true) {
            owner.dialogRepo.launchTask(owner.viewModelScope, "下载中...") {
                val filename = UUID.randomUUID().toString() + ".png"
                val bitmap = view.drawToBitmap()
                // gallery is read again inside the task; if it is null by then, the save counts as
                // failed.
                val success = owner.gallery
                    ?.save(filename, Bitmap.CompressFormat.PNG, bitmap)
                    ?: false
                PageViewModel.showToast(
                    owner,
                    if (success) "下载成功，请前往相册查看" else "下载失败~"
                )
            }
        }
    }
}
