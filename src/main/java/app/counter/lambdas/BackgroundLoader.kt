/*
 * Loads an event's middle-positioned background bitmap into a Compose state holder.
 */
package app.counter.lambdas

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import app.counter.event.BackgroundPosition
import app.counter.event.BitmapLoader

import com.mimetra.app.counter.data.model.Event

suspend fun Event.loadBackground(state: MutableState<Bitmap?>) {
    // With no background, the state keeps its prior value.
    if (bg != null) {
        state.value = BitmapLoader.loadBitmap(BackgroundPosition.Middle, bg.bg)
    }
}
