/*
 * Opens a dialog prefilled with the nickname, then saves any non-null result.
 */
package app.account

internal suspend fun loadNickname(self: AccountViewModel) {
    val nickName = self.getUser()?.nickName.orEmpty()
    val makeValue = self.awaitItem(TextEditDialog(nickName, 0)) as String? ?: return
    self.userRepo.updateNickname(makeValue)
}
