/*
 * Maps a User to a copy with the given value in the chosen bound-account field, phone, email or
 * wechat. A null user stays null.
 */
package app.counter.auth

import com.mimetra.app.counter.data.model.User

class UserFieldUpdater(
    private val field: BoundAccount,
    private val value: String
) : Function1<User?, User?> {
    override fun invoke(user: User?): User? {
        return when (field) {
            BoundAccount.Phone -> user?.copy(phone = value)
            BoundAccount.Email -> user?.copy(email = value)
            BoundAccount.Wechat -> user?.copy(wechat = value)
        }
    }
}
