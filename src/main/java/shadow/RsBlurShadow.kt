/*
 * Draws the shadow with an Android framework paint so that a BlurMaskFilter can soften its edges.
 */
package shadow

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

/**
 * A blurred shadow of the shape, drawn behind the content, moved by offset and grown by spread;
 * the factory for Modifier.composed.
 */
fun RsBlurShadow(
    shape: Shape,
    color: Color,
    blurRadius: Dp,
    offset: DpOffset,
    spread: Dp,
): @Composable Modifier.() -> Modifier = {
    drawBehind {
        val spreadPx = spread.toPx()
        // The outline is built for the size grown by spread on each side. For example, 100x40 px
        // with a spread of 4 px gives 108x48.
        val outline = shape.createOutline(
            size.copy(size.width + 2 * spreadPx, size.height + 2 * spreadPx), layoutDirection, this
        )
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            this.color = color.toArgb()
            // A radius of zero or less leaves the mask unset, which gives a sharp-edged shadow.
            if (blurRadius.value > 0f) maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
        // Shifting back by spreadPx centers the grown outline on the content before the offset is
        // applied.
        translate(offset.x.toPx() - spreadPx, offset.y.toPx() - spreadPx) {
            drawContext.canvas.drawOutline(outline, paint)
        }
    }
}
