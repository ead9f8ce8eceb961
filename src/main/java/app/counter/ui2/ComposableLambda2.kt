/*
 * Draws one fixed piece of composable UI chosen by an integer index, so one class can stand in for
 * many small content lambdas. Callers use it in two ways. They can call the no-argument operator
 * from composition. They can also use it as a Function2, whose two-argument invoke forwards a
 * Composer and change flags to that same content. The index is set at construction, so an instance
 * always draws the same element.
 */
package app.counter.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.AddToHomeScreen
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.AddBox
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.ChevronLeft
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.InsertLink
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.counter.widgets.TitleBar
import app.render.ThemeMode

/** Shared composable content blocks (labels, icons, title bars), selected by [index]. */
class ComposableLambda2(val index: Int) : Function2<Any?, Any?, Any?> {
  // The compiled holders (composableLambdaInstance) call this form: p1 is the Composer and p2 the
  // Int change flags.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Wrapping the call in a @Composable () -> Unit lambda lets the cast below treat it as the
    // two-parameter form that composable lambdas take at runtime, so p1 and p2 reach the content;
    // a p1 that is not a Composer or a p2 that is not an Int throws ClassCastException.
    val content: @Composable () -> Unit = { this() }
    return (content as Any as ((Composer, Int) -> Unit))(p1 as Composer, p2 as Int)
  }

  @Composable
  operator fun invoke() {
    // Values outside 0 to 28, negatives included, fall to the else branch and show the link icon.
    // Several indices draw identical content: 7, 11, 14 and 16 all show the menu icon, and 2 and 4
    // the cancel icon.
    when (index) {
      0 -> Text("添加备注信息")
      1 -> Icon(Icons.Outlined.Description, null)
      2 -> Icon(Icons.Outlined.Cancel, null)
      3 -> Text("请输入事件标题")
      4 -> Icon(Icons.Outlined.Cancel, null)
      5 -> Icon(Icons.Outlined.AddCircleOutline, null)
      6 -> Icon(Icons.AutoMirrored.Outlined.ArrowBack, null)
      7 -> Icon(Icons.Outlined.Menu, null)
      8 -> Icon(Icons.AutoMirrored.Outlined.AddToHomeScreen, null)
      // Indices 9 and 10 set the tint explicitly to the theme's onSurface color.
      9 -> Icon(Icons.Outlined.ChevronLeft, null, tint = MaterialTheme.colorScheme.onSurface)
      10 -> Icon(Icons.Outlined.ChevronRight, null, tint = MaterialTheme.colorScheme.onSurface)
      11 -> Icon(Icons.Outlined.Menu, null)
      12 -> Icon(Icons.Outlined.Settings, null)
      13 -> Icon(Icons.Outlined.AddBox, null)
      14 -> Icon(Icons.Outlined.Menu, null)
      15 -> Icon(Icons.Outlined.AddCircleOutline, null)
      16 -> Icon(Icons.Outlined.Menu, null)
      17 -> Icon(Icons.Outlined.Refresh, null)
      // Only this branch loads a drawable resource by numeric id, sized to 24dp with a fixed red
      // tint that does not follow the theme.
      18 -> Icon(
        painterResource(2131165423),
        null,
        Modifier.size(24.dp),
        tint = Color(0xFFEF2C2C)
      )
      19 -> Text("按创建时间", style = MaterialTheme.typography.bodyLarge)
      20 -> Text("按事件时间", style = MaterialTheme.typography.bodyLarge)
      21 -> {
        val mode = ThemeMode.Light
        Text("浅色", style = MaterialTheme.typography.bodyLarge)
      }
      22 -> {
        val mode = ThemeMode.Light
        Text("深色", style = MaterialTheme.typography.bodyLarge)
      }
      23 -> {
        val mode = ThemeMode.Light
        Text("跟随系统", style = MaterialTheme.typography.bodyLarge)
      }
      // The label and trailing chevron are centered horizontally with an 8dp gap, inside 8dp
      // padding.
      24 -> Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          "每日更新",
          color = MaterialTheme.colorScheme.tertiaryContainer,
          style = MaterialTheme.typography.labelLarge
        )
        Icon(Icons.Outlined.ChevronRight, null, tint = MaterialTheme.colorScheme.outline)
      }
      // Only index 25 passes a navigation icon to TitleBar; 26 and 27 give the title alone.
      25 -> TitleBar("关于应用", navigationIcon = RowClickAction)
      26 -> TitleBar("免广告特权")
      27 -> TitleBar("提醒时间设置")
      28 -> Text("6位大写邀请码")
      else -> Icon(Icons.Outlined.InsertLink, null)
    }
  }
}
