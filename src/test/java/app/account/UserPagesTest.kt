package app.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import ads.AppHolder
import app.counter.event.routeOf
import app.counter.ui2.pageComposables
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
import com.mimetra.app.counter.screenTexts
import com.mimetra.app.counter.settle
import com.mimetra.app.counter.startApp
import com.parse.ParseUser
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The page graph's controller of the page [open] showed; later steps navigate with it as the pages do. */
lateinit var nav: NavHostController

/** Like openPage (LoginPagesTest): [page] in the app's page graph once the anonymous account has signed in. */
fun open(page: Class<*>): MainActivity {
    val activity = startApp()
    SdkInitUtils.initSdks(activity)
    runBlocking { assertTrue(AppHolder.userRepo.syncUser().success) }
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

/** The semantics nodes of the activity's window and of the dialogs above it. */
@Suppress("UNCHECKED_CAST")
fun allNodes(activity: Activity): List<SemanticsNode> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    fun roots(v: View): List<RootForTest> =
        if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList()
    val all = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
    (listOf(activity.window.decorView) + views.filter { it !== activity.window.decorView && it.isAttachedToWindow })
        .flatMap(::roots).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return all
}

/** The [action] of the last node showing [label] (dialogs included), or of its nearest ancestor that has it. */
fun <T> actionOn(activity: Activity, label: String, action: SemanticsPropertyKey<T>): T {
    var node: SemanticsNode? = allNodes(activity).last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
    while (node!!.config.getOrNull(action) == null) node = node.parent
    return node.config[action]
}

/** Types [text] into the field labelled [label], on the page or in a dialog. */
fun enter(activity: Activity, label: String, text: String) {
    actionOn(activity, label, SemanticsActions.SetText).action!!(AnnotatedString(text))
    settle()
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

/** Signs up as a new user does: PhoneLogin with a new number and its code; the app goes on to the main page. */
fun signUp(activity: Activity): String {
    go(PhoneLogin::class.java)
    val phone = newPhone()
    enterCode(activity, phone)
    press(activity, "登录")
    click(activity, "同意")
    waitFor(activity) { AppHolder.userRepo.isLoggedIn() && nav.currentDestination?.route?.endsWith("MainScreen") == true }
    assertEquals(phone, AppHolder.userRepo.currentUser.value!!.telephone)
    return phone
}

fun serverUser(id: String = AppHolder.userRepo.currentUser.value!!.id): JSONObject = master("GET", "users/$id")

/** The user page: the account's profile, bound sign-ins and password, signed in with a phone number. */
@RunWith(RobolectricTestRunner::class)
class UserPagesTest {
    /** A new nickname is saved on the server; an empty one is refused. */
    @Test
    fun nicknameIsSavedOnTheServer() {
        val activity = open(UserEditContent::class.java)
        signUp(activity)
        go(UserEditContent::class.java)
        click(activity, "修改")
        enter(activity, "昵称", "")
        click(activity, "确定修改")
        assertEquals("昵称不能为空！", lastToast())
        enter(activity, "昵称", "小满")
        click(activity, "确定修改")
        waitFor(activity) { serverUser().optString("nickName") == "小满" }
        assertTrue("小满" in screenTexts(activity))
    }
}
