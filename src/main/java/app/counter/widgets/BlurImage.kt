/*
 * Shows a bitmap cropped to fill and blurred by radius pixels. On Android 12 and later the blur
 * modifier blurs at draw time; otherwise a Toolkit-blurred copy is built whenever img or radius
 * changes, and the unblurred image shows until it is ready.
 */
package app.counter.widgets

import android.graphics.Bitmap
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.core.graphics.scale
import com.google.android.renderscript.Toolkit
import kotlin.math.roundToInt

@Composable
fun BlurImage(modifier: Modifier, img: Bitmap, radius: Int, forceAlt: Boolean = false) {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !forceAlt) {
		// Pixels become dp so the blur spans radius pixels at any density.
		val radiusDp = with(LocalDensity.current) { radius.toDp() }

		Image(
			bitmap = img.asImageBitmap(),
			contentDescription = null,
			modifier = modifier.blur(radiusDp, radiusDp),
			contentScale = ContentScale.Crop)
	} else {
		var liked by remember { mutableStateOf(img) }

		LaunchedEffect(img, radius) {
			// A zero or negative radius shows the image unblurred.
			liked = if (radius < 1) {
				img
			} else if (radius <= 25) {
				Toolkit.blur(img, radius)
			} else {
				// Toolkit blurs at most 25px: shrink, blur, then scale back up
				val f = radius.toFloat() / 25f
				// For radius 50, f is 2, so a 1000x800 image is blurred at 500x400.
				val temp = img.scale((img.width / f).roundToInt(), (img.height / f).roundToInt())
				Toolkit.blur(temp, 25).scale(img.width, img.height)
			}
		}

		Image(
			bitmap = liked.asImageBitmap(),
			contentDescription = null,
			modifier = modifier,
			contentScale = ContentScale.Crop)
	}
}
