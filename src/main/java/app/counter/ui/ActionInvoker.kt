/*
 * ActionInvoker packs three no-argument actions into one function object, chosen by kind. Kind 0
 * returns one of a BgEdit's background lists, kind 1 saves or shares an EventScreenShot
 * screenshot, and kind 2 reads a boolean preference, with flag as its default. In each case target
 * is cast to the type that kind expects, so a mismatched target throws ClassCastException when
 * invoked.
 */
package app.counter.ui

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.counter.event.prefs
import app.counter.ui2.EventScreenShot
import app.counter.ui2.ScreenshotSaveLauncher
import app.counter.ui2.ShareScreenshotTask
import kotlinx.coroutines.launch

class ActionInvoker(
    private val flag: Boolean,
    private val target: Any,
    private val kind: Int
) : () -> Any? {

    /**
     * Builds the preference form: key becomes target and defaultValue becomes flag, so invoke
     * returns prefs.getBoolean(key, defaultValue).
     */
    constructor(key: String, defaultValue: Boolean) : this(defaultValue, key, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val edit = target as BgEdit
                // A true flag gives the full list; otherwise the current value of filteredList is
                // returned.
                return if (flag) edit.fullList else edit.filteredList.value
            }
            1 -> {
                val owner = target as EventScreenShot
                // flag set: save the screenshot, otherwise share it
                if (flag) {
                    // A cleared or missing view reference gives null, which shows the failure
                    // toast instead of starting the save.
                    val view = owner.activityRef2?.get() as ComposeView?
                    if (view != null) {
                        // The save runs in the view model's scope, so clearing that view model
                        // cancels it.
                        owner.viewModelScope.launch { ScreenshotSaveLauncher(owner, view)() }
                    } else {
                        owner.showToast("下载失败！")
                    }
                } else {
                    val view = owner.activityRef2?.get() as ComposeView?
                    if (view != null) {
                        owner.viewModelScope.launch { ShareScreenshotTask(owner, view)() }
                    } else {
                        owner.showToast("分享失败！")
                    }
                }
                // This kind only has side effects, so it returns Unit.
                return Unit
            }
            2 -> {
                return prefs.getBoolean(target as String, flag)
            }
            // Kinds 3 and up were library code merged in here; nothing in the app creates them.
            else -> return Unit
        }
    }
}
