/*
 * Requests a new invite code inside a dialog task, unless the user already has one other than
 * "none".
 */
package app.account

import androidx.lifecycle.viewModelScope

internal suspend fun AdFreeScreen.FetchInviteCode() {
    if(getUser()?.inviteCode != null && getUser()?.inviteCode != "none")return
    dialogRepo.launchTask(viewModelScope, "获取邀请码中..."){
        userRepo.generateInviteCode()
    }
}
