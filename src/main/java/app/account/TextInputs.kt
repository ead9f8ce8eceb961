/*
 * Provides a full-width, single-line outlined text field. Its label, placeholder and leading icon
 * come from plain values, and the caller picks the keyboard type. The field keeps no state: the
 * caller owns the text and receives each edit through onTextChange.
 */
package app.account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType

@Composable
fun InputText(
    text: String,
    onTextChange: (String) -> Unit,
    label: String,
    placeholder: String,
    icon: ImageVector,
    keyboardType: KeyboardType,
    onAction: () -> Unit
) {
    OutlinedTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(icon, null) },
        trailingIcon = {
            IconButton(onClick = onAction) {
                Icon(Icons.Default.Clear, null)
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        maxLines = 1
    )
}
