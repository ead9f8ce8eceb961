/*
 * Replaces the event held in the state with the event that the view model returns after applying
 * the given source and bitmap as its background.
 */
package app.counter.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.mimetra.app.counter.data.model.Event
import kotlinx.coroutines.CoroutineScope

class HomeIcon(
    val viewModel: PageViewModel,
    val source: Int,
    val bitmap: Bitmap,
    val state: MutableState<Event?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws if the state holds no event.
        val event = state.value!!
        state.value = viewModel.updateEventBackground(source, bitmap, event)
    }
}
