/*
 * Shows a web page screen from the title, url and postData navigation arguments. It builds a
 * Scaffold whose top bar and body composables receive this page. When viewState holds a View, that
 * View is drawn full-screen over the Scaffold. Back presses step through the WebView's history
 * first and pop navigation only when there is none. The WebView is reached through webViewRef.
 */
package com.mimetra.app.counter.ui.others

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.mimetra.app.counter.ui.Page
import webcontent.BodyContent
import webcontent.TopBarContent
import java.lang.ref.WeakReference
import navigation.LocalNavController
import webclient.WebViewHelper

class WebPage : Page() {

    val viewState = mutableStateOf<View?>(null)
    val urlState = mutableStateOf("")
    val progressState = mutableFloatStateOf(0f)
    /**
     * Held weakly so this page does not keep the WebView alive; getWebView returns null until it
     * is assigned or after the view is collected.
     */
    var webViewRef: WeakReference<WebView>? = null
    /**
     * Unlike the BackHandler in Content, this only goes back in history and never pops the
     * navigation stack.
     */
    val backHandler: () -> Unit = {
        getWebView()?.let {
            if (it.canGoBack()) it.goBack()
        }
    }
    val webClient = WebViewHelper(this)

    @Composable
    override fun Content() {

        // Each !! throws if that argument is missing, so all three must be supplied when
        // navigating here.
        val title: String = argument("title")!!
        val url: String = argument("url")!!
        val postData: String = argument("postData")!!
        val nav = LocalNavController.current
        // With no WebView or no history left, the press leaves the screen.
        BackHandler(onBack = {
            val webView = getWebView()
            if (webView != null && webView.canGoBack()) webView.goBack() else nav.popBackStack()
        })

        Scaffold(
            topBar = { TopBarContent(title = title, page = this@WebPage) },
            content = { BodyContent(page = this@WebPage, url = url, postData = postData) }
        )

        // The update block runs again on recomposition, clearing the activity's decor foreground
        // each time.
        viewState.value?.let { view ->
            val context = LocalContext.current as Activity
            AndroidView(
                factory = { view },
                modifier = Modifier.fillMaxSize(),
                update = {

                    if (!it.onCheckIsTextEditor()) {
                        // Views that are not text editors are made focusable here.
                        it.setFocusable(true)
                    }
                    context.window.decorView.foreground = null

                }
            )
        }

    }

    fun getWebView(): WebView? {
        return webViewRef?.get()
    }

}
