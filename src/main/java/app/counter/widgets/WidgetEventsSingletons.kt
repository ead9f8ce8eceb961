package app.counter.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed contents of the widget event chooser (WidgetEvents). */
object WidgetEventsSingletons {
    /** The confirm button under the event list. */
    val confirmText: @Composable RowScope.() -> Unit = { Text("确定") }
}
