package app.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.counter.auth.UserRepository
import com.mimetra.app.counter.MainApplication
import app.counter.event.routeOf
import app.counter.ui2.pageComposables
import app.counter.ui3.MainScreen
import app.counter.ui3.LocalEntryViewModel
import app.sdk.SdkInitUtils
import app.ui.login.LoginViewModel
import app.ui.login.PhoneLogin
import app.ui.login.lastToast
import app.ui.login.press
import app.ui.login.type
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.R
import com.mimetra.app.counter.click
import com.mimetra.app.counter.nodes
import com.mimetra.app.counter.screenTexts
import com.mimetra.app.counter.settle
import com.mimetra.app.counter.startApp
import com.parse.ParseUser
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import com.mimetra.app.counter.data.model.isAnonymous
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The page graph's controller of the page [open] showed; later steps navigate with it as the pages do. */
lateinit var nav: NavHostController

/** The app's account (its DI graph's UserRepository). */
lateinit var users: UserRepository

/** Like openPage (LoginPagesTest): [page] in the app's page graph once the anonymous account has signed in. */
fun open(page: Class<*>): MainActivity {
    val activity = startApp()
    SdkInitUtils.initSdks(activity)
    users = (activity.application as MainApplication).component.counterDao.get() as UserRepository
    runBlocking { assertTrue(users.syncUser().success) }
    activity.setContent {
        nav = rememberNavController()
        CompositionLocalProvider(LocalEntryViewModel provides nav) { pageComposables(9, nav, null, null)() }
        LaunchedEffect(Unit) { nav.navigate(routeOf(nav, page)) { popUpTo(nav.graph.id) { inclusive = true } } }
    }
    settle(100)
    return activity
}

/** Goes on to [page], as a page's navigation does. */
fun go(page: Class<*>) {
    nav.navigate(routeOf(nav, page))
    settle(100)
}

/** Taps the control that shows no text: the title bar's one (its menu) or the page's one (the avatar's pencil). */
fun tapUnlabelled(activity: Activity, inTitleBar: Boolean) {
    val node = nodes(activity).first { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.none { it.config.getOrNull(SemanticsProperties.Text) != null } &&
            (n.boundsInRoot.top < 64f) == inTitleBar
    }
    node.config[SemanticsActions.OnClick].action!!()
    settle(100)
}

/** Lets the app run until [done] (a server round trip), then asserts it. */
fun waitFor(activity: Activity, done: () -> Boolean) {
    repeat(300) { if (!done()) settle() }
    assertTrue(screenTexts(activity).toString(), done())
}

fun waitForToast(activity: Activity, text: String) = waitFor(activity) { lastToast() == text }

/** A call to the local parse-server with the master key (what the operator sees). */
fun master(method: String, path: String, body: JSONObject? = null): JSONObject {
    val app = RuntimeEnvironment.getApplication()
    val connection = URL("${app.getString(R.string.parse_server_url)}$path").openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("X-Parse-Application-Id", app.getString(R.string.parse_application_id))
    connection.setRequestProperty("X-Parse-Master-Key", "counter-master-key")
    if (body != null) {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
    }
    val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
    return JSONObject(stream.bufferedReader().readText())
}

fun query(className: String, where: JSONObject): List<JSONObject> {
    val found = master("GET", "classes/$className?order=-createdAt&where=" + URLEncoder.encode(where.toString(), "UTF-8"))
        .getJSONArray("results")
    return (0 until found.length()).map { found.getJSONObject(it) }
}

fun newPhone() = "139" + (10_000_000..99_999_999).random()

/** The code the server stored for [phone] (no SMS is sent); waits until it is there. */
fun smsCode(activity: Activity, phone: String): String {
    var code: String? = null
    waitFor(activity) { code = query("VerifyCode", JSONObject().put("phone", phone)).firstOrNull()?.getString("code"); code != null }
    return code!!
}

/** Asks for a code on the page showing the phone and code fields, and types it in. */
fun enterCode(activity: Activity, phone: String): String {
    type(activity, "手机号码", phone)
    click(activity, "获取验证码")
    return smsCode(activity, phone).also { type(activity, "验证码", it) }
}

/**
 * Signs up as a new user does: PhoneLogin with a new number and its code; the app goes on to the main page.
 * Gives the number and the code.
 */
fun signUp(activity: Activity): Pair<String, String> {
    go(PhoneLogin::class.java)
    val phone = newPhone()
    val code = enterCode(activity, phone)
    press(activity, "登录")
    click(activity, "同意")
    waitFor(activity) { users.isLoggedIn() && nav.currentDestination?.route?.endsWith("MainScreen") == true }
    assertEquals(phone, users.currentUser.value!!.telephone)
    return phone to code
}

/** The signed-in user's way to the profile page: 我的 → 编辑资料. */
fun openProfile(activity: Activity) {
    click(activity, "我的")
    click(activity, "编辑资料")
    settle(100)
    assertEquals(UserEditContent::class.java.simpleName, nav.currentDestination?.route?.substringBefore('/'))
}

fun serverUser(id: String = users.currentUser.value!!.id): JSONObject = master("GET", "users/$id")


/** The user page and the pages it opens, each job in a process of its own (the app keeps process-wide state). */
@RunWith(RobolectricTestRunner::class)
class UserPagesTest {
    /** A new nickname is saved on the server; an empty one is refused. */
    @Test
    fun nicknameIsSavedOnTheServer() {
        val activity = open(MainScreen::class.java)
        signUp(activity)
        openProfile(activity)
        click(activity, "修改")
        type(activity, "昵称", "")
        click(activity, "确定修改")
        assertEquals("昵称不能为空！", lastToast())
        type(activity, "昵称", "小满")
        click(activity, "确定修改")
        waitFor(activity) { serverUser().optString("nickName") == "小满" }
        assertTrue("小满" in screenTexts(activity))
    }
}

/** The user page and the pages it opens, each job in a process of its own (the app keeps process-wide state). */
@RunWith(RobolectricTestRunner::class)
class AvatarPageTest {
    /** The avatar comes from the image picker's gallery pick and is uploaded; the user's avatar points at it. */
    @Test
    fun avatarIsPickedAndUploaded() {
        val activity = open(MainScreen::class.java)
        signUp(activity)
        openProfile(activity)
        tapUnlabelled(activity, inTitleBar = false)
        click(activity, "相册")
        val picker = shadowOf(activity).nextStartedActivityForResult
        val image = File(activity.cacheDir, "picked.jpg")
        image.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitForToast(activity, "头像修改成功")
        waitFor(activity) { serverUser().has("avatar") }
        assertEquals(image.readBytes().size, URL(users.currentUser.value!!.avatar).openStream().use { it.readBytes() }.size)
    }
}

/** The user page and the pages it opens, each job in a process of its own (the app keeps process-wide state). */
@RunWith(RobolectricTestRunner::class)
class LogoutPageTest {
    /** Logging out (after its confirmation) ends the session; the next start signs in anonymously again. */
    @Test
    fun logoutGoesBackToAnonymous() {
        val activity = open(MainScreen::class.java)
        signUp(activity)
        val id = users.currentUser.value!!.id
        openProfile(activity)
        click(activity, "退出登录")
        assertTrue("确定要退出登录吗？" in screenTexts(activity))
        click(activity, "确定")
        waitFor(activity) { ParseUser.getCurrentUser() == null && users.currentUser.value == null }
        assertTrue("未绑定" in screenTexts(activity))
        runBlocking { assertTrue(users.syncUser().success) } // what the splash does at the next start
        assertTrue(users.currentUser.value!!.isAnonymous)
        assertNotEquals(id, users.currentUser.value!!.id)
    }
}

/** The user page and the pages it opens, each job in a process of its own (the app keeps process-wide state). */
@RunWith(RobolectricTestRunner::class)
class DeregisterPageTest {
    /** Deregistering asks for the words 确认注销 (other input is refused) and deletes the account on the server. */
    @Test
    fun deregisterNeedsItsConfirmation() {
        val activity = open(MainScreen::class.java)
        signUp(activity)
        val id = users.currentUser.value!!.id
        openProfile(activity)
        // The title bar's DropdownMenu asks for frame after frame; frames come with the clock, as on a device.
        ShadowChoreographer.setPaused(true)
        tapUnlabelled(activity, inTitleBar = true)
        click(activity, "注销账号")
        type(activity, "点此输入...", "注销")
        click(activity, "确认注销")
        assertEquals("请输入“确认注销”", lastToast())
        type(activity, "点此输入...", "确认注销")
        click(activity, "确认注销")
        waitForToast(activity, "注销成功")
        assertEquals(101, serverUser(id).optInt("code"))
        assertEquals(null, users.currentUser.value)
    }
}

/** The user page and the pages it opens, each job in a process of its own (the app keeps process-wide state). */
@RunWith(RobolectricTestRunner::class)
class BindPhonePageTest {
    /** Ad-free's invite needs a phone: BindPhone binds it with its code; a wrong code is refused. */
    @Test
    fun phoneIsBoundWithItsCode() {
        val activity = open(AdFreeScreen::class.java)
        click(activity, "填写邀请码")
        assertTrue("填写邀请码必须绑定手机，请先绑定手机" in screenTexts(activity))
        click(activity, "绑定")
        settle(100)
        assertTrue(screenTexts(activity).toString(), "手机绑定" in screenTexts(activity))
        val phone = newPhone()
        val code = enterCode(activity, phone)
        type(activity, "验证码", if (code == "000000") "111111" else "000000")
        press(activity, "绑定")
        waitFor(activity) { lastToast()?.startsWith("绑定失败") == true }
        type(activity, "验证码", code)
        press(activity, "绑定")
        waitForToast(activity, "绑定成功")
        assertEquals(phone, serverUser().getJSONObject("authData").getJSONObject("telephone").getString("id"))
        assertFalse(users.currentUser.value!!.isAnonymous)
    }
}

/** The user page and the pages it opens, each job in a process of its own (the app keeps process-wide state). */
@RunWith(RobolectricTestRunner::class)
class LinkAccountsPageTest {
    /** WeChat and QQ sign-ins answer refused, so nothing is linked; the only bound account can't be unlinked. */
    @Test
    fun wechatAndQqLinksAreRefusedAndTheLastAccountStays() {
        val activity = open(MainScreen::class.java)
        val (phone) = signUp(activity)
        openProfile(activity)
        click(activity, "绑定", 0)
        waitFor(activity) { lastToast()?.startsWith("微信授权失败") == true }
        click(activity, "绑定", 1)
        waitFor(activity) { lastToast()?.startsWith("登录失败") == true }
        click(activity, "解绑")
        assertTrue(screenTexts(activity).toString(), "绑定账号的数量至少为一个" in screenTexts(activity))
        click(activity, "确定")
        val authData = serverUser().getJSONObject("authData")
        assertEquals(phone, authData.getJSONObject("telephone").getString("id"))
        assertFalse(authData.has("wechat") || authData.has("qq"))
    }
}

/** The user page and the pages it opens, each job in a process of its own (the app keeps process-wide state). */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordPageTest {
    /** The password is set with the phone's code (two different entries are refused); then the password signs in. */
    @Test
    fun passwordIsResetWithTheCodeAndSignsIn() {
        val activity = open(MainScreen::class.java)
        val (phone, code) = signUp(activity)
        openProfile(activity)
        click(activity, "设置")
        type(activity, "手机号码", phone)
        type(activity, "验证码", code)
        type(activity, "新密码", "mima2026")
        type(activity, "重复密码", "mima2062")
        press(activity, "重置密码")
        assertEquals("两次输入的密码不一致", lastToast())
        type(activity, "重复密码", "mima2026")
        press(activity, "重置密码")
        waitForToast(activity, "重置密码成功，请重新登录")
        waitFor(activity) { users.currentUser.value == null }

        go(LoginViewModel::class.java)
        type(activity, "手机号码", phone)
        type(activity, "密码", "mima2026")
        press(activity, "登录")
        click(activity, "同意")
        waitFor(activity) { users.currentUser.value?.telephone == phone }
        assertTrue(users.isLoggedIn())
    }
}
