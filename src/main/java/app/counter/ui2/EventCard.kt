/*
 * Draws one event as a tappable card whose height follows its width, in three bands: a title
 * header, a middle area with a status line and a large number, and a footer with the target date.
 * Date values come from rememberEventState(event), but the big number is kept in its own state and
 * changes only on taps. A LaunchedEffect fills loadBitmap from the passed bitmap or the event
 * background. While loadBitmap is null the bands use theme container colors and a dashed border;
 * once it is set, a blurred image fills the card and each text switches to fixed colors with
 * shadows chosen by the background's dark flag.
 */
package app.counter.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.counter.event.rememberEventState
import app.counter.widgets.clipWithRadius
import app.counter.theme.AppColors
import app.counter.widgets.BlurImage
import app.counter.widgets.autoSizeText
import app.counter.widgets.boxShadow
import app.counter.widgets.dashedBorder
import app.counter.widgets.textShadow
import com.mimetra.app.counter.data.model.Event

@Composable
fun EventCard(
    event: Event,
    shadow: Boolean = true,
    useBlurOverlay: Boolean = false,
    bitmap: Bitmap? = null,
) {
    // Holds the derived date info (statusText, finished, formatDisplay, formatDate) that every
    // band below reads through .value.
    val adjustedDateInfo = rememberEventState(event)

    // displayDays starts at 0 (days). Each tap moves it to the next display kind (0 days, 1 years,
    // 2 months, 3 weeks) that the event can show, wrapping back to days.
    val displayDays = remember { mutableIntStateOf(0) }
    // This remember has no keys, so formatDisplay(0) is read only from the first state value.
    // After that the text changes only on taps, which show formatDisplay(nextIdx), or "" if that
    // is null.
    val displayNumber = remember {
        // The initial text is formatDisplay(0), the days kind, or an empty string when that
        // returns null.
        mutableStateOf(
            adjustedDateInfo.value.formatDisplay(
                displayDays.intValue,
            ) ?: "",
        )
    }

    // Starts null on each new entry into composition, so the card first draws in the no-image
    // style until the effect below sets a bitmap.
    val loadBitmap = remember { mutableStateOf<Bitmap?>(null) }
    // With no background (bg null) blur falls back to 0, dark to false and imageUri to null.
    val blur = event.bg?.blur ?: 0
    val dark = event.bg?.dark ?: false
    val imageUri = event.bg?.bg
    // Keyed on imageUri and bitmap, so the loader is cancelled and relaunched only when the
    // background URI or the passed bitmap changes, not on every recomposition.
    LaunchedEffect(imageUri, bitmap) {
        // Builds an EventBitmapLoader from the passed bitmap, the event and the loadBitmap state,
        // then invokes it with this effect's CoroutineScope; every image-dependent branch below
        // reads the loadBitmap state it is given.
        EventBitmapLoader(bitmap, event, loadBitmap)(this)
    }

    // 用 Modifier 链构建卡片
    val cardModifier =
        Modifier
            .fillMaxWidth()
            .aspectRatio(1.1428572f)
            .let { if (shadow) it.boxShadow(24.dp) else it }
            .clipWithRadius(24)
            .background(MaterialTheme.colorScheme.surface)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    // 从 adjustedDateInfo 重新计算要显示的数字
                    val newInfo = adjustedDateInfo.value
                    var nextIdx = displayDays.intValue
                    do nextIdx = (nextIdx + 1) % 4 while (newInfo.formatDisplay(nextIdx) == null)
                    displayDays.intValue = nextIdx
                    val newNum = newInfo.formatDisplay(nextIdx) ?: ""
                    displayNumber.value = newNum
                },
            )

    // The aspect ratio makes the height the width divided by about 1.14, so a 320dp wide card is
    // about 280dp tall. The shadow comes before clipWithRadius in the chain, so the 24dp rounded
    // clip applies only to what later modifiers and the content draw. The clickable has no
    // indication, so taps show no ripple. On each tap the loop steps the index modulo 4 until
    // formatDisplay returns non-null: from 3 it wraps to 0, and from 0, if formatDisplay(1) is
    // null but formatDisplay(2) is not, it lands on 2 (months).
    Box(
        modifier = cardModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Image background
        if (loadBitmap.value != null) {
            // Box stacks children in order, so the image is drawn first and sits under the whole
            // Column; useBlurOverlay is passed on as forceAlt.
            BlurImage(
                Modifier.fillMaxSize(),
                img = loadBitmap.value!!,
                radius = blur,
                forceAlt = useBlurOverlay,
            )
        }
        // 主内容列
        Column(
            modifier =
                Modifier
                    .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header, middle and footer take weights 1, 3 and 1, so on a 280dp tall card they
            // get 56dp, 168dp and 56dp.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .let {
                            // Without an image the header color marks the state: tertiaryContainer
                            // once the event is finished, primaryContainer otherwise. With an
                            // image there is no background, so the image shows through.
                            if (loadBitmap.value == null) {
                                if (adjustedDateInfo.value.finished) {
                                    it.background(MaterialTheme.colorScheme.tertiaryContainer)
                                } else {
                                    it.background(MaterialTheme.colorScheme.primaryContainer)
                                }
                            } else {
                                it
                            }
                        }.padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                // 标题
                autoSizeText(
                    text = event.title,
                    style =
                        MaterialTheme.typography.headlineSmall.copy(
                            fontSize = 24.sp,
                        ).let {
                            // Shadow and text use opposite colors. With dark false the title is
                            // TextDark with a TextLight shadow at alpha 0.4; with dark true the
                            // two swap.
                            if (loadBitmap.value != null) {
                                it.textShadow(
                                    radius = 1f,
                                    color = (if (!dark) AppColors.TextLight else AppColors.TextDark).copy(alpha = 0.4f),
                                    offset = Offset(1f, 1f), // 阴影偏移
                                )
                            } else {
                                it
                            }
                        },
                    color =
                        if (loadBitmap.value != null) {
                            if (!dark) AppColors.TextDark else AppColors.TextLight
                        } else {
                            // Without an image the title uses onPrimaryContainer, even when the
                            // header uses tertiaryContainer for a finished event.
                            MaterialTheme.colorScheme.onPrimaryContainer
                        },
                    maxLines = 2,
                    minTextSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The dashed outline is drawn only in the no-image style. The 12dp padding comes after
            // the border, so it insets the content inside the border.
            Column(
                modifier =
                    Modifier
                        .weight(3f)
                        .fillMaxWidth()
                        .let {
                            if (loadBitmap.value != null) {
                                it
                            } else {
                                it.dashedBorder(
                                    MaterialTheme.colorScheme.outlineVariant,
                                )
                            }
                        }.padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This box and the spacer box below share the height left over after the fixed
                // 80dp number row. In a 168dp band with 12dp padding that is 144dp, which leaves
                // 64dp, split 32dp above and 32dp below, so the number stays centered.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    Text(
                        text = adjustedDateInfo.value.statusText,
                        style =
                            MaterialTheme.typography.titleLarge.let {
                                if (loadBitmap.value != null) {
                                    it.textShadow(
                                        radius = 0f,
                                        color = (if (!dark) AppColors.StatusLight else AppColors.StatusDark).copy(alpha = 0.25f),
                                        offset = Offset(1f, 1f),
                                    )
                                } else {
                                    it
                                }
                            },
                        color =
                            if (loadBitmap.value != null) {
                                // Same swap as the title: with dark false the status is StatusDark
                                // with a StatusLight shadow at alpha 0.25.
                                if (!dark) AppColors.StatusDark else AppColors.StatusLight
                            } else {
                                MaterialTheme.colorScheme.outline
                            },
                    )
                }
                // 天数数字
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(80.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Reads the tap-driven text, so this row recomposes when a tap stores a new
                    // value, not when adjustedDateInfo changes.
                    val num = displayNumber.value
                    // A 64sp ExtraBold size on one line. autoSizeText is given no minimum size
                    // here, unlike the title, which passes 16sp.
                    autoSizeText(
                        text = num,
                        maxLines = 1,
                        textAlign = TextAlign.Center,
                        style =
                            MaterialTheme.typography.headlineSmall.copy(
                                fontSize = 64.sp,
                                fontWeight = FontWeight.ExtraBold,
                                lineHeight = 80.sp,
                            ).let {
                                if (loadBitmap.value != null) {
                                    it.textShadow(
                                        radius = 2f,
                                        color = (if (!dark) AppColors.SubtextLight else AppColors.SubtextDark).copy(alpha = 0.8f),
                                        offset = Offset(2f, 2f), // 阴影偏移
                                    )
                                } else {
                                    it
                                }
                            },
                        color =
                            if (loadBitmap.value != null) {
                                if (!dark) AppColors.TextDark else AppColors.TextLight
                            } else {
                                MaterialTheme.colorScheme.onSurfaceVariant
                            },
                    )
                }
                // An empty spacer that only holds weight 1 to balance the status box above.
                Box(
                    modifier =
                        Modifier
                            .weight(1f),
                )
            }
            // 目标日文本（放在卡片底部）
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .let {
                            // Without an image the footer gets surfaceContainerHighest; with one
                            // it stays clear. The 16dp vertical padding is taken out of the
                            // footer's weighted height, e.g. 56dp leaves 24dp for the text.
                            if (loadBitmap.value == null) {
                                it.background(MaterialTheme.colorScheme.surfaceContainerHighest)
                            } else {
                                it
                            }
                        }.padding(vertical = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The label is the literal prefix followed by formatDate(), and it is recomputed
                // from adjustedDateInfo on each recomposition, unlike the big number.
                Text(
                    text = "目标日：${adjustedDateInfo.value.formatDate()}",
                    style =
                        MaterialTheme.typography.titleMedium.let {
                            if (loadBitmap.value != null) {
                                it.textShadow(
                                    radius = 0f,
                                    color = (if (!dark) AppColors.SubtextLight else AppColors.SubtextDark).copy(alpha = 0.25f),
                                    offset = Offset(1f, 1f),
                                )
                            } else {
                                it
                            }
                        },
                    color =
                        if (loadBitmap.value != null) {
                            // With dark false the date is SubtextDark with a SubtextLight shadow
                            // at alpha 0.25; without an image it uses onSurfaceVariant and no
                            // shadow.
                            if (!dark) AppColors.SubtextDark else AppColors.SubtextLight
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                )
            }
        }
    }
}
