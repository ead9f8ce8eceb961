package app.render

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The item lists of EventLists: kind 1 adds one EventListItem row per event to a LazyListScope
 * (columnList), kind 0 one EventGridItem cell per event to a LazyGridScope (gridList); the rows
 * and cells are drawn by LazyItemContent and report taps to onClick. The item lambdas call LazyItemContent
 * with the composer: Kotlin's cast of a composableLambdaInstance to a function type of another arity than 2 throws.
 */
class ListContentLambda(
    private val kind: Int,
    private val events: List<*>,
    private val onClick: (Nothing) -> Unit,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        val click = onClick as Function1<Any?, Unit>
        if (kind == 1) {
            (scope as LazyListScope).items(
                count = events.size,
                itemContent = { index -> LazyItemContent(0, events, click)(this, index, currentComposer, 0) },
            )
        } else {
            (scope as LazyGridScope).items(
                count = events.size,
                itemContent = { index -> LazyItemContent(1, events, click)(this, index, currentComposer, 0) },
            )
        }
    }
}
