/*
 * Shows a background image by file name for a given position. It starts from the cached bitmap
 * when there is one, then loads the image through BitmapLoader and crops it to fill; until a
 * bitmap exists it draws a plain surfaceVariant box with the same modifier.
 */
package app.counter.widgets

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.counter.event.BackgroundPosition
import app.counter.event.BitmapLoader

/**
 * A background image by name, loaded through BitmapLoader at the size of its position and cropped
 * to fill; a plain surface until it has loaded.
 */
@Composable
fun BgImage(
    fileName: String,
    backgroundPosition: BackgroundPosition,
    modifier: Modifier = Modifier.fillMaxSize(),
) {
    // The initial value is read from the cache under the position's key, so a cached image appears
    // on the first frame; the loader runs again whenever fileName or backgroundPosition changes.
    val bitmap by produceState<Bitmap?>(
        BitmapLoader.bitmapCache.get(backgroundPosition.keyFor(fileName)), fileName, backgroundPosition
    ) {
        value = BitmapLoader.load(backgroundPosition, fileName)
    }
    // Copied into a local so the null check can smart-cast it, which a delegated property does not
    // allow.
    val image = bitmap
    if (image != null) {
        Image(image.asImageBitmap(), contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
    } else {
        Box(modifier.background(MaterialTheme.colorScheme.surfaceVariant))
    }
}
