/*
 * One callable that dispatches on the constructor that built it: a list adds one lazy-list item
 * per element, and a slider state is passed with the flag and receiver to b.
 */
package app.counter.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SliderState
import androidx.compose.material3.b
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import app.counter.bridge.ItemKeyLambda

/**
 * Either fills a lazy list with the given items (type 0) or
 * applies the slider semantics (type 1).
 */
class SwitchLambda : (Any?) -> Any? {

    /**
     * Set to 0 by the list constructor and 1 by the slider one; invoke treats every non-zero value
     * as the slider case.
     */
    val type: Int
    val enabled: Boolean
    val source: Any

    constructor(source: List<*>, enabled: Boolean) {
        this.type = 0
        this.source = source
        this.enabled = enabled
    }

    constructor(source: SliderState, enabled: Boolean) {
        this.type = 1
        this.enabled = enabled
        this.source = source
    }

    /**
     * The argument must match the type, a LazyListScope or a SemanticsPropertyReceiver, or the
     * casts throw.
     */
    override fun invoke(argument: Any?): Any? = when (type) {
        0 -> {
            argument as LazyListScope
            source as List<*>
            // A null key makes the items keyed by their index.
            argument.items(
                count = source.size, key = null, contentType = ItemKeyLambda(source, 11),
                itemContent = composableLambdaInstance(
                    2039820996, true, ListContentLambda(source, enabled, source)
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
        }

        else -> {
            argument as SemanticsPropertyReceiver
            b(enabled, source as SliderState, argument)
        }
    }
}
