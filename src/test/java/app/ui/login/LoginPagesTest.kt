package app.ui.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import app.counter.event.routeOf
import app.counter.ui2.pageComposables
import app.counter.ui3.LocalEntryViewModel
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.click
import com.mimetra.app.counter.screenTexts
import com.mimetra.app.counter.settle
import com.mimetra.app.counter.startApp
import app.counter.auth.UserRepository
import app.sdk.SdkInitUtils
import com.mimetra.app.counter.MainApplication
import kotlinx.coroutines.runBlocking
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
    // What the splash does once its privacy question is answered (it stays on screen after that, see README).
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

private fun nodes(activity: Activity): List<SemanticsNode> {
    fun roots(v: View): List<RootForTest> =
        if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList()
    val all = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
    roots(activity.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return all
}

/** The page's node showing [label] (the last one), or its nearest ancestor that has [action]. */
private fun <T> actionOf(activity: Activity, label: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<T>): T {
    var node: SemanticsNode? = nodes(activity).last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
    while (node!!.config.getOrNull(action) == null) node = node.parent
    return node.config[action]
}

/** Types [text] into the field labelled [label]. */
fun type(activity: Activity, label: String, text: String) {
    actionOf(activity, label, SemanticsActions.SetText).action!!(AnnotatedString(text))
    settle()
}

/** Presses the last element showing [label] (a page's button below a title of the same text). */
fun press(activity: Activity, label: String) {
    actionOf(activity, label, SemanticsActions.OnClick).action!!()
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
    }
}
