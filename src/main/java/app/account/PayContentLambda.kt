package app.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.counter.ui.ActionLambda
import app.counter.ui.BgEdit
import app.counter.ui.ComposeLambdaHolder
import app.counter.ui.MenuContent
import app.counter.ui.StateSetter
import app.counter.ui2.ContentLambda2
import app.counter.widgets.applyStyle
import com.mimetra.app.counter.R
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.Goods
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Acts as a composable function of one untyped argument and chooses what to draw from kind: 0
 * draws the scrollable pay page body, 1 draws the full pay screen, and any other value draws the
 * title-bar menu. Fields are stored as Any or State<*> and each render method casts them back to
 * the type its path expects, so host, state and kind must match. A mismatch throws
 * ClassCastException, or fails later for generic casts that are unchecked.
 */
@Suppress("UNCHECKED_CAST")
class PayContentLambda : @Composable (Any?) -> Unit {
    /**
     * Chosen by invoke. The first constructor copies it from the caller, so it must be 0 or 1
     * there. The second constructor always sets 2, which leads to titleBar.
     */
    val kind: Int
    /**
     * Holds a PayScreen for kinds 0 and 1 and a BgEdit for the title-bar path. Each render method
     * casts it to the one it needs.
     */
    val host: Any
    val vip: Boolean
    /**
     * Holds the goods-list state for the PayScreen paths and a PagerState for the BgEdit path.
     */
    val state: Any
    /**
     * Declared read-only, but renderContent and item cast it to MutableState<Goods?>. The BgEdit
     * constructor's State<*> only reaches titleBar, which passes it to MenuContent without
     * casting.
     */
    val selectedGoods: State<*>

    /**
     * Used for the pay screen. The caller decides through kind whether the instance draws the page
     * body (0) or the whole screen (1).
     */
    constructor(host: PayScreen, vip: Boolean, state: MutableState<*>, selectedGoods: MutableState<*>, kind: Int) {
        this.kind = kind
        this.host = host
        this.vip = vip
        this.state = state
        this.selectedGoods = selectedGoods
    }
    /**
     * Used for the background editor's title bar. kind is fixed at 2, so invoke always routes this
     * instance to titleBar.
     */
    constructor(host: BgEdit, state: PagerState, selectedGoods: State<*>, vip: Boolean) {
        kind = 2
        this.host = host
        this.vip = vip
        this.state = state
        this.selectedGoods = selectedGoods
    }
 /**
  * Draws the pay screen: a faint full-size background image, the goods list, and a purchase area
  * below the list. Reading clickedItem.value here makes the purchase area appear or vanish when
  * the selection changes.
  */
 @Composable
private fun renderContent(paddingValues: PaddingValues) {
    // These casts assume the first constructor was used with kind 1. Other hosts or state types
    // throw here.
    val goodsList = state as MutableState<List<Goods>?>
    val clickedItem = selectedGoods as MutableState<Goods?>
    val ui: PayScreen = host as PayScreen
    Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentAlignment = Alignment.BottomCenter
    ) {
        // 背景图
        Image(
            painter = painterResource(id = R.drawable.popweb_item_l),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
            alpha = 0.3f
        )

        // Inside this Column the list takes weight 1f. The purchase area therefore keeps its own
        // height at the bottom, and the list only gets the space that remains.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The list builder is rebuilt only when ui or vip change. It keeps the goodsList and
            // clickedItem holders it captured first, so the same holder objects must be passed on
            // every composition.
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth().clipToBounds(),
                contentPadding = PaddingValues(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = remember(ui, vip) { ListContentLambda(ui, vip, goodsList, clickedItem) as LazyListScope.() -> Unit }
            )

            // Purchase button, shown once a goods item is selected
            val selected = clickedItem.value
            // The value is copied into a local once, so it can be passed as non-null to the button
            // content below.
            if (selected != null) {
                // Stacks the purchase button above the terms notice with 8dp between them. Both
                // are centred horizontally.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The click action is remembered per ui and receives the selection holder
                    // itself, not the goods value read in this composition. The button content is
                    // a ContentLambda2 built for the selected goods and called directly with the
                    // current composer and a zero flags argument.
                    Button(
                        onClick = remember(ui) { ActionLambda(15, ui, clickedItem) },
                        modifier = Modifier.height(IntrinsicSize.Min),
                        enabled = clickedItem.value != null,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.onSurface
                        ),
                        contentPadding = PaddingValues(0.dp),
                        content = { ContentLambda2(1, selected, vip, ui)(this, currentComposer, 0) }
                    )
                    // A reminder, placed under the button, to read and accept the membership
                    // service terms.
                    Text(
                        text = "请阅读并同意《会员服务条款声明》",
                        color = MaterialTheme.colorScheme.outline,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Draws a menu button only for non-VIP users; a VIP user gets nothing here. The expanded flag is
 * remembered per call site, so the menu's open state survives recomposition.
 */
@Composable
private fun titleBar(scope: RowScope) {
    val bgEdit = host as BgEdit
    val pagerState = state as PagerState
    if (!vip) {
        // This flag drives DropdownMenu's expanded parameter. Both the icon button and the dismiss
        // callback write to it through StateSetter.
        val expanded = remember { mutableStateOf(false) }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The icon button and the dismiss handler use StateSetter on the same flag and differ
            // only in the integer passed.
            IconButton(
                onClick = remember { StateSetter(expanded, 0) as () -> Unit },
                content = { ComposeLambdaHolder.bgMineTabLambda(currentComposer, 0) }
            )
            // MenuContent receives the editor host, the pager state, the same expanded holder and
            // the selection state.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = remember { StateSetter(expanded, 1) as () -> Unit },
                content = { MenuContent(bgEdit, pagerState, expanded as MutableState<Event?>, selectedGoods, 0).Content() }
            )
        }
    }
}

/**
 * Draws the whole pay page body as one lazy item, in this order: VIP status card, privileges grid,
 * goods row, coupon row, service terms, and a bottom spacer. It expects the first constructor with
 * kind 0.
 */
@Composable
private fun item(scope: LazyItemScope) {
    // The list is only read here, so it is cast to State. The selection must be writable, because
    // the goods click actions receive it.
    val vm = host as PayScreen
    val goodsList = state as State<List<Goods>?>
    val selectedItem = selectedGoods as MutableState<Goods?>
    val colors = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // VIP status card
        Box(
            modifier = Modifier.padding(horizontal = 12.dp).applyStyle(16.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // VIP users get a tertiary gradient and others an outline-toned one. The gradient
            // alpha below also differs, 0.6 against 0.8.
            val startColor = if (vip) colors.tertiaryContainer else colors.outline
            val endColor = if (vip) colors.tertiary else colors.outlineVariant
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.horizontalGradient(0f to startColor, 1f to endColor),
                        RoundedCornerShape(16.dp),
                        if (vip) 0.6f else 0.8f
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The badge and title share one row with 8dp spacing. The badge's background and
                // text colours switch with vip, like the rest of the card.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "VIP",
                        modifier = Modifier
                            .background(
                                if (vip) colors.tertiary else colors.onSurfaceVariant,
                                RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        color = if (vip) colors.tertiaryContainer else colors.outlineVariant,
                        textAlign = TextAlign.Center,
                        style = typography.titleSmall,
                    )
                    Text(
                        text = "尊贵会员",
                        color = if (vip) colors.tertiary else colors.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = typography.titleLarge
                    )
                }
                // A status line that tells members from non-members.
                Text(
                    text = if (vip)  "您当前为会员状态" else "您当前为非会员状态",
                    modifier = Modifier.alpha(0.75f),
                    color = if (vip) colors.onTertiary else colors.surfaceVariant,
                    textAlign = TextAlign.Center,
                    style = typography.titleSmall
                )
                // For VIP the expiry comes from the repository's current user and is formatted as
                // year.month.day with dots. A new SimpleDateFormat is built on each recomposition.
                // Non-VIP users see an invitation to subscribe instead.
                Text(
                    text = if (vip)  "${vm.userRepo.currentUser.value?.vipExpiredTime?.let {
                        SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE).format(it)
                    }}到期" else  "立即开启享特权",
                    modifier = Modifier.alpha(0.75f),
                    color = if (vip) colors.onTertiary else colors.surfaceVariant,
                    textAlign = TextAlign.Center,
                    style = typography.titleSmall
                )
            }
            // Box draws later children on top. This image therefore overlaps the right end of the
            // card, because the Box aligns CenterEnd. It is tilted 15 degrees anticlockwise and
            // shifted 10dp left.
            Image(
                painter = painterResource(R.drawable.vip_rights_1),
                contentDescription = null,
                modifier = Modifier.size(120.dp, 69.dp).rotate(-15f).offset(x = (-10).dp),
                contentScale = ContentScale.Crop,
                alpha = if (vip) 0.6f else 0.3f
            )
        }

        // A hairline-bordered section listing the privileges. vm.VipItem draws each one.
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth()
                .border(Dp.Hairline, colors.outline, RoundedCornerShape(4.dp))
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "🈶", style = typography.titleMedium)
                Text(
                    text = "VIP专项特权",
                    modifier = Modifier.weight(1f),
                    color = colors.onSurface,
                    style = typography.titleSmall
                )
            }
            // Four privilege tiles in a fixed order: ad removal, custom background, watermark-free
            // download and exclusive background.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                vm.VipItem(title = "免除广告", icon = R.drawable.advert)
                vm.VipItem(title = "自定义背景", icon = R.drawable.bg_picture)
                vm.VipItem(title = "无水印下载", icon = R.drawable.download)
                vm.VipItem(title = "专属背景",  icon = R.drawable.picture_exclusive)
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each goods item gets weight 1f, so all cards share the row width equally; with three
            // goods each takes a third after the 12dp gaps. Selection compares ids, not objects,
            // so a reloaded list with the same ids keeps its highlight. A null list leaves the row
            // empty.
            goodsList.value?.forEach { goods ->
                vm.PayItem(
                    modifier = Modifier.weight(1f),
                    goods = goods,
                    selected = selectedItem.value?.id == goods.id,
                    onClick = remember(goods) { ActionLambda(14, goods, selectedItem) }
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth()
                .border(Dp.Hairline, colors.outline, RoundedCornerShape(4.dp))
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "🈹", style = typography.titleMedium)
            Text(text = "限时优惠券", color = colors.onSurface, style = typography.titleSmall)
            // Shows vm.inputText in the error colour. It takes the remaining width between the
            // label and the coupon figure.
            Text(
                text = vm.inputText.value,
                modifier = Modifier.weight(1f),
                color = colors.error,
                style = typography.bodySmall
            )
            // getSelectedCoupon is called again for the !! and for the colour below. Each call
            // must return the same value within one composition. The amount is divided by 100
            // before it is shown as the discount.
            val couponText = if (vm.getSelectedCoupon() == null) {
                "暂无可用优惠券"
            } else {
                val coupon = vm.getSelectedCoupon()!!
                "立减${coupon.coupon.amount / 100}元"
            }
            // The grey outline colour means no coupon. The error colour highlights an available
            // discount.
            Text(
                text = couponText,
                color = if (vm.getSelectedCoupon() == null) colors.outline else colors.error,
                style = typography.titleSmall
            )
        }

        // The service terms section, drawn in the same bordered style as the privileges section.
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth()
                .border(Dp.Hairline, colors.outline, RoundedCornerShape(4.dp))
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "会员服务条款声明",
                color = colors.onSurfaceVariant,
                style = typography.titleSmall
            )
            // Four numbered clauses: the membership is tied to the logged-in account, ad removal
            // covers every ad format, payment confirmation may be delayed, and virtual goods are
            // not refundable.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(text =
                    "1. 本会员开通仅限您当前登录的账号使用，若未登录建议您使用微信/QQ/手机号等任一方式登录，以便更换手机设备后仍能继续享用会员服务。",
                    color = colors.onSurfaceVariant,
                    style = typography.bodySmall
                )
                Text(text =
                    "2. 免广告特权包括任意形式的广告（开屏/插屏/信息流/激励视频等）。",
                    color = colors.onSurfaceVariant,
                    style = typography.bodySmall
                )
                Text(text =
                    "3. 当您付款成功后，若未收到会员开通成功的通知，可能是网络存在延迟，请您稍后片刻在我的界面进行查看。如有疑问，请点击问题反馈-加群联系我们。",
                    color = colors.onSurfaceVariant,
                    style = typography.bodySmall
                )
                Text(text =
                    "4. 虚拟商品，暂不支持退款。",
                    color = colors.onSurfaceVariant,
                    style = typography.bodySmall
                )
            }
        }
        // Adds 100dp of empty space after the terms, at the end of the scrollable body.
        Box(Modifier.fillMaxWidth().height(100.dp))
    }
}

    /**
     * Sends the single argument to the method that matches kind. The argument's runtime type must
     * fit: LazyItemScope for 0, PaddingValues for 1, RowScope otherwise.
     */
    @Composable
    override fun invoke(
        p1: Any?
    ) {
        when (this.kind) {
            0 -> item(p1 as LazyItemScope)
            1 -> renderContent(p1 as PaddingValues)
            else -> titleBar(p1 as RowScope)
        }
    }
}
