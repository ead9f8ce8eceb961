/*
 * Shows a VIP coupon in a dialog and, when the user confirms, either claims it or goes straight to
 * the coupon list. The coupon's isFromUser flag decides both the button label and which of the two
 * paths confirm takes. The claim path runs claimCouponAction through dialogRepo.launchTask on the
 * page's viewModelScope, and that action opens the coupon list on success. Content draws the
 * description above a red banner with the spend threshold and the discount amount, both divided by
 * 100 before display.
 */
package app.account

import app.counter.event.routeOf
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.counter.auth.CouponRepository
import app.counter.auth.TaskTracker
import app.counter.widgets.DialogItem
import com.mimetra.app.counter.R
import com.mimetra.app.counter.data.model.Coupon

class CouponDialog(
    val coupon: Coupon,
    val couponRepo: CouponRepository,
    private val dialogRepo: TaskTracker
) : DialogItem() {
    override val title: String = "VIP优惠券"
    /**
     * Chosen once at construction from coupon.isFromUser, so the positive label reads "use now"
     * for a coupon the user already holds and "claim and use" otherwise.
     */
    private val actionText = if (coupon.isFromUser) "立即使用" else "领取并使用"
    override val positiveText: String = actionText

    /**
     * Left null, unlike DeregisterDialog, which supplies a cancel label.
     */
    override val negativeText: String? = null

    override val isCancelable: Boolean get() {
        return true
    }

    /**
     * The dialog is dismissed before any work starts. Either branch ends on the coupon list:
     * directly for an owned coupon, or through claimCouponAction after a successful claim. A
     * failed claim shows a toast instead.
     */
    override fun confirm() {
        dismiss(true)
        if (!coupon.isFromUser) {
            // The claim is a suspend call, so it runs inside a task on the page's viewModelScope
            // with a "claiming..." label rather than blocking confirm.
            dialogRepo.launchTask(page.viewModelScope, "领取中...") {
                this@CouponDialog.claimCouponAction()
            }

        } else {
            page.navController.navigate(routeOf(page.navController, CouponListDestination::class.java))
        }

    }

    @Composable
    override fun ColumnScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                this@CouponDialog.coupon.description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            // IntrinsicSize.Min gives the Box the height of its content, so the fillMaxSize image
            // stretches to the Row's height instead of growing the banner. Children are stacked in
            // order, so the image is drawn first and the Row sits on top.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .background(Color(0xFFBA1A1A))
                    .padding(vertical = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                // 背景图
                Image(
                    painter = painterResource(R.drawable.xian),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.fillMaxSize()
                )

                // 文字内容（层叠在背景图之上）
                Row(
                    modifier = Modifier.fillMaxWidth(),

                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // minPrice is divided by 100 for display, so a stored 2000 shows as a
                    // threshold of 20. The weights 1.9 and 1 split the row's width about 66% to
                    // this text and 34% to the amount.
                    Text(
                        "优惠券\n满" + "${coupon.minPrice / 100}" + "元可用",
                        modifier = Modifier
                            .weight(1.9f)
                            .padding(start = 24.dp),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 4.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            "￥",
                            modifier = Modifier.padding(top = 4.dp),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.titleSmall,
                            textAlign = TextAlign.Center
                        )
                        // Uses the same divide-by-100 step as the threshold, so an amount of 500
                        // shows as 5 beside the currency sign.
                        Text(
                            "${coupon.amount / 100}",
                            color = MaterialTheme.colorScheme.error,
                            fontSize = 48.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 48.sp
                        )
                    }
                }
            }

        }
    }
}
