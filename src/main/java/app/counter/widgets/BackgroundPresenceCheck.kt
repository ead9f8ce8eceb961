/*
 * Wraps a background id check and a navigator state call as zero-argument function objects, so
 * each can be passed where a lambda is expected and does its work only when invoked.
 */
package app.counter.widgets

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.mimetra.app.counter.data.model.Background

/**
 * 启用时检查背景列表中是否已有相同 id 的背景，未启用时返回 null
 */
class BackgroundPresenceCheck(
    private val enabled: Boolean,
    private val picker: BgPicker,
    private val background: Background
) : () -> Boolean? {
    override fun invoke(): Boolean? {
        if (enabled) {
            // Reads canLoadMore.value at each call, so the result follows the current list. An
            // empty list gives false, and backgrounds are matched by id alone.
            return picker.canLoadMore.value.any { it.id == background.id }
        }
        return null
    }
}

/**
 * 转调 NavControllerNavigatorState 的静态方法 b
 */
class NavigatorStateCall(
    private val state: NavController.NavControllerNavigatorState,
    private val entry: NavBackStackEntry,
    private val flag: Boolean
) : () -> Any? {
    override fun invoke(): Any? {
        return NavController.NavControllerNavigatorState.b(state, entry, flag)
    }
}
