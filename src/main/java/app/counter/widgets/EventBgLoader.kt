/*
 * Sets outputState to the given bitmap, or else to event.bg loaded at low position; with no bitmap
 * and a null event.bg, outputState becomes null.
 */
package app.counter.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.counter.event.BackgroundPosition
import app.counter.event.BitmapLoader
import com.mimetra.app.counter.data.model.Event

suspend fun EventBgLoader(
    bitmap: Bitmap?,
    event: Event,
    outputState: MutableState<Bitmap?>
) {
    outputState.value = bitmap ?: event.bg?.let { BitmapLoader.load(BackgroundPosition.Low, it.bg) }
}
