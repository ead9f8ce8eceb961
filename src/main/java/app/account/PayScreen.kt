/*
 * PayScreen is a page view model that draws a purchase screen and keeps the user's coupon choice
 * and typed input as Compose state on the instance. On first composition it runs selectBestGoods
 * to fill the goods list and the current choice. Each time the chosen goods changes, loadCoupon
 * runs again. Other code reads the chosen coupon through currentCoupon or getSelectedCoupon. reset
 * cancels any countdown and clears both state holders, and VipItem and PayItem are tile
 * composables drawn from this class's theme.
 */
package app.account

import android.os.CountDownTimer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.annotation.DrawableRes
import app.counter.auth.AccountManager
import app.counter.auth.CouponRepository
import app.counter.auth.GoodsRepository
import app.counter.auth.ServerClock
import app.counter.auth.TaskTracker
import app.counter.ui3.PageViewModel
import app.counter.widgets.boxShadow
import com.mimetra.app.counter.data.model.Goods
import com.mimetra.app.counter.data.model.UserCoupon

/**
 * The repositories are public vals, and content hands this@PayScreen to the helper functions, so
 * those helpers receive the whole instance with them.
 */
class PayScreen(
    val dialogRepo: TaskTracker,
    val paymentRepo: GoodsRepository,
    val userRepo: AccountManager,
    val couponRepo: CouponRepository,
    val timeRepo: ServerClock
) : PageViewModel() {
    // 重置输入状态
    fun reset() {
        // A null timer is skipped; otherwise cancel stops any further tick or finish callbacks
        // from the countdown after the reset.
        timer?.cancel()
        selectedCoupon.value = null
        inputText.value = ""
    }

    /**
     * Nothing in reset sets this back to null, so a cancelled timer object stays referenced here.
     */
    var timer: CountDownTimer? = null
    @JvmField
    val inputText = mutableStateOf("")
    @JvmField
    val selectedCoupon = mutableStateOf<UserCoupon?>(null)
    /**
     * Read once when the object is built; content reads isVip again on every composition, so the
     * two values can differ if the status changes.
     */
    val isVip = userRepo.isVip()

    val currentCoupon: UserCoupon?
        get() = selectedCoupon.value

    fun getSelectedCoupon(): UserCoupon? = currentCoupon

    @Composable
    override fun content() {
        // remember keeps the list across recompositions; null stands for not loaded yet.
        val goodsList = remember { mutableStateOf<List<Goods>?>(null)}
        val choose = remember { mutableStateOf<Goods?>(null) }
        // This local shadows the property, so the Scaffold content gets the status as read during
        // this composition.
        val isVip = userRepo.isVip()
        // Keyed on Unit, so it starts once each time content enters composition and not on
        // recomposition.
        LaunchedEffect(Unit) { selectBestGoods(this@PayScreen, goodsList, choose) }
        // Keyed on the chosen goods, so changing the choice cancels a running loadCoupon and
        // starts a new one; it also runs once while the choice is still null.
        LaunchedEffect(choose.value) {
            loadCoupon(this@PayScreen, choose)
        }
        Scaffold (
            topBar = { ComposableLambdaSwitch(1).Content() },
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
        ) { paddingValues -> PayContentLambda(this, isVip, goodsList, choose, 1)(paddingValues) }
    }

    /**
     * A 72dp square tile with a 60% alpha surface background, a 28dp cropped icon and a label
     * centred below it.
     */
    @Composable
    fun VipItem(@DrawableRes icon: Int, title: String) {
        Column (
            modifier = Modifier.size(72.dp).background(MaterialTheme.colorScheme.surface.copy(alpha = 0.6F), RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                contentScale = ContentScale.Crop
            )
            Text(title, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.labelMedium)
        }
    }

    /**
     * The outer Box aligns to the top start so the discount badge drawn last sits over the card's
     * corner, while the inner Box pushes the card 12dp down to leave room for it.
     */
    @Composable
    fun PayItem(modifier: Modifier, goods: Goods, selected: Boolean, onClick: () -> Unit) {
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            Box(modifier = Modifier.padding(top = 12.dp), contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier
                        .let { // 选中时加阴影和边框
                            // clickable is applied first in every case, and only a selected card
                            // adds the shadow and the tertiaryContainer border on top.
                            val clickable = it.clickable(onClick = onClick)
                            if(selected) clickable.boxShadow(4.dp).border(2.dp, shape = RoundedCornerShape(4.dp), color = MaterialTheme.colorScheme.tertiaryContainer) else clickable
                        }
                        .background(MaterialTheme.colorScheme.surface.copy(if (selected) 1f else 0.8f), RoundedCornerShape(4.dp))
                        .border(Dp.Hairline, MaterialTheme.colorScheme.outline, RoundedCornerShape(4.dp))
                        .padding(top = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = goods.name,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Column (
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ){
                        Row (
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = "￥",
                                color = MaterialTheme.colorScheme.secondary,
                                style = MaterialTheme.typography.titleSmall
                            )

                            // Prices are in cents and divided as a float, e.g. 1990 shows as 19.9.
                            Text(
                                text = "${goods.price / 100f}",
                                color = if (selected) MaterialTheme.colorScheme.tertiaryContainer else MaterialTheme.colorScheme.primaryContainer,
                                style = MaterialTheme.typography.titleLarge
                            )
                        }
                        // The original price is shown struck through under the current price.
                        Text(
                            text = "￥${goods.originPrice / 100f}",
                            color = MaterialTheme.colorScheme.outline,
                            modifier = Modifier.fillMaxWidth(),
                            style = MaterialTheme.typography.titleSmall,
                            textAlign = TextAlign.Center,
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                    // Only the bottom two corners are rounded, to match the card's lower edge
                    // under the description strip.
                    Box (
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(0.dp, 0.dp, 4.dp, 4.dp))
                            .padding(vertical = 4.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = goods.description,
                            color = MaterialTheme.colorScheme.surfaceVariant,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                }
            }
            // The badge shows the price as a percent of the original price; with integer prices
            // the division truncates, e.g. 1990 over 3000 gives 199000 / 3000 = 66.
            Text(
                text = "限时${100 * goods.price / goods.originPrice}折",
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.error, RoundedCornerShape(4.dp, 4.dp, 4.dp, 0.dp))
                    .padding(vertical = 2.dp, horizontal = 4.dp),
                color = MaterialTheme.colorScheme.onError,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/** The VIP/coupon page under the name its handlers use. */
typealias CouponListDestination = PayScreen
