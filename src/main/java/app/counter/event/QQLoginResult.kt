/*
 * Holds the openid, access token and expiry string parsed from a QQ token response.
 */
package app.counter.event

data class QQLoginResult(
    val openid: String,
    val access_token: String,
    val expires_in: String
)
