/*
 * Suspend block that opens a text edit dialog seeded with the current title and writes the host's
 * awaited result back into the input state.
 */
package app.counter.lambdas

import androidx.compose.runtime.MutableState
import app.account.TextEditDialog
import app.counter.lambdas.WidgetSettingContent2
import kotlinx.coroutines.CoroutineScope

class TitleLoader(
    val host: WidgetSettingContent2,
    val inputState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        inputState.value = host.awaitItem(
            TextEditDialog(inputState.value, 1)
        ) as String?
    }

}
