/*
 * Carries WebView chrome events into the shared WebPageState. A fullscreen video request puts the
 * player view into customView and locks the activity's orientation. Hiding it reverses both and
 * shows the system bars again. Progress and title updates are written into the state's Compose
 * values.
 */
package app.account

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

internal class WebChromeHandler(val webState: WebPageState) : WebChromeClient() {
    private var customViewCallback : CustomViewCallback? = null

    override fun onShowCustomView(newView: View, callback: CustomViewCallback?) {
        // The callback is kept so that onHideCustomView can notify the WebView. A second show
        // without a hide overwrites it.
        customViewCallback = callback
        // Taller than wide means portrait video
        val point = newView.run { measure(0, 0); measuredWidth < measuredHeight }

        (webState.getWebView()?.context as Activity).also { act ->
            val container = FrameLayout(act).apply { addView(newView, -1, -1) }

            // Making this state non-null causes WebPageState.content to draw the container over
            // the whole screen.
            webState.customView.value = container

            act.requestedOrientation = when {
                point -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else  -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
    }

    override fun onHideCustomView() {
        // The WebView is told that fullscreen has ended before the state is cleared. The safe call
        // makes a hide without a prior show a no-op.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null

        webState.customView.value = null

        (webState.getWebView()?.context as Activity).also { act ->
            act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            // Undoes the system-bar hiding done by WebPageState's fullscreen AndroidView update.
            WindowCompat.getInsetsController(act.window, act.window.decorView).show(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // The WebView reports progress as an Int, which is stored as a float in the same units.
        webState.progress.floatValue = newProgress.toFloat()
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // Null and blank titles, such as "" or "  ", keep the previous title.
        if (title != null && !title.isBlank()) {
            webState.pageTitle.value = title
        }
    }
}
