/*
 * Draws a translucent card with sign-in choices, and below it a consent checkbox whose text links
 * to the privacy policy and the user agreement. The WeChat and QQ tiles pass their taps to
 * callbacks from the caller. The third tile hands the tap to NavActions with nav and an index of 0
 * or 1. A "last used" badge appears under the tile whose index equals lastUsed. The caller owns
 * the checkbox state, and the link targets are string annotations that are read back from the text
 * when it is tapped, to build a WebPageState route.
 */
package app.ui.login

import androidx.compose.material.icons.outlined.PhoneIphone
import com.mimetra.app.counter.R
import android.net.Uri
import app.account.WebPageState
import app.counter.event.routeName
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.counter.event.PrivacyAgreement
import app.counter.modifier.clipBackground
import app.counter.widgets.clipContentShadow
import app.counter.widgets.spaceDivider

/**
 * Alternative login options. [lastUsed] marks the method used last time:
 * 0 WeChat, 1 QQ, 2 phone, 3 password.
 */
@Composable
fun LoginMore(
    lastUsed: Int,
    checked: Boolean,
    changeChecked: (Boolean) -> Unit,
    loginByWx: () -> Unit,
    loginByQQ: () -> Unit,
    usePhoneLogin: Boolean,
    nav: NavHostController
) {
    // The alpha applies to the whole column, so the tiles, the text and the checkbox are drawn at
    // 85% opacity, not only the background.
    Column(
        clipBackground(
            16f,
            Modifier
                .clipContentShadow(16.dp)
                .alpha(0.85f),
            MaterialTheme.colorScheme.surfaceVariant
        )
            .padding(top = 24.dp),
        Arrangement.spacedBy(8.dp, Alignment.Top),
        Alignment.CenterHorizontally
    ) {
        // Both dividers have weight 1, so they share the leftover width equally and keep the title
        // centered. For example, a 300dp row has 284dp inside its 8dp padding. After a 100dp title
        // and two 8dp gaps, each divider gets 84dp.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            Alignment.CenterVertically
        ) {
            spaceDivider(Modifier.weight(1f))
            Text(
                "更多登录方式",
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.titleSmall
            )
            spaceDivider(Modifier.weight(1f))
        }
        // SpaceBetween pushes the first and last tiles against the 24dp padding and centers the
        // middle one. Three tiles are always present, because the third slot holds either the
        // phone tile or the password tile.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 8.dp),
            Arrangement.SpaceBetween,
            Alignment.Top
        ) {
            // The clickable comes before the padding in the chain, so the 4dp padding is part of
            // the tap area.
            Column(
                Modifier
                    .clickable { loginByWx() }
                    .padding(horizontal = 4.dp),
                Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                Alignment.CenterHorizontally
            ) {
                // WeChat logo
                Image(painterResource(R.drawable.wechat), null, Modifier.size(64.dp))
                // The label sits 4dp under the 64dp image, and the badge, when shown, sits 4dp
                // under the label.
                Text(
                    "微信登录",
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The badge only appears when lastUsed matches this tile's index, so a value
                // outside 0 to 3 shows no badge anywhere.
                if (lastUsed == 0) Text(
                    "上次使用",
                    Modifier
                        .border(
                            1.dp,
                            MaterialTheme.colorScheme.outline,
                            RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            Column(
                Modifier
                    .clickable { loginByQQ() }
                    .padding(horizontal = 4.dp),
                Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                Alignment.CenterHorizontally
            ) {
                // QQ logo
                Image(painterResource(R.drawable.qq), null, Modifier.size(64.dp))
                Text(
                    "QQ登录",
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodyMedium
                )
                // This is the same badge for index 1. Tapping anywhere in this column, badge
                // included, calls loginByQQ.
                if (lastUsed == 1) Text(
                    "上次使用",
                    Modifier
                        .border(
                            1.dp,
                            MaterialTheme.colorScheme.outline,
                            RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // Only one of the phone and password tiles is composed. So a lastUsed of 3 shows no
            // badge when usePhoneLogin is true, and a lastUsed of 2 shows none when it is false.
            // The phone tile gives NavActions the index 0, and the password tile gives it 1.
            if (usePhoneLogin) Column(
                Modifier
                    .clickable(onClick = NavActions(nav, 0))
                    .padding(horizontal = 12.dp),
                Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                Alignment.CenterHorizontally
            ) {
                // phone logo
                Image(Icons.Outlined.PhoneIphone, null, Modifier.size(64.dp))
                Text(
                    "手机登录",
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodyMedium
                )
                if (lastUsed == 2) Text(
                    "上次使用",
                    Modifier
                        .border(
                            1.dp,
                            MaterialTheme.colorScheme.outline,
                            RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.labelSmall
                )
            } else Column(
                Modifier
                    .clickable(onClick = NavActions(nav, 1))
                    .padding(horizontal = 12.dp),
                Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                Alignment.CenterHorizontally
            ) {
                // The password tile has no drawable, so it draws a 64dp purple circle with a 36dp
                // white lock to match the 64dp images of the other tiles.
                Box(
                    Modifier
                        .size(64.dp)
                        .background(Color(0xFF7A73C6), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Outlined.Lock,
                        null,
                        Modifier.size(36.dp),
                        Color.White
                    )
                }
                Text(
                    "密码登录",
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodyMedium
                )
                if (lastUsed == 3) Text(
                    "上次使用",
                    Modifier
                        .border(
                            1.dp,
                            MaterialTheme.colorScheme.outline,
                            RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        // This divider separates the row of tiles from the consent row.
        spaceDivider()
        Row(
            Modifier.fillMaxWidth(),
            Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            Alignment.CenterVertically
        ) {
            // The checkbox shows checked and forwards each toggle to changeChecked, so it only
            // changes on screen once the caller passes a new value back in. Tapping a tile does
            // not read checked here.
            Checkbox(
                checked = checked,
                onCheckedChange = { changeChecked(it) },
                modifier = Modifier.size(32.dp)
            )
            // The text is rebuilt during composition, so its colors follow the current theme, and
            // the click handler below reads this same AnnotatedString.
            val text = buildAnnotatedString {
                withStyle(
                    SpanStyle(color = MaterialTheme.colorScheme.onSurfaceVariant)
                ) {
                    // The lead-in text takes the outer onSurfaceVariant color, and only the
                    // bracketed titles override it with primary.
                    append("已阅读并同意")
                    // The tag later becomes the page title, and the item holds the policy address.
                    // The range opened here covers only the highlighted title, because pop closes
                    // it right after.
                    pushStringAnnotation("隐私政策", PrivacyAgreement.getPrivacyUrl())
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                        append("《隐私政策》")
                    }
                    // Without this pop, the privacy annotation would extend over the connecting
                    // word and the agreement title, and a tap there would open the policy.
                    pop()
                    // This word lies outside every annotation, so tapping it finds nothing and
                    // does nothing.
                    append("和")
                    // This annotation is never popped on its own. It is closed together with the
                    // outer style when that block ends, and since nothing is appended after the
                    // title, its range still ends at the last character.
                    pushStringAnnotation("用户协议", PrivacyAgreement.getAgreementUrl())
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                        // The nested primary style applies only to the agreement title, so the
                        // agreement link has the same look as the privacy link.
                        append("《用户协议》")
                    }
                }
            }
            // Tapping plain text finds no annotation, so nothing happens. The tag becomes the page
            // title and the item the address. Both are encoded so that characters such as '&', '?'
            // or '/' in the address cannot split the route's segments.
            ClickableText(
                text,
                style = MaterialTheme.typography.bodyMedium,
                onClick = { offset ->
                    // open the document whose annotation was tapped
                    text.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                        nav.navigate(
                            routeName(WebPageState::class.java, Uri.encode(annotation.tag), Uri.encode(annotation.item), " ")
                        )
                    }
                }
            )
        }
    }
}
