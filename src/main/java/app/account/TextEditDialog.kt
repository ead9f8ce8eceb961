/*
 * Provides a one-field text dialog with two modes chosen by kind. Kind 0 edits a nickname, with a
 * cancel button and length checks. Any other kind edits a title, with no negative label and no
 * checks. The text lives in a Compose mutable state that the field reads and writes, and confirm
 * hands that text to dismiss as the dialog's result. The two slot objects supply each mode's
 * label, placeholder and leading icon by composing ComposableLambdaSwitch.
 */
package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.counter.widgets.DialogItem

class TextEditDialog(
    initialText: String?,
    private val kind: Int
) : DialogItem() {
    /**
     * Only kind 1 turns a null initial text into an empty string; other kinds store initialText
     * exactly as given.
     */
    private val inputState = mutableStateOf(if (kind == 1) initialText ?: "" else initialText)

    @Composable
    override fun ColumnScope.Content() {
        when (kind) {
            0 -> OutlinedTextField(
                value = inputState.value as String,
                onValueChange = { inputState.value = it },
                label = UserEditComposables.nameLabel,
                placeholder = UserEditComposables.namePlaceholder,
                leadingIcon = UserEditComposables.nameLeadingIcon,
                trailingIcon = {
                    IconButton(onClick = { inputState.value = "" }) {
                        Icon(Icons.Default.Clear, null)
                    }
                }
            )
            else -> OutlinedTextField(
                value = inputState.value as String,
                onValueChange = { inputState.value = it },
                placeholder = WidgetSettingComposables.titlePlaceholder,
                leadingIcon = WidgetSettingComposables.titleLeadingIcon,
                trailingIcon = {
                    IconButton(onClick = { inputState.value = "" }) {
                        Icon(Icons.Default.Clear, null)
                    }
                }
            )
        }
    }

    /**
     * Only the nickname mode has a negative label; other kinds return null.
     */
    override val negativeText: String? get() = when (kind) {
        0 -> "取消"
        else -> null
    }

    override val isCancelable: Boolean get() = true

    override val positiveText: String get() = when (kind) {
        0 -> "确定修改"
        else -> "确认"
    }

    override val title: String get() = when (kind) {
        0 -> "修改昵称"
        else -> "设置标题"
    }

    /**
     * For kind 0, a nickname passes only if it is non-empty and at most 7 characters: "abcdefg"
     * (7) is dismissed with its text, while "abcdefgh" (8) gets the toast and the dialog stays
     * open. Other kinds dismiss with any text, including an empty one.
     */
    override fun confirm() {
        when (kind) {
            0 -> when {
                (inputState.value as String).isEmpty() -> page.showToast("昵称不能为空！")
                (inputState.value as String).length >= 8 -> page.showToast("昵称不能超过八个字！")
                else -> dismiss(inputState.value as String)
            }
            else -> dismiss(inputState.value as String)
        }
    }
}

/** The nickname field's slots. */
object UserEditComposables {
    /**
     * The lambdas are held in an object, so every dialog reuses the same slot instances.
     */
    val nameLabel: @Composable () -> Unit = { ComposableLambdaSwitch(12).Content() }
    val namePlaceholder: @Composable () -> Unit = { ComposableLambdaSwitch(13).Content() }
    val nameLeadingIcon: @Composable () -> Unit = { ComposableLambdaSwitch(14).Content() }
}

/** The widget title field's slots. */
object WidgetSettingComposables {
    /**
     * These slots are used only for the title field; it has no label slot.
     */
    val titlePlaceholder: @Composable () -> Unit = { ComposableLambdaSwitch(24).Content() }
    val titleLeadingIcon: @Composable () -> Unit = { ComposableLambdaSwitch(25).Content() }
}
