/*
 * Adapts a two-argument function of Any to TextFieldSelectionState.i: the first argument is cast
 * to PointerInputChange and the second to Offset. These are passed with the stored handle, state,
 * both function values (select2 before select1) and the boolean flag, and the result is returned
 * unchanged. Arguments of other types throw ClassCastException.
 */
package app.counter.bridge

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class InputDatePointerHandler(
    val handle: Handle,
    val state: TextFieldSelectionState,
    val select2: kotlin.jvm.internal.F_2,
    val select1: kotlin.jvm.internal.F_2,
    private val pointerInputScope: Boolean
) :
    (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        return TextFieldSelectionState.i(
            this@InputDatePointerHandler.select2,
            state,
            handle,
            select1,
            pointerInputScope,
            p1 as PointerInputChange,
            p2 as Offset
        )
    }
}
