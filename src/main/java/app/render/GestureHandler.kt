/*
 * Installs tap detection whose wiring depends on kind. first and second are untyped and are cast
 * per kind, so passing the wrong types throws ClassCastException once the pointer handler starts.
 * Kind 0 routes taps through CallbackInvoker with a function and a DayEntry. Kind 1 gives
 * long-press and tap each their own action. Any other kind sends taps to MultiLambda with a grid
 * state holder and a coroutine scope. detectTapGestures suspends for as long as the pointer input
 * stays active.
 */
package app.render

import app.counter.ui.MultiLambda
import app.counter.bridge.CallbackInvoker
import app.counter.widgets.GridStateHolder
import app.counter.widgets.OffsetClickAdapter
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class GestureHandler(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            0 -> detectTapGestures(
                onTap = CallbackInvoker(1, first as Function1<Any?, *>, second as DayEntry) as (Offset) -> Unit
            )
            // The two actions are wrapped in OffsetClickAdapter with selectors 0 and 1, so the tap
            // offset is dropped before they run.
            1 -> {
                val longPressAction = first as Function0<Unit>
                val tapAction = second as Function0<Unit>
                detectTapGestures(
                    onLongPress = OffsetClickAdapter(longPressAction, 0),
                    onTap = OffsetClickAdapter(tapAction, 1)
                )
            }
            else -> {
                // Every kind other than 0 or 1 lands here, so first must be a GridStateHolder and
                // second a CoroutineScope.
                val gridState = first as GridStateHolder
                val coroutineScope = second as CoroutineScope
                detectTapGestures(
                    onTap = MultiLambda(14, gridState, coroutineScope) as (Offset) -> Unit
                )
            }
        }
    }
}
