/*
 * Exercises the Parse client that MainApplication configures, against the server at
 * R.string.parse_server_url, together with the cloud functions the app calls. Shared helpers do
 * the plumbing: await() pumps the main looper until a Bolts task ends, signUpAnonymously() swaps
 * in a new anonymous user, call() wraps ParseCloud.callFunction, and refusedCode() turns an
 * expected ParseException into its code. Each test signs out or signs up first, so it does not
 * inherit the user another test left behind. storedVerifyCode reads server rows directly over
 * REST.
 */
package com.mimetra.app.counter

import android.os.Looper
import bolts.Task
import com.parse.ParseAnonymousUtils
import com.parse.ParseCloud
import com.parse.ParseConfig
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The Parse set-up of MainApplication against the local parse-server (stubs/parse-server/start.sh), and the
 * app's cloud functions there.
 */
@RunWith(RobolectricTestRunner::class)
class ParseBackendTest {
    /**
     * Supplies the server URL and application id strings used by the REST read and the file check.
     */
    private val app = RuntimeEnvironment.getApplication() as MainApplication

    /** Waits for a Parse task, running what it posts to the main looper meanwhile. */
    private fun <T> Task<T>.await(): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (!isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A timeout fails here with a message rather than reading error and result from an
        // unfinished task.
        assertTrue("task did not finish", isCompleted)
        error?.let { throw it }
        return result
    }

    /** A new anonymous user (signed in as an anonymous user, the SDK would link the old one instead). */
    private fun signUpAnonymously(): ParseUser {
        ParseUser.logOut()
        return ParseAnonymousUtils.logInInBackground().await()
    }

    /**
     * T is only an unchecked cast of what the function returns, for example a String for
     * GenerateInviteCode or a Map for GetCurrentTime.
     */
    private fun <T> call(name: String, params: Map<String, Any?> = emptyMap()): T? = ParseCloud.callFunction(name, params)

    /**
     * Fails the test unless block throws a ParseException, and returns its code so callers can
     * compare it with ParseException constants.
     */
    private fun refusedCode(block: () -> Unit): Int = assertThrows(ParseException::class.java) { block() }.code

    /** Reads the code SendVerifyCode stored, with the master key (no SMS is sent). */
    private fun storedVerifyCode(phone: String): String {
        // Orders by -createdAt, so index 0 is the code from the latest SendVerifyCode for this
        // phone. An empty results array makes getJSONObject(0) throw.
        val where = URLEncoder.encode("""{"phone":"$phone"}""", "UTF-8")
        val connection = URL("${app.getString(R.string.parse_server_url)}classes/VerifyCode?where=$where&order=-createdAt")
            .openConnection() as HttpURLConnection
        connection.setRequestProperty("X-Parse-Application-Id", app.getString(R.string.parse_application_id))
        // The master key header lets this REST read see the VerifyCode rows the SDK user cannot
        // query.
        connection.setRequestProperty("X-Parse-Master-Key", MASTER_KEY)
        val body = connection.inputStream.bufferedReader().use { it.readText() }
        return JSONObject(body).getJSONArray("results").getJSONObject(0).getString("code")
    }

    @Test
    fun anonymousUserSavesQueriesPinsAndUploads() {
        val user = signUpAnonymously()
        assertTrue(ParseAnonymousUtils.isLinked(user))
        assertEquals(user.objectId, ParseUser.getCurrentUser().objectId)

        // The nanoTime suffix makes the title unique, so the pinned query below matches only this
        // object.
        val title = "check-${System.nanoTime()}"
        val saved = ParseObject("BackendCheck").apply { put("title", title) }
        saved.save()
        assertEquals(title, ParseQuery.getQuery<ParseObject>("BackendCheck").get(saved.objectId).getString("title"))

        // fromPin searches only the local pin named here, so the result must be exactly the saved
        // id.
        saved.pin("backend-check")
        val pinned = ParseQuery.getQuery<ParseObject>("BackendCheck").fromPin("backend-check")
            .whereEqualTo("title", title).find()
        assertEquals(listOf(saved.objectId), pinned.map { it.objectId })

        val file = ParseFile("avatar-${user.objectId}.png", byteArrayOf(1, 2, 3))
        file.save()
        assertTrue(file.url.startsWith(app.getString(R.string.parse_server_url)))
        assertEquals(listOf<Byte>(1, 2, 3), file.data.toList())

        assertTrue(ParseConfig.get().getBoolean("official"))
    }

    @Test
    fun phoneCodeSignInPasswordResetAndDeregister() {
        // "139" plus the last 8 digits of nanoTime, zero-padded, gives 11 digits; a remainder of
        // 12345 gives 13900012345.
        val phone = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        // A five-digit phone is expected to be refused with VALIDATION_ERROR.
        assertEquals(ParseException.VALIDATION_ERROR, refusedCode { call<Any>("SendVerifyCode", mapOf("phone" to "12345")) })
        call<Any>("SendVerifyCode", mapOf("phone" to phone))
        val code = storedVerifyCode(phone)

        val user = signUpAnonymously()
        // A wrong access_token must fail the link. The stored code then links the phone to this
        // anonymous user, which the password sign-in later confirms by objectId.
        assertThrows(ParseException::class.java) {
            user.linkWithInBackground("telephone", mapOf("id" to phone, "access_token" to "wrong")).await()
        }
        user.linkWithInBackground("telephone", mapOf("id" to phone, "access_token" to code)).await()

        refusedCode { call<Any>("ResetPassword", mapOf("phone" to phone, "password" to "secret1", "code" to "wrong")) }
        // Only the stored code is accepted; afterwards the user signs in with the new password and
        // isPassWord reads true.
        call<Any>("ResetPassword", mapOf("phone" to phone, "password" to "secret1", "code" to code))
        val signedIn = ParseUser.logIn(phone, "secret1")
        assertEquals(user.objectId, signedIn.objectId)
        assertEquals(true, signedIn.getBoolean("isPassWord"))

        call<Any>("Deregister")
        // After Deregister the same session is refused with INVALID_SESSION_TOKEN, and the phone's
        // password no longer signs in.
        assertEquals(ParseException.INVALID_SESSION_TOKEN, refusedCode { call<Any>("Deregister") })
        assertThrows(ParseException::class.java) { ParseUser.logIn(phone, "secret1") }
    }

    @Test
    fun inviteCodeIsGeneratedAndRedeemedOnce() {
        val inviter = signUpAnonymously()
        // The code must be six capital letters and is stored on the inviter, which fetch() reloads
        // from the server.
        val inviteCode = call<String>("GenerateInviteCode")!!
        inviter.fetch()
        assertEquals(inviteCode, inviter.getString("inviteCode"))
        assertTrue(inviteCode.matches(Regex("[A-Z]{6}")))
        // The inviter redeeming its own code is expected to fail with OBJECT_NOT_FOUND.
        assertEquals(ParseException.OBJECT_NOT_FOUND, refusedCode { call<Any>("UserInvite", mapOf("inviteCode" to inviteCode)) })

        val invited = signUpAnonymously()
        call<Any>("UserInvite", mapOf("inviteCode" to inviteCode))
        invited.fetch()
        assertEquals(inviter.objectId, invited.getString("fromUser"))
        // 71 × 3,600,000 ms = 255,600,000 ms: redeeming must push noAdsExpireTime at least 71
        // hours past now. A second redemption by the same user then gives VALIDATION_ERROR.
        assertTrue(invited.getLong("noAdsExpireTime") > System.currentTimeMillis() + 71 * 3_600_000L)
        assertEquals(ParseException.VALIDATION_ERROR, refusedCode { call<Any>("UserInvite", mapOf("inviteCode" to inviteCode)) })
    }

    @Test
    fun timeCredentialsSignInTokenAndOrders() {
        val before = System.currentTimeMillis()
        val time = call<Map<String, Any>>("GetCurrentTime")!!["currentTime"] as Long
        // The server time must lie within 60 s on either side of the local window around the call.
        assertTrue(time >= before - 60_000 && time <= System.currentTimeMillis() + 60_000)

        ParseUser.logOut()
        // While signed out, both GetCosCredential and Prepay are expected to be refused with
        // INVALID_SESSION_TOKEN.
        assertEquals(ParseException.INVALID_SESSION_TOKEN, refusedCode { call<Any>("GetCosCredential") })
        assertEquals(ParseException.INVALID_SESSION_TOKEN, refusedCode { call<Any>("Prepay", mapOf("payType" to "weixin")) })
        signUpAnonymously()
        val credential = call<Map<String, Any>>("GetCosCredential")!!
        // The credential's expiredTime must come after its startTime, and tmpSecretId must be a
        // string.
        assertTrue((credential["expiredTime"] as Int) > (credential["startTime"] as Int))
        assertNotNull(credential["tmpSecretId"] as String)

        assertEquals(ParseException.OBJECT_NOT_FOUND, refusedCode { call<Any>("GetWechatAccessToken", mapOf("code" to "x")) })

        val goods = call<List<Map<String, Any>>>("GetGoods", mapOf("type" to "会员"))!!
        // sortIndex must equal each item's list position, so three goods give [0, 1, 2]. The first
        // item is bought, and GetPayOrder reads back that order with state 0.
        assertEquals(goods.indices.toList(), goods.map { it["sortIndex"] })
        val prepay = call<Map<String, Any>>("Prepay", mapOf("payType" to "zhifubao", "goodsId" to goods[0]["id"]))!!
        assertNotNull(prepay["zfbData"] as String)
        val order = call<ParseObject>("GetPayOrder", mapOf("orderId" to prepay["orderId"]))!!
        assertEquals(0, order.getInt("state"))
        assertEquals(ParseException.OBJECT_NOT_FOUND, refusedCode { call<Any>("GetPayOrder", mapOf("orderId" to "none")) })
    }

    private companion object {
        /** The local server's master key (stubs/parse-server/index.js). */
        const val MASTER_KEY = "counter-master-key"
    }
}
