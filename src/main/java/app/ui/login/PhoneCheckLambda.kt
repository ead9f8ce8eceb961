/*
 * Asks the view model to send an SMS code to the phone number the input state holds when invoked.
 */
package app.ui.login

import androidx.compose.runtime.MutableState

class PhoneCheckLambda(
    private val viewModel: ResetPassWord,
    private val inputState: MutableState<String>
) {
    suspend operator fun invoke(): Any? {
        return viewModel.sendSmsCode(inputState.value)
    }
}
