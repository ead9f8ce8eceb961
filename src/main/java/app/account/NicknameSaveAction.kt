/*
 * Passes the current nicknameState text to owner.sendVerifyCode as the phone number and returns
 * that call's result.
 */
package app.account

import androidx.compose.runtime.MutableState

class NicknameSaveAction(
    private val owner: BindPhoneScreen,
    private val nicknameState: MutableState<String>
) {
    suspend operator fun invoke(): Any? {
        val phone = nicknameState.value
        return owner.sendVerifyCode(phone)
    }
}
