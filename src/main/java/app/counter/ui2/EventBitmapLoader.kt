package app.counter.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.counter.event.BackgroundPosition
import app.counter.event.BitmapLoader
import com.mimetra.app.counter.data.model.Event
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the bitmap to show for an event and stores it in imageBitmap.
 */
class EventBitmapLoader(
    private val bitmap: Bitmap?,
    private val event: Event,
    private val imageBitmap: MutableState<Bitmap?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Use the given bitmap, else load the event's background if it has one
        imageBitmap.value = bitmap ?: event.bg?.let { BitmapLoader.load(BackgroundPosition.Middle, it.bg) }
    }
}
