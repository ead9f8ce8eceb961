/*
 * Bundles many small, fixed pieces of UI behind one Function2, so each call site can hold an
 * instance built with its own index. A call to invoke either returns a Category's id directly
 * (index 14) or passes its two arguments to the content lambda. The compiled form of that lambda
 * runs Content, which uses the index to pick which icon, label, divider or title bar to emit. The
 * index is set once at construction and nothing is shared between instances, so the same index
 * always yields the same output.
 */
package app.counter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.ChevronLeft
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.DeleteForever
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.FilterAlt
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.counter.widgets.TitleBar

import com.mimetra.app.counter.R
import com.mimetra.app.counter.data.model.Category

// Shared lambdas of the background, category and event screens; index picks the one to run.
internal class ComposableLambda2(private val index: Int) : Function2<Any?, Any?, Any?> {
    // Branch 14 is a plain key function (Category to its id); the others are composable bodies,
    // which their holders call in compiled form, with the Composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        if (index == 14) (p2 as Category).id
        else (content as Function2<Any?, Any?, Any?>).invoke(p1, p2)

    /**
     * Built during construction, so it exists before any invoke call. It passes nulls, so
     * Content's own p1 and p2 never receive the caller's arguments.
     */
    private val content: @Composable () -> Unit = { Content(null, null) }

    /**
     * Returns the value of the chosen branch: Unit for every branch that emits UI, and a Category
     * id only in branch 14.
     */
    @Composable
    private fun Content(p1: Any?, p2: Any?): Any? {
        // Indices 0 to 28 each have their own branch. Any other value, negative ones included,
        // falls through to the last label, so index 40 shows the same text as index 29.
        return when (index) {
            0 -> {
                Icon(imageVector = Icons.Outlined.MoreHoriz, contentDescription = null)
            }
            1 -> {
                // A full-width row with a 4 dp gap between items, with the icon and the label
                // centred on one line.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is tinted onSurfaceVariant, while the label beside it uses
                    // onSurface.
                    Icon(imageVector = Icons.Outlined.DeleteForever,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant)
                    Text(color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelLarge,
                        text = "删除背景")
                }
            }
            2 -> {
                // Uses the same outlineVariant tint as the right chevron in branch 3, so the two
                // match.
                Icon(imageVector = Icons.Outlined.ChevronLeft,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.outlineVariant)
            }
            3 -> {
                Icon(imageVector = Icons.Outlined.ChevronRight,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.outlineVariant)
            }
            4 -> {
                // Branch 11 draws the same divider with the same colour.
                HorizontalDivider(color = MaterialTheme.colorScheme.surfaceContainerHighest)
            }
            5 -> {
                // Branches 5 and 6, like 12 and 13, are titleSmall labels with no explicit colour.
                Text(style = MaterialTheme.typography.titleSmall,
                    text = "最新")
            }
            6 -> {
                Text(style = MaterialTheme.typography.titleSmall,
                    text = "热门")
            }
            7 -> {
                Icon(imageVector = Icons.Filled.Download, contentDescription = null)
            }
            8 -> {
                TitleBar(title = "设置分类背景")
            }
            9 -> {
                Icon(imageVector = Icons.Outlined.FilterAlt, contentDescription = null)
            }
            10 -> {
                TitleBar(title = "我的背景")
            }
            11 -> {
                HorizontalDivider(color = MaterialTheme.colorScheme.surfaceContainerHighest)
            }
            12 -> {
                Text(style = MaterialTheme.typography.titleSmall,
                    text = "我的收藏")
            }
            13 -> {
                Text(style = MaterialTheme.typography.titleSmall,
                    text = "系统内置")
            }
            14 -> {
                val category = p2 as Category
                category.id
            }
            15 -> {
                Text(text = "请输入分类名称")
            }
            16 -> {
                Icon(imageVector = Icons.Outlined.Cancel, contentDescription = null)
            }
            17 -> {
                TitleBar(title = "管理分类")
            }
            18 -> {
                Icon(imageVector = Icons.Outlined.Edit,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary)
            }
            19 -> {
                TitleBar(title = "日期计算器")
            }
            20 -> {
                Text(color = MaterialTheme.colorScheme.onSurfaceVariant,
                    text = "输入数字")
            }
            21 -> {
                // Branches 21 to 24 are four one-character labels that share the bodyLarge style.
                Text(style = MaterialTheme.typography.bodyLarge,
                    text = "天")
            }
            22 -> {
                Text(style = MaterialTheme.typography.bodyLarge,
                    text = "周")
            }
            23 -> {
                Text(style = MaterialTheme.typography.bodyLarge,
                    text = "月")
            }
            24 -> {
                Text(style = MaterialTheme.typography.bodyLarge,
                    text = "年")
            }
            // Emits no UI and returns Unit.
            25 -> Unit
            26 -> {
                // The only branch that loads an app drawable resource instead of a Material vector
                // icon.
                Icon(painter = painterResource(id = R.drawable.ic_todo),
                    contentDescription = null)
            }
            27 -> {
                // Uses the same icon as branch 0, but with an explicit surfaceVariant tint that
                // branch 0 does not set.
                Icon(imageVector = Icons.Outlined.MoreHoriz,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.surfaceVariant)
            }
            28 -> {
                Text(text = "删除")
            }
            else -> {
                // Catch-all branch: any index not matched above, including 29, shows this label.
                Text(text = "备注")
            }
        }
    }
}
