package app.counter.bridge

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.counter.ui2.EventListScreen
import app.counter.ui2.ShareImageCoroutine
import kotlinx.coroutines.launch

/**
 * Click actions of the page roots in ContentLambda2, picked by kind. Kind 6: the event list's
 * share button draws the list's share view (kept in hostRef by the page) into an image and offers
 * it to the share sheet. Kind 2 (the category editor's background row) is not written: the editor
 * page that would show its choice is not built, and what the row opens is not known.
 */
class SwitchedField(private val screen: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> {
                val list = screen as EventListScreen
                val view = list.hostRef?.get() as ComposeView? ?: return
                list.viewModelScope.launch { ShareImageCoroutine(view, list)(this) }
            }
            else -> Unit
        }
    }
}
