/*
 * LoadBitmapCoroutine loads an event's images into two Compose states, which causes observers to
 * recompose. It first loads the category background at High position into thumb, then loads the
 * event's own background at Middle position. The loads run one after the other, so thumb is
 * updated before the second load starts.
 */
package app.counter.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.mimetra.app.counter.data.model.Event
import kotlinx.coroutines.CoroutineScope
import app.counter.event.BackgroundPosition
import app.counter.event.BitmapLoader

internal class LoadBitmapCoroutine(
    private val event: Event,
    private val thumb: MutableState<ImageBitmap?>,
    private val background: MutableState<Bitmap?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val bitmap = BitmapLoader.load(BackgroundPosition.High, event.category.bg)
        thumb.value = bitmap?.asImageBitmap()
        // If the event has no background, the state is set to null instead of keeping an older
        // bitmap.
        background.value =
            event.bg?.bg?.let { BitmapLoader.load(BackgroundPosition.Middle, it) }
    }
}
