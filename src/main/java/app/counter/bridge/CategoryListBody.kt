package app.counter.bridge

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.counter.widgets.LazyDragState

/** The category page's body: its list of rows (ComposeContentLambda kind 0) inside the Scaffold padding. */
@Composable
internal fun CategoryListBody(padding: PaddingValues, dragState: LazyDragState, categoryList: CategoryList) {
    ComposeContentLambda(0, dragState, categoryList).invoke(padding, currentComposer, 0)
}
