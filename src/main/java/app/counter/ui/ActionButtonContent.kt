/*
 * Fills a button row with either an icon plus label (kind 0) or a single label (any other kind,
 * negatives included). Content is a RowScope extension, so it can only be called from inside a
 * row, such as a button's content.
 */
package app.counter.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.R

/** 按钮内容：kind 为 0 时是带图标的收藏按钮，否则是下载/分享按钮的文字。 */
class ActionButtonContent(
    private val selected: Boolean, // kind 0: 是否已收藏；其余: 下载(否则分享)
    private val kind: Int,
) {
    @Composable
    fun RowScope.Content() {
        when (kind) {
            0 -> {
                // The selected flag drives the icon and the label together, so re1 always pairs
                // with 已收藏 and re2 with 收藏.
                val iconRes = if (selected) R.drawable.re1 else R.drawable.re2
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
                Text(
                    text = if (selected) "已收藏" else "收藏",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
            else -> {
                // This branch uses no icon and the default text style; selected true gives the
                // download label and false the share label.
                Text(text = if (selected) "下载mDays" else "分享mDays")
            }
        }
    }
}
