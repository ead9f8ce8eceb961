/*
 * Pointer input handler that listens for taps and, on each tap, navigates to the BackgroundPreview
 * route for one background. The onTap callback is MultiActionLambda case 0, which ignores the tap
 * offset and builds the route from routeKey and the background id. The host's navController must
 * be set, or the tap throws.
 */
package app.counter.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.mimetra.app.counter.data.model.Background

class TapGestureHandler(
    private val host: BgMarket,
    private val routeKey: String,
    private val background: Background,
) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = MultiActionLambda(
                caseIndex = 0,
                first = host,
                second = routeKey,
                third = background,
            ) as (Offset) -> Unit,
        )
    }
}
