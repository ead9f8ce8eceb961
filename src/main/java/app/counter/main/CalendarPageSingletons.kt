/*
 * Holds the calendar page's button contents as fixed composable lambdas in one object, so each is
 * built once and the same instance reaches the buttons on every recomposition.
 */
package app.counter.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronLeft
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed contents of the calendar page's buttons. */
object CalendarPageSingletons {
    /**
     * Both arrow icons pass a null contentDescription, so the icons themselves give accessibility
     * services no label.
     */
    val previousIcon: @Composable () -> Unit = { Icon(Icons.Outlined.ChevronLeft, contentDescription = null) }
    val nextIcon: @Composable () -> Unit = { Icon(Icons.Outlined.ChevronRight, contentDescription = null) }
    val buttonContent: @Composable RowScope.() -> Unit = { Text("添加事件") }
}
