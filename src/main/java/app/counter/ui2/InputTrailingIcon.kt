package app.counter.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.counter.bridge.ContentLambda as BridgeContentLambda
import app.counter.lambdas.ActionHandler
import app.counter.widgets.EmptyStringInvoker
import app.counter.widgets.HeaderContent
import app.counter.widgets.InputFieldKind
import app.counter.widgets.resetCountdownOnConfirm
import kotlinx.coroutines.launch

/**
 * InputField's trailing icon (tag 1 of ContentLambda.kt, whose compiled form stays out of the
 * build): Clear empties the field, Password toggles the masking, VerifyCode is the send-code
 * button, enabled while no countdown runs.
 */
@Suppress("UNCHECKED_CAST")
fun ContentLambda(
    kind: InputFieldKind,
    onTap: (String) -> Unit,
    onValue: (suspend () -> Boolean)?,
    expandedState: MutableState<Boolean>,
    count: MutableIntState,
): @Composable () -> Unit = {
    when (kind) {
        // The handler is keyed on onTap, so a new callback replaces the remembered wrapper.
        InputFieldKind.Clear -> IconButton(
            onClick = remember(onTap) { EmptyStringInvoker(onTap, 1) as () -> Unit },
            content = { HeaderContent.headerLambda.invoke(currentComposer, 0) }
        )
        // No key: the toggle keeps the state it was first given.
        InputFieldKind.Password -> IconButton(
            onClick = remember { ActionHandler(expandedState as MutableState<Any?>, 8) as () -> Unit },
            content = { BridgeContentLambda(expandedState, 12).invoke(currentComposer, 0) }
        )
        // The button is enabled only while count is below 1, so for 0 or any negative value; a
        // confirmed send restarts the countdown.
        InputFieldKind.VerifyCode -> {
            // Created once, so work launched from earlier clicks is not dropped on recomposition.
            val scope = rememberCoroutineScope()
            Button(
                onClick = remember(scope, onValue) { { scope.launch { resetCountdownOnConfirm(onValue, count) }; Unit } },
                modifier = Modifier.padding(end = 8.dp),
                enabled = count.intValue < 1,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                ),
                // The label (ScreenLambda's selector 12, which stays in HubKindsCopy) adds the seconds left while counting down.
                content = { Text("获取验证码" + (if (count.intValue > 0) "(${count.intValue}秒)" else ""), style = MaterialTheme.typography.labelLarge) }
            )
        }
    }
}
