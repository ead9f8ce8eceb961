/*
 * Holds three fixed composable slots for one text field as object fields, so every use shares the
 * same lambda instances.
 */
package app.counter.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The text-field parts of CommentDialog (its composable singletons). */
object BgEditClickAction {
    val label: @Composable () -> Unit = { Text("备注") }
    val placeholder: @Composable () -> Unit = { Text("请输入备注内容") }
    /**
     * A null content description keeps the icon out of accessibility announcements.
     */
    val leadingIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Edit, contentDescription = null) }
}
