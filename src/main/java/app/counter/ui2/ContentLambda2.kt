/*
 * ContentLambda2 supplies composable content chosen by kind. Kind 0 draws an event preview screen:
 * a scrolling column holding an AndroidView built by SheetContentLambda, a label, a weighted
 * spacer and the host's footer. Every other kind draws a payment bar in a row, showing the price
 * after any selected coupon beside a confirm box. invoke passes its composer and change flags to
 * the stored composable body, and Content then casts target, data and the first argument to the
 * types its branch expects.
 */
package app.counter.ui2

import app.account.PayScreen
import app.counter.widgets.boxShadow
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.Goods
import app.counter.ui.SheetContentLambda

/**
 * kind chooses the branch, and target and data must match it (EventScreenShot and Event for 0,
 * otherwise Goods and PayScreen), or the casts in Content throw ClassCastException.
 */
internal class ContentLambda2(
    private val kind: Int,
    private val target: Any,
    private val renew: Boolean,
    private val data: Any,
) : Function3<Any?, Any?, Any?, Unit> {

    // Composable body, run with the composer and change flags handed to invoke.
    private val body: @Composable (Any?) -> Unit = { a1 -> Content(a1) }

    /**
     * a2 must be the Composer and a3 the change flags Int; any other type fails the cast before
     * anything is composed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(a1: Any?, a2: Any?, a3: Any?) {
        // A composable lambda is a ComposableLambda of every arity; Kotlin's checked cast to Function3 would read it as arity 2.
        (body as androidx.compose.runtime.internal.ComposableLambda).invoke(a1, a2 as Composer, a3 as Int)
    }

    @Composable
    private fun Content(a1: Any?) {
        // Only 0 is matched; any other kind value falls through to the payment bar.
        when (kind) {
            0 -> {
                val host = target as EventScreenShot
                val event = data as Event
                // In this branch the content argument must be PaddingValues, and it is applied
                // before scrolling so the inset is not scrolled away.
                val padding = a1 as PaddingValues
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    var myModifier: Modifier = Modifier.fillMaxWidth()
                    // When the category is hidden, the preview is inset by 24dp horizontally and
                    // 48dp vertically and given a shadow.
                    if (!host.isCategoryShown())
                        myModifier = myModifier
                            .padding(24.dp, 48.dp)
                            .boxShadow(blurRadius = 24.dp)
                    // Keying on host and event creates a fresh AndroidView node when either
                    // changes, so the factory runs again; the remembered factory and update
                    // objects stay the same across other recompositions.
                    key(host, event) {
                        AndroidView(
                            factory = remember(host, event) { SheetContentLambda(6, host, event) },
                            modifier = myModifier,
                            update = remember(host) { StateFlagSetter(host, 1) }
                        )
                    }
                    Text(
                        "预 览",
                        color = MaterialTheme.colorScheme.outlineVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Box(modifier = Modifier.weight(1f))
                    host.Footer(renew)
                }
            }

            else -> {
                // Here a1 must be a RowScope, which the with block below needs for weight and
                // alignByBaseline.
                val product = target as Goods
                val screen = data as PayScreen
                val rowScope = a1 as RowScope
                val originPrice = product.price
                val selectedCoupon = screen.getSelectedCoupon()
                val coupon = selectedCoupon?.coupon
                // Without a selected coupon the discount is 0, so afterPrice equals product.price.
                val amount = coupon?.amount ?: 0
                // Prices are in hundredths: price 3000 with a coupon amount of 500 gives
                // afterPrice 2500, shown below as "25.0".
                val afterPrice = originPrice - amount
                with(rowScope) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(8.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(verticalAlignment = Alignment.Top) {
                            // Both texts align by baseline so the small currency label sits on the
                            // line of the large price.
                            Text(
                                "优惠后实付 ￥",
                                modifier = Modifier.alignByBaseline(),
                                color = MaterialTheme.colorScheme.surface,
                                style = MaterialTheme.typography.labelMedium
                            )
                            Text(
                                "%s".format(afterPrice / 100f),
                                modifier = Modifier.alignByBaseline(),
                                color = MaterialTheme.colorScheme.tertiaryContainer,
                                style = MaterialTheme.typography.titleLarge
                            )
                        }
                        // The reduction is taken from originPrice, not price, so it counts both
                        // the list discount and the coupon: originPrice 4000, price 3000 and
                        // coupon 500 give 15.0.
                        Text(
                            "原价${product.originPrice / 100f}元，优惠立减${(product.originPrice - afterPrice) / 100f}元",
                            color = MaterialTheme.colorScheme.outlineVariant,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }

                    // This box and the price column each have weight 1f, so they split the row
                    // width equally.
                    val containerModifier =
                        Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .background(
                                MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.3f)
                                    .compositeOver(MaterialTheme.colorScheme.onTertiary)
                            )

                    Box(modifier = containerModifier, contentAlignment = Alignment.Center) {
                        // renew chooses between the renewal wording and the first-purchase
                        // wording.
                        val tag = if (renew) "确认协议并续费" else "确认协议并开通"
                        Text(
                            tag,
                            color = MaterialTheme.colorScheme.tertiary,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
            }
        }
    }
}
