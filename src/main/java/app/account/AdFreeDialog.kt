/*
 * Defines a cancelable promotional dialog on top of DialogItem. It has a title, a single positive
 * action and no negative label. Its body shows a short message above a row of four feature tiles,
 * and each tile is built by FuncItem from a label and a drawable resource. Confirming only
 * dismisses the dialog with true. A companion property keeps the time the VIP dialog was last
 * shown, stored in preferences.
 */
package app.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.counter.event.preferenceOf
import app.counter.widgets.DialogItem
import com.mimetra.app.counter.R
import util.clip

class AdFreeDialog : DialogItem() {
    override val title: String get() = "免广告特权"

    /**
     * Returning null leaves the dialog without a negative label, so only positiveText is offered.
     */
    override val negativeText: String? get() = null

    override val positiveText: String get() = "立即开通（限时2.2折）"

    override val isCancelable: Boolean
        get() = true


    @Composable
    override fun ColumnScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                "是否觉得广告过多？现在开通会员立享免广告特权，限时超低折扣。",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            // The four tiles share the width with SpaceEvenly. Each tile is a fixed 60.dp square,
            // so the row needs roughly 240.dp plus the 12.dp side padding before the tiles start
            // to crowd.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(4f, MaterialTheme.colorScheme.surfaceVariant)
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FuncItem("免除广告", R.drawable.ic_ah)
                FuncItem("无水印下载", R.drawable.ic_ai)
                FuncItem("自定义背景", R.drawable.bg)
                FuncItem("专属背景", R.drawable.blbl)
            }

        }
    }

    @Composable
    fun FuncItem(text: String, resId: Int) {
        // The surface color at 60% alpha keeps the tiles slightly translucent over the row's
        // surfaceVariant background.
        val color = MaterialTheme.colorScheme.surface.copy(alpha = 0.6f)
        Column(
            modifier = Modifier
                .size(60.dp)
                .clip(8f, color),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(resId), null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Crop,

                )
            // With maxLines set to 1 and visible overflow, a label wider than the 60.dp tile is
            // drawn past the tile's edges instead of wrapping or being cut off.
            Text(
                text, color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
                overflow = TextOverflow.Visible, maxLines = 1
            )
        }
    }

    /**
     * Confirming does nothing beyond dismiss(true); this class starts no purchase or navigation.
     */
    override fun confirm() {
        dismiss(true)
    }

    /**
     * A stored value of 0L is the default, which means no show time has been recorded yet.
     */
    companion object {
        /** When the VIP dialog was last shown, kept in preferences. */
        var lastVipDialogShowTime: Long by preferenceOf("last_vip_dialog_show_time", 0L)
    }
}
