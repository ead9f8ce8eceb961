/*
 * Turns a fixed integer index into one small piece of Compose UI: an icon, a title bar, a text
 * label or a short icon-and-label row. Each ComposableLambdaSwitch keeps its index for its whole
 * life, and Content selects the matching branch every time it is composed. Callers that hold only
 * an untyped two-argument function call invoke with a composer and change flags, and invoke
 * forwards them to Content through a composable lambda. spanOf is independent of the index and
 * returns a span equal to the scope's maximum line span, so a lazy grid item takes a whole row.
 */
package app.account

import com.mimetra.app.counter.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Badge
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.DeleteForever
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.FilterAlt
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.counter.widgets.TitleBar

/**
 * The index is the only state and is read on each composition, so one instance always draws the
 * same element. Implementing Function2 lets it be passed wherever a plain two-argument function
 * object is expected.
 */
class ComposableLambdaSwitch(private val index: Int) : Function2<Any?, Any?, Unit> {

    /**
     * Has no parameters and no remembered state, so recomposing it with the same index produces
     * the same output.
     */
    @Composable
    fun Content() {
        // There is no else branch, so an index outside 0 to 26 composes nothing instead of
        // failing. Several indices render identical content, for example 0, 11, 15 and 26 all show
        // the same untinted cancel icon, so each index is a separate slot rather than a unique
        // look.
        when (index) {
            0 -> Icon(Icons.Outlined.Cancel, contentDescription = null)
            1 -> TitleBar(title = "会员中心")
            2 -> TitleBar(title = "问题反馈")
            3 -> Text("内容描述")
            4 -> Text(text = "请输入您的问题描述（不少于4个字）", style = MaterialTheme.typography.bodyLarge)
            // fillMaxHeight with TopStart alignment pins the icon to the top of whatever height
            // the parent gives, 16 dp down, instead of letting it centre beside taller content.
            5 -> Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    imageVector = Icons.Outlined.Description,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            6 -> Icon(
                imageVector = Icons.Outlined.Cancel,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            7 -> Icon(
                imageVector = Icons.Outlined.Cancel,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            8 -> Icon(Icons.Outlined.MoreHoriz, contentDescription = null)
            // Children sit 12 dp apart from the start edge, and vertical centring keeps the icon
            // level with the text line.
            9 -> Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Outlined.DeleteForever,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Text("注销账号", style = MaterialTheme.typography.bodyLarge)
            }
            10 -> Text("请输入“确认注销”")
            11 -> Icon(Icons.Outlined.Cancel, contentDescription = null)
            12 -> Text("昵称")
            13 -> Text("请输入昵称")
            14 -> Icon(Icons.Outlined.Badge, contentDescription = null)
            15 -> Icon(Icons.Outlined.Cancel, contentDescription = null)
            16 -> TitleBar(title = "桌面小组件")
            17 -> Icon(Icons.Outlined.FilterAlt, contentDescription = null)
            18 -> Icon(Icons.Outlined.MoreHoriz, contentDescription = null)
            // Unlike index 9, this row stretches to full width with 4 dp spacing and uses the
            // label style in the onSurface colour.
            19 -> Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Icon(
                    imageVector = Icons.Outlined.DeleteForever,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Text(
                    "移除小组件",
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
            // Indices 20 to 23 each emit a one-character period label for day, week, month and
            // year in the default text style.
            20 -> Text("天")
            21 -> Text("周")
            22 -> Text("月")
            23 -> Text("年")
            24 -> Text("小组件列表标题")
            // R is the app's resources, so the drawable must exist there
            // for this to compile.
            25 -> Icon(
                painter = painterResource(R.drawable.misc_little_talisman),
                contentDescription = null
            )
            26 -> Icon(Icons.Outlined.Cancel, contentDescription = null)
        }
    }

    /**
     * The shared lambdas (ComposeLambdaSetA/B/D) hand this to composableLambdaInstance, which calls it
     * with the composer and change flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?) {
        // Casting the composable lambda to a function of composer and flags depends on Compose
        // representing a no-argument composable lambda that way at runtime. If either argument is
        // null or of another type, the casts throw before Content runs.
        val content: @Composable () -> Unit = { Content() }
        (content as Any as ((Composer, Int) -> Unit))(composer as Composer, changed as Int)
    }

    // Grid item span covering the whole line.
    fun spanOf(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(scope.maxLineSpan)
}
