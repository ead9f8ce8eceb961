/*
 * Suspend block that loads the event's background bitmap at the Low position and stores it in the
 * given Compose state.
 */
package app.counter.lambdas

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.counter.event.BackgroundPosition
import app.counter.event.BitmapLoader
import com.mimetra.app.counter.data.model.Event
import kotlinx.coroutines.CoroutineScope

class EventBackgroundLoader(
    val event: Event?,
    val backgroundState: MutableState<Bitmap?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null event or a null bg skips loading and leaves the state unchanged.
        event?.bg?.let { bg ->
            val bit = BitmapLoader.load(BackgroundPosition.Low, bg.bg)
            backgroundState.value = bit
        }
    }
}
