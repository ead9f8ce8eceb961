package app.counter.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed contents of the widget setting page (WidgetSettingContent2) and its title dialog. */
object WidgetSettingSingletons {
    /** The top bar's more-menu item; choosing it shows how to remove a widget (DeleteHintShower). */
    val menuItemText: @Composable () -> Unit = { Text("删除小组件") }

    /** The title field's trailing button in the title setting dialog. */
    @JvmField
    val titleSettingIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Clear, contentDescription = null) }
}
