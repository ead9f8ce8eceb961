/*
 * Payment-method dialog for one goods item: it states what is being bought and offers two choices
 * keyed "weixin" and "zhifubao". Both rows and their radio buttons write the same Compose state,
 * selectedPayMethod, and each radio button derives its checked flag from that string. Confirming
 * dismisses the dialog with the key selected at that moment. The pay button label is built once,
 * at construction, from the goods price minus any coupon amount.
 */
package app.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.counter.widgets.DialogItem
import app.counter.widgets.spaceDivider
import com.mimetra.app.counter.R
import com.mimetra.app.counter.data.model.Coupon
import com.mimetra.app.counter.data.model.Goods

class PayMethodDialog(private val goods: Goods, coupon: Coupon?) : DialogItem() {
    override val negativeText: String? = null
    override val isCancelable: Boolean = true
    /**
     * A getter rather than a stored value, so it reads payButtonText whenever the label is
     * requested.
     */
    override val positiveText: String? get() = payButtonText

    /**
     * A missing coupon counts as 0, and the difference is divided by 100f. For example, price 1990
     * with coupon amount 500 gives 1490 / 100f = 14.9 in the label. The text is fixed at
     * construction, so a later change to goods or coupon does not update it.
     */
    private val payButtonText = "确认支付" + (goods.price - (coupon?.amount ?: 0)) / 100f + "元"
    override val title: String = "选择支付方式"

    /**
     * Passes the selected key string, "weixin" or "zhifubao", to dismiss.
     */
    override fun confirm() {
        dismiss(selectedPayMethod.value)
    }

    @Composable
    override fun ColumnScope.Content() {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The goods name is appended inside its own span, which gives it medium weight and the
            // primary color, while the surrounding sentence keeps the bodyMedium style.
            Text(text = buildAnnotatedString {
                append("您将购买会员")

                withStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.primary,
                        fontFamily = FontFamily.SansSerif,
                        fontSize = 14.sp,
                        letterSpacing = 0.25.sp
                    )
                ) {
                    append(goods.name)
                }
                append("，请选择您要使用的支付方式：")
            }, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)

            Column(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background, RoundedCornerShape(8.dp))
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The entire row is clickable, so tapping the icon or label selects this method
                // just as the radio button does.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = { selectedPayMethod.value = "weixin" })
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The null content description marks the icon as decorative. This icon is
                    // cropped to 28 dp, while the second row's icon uses FillWidth.
                    Image(
                        painterResource(R.drawable.mx),
                        null,
                        Modifier.size(28.dp),
                        contentScale = ContentScale.Crop
                    )

                    // weight(1f) makes the label take the remaining width, which pushes the radio
                    // button to the row's end.
                    Text(
                        text = "微信支付",
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.weight(1f)
                    )

                    // Checked only while the state equals "weixin". Because both buttons compare
                    // against the same value, at most one of them is checked.
                    RadioButton(
                        selectedPayMethod.value == "weixin",
                        onClick = { selectedPayMethod.value = "weixin" }
                    )
                }

                // Separates the two payment rows.
                spaceDivider()

                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = { selectedPayMethod.value = "zhifubao" })
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Image(
                        painterResource(R.drawable.zfb),
                        null,
                        Modifier.size(28.dp),
                        contentScale = ContentScale.FillWidth
                    )

                    Text(
                        text = "支付宝",
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.weight(1f)
                    )

                    RadioButton(
                        selectedPayMethod.value == "zhifubao",
                        onClick = { selectedPayMethod.value = "zhifubao" }
                    )
                }
            }
        }
    }

    @JvmField
    val selectedPayMethod = mutableStateOf("weixin")
}
