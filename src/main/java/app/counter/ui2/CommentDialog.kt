/*
 * Shows a dialog with a multi-line text field for writing a comment. On confirm, the typed text is
 * wrapped with the current time into an EventComment that is passed to onConfirm. The text lives
 * in Compose state owned by the dialog instance, so typing and the clear button both recompose the
 * field, and confirm reads the latest value.
 */
package app.counter.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.counter.ui.MultiLambda
import app.counter.widgets.DialogItem
import com.mimetra.app.counter.data.model.EventComment
import java.util.Date

class CommentDialog(private val onConfirm: MultiLambda) : DialogItem() {
    override val title = "添加备注"

    override val positiveText = "添加"

    override val negativeText = "取消"

    override val key: String = "CommentDialog"

    /**
     * Starts empty and is not cleared after confirm, so reusing the same instance shows the
     * previous text again.
     */
    private val text = mutableStateOf("")

    override val isCancelable = true

    /**
     * Nothing checks for empty text, so confirming with nothing typed still sends a comment with
     * an empty body; the time is epoch milliseconds taken at confirm.
     */
    override fun confirm() {
        val comment = EventComment(Date().time, text.value)
        onConfirm(comment)
        dismiss(true)
    }

    @Composable
    override fun ColumnScope.Content() {
        // Accepts line breaks but shows at most five lines at once.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = text.value,
            label = BgEditClickAction.label,
            placeholder = BgEditClickAction.placeholder,
            leadingIcon = BgEditClickAction.leadingIcon,
            trailingIcon = {
                IconButton(onClick = { text.value = "" }) {
                    Icon(imageVector = Icons.Outlined.Clear, contentDescription = null)
                }
            },
            onValueChange = { text.value = it },
            singleLine = false,
            maxLines = 5
        )
    }
}
