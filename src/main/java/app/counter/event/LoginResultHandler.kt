/*
 * Resumes a suspended coroutine with the value passed to invoke, converted according to
 * _navigationType. Type 0 passes a WeChat RepoResult through unchanged, and type 1 does the same
 * with an Intent. Type 2 parses a QQ user-info JSON result into QQUserInfo, and any other type
 * parses a QQ token JSON result into QQLoginResult. In types 2 and up, a failed input becomes a
 * new failure with the same code and message. invoke always returns Unit.
 */
package app.counter.event

import android.content.Intent
import app.sdk.SdkInitUtils
import app.counter.auth.RepoResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.json.JSONObject

class LoginResultHandler(
    private val continuation: Continuation<Any?>,
    private val _navigationType: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {

        if (_navigationType == 0) {
            // Generic arguments are not checked at runtime, so this cast fails only when the value
            // is not a RepoResult at all.
            val wechatLoginResult = p1 as RepoResult<Pair<String?, String?>>
            continuation.resume(wechatLoginResult)
        } else if (_navigationType == 1) {
            val qqLoginResult = p1 as Intent
            continuation.resume(qqLoginResult)
        } else if (_navigationType == 2) {
            val w = p1 as RepoResult<JSONObject>
            if (!w.success) {
                continuation.resume(SdkInitUtils.newFailure<RepoResult<QQUserInfo>>(w.code, w.message))
            } else {
                val jsonObject = w.data!!
                val nickname = jsonObject.getString("nickname")
                val originalUrl = jsonObject.getString("figureurl_qq")
                val figureUrlQq = originalUrl
                    .replace("\\", "")
                    .replace("http://", "https://")
                continuation.resume(SdkInitUtils.successResult(QQUserInfo(nickname, figureUrlQq)))
            }
        } else {
            val tokenResult = p1 as RepoResult<JSONObject>
            if (!tokenResult.success) {
                continuation.resume(SdkInitUtils.newFailure<RepoResult<QQLoginResult>>(tokenResult.code, tokenResult.message))
            } else {
                // data!! throws on a success with null data, and getString throws JSONException
                // when a key is missing; either exception leaves invoke before the continuation is
                // resumed.
                val jsonObject = tokenResult.data!!
                val openId = jsonObject.getString("openid")
                val accessToken = jsonObject.getString("access_token")
                val expiresIn = jsonObject.getString("expires_in")
                continuation.resume(SdkInitUtils.successResult(QQLoginResult(openId, accessToken, expiresIn)))
            }
        }
        return Unit
    }
}
