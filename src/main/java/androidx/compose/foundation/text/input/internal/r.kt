/*
 * Packs four no-argument steps into one Function0. Because invoke takes nothing, each branch works
 * only from the two captured values, cast to the types that branch needs.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.jvm.internal.E_2

/** Runs one of several no-argument lambda bodies with two captured values, chosen by [id]. */
class r : Function0<Any?> {
    @JvmField val id: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(id: Int, first: Any?, second: Any?) {
        this.id = id
        this.first = first
        this.second = second
    }

    override fun invoke(): Any? {
        // Ids 0 to 2 map to a cursor-job step, a decorator pointer-input step and an
        // output-transformation step. Any other id uses the codepoint-transformation branch.
        return when (id) {
            0 -> `TextFieldCoreModifierNode$startCursorJob$1`.g(first as TextFieldCoreModifierNode?, second as E_2?)
            1 -> `TextFieldDecoratorModifierNode$pointerInputNode$1$1`.g(first as TextFieldSelectionState?, second as TextFieldDecoratorModifierNode?)
            2 -> TransformedTextFieldState.a(first as TransformedTextFieldState?, second as OutputTransformation?)
            else -> TransformedTextFieldState.c(first as TransformedTextFieldState?, second as CodepointTransformation?)
        }
    }
}
