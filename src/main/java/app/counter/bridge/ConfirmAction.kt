package app.counter.bridge

import androidx.compose.runtime.State
import com.mimetra.app.counter.data.model.Category

/**
 * The category editor's confirm button (ContentLambda2 kind 0): saves the typed name and the
 * picked icon, as a new category or onto the one being edited.
 */
class ConfirmAction(
    private val screen: CategoryEdit,
    private val label: String,
    private val category: State<*>,
    private val name: State<*>,
    private val icon: State<*>,
) : () -> Unit {
    override fun invoke() {
        screen.save(category.value as Category?, name.value as String, icon.value as String)
    }
}
