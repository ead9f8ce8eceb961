/*
 * Runs the WeChat login steps as suspend functions that each return a RepoResult.
 * requestWechatAuth sends an authorization request through api and waits until WXEntryActivity
 * calls back. getWechatAccessToken exchanges a code for openid and access token through a Parse
 * cloud function. fetchWechatUserInfo then queries WeChat's userinfo endpoint with those two
 * values. api must be assigned before the first call.
 */
package app.counter.event

import app.sdk.SdkInitUtils
import app.counter.auth.RepoResult
import com.parse.ParseCloud
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.mimetra.app.counter.wxapi.WXEntryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.Request
import org.json.JSONObject

object WechatLoginClient {

    lateinit var api: IWXAPI

    /** The callers' form WechatLoginClient.instance.x(). */
    val instance: WechatLoginClient get() = this

    suspend fun requestWechatAuth(): RepoResult<String> {
        return if (!api.isWXAppInstalled)
            SdkInitUtils.newFailure<String>(-1, "微信未安装")
        else suspendCoroutine { continuation ->
            // WXEntryActivity resumes this call with the auth response
            WXEntryActivity.authCallback = continuation::resume
            // authCallback holds a single continuation, so a second request made before the first
            // response replaces the earlier one, which is then never resumed.
            api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "bigclicker" })
        }
    }


    suspend fun getWechatAccessToken(code: String): RepoResult<Pair<String, String>> {
        val task = ParseCloud.callFunctionInBackground<Map<String, Any?>>("GetWechatAccessToken", mapOf("code" to code))
        // Waits on the cloud task with a 10000 ms limit; a failure is rebuilt through
        // copyWithoutData because its data type differs from the return type.
        val result: RepoResult<*> = GalleryUtil.awaitTask(task, 10000L)
        if (!result.success) {
            return SdkInitUtils.copyWithoutData(result)
        }
        val data = result.data!! as Map<*, *>
        return SdkInitUtils.successResult(data["openid"] as String to data["access_token"] as String)
    }


    suspend fun fetchWechatUserInfo(openId: String, accessToken: String): RepoResult<WechatUserInfo> {

        val url = "https://api.weixin.qq.com/sns/userinfo?access_token=$accessToken&openid=$openId"

        val response = withContext(Dispatchers.IO) {
            try {
                // use closes the response even when reading the body throws. Any exception,
                // including one from a null body, becomes failure code -1 with the exception text.
                HttpClientHolder.client.newCall(Request.Builder().url(url).build()).execute().use { res ->
                    SdkInitUtils.successResult(res.body!!.string())
                }
            } catch (e: Exception) {
                SdkInitUtils.newFailure<String>(-1, e.toString())
            }
        }

        if (!response.success) {
            return SdkInitUtils.newFailure<WechatUserInfo>(response.code, response.message)
        }

        val json = JSONObject(response.data!! as String)

        // The body is checked for errcode whatever the HTTP status; if errcode is present, the
        // result is a failure carrying that code and errmsg.
        return if (json.has("errcode"))
            SdkInitUtils.newFailure<WechatUserInfo>(json.getInt("errcode"), json.getString("errmsg"))
        else {
            val nickname = json.getString("nickname")
            val headImgUrl = json.getString("headimgurl")
            SdkInitUtils.successResult(WechatUserInfo(nickname, headImgUrl))
        }
    }
}
