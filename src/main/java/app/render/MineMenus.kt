package app.render

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.counter.ui2.ComposableLambda2
import com.mimetra.app.counter.data.model.Background

/** The texts of the Mine menus: lower = the theme menu, upper = the sort menu. */
object MineComposables {
    val lowerMenuFirstText: @Composable () -> Unit = { ComposableLambda2(21)() }
    val lowerMenuSecondText: @Composable () -> Unit = { ComposableLambda2(22)() }
    val lowerMenuThirdText: @Composable () -> Unit = { ComposableLambda2(23)() }
    val upperMenuFirstText: @Composable () -> Unit = { ComposableLambda2(19)() }
    val upperMenuSecondText: @Composable () -> Unit = { ComposableLambda2(20)() }
}

/** 排序方式: the current order, opening the menu of both orders. */
@Composable
fun SortTypeMenu(text: String, vm: MineScreen) = MineMenu(text, vm, 1)

/** 主题样式: the current theme, opening the menu of the three themes. */
@Composable
fun ThemeStyleMenu(vm: MineScreen) = MineMenu(vm.userPreferences.localThemeTypeState.value, vm, 0)

/** A label with a drop-down arrow; a click opens MineContentLambda's menu [branch] under it. */
@Composable
private fun MineMenu(text: String, vm: MineScreen, branch: Int) {
    val expanded = remember { mutableStateOf(false) }
    Column {
        Row(
            Modifier.clip(RoundedCornerShape(4.dp)).clickable { expanded.value = true }.padding(8.dp),
            Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            Alignment.CenterVertically
        ) {
            Text(text, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
            Icon(Icons.Outlined.ArrowDropDown, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        DropdownMenu(expanded.value, { expanded.value = false }) {
            // The menu branches only close the menu through this state (they set it to false).
            @Suppress("UNCHECKED_CAST")
            MineContentLambda(vm, expanded as MutableState<Background?>, branch)(this)
        }
    }
}

/** The small "NEW" tag at the end of a row. */
@Composable
fun NewBadge() {
    Text("NEW", color = MaterialTheme.colorScheme.tertiary, style = MaterialTheme.typography.labelSmall)
}
