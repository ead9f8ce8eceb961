/*
 * Holds a QQ nickname and the https avatar URL built by LoginResultHandler.
 */
package app.counter.event

data class QQUserInfo(
    val nickname: String,
    val figureurl_qq: String
)
