/*
 * Shows the category chooser over the repository's categories with the current one preselected,
 * waits for a pick and stores it; a null result leaves the state unchanged.
 */
package app.counter.ui2

import androidx.compose.runtime.MutableState

import com.mimetra.app.counter.data.model.Category

import app.counter.ui.SwitchedFunction

/** 加载分类并显示选择 */
class LoadCategoryAction(
    private val viewModel: EventEditScreen,
    private val categoryState: MutableState<Category?>
) {
    suspend operator fun invoke() {
        val chooser = ChooseCategory(
            viewModel.categoryRepo.categories,
            categoryState.value,
            SwitchedFunction(viewModel, 5)
        )
        val category = viewModel.awaitItem(chooser) as Category?
        if (category != null) {
            categoryState.value = category
        }
    }
}
