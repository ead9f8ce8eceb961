/*
 * Draws a rounded-rectangle shadow behind content as a drawBehind callback. It converts its Dp
 * settings to pixels for the current density, grows the box by spread on every side, shifts it by
 * the offset, and fills it with a paint that is blurred when blurRadius is set.
 */
package app.counter.widgets

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class BoxShadowDrawer(
    val spread: Dp,
    val offsetX: Dp,
    val offsetY: Dp,
    val blurRadius: Dp,
    val shadowColor: Color,
    val cornerRadius: Dp
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val canvas = p1.drawContext.canvas
        // A new Paint is built on every draw. Its color and mask filter are set on the framework
        // paint, and drawRoundRect then uses them through paint.
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        val spreadPx = with(p1) { spread.toPx() }
        val horizontalSpread = -spreadPx
        val verticalSpread = -spreadPx
        // For a 100×50 px box with spread 2 px, offsetX 0 and offsetY 4, the shadow is left -2,
        // top 2, right 102, bottom 56.
        val left = 0f + horizontalSpread + with(p1) { offsetX.toPx() }
        val top = 0f + verticalSpread + with(p1) { offsetY.toPx() }
        val right = p1.size.width + spreadPx + with(p1) { offsetX.toPx() }
        val bottom = p1.size.height + spreadPx + with(p1) { offsetY.toPx() }
        // A zero radius leaves the mask filter unset, so the shadow keeps a sharp edge.
        if (blurRadius != 0.dp) {
            frameworkPaint.maskFilter =
                BlurMaskFilter(
                    with(p1) { blurRadius.toPx() },
                    BlurMaskFilter.Blur.NORMAL
                )
        }
        frameworkPaint.color = shadowColor.toArgb()
        canvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            with(p1) { cornerRadius.toPx() },
            with(p1) { cornerRadius.toPx() },
            paint
        )
    }
}
