/*
 * Draws a single-line outlined text field that cuts input to maxLength and, depending on the field
 * kind, masks the text or runs a countdown. The mask flag and the countdown are remembered state,
 * and the same holders go to the trailing icon. A launched effect lowers the countdown once per
 * second when the watched value is true.
 */
package app.counter.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.account.InputIcon
import app.counter.ui.SwitchedFunction
import app.counter.ui2.ContentLambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@Composable
internal fun InputField(
    label: String,
    leadingIcon: ImageVector,
    value: String,
    onValueChange: (String) -> Unit,
    fieldType: InputFieldKind,
    keyboardType: KeyboardType,
    maxLength: Int = 64,
    initialCountdown: Int = 0,
    onAction: (suspend () -> Boolean)? = null,
) {
    // True means the text is masked, so Password fields start masked and every other kind starts
    // plain.
    val passwordVisible = remember { mutableStateOf(fieldType == InputFieldKind.Password) }
    val countdown = remember { mutableIntStateOf(initialCountdown) }

    // Countdown timer effect for VerifyCode type
    if (fieldType == InputFieldKind.VerifyCode) {
        // Keyed on Unit, the effect starts once when the field enters composition and does not
        // restart on recomposition.
        LaunchedEffect(Unit) {
            // collectLatest cancels a running countdown loop when a new value arrives, so only the
            // latest emission drives the timer.
            snapshotFlow(SwitchedFunction(countdown, 18)).collectLatest { enabled ->
                if (enabled != true) return@collectLatest
                // Decrement first, then wait a second, until the counter has run out
                while (countdown.intValue-- > 0) {
                    // Starting at 3, this waits three seconds and leaves the counter at -1,
                    // because the failing check still decrements.
                    delay(1000)
                }
            }
        }
    }

    OutlinedTextField(
        value = value,
        onValueChange = remember(maxLength, onValueChange) {
            // The wrapper is rebuilt only when maxLength or onValueChange changes; with the
            // default 64, a 70-character paste reaches onValueChange as its first 64 characters.
            MultiplexFunction1(maxLength, 0, onValueChange) as (String) -> Unit
        },
        label = { Text(label) },
        leadingIcon = InputIcon(leadingIcon, 1) as @Composable () -> Unit,
        visualTransformation = if (passwordVisible.value) PasswordVisualTransformation() else VisualTransformation.None,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        trailingIcon = ContentLambda(
            fieldType, onValueChange, onAction,
            passwordVisible, countdown,
        ),
        singleLine = true,
        maxLines = 1,
    )
}
