/*
 * Captures a ComposeView as a bitmap on the calling thread, then hands the bitmap to
 * ShareImageUriLoader on the IO dispatcher. The Uri it returns decides what happens next: a toast
 * when it is null, otherwise a chooser launched from the host's activity. Measuring and drawing
 * happen before the dispatcher switch, and the bitmap and activity are handed to the loader.
 */
package app.counter.ui2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.mimetra.app.counter.MainActivity
import app.counter.event.GalleryUtil
import app.counter.event.ShareImageUriLoader
import app.counter.ui3.PageViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.counter.event.GalleryUtil.withDispatcher
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

// Renders the view into a bitmap and offers it to the system share sheet.
class ShareImageCoroutine(
    private val view: ComposeView,
    private val host: ComposeFunctions,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val target: View = view
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(target.width, 1073741824)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
        // Re-measures the view at its current width with a zero-size height spec, so the height of
        // the bitmap comes from measuring rather than from the view's on-screen bounds.
        target.measure(widthMeasureSpec, heightMeasureSpec)
        // layout must follow measure so the measured sizes are applied before drawing.
        target.layout(0, 0, target.measuredWidth, target.measuredHeight)
        // Bitmap.createBitmap throws IllegalArgumentException if either measured dimension is 0,
        // for example when the view has not yet been laid out with a width.
        val bitmap = Bitmap.createBitmap(
            target.measuredWidth,
            target.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        target.draw(Canvas(bitmap))
        val activity: MainActivity = host.activity
        val loader = ShareImageUriLoader(activity, bitmap, null)
        // Only the loader runs on Dispatchers.IO; a null result is treated as failure.
        val uri = kotlinx.coroutines.Dispatchers.IO.withDispatcher(loader as suspend () -> Uri?)
        if (uri == null) {
            // Shows a fixed toast message through the host instead of opening the share sheet.
            PageViewModel.showToast(host, "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
        } else {
            val activity: Context = host.activity

            val intent = Intent("android.intent.action.SEND").apply {
                type = "image/*"
                putExtra("android.intent.extra.STREAM", uri)
            }
            // The chooser is created with an empty title.
            activity.startActivity(
                Intent.createChooser(intent, "")
            )
        }
    }

}
