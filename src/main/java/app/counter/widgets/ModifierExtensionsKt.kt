/*
 * Collects Modifier and TextStyle extensions for gradient backgrounds, box and blurred shadows, a
 * dashed border and text shadows. Several are thin layers over others: cardShadow and applyStyle
 * end in boxShadow, softShadow ends in clipContentShadow, and textShadow and textShadowDefault end
 * in TextStyle.shadow. The shadow helpers default to black at 25% alpha, a blur of 4 and an offset
 * of 4 downward.
 */
package app.counter.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import shadow.RsBlurShadow

fun Modifier.backgroundBrush(
    startColor: Color,
    centerColor: Color,
    endColor: Color
): Modifier {
    // Colour stops sit at 0, 0.55 and 1 of the height. With no endY, the gradient runs to the
    // bottom of the drawn area.
    val back =
        Brush.verticalGradient(
            colorStops = arrayOf(
                0f to startColor,
                0.55f to centerColor,
                1f to endColor
            ),
            startY = 0f
        )
    // Only the bottom corners are rounded, at 36 dp, so the top edge stays square.
    val coner = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 36.dp, bottomStart = 36.dp)
    return background(back, coner)
}

fun Modifier.boxShadow(
    cornerRadius: Dp = 0.dp,
    blurRadius: Dp = 4.dp,
    offsetY: Dp = 4.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp,
): Modifier {
    val shadowColor = Color.Black.copy(0.25f)
    // A new BoxShadowDrawer is built on every call with these values fixed. It draws before the
    // content.
    return drawBehind(BoxShadowDrawer(spread, offsetX, offsetY, blurRadius, shadowColor, cornerRadius))
}

fun Modifier.clipContentShadow(
    cornerRadius: Dp = 0.dp
): Modifier {
    val shadowColor = Color.Black.copy(0.25f)
    // then appends the composed blur shadow after any earlier modifiers. Its blur, offset and
    // spread are fixed here, so only the corner radius comes from the caller.
    return this.then(
        Modifier.composed(
            factory = RsBlurShadow(
                shape = RoundedCornerShape(cornerRadius),
                color = shadowColor,
                blurRadius = 4.dp,
                offset = DpOffset(0.dp, 4.dp),
                spread = 0.dp
            )
        )
    )
}

/** A card's shadow (boxShadow's look) under rounded corners of cornerRadius. */
fun Modifier.cardShadow(cornerRadius: Dp): Modifier = boxShadow(cornerRadius = cornerRadius)

fun Modifier.applyStyle(cornerRadius: Dp): Modifier = cardShadow(cornerRadius)

/**
 * A soft (blurred) shadow behind rounded content: the corner radius is given as cornerRadius or
 * radius, or as size for a round item of that size.
 */
fun Modifier.softShadow(cornerRadius: Dp = 0.dp, radius: Dp = cornerRadius, size: Dp = 0.dp): Modifier =
    clipContentShadow(maxOf(cornerRadius, radius, size / 2))

fun Modifier.dashedBorder(color: Color): Modifier {
    return drawBehind(
        DashedBorderDrawer(color = color)
    )
}

fun TextStyle.shadow(
    blurRadius: Float = 4f,
    color: Color = Color.Black.copy(0.25f),
    offset: Offset = Offset(0f, 4f),
): TextStyle {
    // copy keeps every other style value and replaces any existing shadow.
    return this.copy(
        shadow = Shadow(
            color = color,
            offset = offset,
            blurRadius = blurRadius
        )
    )
}

/** TextStyle.shadow under the names the pages call it by. */
fun TextStyle.textShadow(
    radius: Float = 4f,
    color: Color = Color.Black.copy(0.25f),
    offset: Offset = Offset(0f, 4f),
): TextStyle = shadow(radius, color, offset)

/**
 * Leaves blurRadius at shadow's default of 4f.
 */
fun TextStyle.textShadowDefault(
    color: Color = Color.Black.copy(0.25f),
    offset: Offset = Offset(0f, 4f),
): TextStyle = shadow(color = color, offset = offset)

fun Modifier.verticalGradientBackground(
    colorStops: Array<Pair<Float, Color>>
): Modifier {
    // The spread operator passes the caller's stops through as varargs. Each stop is a fraction of
    // the height from 0 to 1.
    val brush = Brush.verticalGradient(
        colorStops = *colorStops,
        startY = 0f
    )

    // No shape is given, so the default rectangle fills the whole bounds.
    return background(brush = brush)
}
