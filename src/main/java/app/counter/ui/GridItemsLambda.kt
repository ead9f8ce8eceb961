/*
 * Supplies one-argument lambdas whose body is picked by caseIndex. Case 0 fills a lazy grid for
 * the background picker. Index 0 adds one item per category list, and any other index adds one
 * item per background. When showHeader is 0, a single trailing item is appended after them. The
 * other cases cast the stored state and p1 to fixed types, pass them with index and showHeader to
 * library functions, and return the result.
 */
package app.counter.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.ImeEditCommandScope
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt
import androidx.compose.material3.carousel.KeylineList
import androidx.compose.material3.carousel.KeylineListScope
import androidx.compose.material3.carousel.StrategyKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo

// Several small lambdas share this class; caseIndex selects which body runs.
@Suppress("UNCHECKED_CAST")
class GridItemsLambda(
    private val index: Int,
    private val showHeader: Int,
    private val caseIndex: Int,
    private val state: Any?,
) : (Any?) -> Any? {

    /**
     * Builds case 0 with the view model as state; the arguments come as index, view model,
     * showHeader, which differs from the primary constructor's order.
     */
    constructor(index: Int, viewModel: BackgroundPickerState, showHeader: Int) :
        this(index, showHeader, 0, viewModel)

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val viewModel = state as BackgroundPickerState
            val lazyGridScope = p1 as LazyGridScope
            when (index) {
                0 -> {
                    // The list is read once and used for the count, the content type and the item
                    // content, so all three see the same list; an empty list adds no items.
                    val lists = viewModel.categoryLists.value
                    lazyGridScope.items(
                        count = lists.size,
                        contentType = ListIndexAction(lists, 2),
                        itemContent = composableLambdaInstance(
                            -1117249557,
                            true,
                            BackgroundGridItem(lists, viewModel, 1),
                        ) as @Composable LazyGridItemScope.(Int) -> Unit,
                    )
                }

                else -> {
                    val backgrounds = viewModel.backgrounds
                    lazyGridScope.items(
                        count = backgrounds.size,
                        contentType = ListIndexAction(backgrounds, 3),
                        itemContent = composableLambdaInstance(
                            -1117249557,
                            true,
                            BackgroundGridItem(backgrounds, viewModel, 0),
                        ) as @Composable LazyGridItemScope.(Int) -> Unit,
                    )
                }
            }
            // Only showHeader 0 adds the trailing item; PagerGridContent passes its pageIndex
            // here, so pageIndex 1 leaves it out.
            if (showHeader == 0) {
                lazyGridScope.item(
                    content = composableLambdaInstance(
                        1707178066,
                        true,
                        TrailingItemContent(viewModel, 1),
                    ) as @Composable LazyGridItemScope.() -> Unit,
                )
            }
            // Case 0 acts only through the grid scope, so it yields Unit.
            Unit
        }

        // Cases 1, 2 and the else branch return the library call's result; a state or p1 of
        // another type throws ClassCastException.
        1 -> ImeEditCommand_androidKt.b(state as ImeEditCommandScope, index, showHeader, p1 as TextFieldBuffer)

        2 -> StrategyKt.a(state as KeylineList, index, showHeader, p1 as KeylineListScope)

        else -> MultiParagraph.b(state as Path, index, showHeader, p1 as ParagraphInfo)
    }
}
