@file:JvmName("BridgeJvmNames")

package app.counter.bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.graphics.Color
import app.counter.ui3.DrawerItems

/*
 * Java calls to this app's composables whose JVM names carry a hash suffix (they take a Color),
 * as app.counter.ui.JvmNames does for library ones.
 */

@Composable
@NonRestartableComposable
@JvmName("DrawerItem_kbVaWH0")
fun drawerItemKbVaWH0(
    icon: Any?,
    label: String,
    badge: Int,
    selected: Boolean = false,
    tint: Color? = null,
    avatar: Boolean = false,
    content: @Composable (() -> Unit)? = null,
) = DrawerItems.DrawerItem(icon, label, badge, selected, tint, avatar, content)
