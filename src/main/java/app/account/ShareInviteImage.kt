/*
 * Snapshots a composed view to a bitmap, turns it into a shareable URI off the main thread, and
 * opens the system share chooser for that image.
 */
package app.account

import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.drawToBitmap
import kotlinx.coroutines.Dispatchers
import android.net.Uri
import app.counter.event.GalleryUtil.withDispatcher
import app.counter.event.ShareImageUriLoader

/**
 * The view must already be laid out, since drawToBitmap throws otherwise.
 */
internal suspend fun AdFreeScreen.ShareInviteImage(composeView:ComposeView) {
    val act = activity
    //开始绘制
    val bitmap = (composeView).drawToBitmap()
    // The loader runs on Dispatchers.Default. A null URI ends the share with a toast.
    val uri = Dispatchers.Default.withDispatcher(ShareImageUriLoader(act, bitmap, null) as suspend () -> Uri?)
    if (uri == null) {
        showToast("发起邀请失败，请稍后重试")
        return
    }
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "image/*"
        putExtra(Intent.EXTRA_STREAM, uri)
    }
    activity.startActivity(Intent.createChooser(shareIntent, ""))
}
