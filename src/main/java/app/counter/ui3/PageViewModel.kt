/*
 * Base for page view models that draw their own screen. screen() captures the activity and
 * navigation controller from the composition, tints the status bar, and draws the page, its
 * pending dialogs and an optional trailing slot, in that order. The suspend helpers show a dialog
 * item and resume the caller with its result. Toasts go through the captured activity, so screen()
 * must have run before those helpers are used.
 */
package app.counter.ui3

import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import app.counter.widgets.AlertItem
import app.counter.widgets.CommonDialog
import app.counter.widgets.DialogItem
import com.mimetra.app.counter.MainActivity
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class PageViewModel : ViewModel() {
    var activityRef: WeakReference<MainActivity>? = null
    /**
     * Throws a NullPointerException if screen() has not yet set the reference or the activity has
     * been collected.
     */
    val activity: MainActivity get() = activityRef!!.get()!!
    lateinit var navController: NavHostController
    var argMap: Map<String, String?>? = null
    val items = mutableStateListOf<DialogItem>()
    // Pages override one of the two names; each falls back to the other.
    @Composable
    open fun content(): Unit = Content()
    /**
     * A subclass must override at least one of the two names, because overriding neither leaves
     * them calling each other without end.
     */
    @Composable
    open fun Content(): Unit = content()

    @Composable
    open fun afterContent() {
    }


    @Composable
    fun screen() {
        val activity = (LocalActivity.current) as MainActivity
        // This is reassigned on every composition, so the reference follows a recreated activity.
        activityRef = WeakReference(activity)
        navController = LocalEntryViewModel.current as NavHostController
        val view = LocalView.current
        // StatusBar
        if (!view.isInEditMode) {
            // A null from statusBarColor leaves the bar untouched, and in edit mode the window is
            // never touched. SideEffect applies the colour after each successful composition.
            statusBarColor()?.let { (color, isLight) ->
                SideEffect {
                    val window = this.activity.window
                    val wic = WindowInsetsControllerCompat(window, view)
                    window.statusBarColor = color.toArgb()
                    wic.isAppearanceLightStatusBars = isLight
                }
            }
        }
        content()
        // key(item) ties each dialog's composition state to its own item, so removing one entry
        // does not pass its state to a neighbour.
        items.forEach { item -> key(item) { CommonDialog(item) } }
        afterContent()
    }
    @Composable
    fun rememberArg(arg: String) = remember { argMap?.get(arg) }

    @Composable open fun statusBarColor(): Pair<Color, Boolean>? {
        // The flag turns on light-appearance status bars, which use dark icons, for bright
        // colours. For example, a luminance of 0.7 gives true and 0.2 gives false.
        return MaterialTheme.colorScheme.primaryContainer.let { Pair(it, it.luminance() >= 0.5f) }
    }

    suspend fun showConfirmDialog(
        title: String? = "温馨提示", message: String, confirmText: String = "确定",
        cancelText: String? = "取消", cancelable: Boolean = true,
        dismissible:Boolean=false
    ): Boolean? {
        val alertItem =
            AlertItem(title ?: "温馨提示", message, cancelable, confirmText, cancelText, dismissible, dismissible, dismissible)
        // The reported value must be a Boolean or null, or the cast throws. The callback must fire
        // only once, since resuming the same continuation twice throws.
        return suspendCoroutine { alertItem.show(this) { which -> it.resume(which as Boolean?) } }
    }
    suspend fun awaitItem(item: DialogItem): Any? =
         suspendCoroutine { item.show(this) { which -> it.resume(which) } }

    /**
     * runOnUiThread lets callers on any thread show a toast.
     */
    fun showToast(text: String) =
        activity.runOnUiThread { Toast.makeText(activity, text, Toast.LENGTH_SHORT).show() }

    // The static forms that callers use as PageViewModel.showToast(page, ...).
    companion object {
        @JvmStatic
        fun showToast(page: PageViewModel, text: String) = page.showToast(text)

        /**
         * Only title and message can be set here. A null title falls back to the default title,
         * and every other option keeps its default.
         */
        @JvmStatic
        suspend fun showConfirmDialog(page: PageViewModel, title: String? = null, message: String) =
            page.showConfirmDialog(title, message)
    }
}
