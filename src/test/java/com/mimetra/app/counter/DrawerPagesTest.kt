package com.mimetra.app.counter

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.ui.login.press
import app.ui.login.type
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The drawer's login, more-categories and profile items and Mine's login entry, walked from the main page. */
@RunWith(RobolectricTestRunner::class)
class DrawerPagesTest {
    /** The drawer's 登录 and Mine's 登录 (the first of the two on the Mine tab) open the login page. */
    @Test
    fun loginOpensFromTheDrawerAndFromMine() {
        val app = mainPage()
        click(app, "登录"); settle(100)
        assertTrue(screenTexts(app).toString(), "忘记密码？" in screenTexts(app))
        back(app)
        click(app, "我的")
        assertTrue("登录后可同步事件到云端，跨设备使用" in screenTexts(app))
        click(app, "登录"); settle(100)
        assertTrue(screenTexts(app).toString(), "忘记密码？" in screenTexts(app))
    }

    /** Signed in with a password on the login page, the drawer shows the profile item, which opens Mine. */
    @Test
    fun profileItemOpensMine() {
        val phone = "139" + (System.currentTimeMillis() % 100_000_000).toString().padStart(8, '0')
        ParseUser().apply { username = phone; setPassword("pass1234"); put("nickName", "小明") }.signUp()
        ParseUser.logOut()
        val app = mainPage()
        click(app, "登录"); settle(100)
        type(app, "手机号码", phone)
        type(app, "密码", "pass1234")
        press(app, "登录")
        click(app, "同意")
        repeat(200) { if ("小明" !in screenTexts(app)) settle() }
        assertEquals(screenTexts(app).toString(), "首页", screenTexts(app).first())
        click(app, "小明"); settle(50)
        assertEquals("我的", screenTexts(app).first())
        assertTrue("未登录" !in screenTexts(app))
    }
}

/** More categories than the drawer lists (a process of its own: the paused vsync and the sixth category stay process-wide). */
@RunWith(RobolectricTestRunner::class)
class MoreCategoriesTest {
    /** A sixth category goes behind 更多分类, whose menu opens that category's events. */
    @Test
    fun moreCategoriesOpensTheSixth() {
        val app = mainPage()
        click(app, "分类管理")
        click(app, "新增分类"); settle(100)
        type(app, "请输入分类名称", "旅行")
        click(app, "保存"); settle(200)
        back(app)
        assertTrue("旅行" !in screenTexts(app))
        openDrawer(app)
        // The menu is a Compose Popup asking for a frame every frame: with vsync paused, frames come as settle() moves the clock.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        click(app, "更多分类")
        click(app, "旅行"); settle(50)
        assertEquals("旅行", screenTexts(app).first())
    }
}

private fun back(activity: MainActivity) {
    activity.onBackPressedDispatcher.onBackPressed()
    settle(50)
}

/** Opens the drawer as the Home tab's menu button does (the first button of the page, in its title bar). */
private fun openDrawer(activity: MainActivity) {
    fun root(v: android.view.View): RootForTest? = v as? RootForTest
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
    fun SemanticsNode.button(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else children.firstNotNullOfOrNull { it.button() }
    root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.button()!!.config[SemanticsActions.OnClick].action!!()
    settle(50)
}
