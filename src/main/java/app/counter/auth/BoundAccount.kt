package app.counter.auth

import com.mimetra.app.counter.data.model.User

/** An account a user can bind; authType is the Parse auth provider name. */
enum class BoundAccount(val authType: String) {
    Telephone("telephone"),
    Wechat("wechat"),
    QQ("qq");

    /** The user with this account's id set. */
    fun updateAuthId(user: User?, id: String): User? = when (this) {
        Telephone -> user?.copy(telephone = id)
        Wechat -> user?.copy(wechatId = id)
        QQ -> user?.copy(qqId = id)
    }

    /** The user with this account's id removed. */
    fun clearAuthId(user: User?): User? = when (this) {
        Telephone -> user?.copy(telephone = null)
        Wechat -> user?.copy(wechatId = null)
        QQ -> user?.copy(qqId = null)
    }
}
