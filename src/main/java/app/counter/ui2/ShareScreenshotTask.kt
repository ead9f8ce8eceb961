/*
 * Captures a ComposeView as a bitmap and turns it into a Uri through ShareImageUriLoader, handed
 * to withDispatcher with Dispatchers.IO. It then opens the system share chooser for that Uri, or
 * shows a failure toast when none comes back.
 */
package app.counter.ui2

import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.drawToBitmap
import app.counter.event.ShareImageUriLoader
import app.counter.event.GalleryUtil.withDispatcher
import app.counter.ui3.PageViewModel

class ShareScreenshotTask (
    private val owner: EventScreenShot,
    private val view: ComposeView
) {

    suspend operator fun invoke() {
        // drawToBitmap needs a laid-out view and throws otherwise; it runs before any dispatcher
        // switch.
        val bitmap = view.drawToBitmap()
        val uri = kotlinx.coroutines.Dispatchers.IO.withDispatcher(ShareImageUriLoader(owner.activity, bitmap, null) as suspend () -> android.net.Uri?)
        if (uri == null) {
            PageViewModel.showToast(owner, "分享失败")
        } else {
            owner.activity.startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                }, "")
            )
        }
    }
}
