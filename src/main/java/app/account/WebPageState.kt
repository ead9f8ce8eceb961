/*
 * Holds one web page screen's state as a page view model and renders it. content reads the title,
 * url and optional postData arguments, then builds a WebView inside a Scaffold with the shared
 * WebViewClient and WebChromeHandler attached. The handler writes back into customView, pageTitle
 * and progress, and Compose observes those values. When customView is non-null it is drawn full
 * size after the Scaffold, so it covers the page, with the system bars hidden.
 */
package app.account

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.counter.ui3.LocalEntryViewModel
import app.counter.ui3.PageViewModel
import java.lang.ref.WeakReference

class WebPageState : PageViewModel() {
    /**
     * Set in the AndroidView factory. getWebView returns null before the first composition, or
     * once the WebView has been collected, because only a weak reference is held.
     */
    var webViewRef      : WeakReference<WebView>? = null
    val customView      = mutableStateOf<View?>(null)
    val pageTitle       = mutableStateOf("")
    val progress        = mutableFloatStateOf(0f)
    val webViewClient   = WebViewClient()
    /**
     * Built with this instance, so its callbacks update this model's state and find the Activity
     * through this model's WebView.
     */
    internal val chromeHandler   = WebChromeHandler(this)

    fun getWebView() = webViewRef?.get()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable override fun content() {
        // A missing title or url throws; a missing postData loads with loadUrl instead of POST.
        val title       = rememberArg("title")!!
        val url         = rememberArg("url")!!
        val postData    = rememberArg("postData") ?: ""
        val nav         = LocalEntryViewModel.current

        // Back always navigates up out of the screen and never steps back through the WebView's
        // history.
        BackHandler { nav.navigateUp() }
        // An empty title argument makes the top bar show pageTitle instead, which the chrome
        // handler fills in from the page.
        Scaffold(
            topBar  = {
                TopAppBar(title = { Text(title.ifEmpty { pageTitle.value }, maxLines = 1) })
            },
            content = { padding ->
                AndroidView(
                    factory  = { ctx ->
                        WebView(ctx).also { web ->
                            web.webViewClient   = webViewClient
                            web.webChromeClient = chromeHandler
                            // The reference is set before the load starts, so handler callbacks
                            // triggered by loading can already reach the WebView's Activity.
                            webViewRef = WeakReference(web)
                            // A blank postData does a plain load. Otherwise the URL is POSTed with
                            // the string's bytes, which Kotlin's toByteArray encodes as UTF-8 by
                            // default.
                            if (postData.isBlank()) web.loadUrl(url) else web.postUrl(url, postData.toByteArray())
                        }
                    },
                    modifier = Modifier.padding(padding).fillMaxSize()
                )
            }
        )
        // Fullscreen video view shown over the page
        customView.value?.also { view ->
            val activity = LocalContext.current as Activity
            // The factory returns the handler's existing container. update hides the system bars
            // again each time this view updates while fullscreen is shown.
            AndroidView(
                factory  = { view },
                modifier = Modifier.fillMaxSize(),
                update   = {
                    WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                        .hide(WindowInsetsCompat.Type.systemBars())
                }
            )
        }
    }
}

/** The web page under the name the link handlers route to. */
typealias WebPageRoute = WebPageState
