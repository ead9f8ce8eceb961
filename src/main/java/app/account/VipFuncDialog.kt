/*
 * Builds a notice dialog for a members-only feature. It shows a text naming the feature it was
 * given, then a row with a label and four privilege icons on rounded tiles. It plugs into
 * DialogItem by overriding the title, the Content composable, the button texts, the cancelable
 * flag and the cancel and confirm hooks. Confirming navigates to the coupon list, and cancelling
 * only closes the dialog.
 */
package app.account

import app.counter.event.routeOf
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.R
import app.counter.widgets.roundedBackground
import app.counter.widgets.DialogItem

/**
 * featureName is put into the body text exactly as given, between quotation marks, and is not
 * otherwise checked.
 */
class VipFuncDialog(private val featureName: String) : DialogItem() {

    override val title get() = "温馨提示"

    @Composable
    override fun ColumnScope.Content() {
        // The 12dp horizontal padding insets the content from the dialog edges, and spacedBy puts
        // 10dp between the text and the privilege row.
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                "“$featureName”为会员功能，需要VIP身份才能使用。您也可以通过观看一段视频来解锁本次使用。",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // roundedBackground is applied before padding, so the 8dp inset falls inside the
            // rounded background, and SpaceBetween spreads the label and the four tiles across the
            // full width.
            Row(
                roundedBackground(4f, Modifier.fillMaxWidth(), MaterialTheme.colorScheme.surfaceVariant)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "会员特权：", color = Color.Black,
                    style = MaterialTheme.typography.labelMedium
                )

                // Member privilege icons, each on a rounded tile
                Box(
                    roundedBackground(8f, Modifier.size(40.dp), Color(0x99F8F8FD)),
                    contentAlignment = Alignment.Center,
                ) {
                    // Each icon is 28dp, centred in a 40dp tile, and cropped to fill it. Its null
                    // content description means accessibility services skip it.
                    Image(
                        painterResource(R.drawable.vip_rights_all), null, Modifier.size(28.dp),
                        contentScale = ContentScale.Crop
                    )
                }
                // Unlike the other three tiles, which use a fixed colour, this tile takes the
                // theme surface colour at 0.6 alpha, so its shade follows the active colour
                // scheme.
                Box(
                    roundedBackground(8f, Modifier.size(40.dp), MaterialTheme.colorScheme.surface.copy(alpha = 0.6f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painterResource(R.drawable.vip_rights_3), null, Modifier.size(28.dp),
                        contentScale = ContentScale.Crop
                    )
                }
                Box(
                    roundedBackground(8f, Modifier.size(40.dp), Color(0x99F8F8FD)),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painterResource(R.drawable.vip_rights_1), null, Modifier.size(28.dp),
                        contentScale = ContentScale.Crop
                    )
                }
                Box(
                    roundedBackground(8f, Modifier.size(40.dp), Color(0x99F8F8FD)),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painterResource(R.drawable.vip_rights_0), null, Modifier.size(28.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }

    override val positiveText get() = "开通会员（限时2.2折）"

    override val negativeText get() = "观看视频解锁"

    override val isCancelable get() = true

    override fun cancel() {
        // The false flag is the only thing that separates this close from the confirm path, and
        // nothing here unlocks the feature.
        dismiss(false)
    }

    override fun confirm() {
        // routeOf resolves the route for CouponListDestination through this nav controller. The
        // navigation is requested before the dialog is dismissed with true.
        page.navController.navigate(routeOf(page.navController, CouponListDestination::class.java))
        dismiss(true)
    }
}
