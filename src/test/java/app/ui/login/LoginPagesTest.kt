package app.ui.login

import android.app.Activity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import app.counter.event.routeOf
import app.counter.ui2.pageComposables
import app.counter.ui3.LocalEntryViewModel
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.actionOn
import com.mimetra.app.counter.click
import com.mimetra.app.counter.nodes
import com.mimetra.app.counter.screenTexts
import com.mimetra.app.counter.settle
import com.mimetra.app.counter.startApp
import app.counter.auth.UserRepository
import app.sdk.SdkInitUtils
import kotlinx.coroutines.runBlocking
import com.mimetra.app.counter.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Opens [page] in the app's page graph (its route, its Hilt view model) in a started MainActivity, as a
 * navigation from the main page does, once the SDKs have started and the anonymous account has signed in.
 */
fun openPage(page: Class<*>, vararg walk: String): MainActivity {
    val activity = startApp()
    // What the splash does once its privacy question is answered. (Answering it in the splash shows the main page,
    // but from there the page graph changes no page any more: Mine's 登录 leaves Mine on screen.)
    SdkInitUtils.initSdks(activity)
    runBlocking { assertTrue((activity.application as MainApplication).component.counterDao.get().let { it as UserRepository }.syncUser().success) }
    activity.setContent {
        val nav = rememberNavController()
        CompositionLocalProvider(LocalEntryViewModel provides nav) { pageComposables(9, nav, null, null)() }
        LaunchedEffect(Unit) { nav.navigate(routeOf(nav, page)) { popUpTo(nav.graph.id) { inclusive = true } } }
    }
    settle(100)
    walk.forEach { click(activity, it); settle(100) }
    return activity
}

/** Types [text] into the field labelled [label], on the page or in a dialog. */
fun type(activity: Activity, label: String, text: String) {
    actionOn(activity, label, SemanticsActions.SetText).action!!(AnnotatedString(text))
    settle()
}

/** Presses the last element showing [label] (a page's button below a title of the same text). */
fun press(activity: Activity, label: String) {
    actionOn(activity, label, SemanticsActions.OnClick).action!!()
    settle(100)
}

/** Flips the first switch on the page. */
fun toggle(activity: Activity) {
    nodes(activity).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
    settle(100)
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/** The login pages, signed out: each button reaches its flow; refused inputs come back as the pages say. */
@RunWith(RobolectricTestRunner::class)
class LoginPagesTest {
    /** The login page's password and QQ buttons and PhoneLogin's code sign-in refuse bad input. */
    @Test
    fun passwordQqAndSmsLoginAreRefusedOnBadInput() {
        val activity = openPage(LoginViewModel::class.java)
        assertTrue(screenTexts(activity).toString(), "忘记密码？" in screenTexts(activity))
        press(activity, "登录")
        click(activity, "同意")
        settle(100)
        assertEquals("账号或密码错误", lastToast())
        click(activity, "QQ登录")
        settle(50)
        assertEquals("QQ登录失败", lastToast())

        click(activity, "注册账号")
        settle(100)
        assertTrue("手机登录" in screenTexts(activity))
        click(activity, "获取验证码")
        settle(50)
        assertEquals("请正确填写手机号", lastToast())
        type(activity, "手机号码", "13800000001")
        type(activity, "验证码", "000000")
        press(activity, "登录")
        click(activity, "同意")
        repeat(200) { if (screenTexts(activity).none { it.startsWith("绑定失败") }) settle() }
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).any { it.startsWith("绑定失败") })
    }
}
