package app.counter.common

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.counter.bridge.CategoryList
import app.counter.bridge.CategoryListItemContent
import app.counter.bridge.CategoryScreenAction
import app.counter.ui.ComposeLambdas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of a lazy list over the captured values. Kind 1 (the only one here): the category page's
 * rows, [first] the page, [second] its drag state and [third] the state saying whether a default
 * category may be removed. Rows are keyed by category id, which the drag start matches; the add
 * button comes last, after the rows.
 */
class ListContentLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val categoryList = first as CategoryList
        val categories = categoryList.categories
        scope.items(categories.size, key = { categories[it].id }) { index ->
            CategoryListItemContent(categories, second, categoryList, third as State<*>, 0).invoke(this, index, currentComposer, 0)
        }
        scope.item {
            // Padding comes before fillMaxWidth, so the button spans the row less 24 dp a side.
            Button(
                onClick = remember(categoryList) { CategoryScreenAction(categoryList, 0) },
                modifier = Modifier.padding(24.dp).fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp),
                content = ComposeLambdas.categoryListAddButton,
            )
        }
    }
}
