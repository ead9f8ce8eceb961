/*
 * Defines a cancelable dialog that keeps an invite code in Compose state and edits it through a
 * text field with a clear button. On confirm it passes the current text to dismiss. The field, the
 * clear button and confirm all read and write the same inviteCode state, so confirm returns
 * whatever was last typed, or the cleared value.
 */
package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.counter.widgets.DialogItem

/**
 * Dialog that collects an invite code and returns it through dismiss when confirmed.
 */
class InviteCodeDialog : DialogItem() {
    /**
     * Lives as a field of the dialog rather than as state remembered inside the composable, so the
     * text persists across recompositions and is still readable in confirm; it starts empty.
     */
    val inviteCode = mutableStateOf("")

    override val key = "InviteDialog"
    override val isCancelable = true
    override val positiveText = "确认"
    override val negativeText = null
    override val title = "填写邀请码"

    @Composable
    override fun ColumnScope.Content() {
        val code by inviteCode

        OutlinedTextField(
            value = code,
            onValueChange = { newText ->
                inviteCode.value = newText
            },
            placeholder = { Text(text = "填写邀请码") },
            leadingIcon = { Icon(imageVector = Icons.Default.Edit, contentDescription = null) },
            trailingIcon = {
                // Clears the entered code
                if (code.isNotEmpty()) {
                    // The button appears only while the code is non-empty. Writing the state
                    // directly recomposes the field through the delegated read above.
                    IconButton(onClick = { inviteCode.value = "" }) {
                        Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                    }
                }
            },
        )
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 4.dp,
                    end = 16.dp,
                    bottom = 0.dp,
                ),
            text = "填写邀请码，可立即获得3天免广告特权。邀请码一旦填写，不可更改。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    /**
     * Hands over the raw text as typed, with no trimming or check for an empty value.
     */
    override fun confirm() = dismiss(inviteCode.value)
}
