package app.counter.grid

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Span of the widget chooser's grid cells. Kinds 27 (4x1 widgets), 28 (4x3 widgets) and 29 (list
 * widgets) take the whole line; the chooser gives 2x2 widgets no span, so they take one column.
 */
class BlurImageScopeUpdate(val kind: Int) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = GridItemSpan(scope.maxLineSpan)
}
