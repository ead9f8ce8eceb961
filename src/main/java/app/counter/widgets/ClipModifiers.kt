package app.counter.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Rounded-corner clips, the one helper the pages call under several names. A Float or Int radius
 * is a number of dp, as a Dp is.
 */
fun Modifier.roundedClip(radius: Dp): Modifier = clip(RoundedCornerShape(radius))

fun Modifier.roundedClip(radius: Float): Modifier = roundedClip(radius.dp)

fun Modifier.clip(radius: Float): Modifier = roundedClip(radius)

fun Modifier.clipRound(radius: Float): Modifier = roundedClip(radius)

fun Modifier.roundedCorners(radius: Float): Modifier = roundedClip(radius)

fun Modifier.clipWithRadius(radius: Int): Modifier = roundedClip(radius.dp)

/** Clips the content of a card that draws its own shadow behind it (boxShadow). */
fun Modifier.clipWithShadow(radius: Dp): Modifier = roundedClip(radius)

/** modifier filled with color inside rounded corners: a Float radius in dp, an Int in percent (100 = pill). */
fun roundedBackground(radius: Float, modifier: Modifier, color: Color): Modifier =
    modifier.background(color, RoundedCornerShape(radius.dp))

fun roundedBackground(percent: Int, modifier: Modifier, color: Color): Modifier =
    modifier.background(color, RoundedCornerShape(percent))

/** The same clips for Java callers, where a Dp is a plain float in dp. */
object ClipModifiers {
    @JvmStatic
    fun roundedClip(modifier: Modifier, radius: Float): Modifier = modifier.roundedClip(radius.dp)

    @JvmStatic
    fun clipRounded(modifier: Modifier, radius: Float): Modifier = modifier.roundedClip(radius.dp)

    fun clipShadow(modifier: Modifier, radius: Dp): Modifier = modifier.clipWithShadow(radius)
}
