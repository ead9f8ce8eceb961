/*
 * A pointer-input handler that waits for taps on a background item and passes each tap to
 * onBackgroundItemClick, along with the picker state, selection flag and background given at
 * construction.
 */
package app.counter.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.mimetra.app.counter.data.model.Background

class BackgroundTapHandler(
    private val host: BackgroundPickerState,
    private val selected: Boolean,
    private val background: Background
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { onBackgroundItemClick(host, selected,background) })
    }
}
