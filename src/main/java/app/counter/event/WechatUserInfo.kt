/*
 * Holds the nickname and avatar URL read from a WeChat userinfo response.
 */
package app.counter.event

data class WechatUserInfo(
    val nickname: String,
    val headimgurl: String
)
