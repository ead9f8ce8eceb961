/*
 * Gives one Function1 for two handwriting helpers that take a TextMatch and a semantics step that
 * takes an AnnotatedString. invoke casts the two stored values and the argument for the branch
 * that id picks.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.E_2
import matching.TextMatch

/** Runs one of several one-argument lambda bodies with two captured values, chosen by [id]. */
class m : Function1<Any?, Any?> {
    @JvmField val id: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(id: Int, first: Any?, second: Any?) {
        this.id = id
        this.first = first
        this.second = second
    }

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            // Ids 0 and 1 use the same argument types but call different helpers. Any other id
            // goes to the semantics branch.
            0 -> HandwritingGestureApi34.a(first as E_2?, second as E_2?, p1 as TextMatch?)
            1 -> HandwritingGestureApi34.c(first as E_2?, second as E_2?, p1 as TextMatch?)
            else -> CoreTextFieldSemanticsModifierNode.d(first as CoreTextFieldSemanticsModifierNode?, second as SemanticsPropertyReceiver?, p1 as AnnotatedString?)
        }
    }
}
