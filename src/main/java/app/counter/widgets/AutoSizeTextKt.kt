package app.counter.widgets

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * 自动调整字体大小的文本（Compose = auto-size / auto-sizing-text）。
 *
 * @param text 文字内容
 * @param modifier 修饰符
 * @param color 文字颜色
 * @param style 文字样式
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textAlign: TextAlign? = null,
    maxFontSize: TextUnit = TextUnit.Unspecified,
    autoSize: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle
) {
    // Scale factor for both font size and line height. It starts at 1, so the first layout uses
    // the style's own size.
    val ready = remember { mutableFloatStateOf(1f) }

    // 传给布局回调的缩放比例，未指定 maxFontSize 时为 0.01
    val scaleRatio = remember {
        // Computed once and remembered, so later changes to maxFontSize or style are not picked
        // up. Example: 24.sp over a 16.sp style gives 1.5.
        if (maxFontSize == TextUnit.Unspecified) {
            0.01f
        } else {
            (maxFontSize.value / style.fontSize.value)
        }
    }

    // Both values use the same factor. At 0.8, a 20.sp style renders at 16.sp.
    val sp = style.fontSize * ready.floatValue
    val lineHeight = style.lineHeight * ready.floatValue

    // Rebuilt only when autoSize changes. scaleRatio and ready stay the same remembered objects.
    val onTextLayout = remember(autoSize) {
        AutoSizeTextLayout(scaleRatio, autoSize, ready)
    }

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = sp,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style
    )
}

/**
 * The layout callback of AutoSizeText: while autoSize is on and the text overflows, it lowers the
 * scale a step at a time, down to scaleRatio at the least.
 */
class AutoSizeTextLayout(
    private val scaleRatio: Float,
    private val autoSize: Boolean,
    private val ready: MutableFloatState,
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        if (autoSize && result.hasVisualOverflow && ready.floatValue > scaleRatio) {
            ready.floatValue = maxOf(scaleRatio, ready.floatValue * 0.9f)
        }
    }
}

/**
 * AutoSizeText under the name and parameters the pages use: minTextSize is the smallest size the
 * text shrinks to.
 */
@Composable
fun autoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    minTextSize: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) = AutoSizeText(
    text, modifier, color, textAlign, maxFontSize = minTextSize, overflow = overflow, maxLines = maxLines, style = style
)
