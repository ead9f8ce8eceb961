/*
 * Installs tap detection whose callback is an ActionHandler of kind 0 on the picker state, so
 * every tap navigates to the BgMarket route.
 */
package app.counter.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapHandler(val viewModel: BackgroundPickerState) : PointerInputEventHandler {

    @Suppress("UNCHECKED_CAST")
    override suspend operator fun PointerInputScope.invoke() {
        // The cast is needed because ActionHandler is typed (Any?) -> Any?; kind 0 ignores the tap
        // Offset.
        detectTapGestures(onTap = ActionHandler(viewModel, 0) as (Offset) -> Unit)
    }
}
