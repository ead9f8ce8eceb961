/*
 * Saves an event's label, then its source, through the view model, clears the saving flag and
 * shows a single toast.
 */
package app.counter.ui2

import com.mimetra.app.counter.data.model.Event

class CategoryTabContent(
    val viewModel: PageViewModel,
    val event: Event,
    val label: String,
    val source: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val labelResult = viewModel.saveLabel(event, label)
        // This runs even when the label save failed, but the label failure's message still takes
        // precedence.
        val sourceResult = viewModel.saveSource(event, source)
        viewModel.saving.value = false
        // The first failed step's message wins; otherwise report success
        val message = (if (labelResult.success) null else labelResult.message)
            ?: if (sourceResult.success) "\u4fdd\u5b58\u6210\u529f" else sourceResult.message
        viewModel.showToast(message)
    }
}
