/*
 * Draw callback, usable wherever a (DrawScope) -> Unit is accepted, that strokes one dashed line
 * along the bottom edge of the drawn area.
 */
package app.counter.widgets

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DashedBorderDrawer(val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The intervals are 10px on and 20px off, starting 5px into the pattern. Round caps add
        // half of the 5px stroke at each end of a dash, so dashes look about 15px long with 15px
        // gaps.
        val pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(10f, 20f),
            5f
        )

        val strokeWidth = 5f
        scope.apply {
            val width = size.width
            val height = size.height

            // The stroke is centred on y = height, so its lower half lies past the bottom of the
            // area.
            drawLine(
                color = color,
                strokeWidth = strokeWidth,
                start = Offset(0f, height),
                end = Offset(width, height),
                pathEffect = pathEffect,
                cap = StrokeCap.Round,
            )
        }
    }
}
