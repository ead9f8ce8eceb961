package app.counter.event

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.counter.ui2.EventDetail

/** Title-bar click of the event detail page; kind 1 opens its menu. */
class EventDetailAction(
    private val detail: EventDetail,
    private val menuState: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        menuState.value = true
    }
}

/** Fixed contents of the event detail page's title menu. */
object EventDetailSingletons {
    val titleIcon: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, contentDescription = null) }
    val menuItemText: @Composable () -> Unit = { Text("删除") }
}
