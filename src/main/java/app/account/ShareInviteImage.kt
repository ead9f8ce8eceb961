package app.account

import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.drawToBitmap
import kotlinx.coroutines.Dispatchers
import app.counter.event.GalleryUtil
import app.counter.event.ShareImageUriLoader

private suspend fun AdFreeScreen.ShareInviteImage(composeView:ComposeView) {
    val act = activity
    //开始绘制
    val bitmap = (composeView).drawToBitmap()
    // Turns the drawn bitmap into a shareable Uri on the default dispatcher; null means it failed.
    val uri = GalleryUtil.withDispatcher(Dispatchers.Default, ShareImageUriLoader(act,bitmap))
    if (uri == null) {
        showToast("发起邀请失败，请稍后重试")
        return
    }
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "image/*"
        putExtra(Intent.EXTRA_STREAM, uri)
    }
    // The chooser title is empty, so only the target list is shown.
    activity.startActivity(Intent.createChooser(shareIntent, ""))
}
