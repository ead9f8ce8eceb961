/*
 * Dialog item that shows one block of body text. It plugs into DialogItem's show/dismiss flow and
 * passes the user's choice to the callback: true from confirm, false from cancel.
 */
package app.counter.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AlertItem(
    override val title: String,
    private val content: String,
    override val isCancelable: Boolean,
    override val positiveText: String?,
    override val negativeText: String?,
    override val isTitleHidden: Boolean,
    override val isDismissOnClickOutside: Boolean,
    override val isDismissOnBackPress: Boolean,
) : DialogItem() {
    /**
     * The key is built from the visible texts, so showing a second alert with the same title, body
     * and labels replaces the first one still listed. A null label appears as "null" in the key.
     */
    override val key = "$title-$content-$positiveText-$negativeText"

    @Composable
    override fun ColumnScope.Content() {
        Text(
            content,
            Modifier
                .align(Alignment.Start)
                .padding(horizontal = 12.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    override fun confirm() {
        dismiss(true)
    }

    override fun cancel() {
        dismiss(false)
    }
}
