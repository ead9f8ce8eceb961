/*
 * Sends an SMS code for whatever the input state holds at call time and returns the untyped
 * result.
 */
package app.ui.login

import androidx.compose.runtime.MutableState

internal class SubmitFlow(
    private val viewModel: PhoneLogin,
    private val inputState: MutableState<String>
) {
    suspend operator fun invoke(): Any {
        val rawInput = inputState.value
        return viewModel.sendSmsCode(rawInput)
    }
}
