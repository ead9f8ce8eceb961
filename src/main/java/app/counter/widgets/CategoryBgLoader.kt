/*
 * Sets outputState to the given bitmap when it is non-null, and otherwise to the event category's
 * background loaded at low position.
 */
package app.counter.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.counter.event.BackgroundPosition
import app.counter.event.BitmapLoader
import com.mimetra.app.counter.data.model.Event

suspend fun CategoryBgLoader(
    bitmap: Bitmap?,
    event: Event,
    outputState: MutableState<Bitmap?>
) {
    outputState.value = bitmap ?: BitmapLoader.load(BackgroundPosition.Low, event.category.bg)
}
