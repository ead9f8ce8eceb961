/*
 * Draws one of three pieces of the "mine" screen, chosen by the branch value fixed at
 * construction, as a composable lambda object. Branch 0 shows three dropdown items and branch 1
 * shows two, each wired to a ThemeSelectionAction built from the shared mineState, backgroundState
 * and an index. Any other branch lays out four clickable cards whose taps build MineClickAction
 * objects carrying codes 5, 6, 7 and 4. The first card reads backgroundState.value during
 * composition, so replacing that value redraws the card with the new background image.
 */
package app.render

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.counter.event.BackgroundPosition
import app.counter.widgets.clipWithShadow
import app.counter.theme.AppColors
import app.counter.widgets.BgImage
import app.counter.widgets.boxShadow
import app.counter.widgets.textShadowDefault
import com.mimetra.app.counter.R
import com.mimetra.app.counter.data.model.Background

// Branches 0 and 1 fill a dropdown menu; any other branch draws the cards row of a list item.
class MineContentLambda(
    private val mineState: MineScreen,
    private val backgroundState: MutableState<Background?>,
    private val branch: Int
) : @Composable (Any?) -> Unit {
    /**
     * The scope argument is never read, and because branch is a val, a given instance always draws
     * the same piece.
     */
    @Composable
    override fun invoke(scope: Any?) {
        when (this.branch) {
            0 -> {
                // The lower menu passes indices 0 to 2, so each item's onClick can tell which
                // entry was picked. The remember is keyed only on mineState, so an action keeps
                // the backgroundState it captured until mineState itself changes.
                DropdownMenuItem(MineComposables.lowerMenuFirstText, remember(this.mineState) {
                    ThemeSelectionAction(this.mineState, this.backgroundState, 0)
                })
                DropdownMenuItem(MineComposables.lowerMenuSecondText, remember(this.mineState) {
                    ThemeSelectionAction(this.mineState, this.backgroundState, 1)
                })
                DropdownMenuItem(MineComposables.lowerMenuThirdText, remember(this.mineState) {
                    ThemeSelectionAction(this.mineState, this.backgroundState, 2)
                })
            }

            // The upper menu continues the numbering at 3 and 4, so across both menus the indices
            // 0 to 4 never overlap.
            1 -> {
                DropdownMenuItem(MineComposables.upperMenuFirstText, remember(this.mineState) {
                    ThemeSelectionAction(this.mineState, this.backgroundState, 3)
                })
                DropdownMenuItem(MineComposables.upperMenuSecondText, remember(this.mineState) {
                    ThemeSelectionAction(this.mineState, this.backgroundState, 4)
                })
            }

            else -> {
                // IntrinsicSize.Max gives the row one height that both sides share, so the right
                // column's fillMaxHeight matches the left card. With weights 16 and 20, the width
                // left after padding and the 12dp gap splits 16/36 to 20/36. For a 360dp row: 360
                // − 24 − 12 = 324, giving 144dp on the left and 180dp on the right. The left
                // card's aspect ratio of 16/18 is applied to its width
                // (matchHeightConstraintsFirst is false), so it is 144 × 18 / 16 = 162dp tall,
                // which sets the row height.
                Row(
                    Modifier
                        .padding(12.dp)
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max), Arrangement.spacedBy(12.dp), Alignment.Top
                ) {
                    // Card 1: 背景市场
                    Box(
                        modifier = Modifier.weight(16f).aspectRatio(16f / 18f, false)
                            .boxShadow(8.dp).clipWithShadow(8.dp)
                            .clickable(onClick = remember(mineState) { MineClickAction(mineState, 5) }),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // 背景图
                        backgroundState.value?.let { BgImage(it.fileName, BackgroundPosition.Low) }
                        // 半透明背景
                        Box(
                            Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.3f))
                        )
                        // 文本内容
                        Column(
                            modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp, vertical = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The background is applied before the padding, so the white pill
                            // covers the padded area and the label sits inset inside it.
                            Text(
                                text = "背景市场",
                                color = AppColors.textPrimary,
                                style = MaterialTheme.typography.labelMedium,
                                modifier = Modifier.background(Color.White, CircleShape)
                                    .padding(horizontal = 8.dp, vertical = 4.dp)
                            )
                            // Unlike the other card titles, this subtitle gives textShadowDefault
                            // an explicit 70%-alpha white and a zero offset instead of calling it
                            // with no arguments.
                            Text(
                                text = "精美壁纸 每日更新",
                                color = AppColors.textSecondary,
                                style = MaterialTheme.typography.titleSmall.textShadowDefault(
                                    Color.White.copy(0.7f),
                                    Offset.Zero
                                )
                            )
                        }
                    }

                    // The two children each have weight 1, so they split the row height equally
                    // after the 12dp gap. With the 162dp example above, that is (162 − 12) / 2 =
                    // 75dp each.
                    Column(
                        modifier = Modifier.weight(20f).fillMaxHeight(),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        Alignment.Start
                    ) {
                        // Card 2: 会员特权
                        Box(
                            modifier = Modifier.weight(1f).boxShadow(8.dp),
                            contentAlignment = Alignment.BottomStart
                        ) {
                            // Only the image is clipped, while the Box carries the shadow. The
                            // image is drawn at 80% alpha so the text on top stays readable.
                            Image(
                                painter = painterResource(R.drawable.item_vip_default_bg),
                                contentScale = ContentScale.Crop,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize().clipWithShadow(8.dp),
                                alpha = .8f,
                            )
                            // 文本内容
                            Column(
                                modifier = Modifier.fillMaxSize()
                                    .clickable(onClick = remember(mineState) { MineClickAction(mineState, 6) })
                                    .padding(top = 12.dp, end = 8.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.End
                            ) {
                                // The border comes before the padding, so the 0.5dp rounded
                                // outline encloses the padded text rather than hugging the glyphs.
                                Text(
                                    text = "👑 会员特权",
                                    color = AppColors.vipColor,
                                    style = MaterialTheme.typography.titleSmall.textShadowDefault(),
                                    modifier = Modifier.border(
                                        .5.dp,
                                        AppColors.borderColor,
                                        RoundedCornerShape(4.dp)
                                    ).padding(horizontal = 4.dp, vertical = 2.dp)
                                )
                                // The embedded "\n" gives two fixed lines, and the column's End
                                // alignment pushes both to the right edge.
                                Text(
                                    text = "· 永久免广告\n· 背景任意使用",
                                    color = AppColors.descColor,
                                    style = MaterialTheme.typography.labelMedium
                                )
                            }
                            // This crown is declared after the text column, so it is drawn above
                            // both the image and the text. It has no alignment of its own, so the
                            // Box's BottomStart alignment places it in the lower-left corner.
                            Text(
                                text = "👑",
                                color = AppColors.emojiColor.copy(alpha = .6f),
                                style = TextStyle(
                                    fontSize = 48.sp,
                                    textAlign = TextAlign.Center,
                                    letterSpacing = .1.sp
                                ),
                                modifier = Modifier.padding(start = 8.dp)
                            )
                        }
                        // The card row takes the lower half of the column, and its two cards share
                        // the width equally through weight 1 each.
                        Row(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            Alignment.Top
                        ) { // Card 3: MY 背景
                            // This card sends code 7. Here clickable comes before boxShadow, while
                            // card 1 applies boxShadow first.
                            Box(
                                modifier = Modifier.weight(1f)
                                    .clickable(onClick = remember(mineState) { MineClickAction(mineState, 7) })
                                    .boxShadow(8.dp), contentAlignment = Alignment.BottomStart
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.mine_card_my_bg),
                                    contentScale = ContentScale.Crop,
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize().clipWithShadow(8.dp)
                                )
                                Text(
                                    text = "我的背景",
                                    style = MaterialTheme.typography.labelMedium,
                                    color = AppColors.descColor,
                                    modifier = Modifier.padding(8.dp)
                                )
                            }
                            // This card sends code 4 to MineClickAction, not the next number after
                            // 7.
                            Box(
                                modifier = Modifier.weight(1f)
                                    .clickable(onClick = remember(mineState) { MineClickAction(mineState, 4) })
                                    .boxShadow(8.dp),
                                contentAlignment = Alignment.BottomEnd
                            ) {
                                // Card 4: 邀请好友
                                Image(
                                    painter = painterResource(R.drawable.mine_card_share_bg),
                                    contentScale = ContentScale.Crop,
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize().clipWithShadow(8.dp)
                                )
                                // The End text alignment matches the Box's BottomEnd alignment, so
                                // both lines stay flush right above the 8dp corner padding.
                                Text(
                                    text = "邀请好友\n享免广告特权",
                                    style = MaterialTheme.typography.labelSmall,
                                    color = AppColors.descColor,
                                    textAlign = TextAlign.End,
                                    modifier = Modifier.padding(end = 8.dp, bottom = 8.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
