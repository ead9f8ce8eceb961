/*
 * Asks the user to confirm account deregistration by typing an exact confirmation phrase before
 * the dialog will close as confirmed. The typed text lives in inputState, which the text field,
 * its clear button and confirm all read or write. confirm dismisses with true only on an exact
 * match. Otherwise it empties the field and shows a toast with the required phrase, and cancel
 * dismisses with false.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.counter.widgets.DialogItem

class DeregisterDialog: DialogItem() {
    override val title: String = "注销账号"

    override val negativeText: String? = "取消"

    override val positiveText: String = "确认注销"

    override val key: String? = "DeregisterDialog"

    override fun cancel() {
        dismiss(false)
    }

    override val isCancelable: Boolean get() {
        return true
    }

    fun isDestructive(): Boolean {
        return true
    }
    /**
     * Being Compose state, each change redraws the field and shows or hides the clear icon. It
     * starts empty, so confirming without typing always fails.
     */
    val inputState= mutableStateOf("")
    override fun confirm() {
        // The comparison is exact with no trimming, so extra spaces or any other text count as a
        // mismatch.
        if (inputState.value=="确认注销"){
            dismiss(true)
        }else{
            // A wrong entry is wiped so the user retypes the phrase from scratch.
            inputState.value=""
            page.showToast("请输入“确认注销”")
        }
    }

    @Composable
    override fun ColumnScope.Content() {
        Column(
            modifier= Modifier
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Bottom),
            horizontalAlignment = Alignment.Start
        ) {
            Text("⚠ 该操作将永久注销您的账号，注销后将清除该账号下所有数据，且相关登录方式都将不再可用，请您谨慎操作。如果需要继续，请在下方输入“确认注销”四个字：",
                color=MaterialTheme.colorScheme.onSurfaceVariant,
                style=MaterialTheme.typography.bodyMedium)
            OutlinedTextField(
                value=this@DeregisterDialog.inputState.value,
                onValueChange = { this@DeregisterDialog.inputState.value = it },
                placeholder = { Text("点此输入...") },
                trailingIcon = {
                    // Clears the typed confirmation text
                    if (this@DeregisterDialog.inputState.value.isNotEmpty()) {
                        IconButton(onClick = { this@DeregisterDialog.inputState.value = "" }) {
                            Icon(Icons.Filled.Clear, contentDescription = null)
                        }
                    }
                },
            )
        }
    }
}
