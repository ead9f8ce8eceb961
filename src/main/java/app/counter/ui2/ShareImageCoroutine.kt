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
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

// Renders the view into a bitmap and offers it to the system share sheet.
class ShareImageCoroutine(
    private val view: ComposeView,
    private val host: ComposeFunctions,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * 0 is the first run. 1 means resumed after the URI load. Any other value is rejected in
     * invokeSuspend.
     */
    private var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ShareImageCoroutine(view, host, completion as Continuation<Any?>?)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as ShareImageCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var outcome = result
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(outcome)
                val target: View = view
                // Measuring and laying out before drawing sets measuredWidth and measuredHeight,
                // which size the bitmap. createBitmap throws if either is zero.
                val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(target.width, 1073741824)
                val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                target.measure(widthMeasureSpec, heightMeasureSpec)
                target.layout(0, 0, target.measuredWidth, target.measuredHeight)
                val bitmap = Bitmap.createBitmap(
                    target.measuredWidth,
                    target.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                target.draw(Canvas(bitmap))
                val activity: MainActivity = host.activity
                // label is set before the suspending call so that a later resume continues in
                // branch 1 instead of repeating the render.
                label = 1
                val loader = ShareImageUriLoader(activity, bitmap, null)
                outcome = GalleryUtil.withDispatcher(kotlinx.coroutines.Dispatchers.IO, loader, this)
                // On suspension the frame returns at once; the URI arrives through resume as
                // outcome.
                if (outcome === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(outcome)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null URI means the image could not be provided, so a toast is shown and no share
        // intent is sent.
        val uri = outcome as Uri?
        if (uri == null) {
            PageViewModel.showToast(host, "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
        } else {
            val activity: Context = host.activity

            // SEND with an image stream, wrapped in a chooser so the user picks the target app.
            val intent = Intent("android.intent.action.SEND").apply {
                type = "image/*"
                putExtra("android.intent.extra.STREAM", uri)
            }
            activity.startActivity(
                Intent.createChooser(intent, "")
            )
        }
        return Unit
    }

}
