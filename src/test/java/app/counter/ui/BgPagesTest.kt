/*
 * Exercises the background screens end to end in Robolectric. Each test starts the app through the
 * same privacy, 我的 and 我的背景 clicks, first storing on the Parse server any market backgrounds it
 * needs. It drives the pages with clicks, raw touch taps and semantics actions, and checks the
 * results through screenTexts, toasts and the content resolver. Server rows a test creates are
 * recorded so that the @After step can delete them.
 */
package app.counter.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.R
import com.mimetra.app.counter.assertSavedToGallery
import com.mimetra.app.counter.click
import com.mimetra.app.counter.parse
import com.mimetra.app.counter.screenTexts
import com.mimetra.app.counter.settle
import com.mimetra.app.counter.startApp
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The background pages as the app opens them: 我的背景 (MineBgView) → 探索更多 → the market, which pages in the
 * backgrounds stored on the server → a background's preview with its VIP-gated 下载 and 收藏; the bundled
 * backgrounds in BgEdit, downloaded to the gallery or used for events and categories.
 */
@RunWith(RobolectricTestRunner::class)
class BgPagesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * objectIds of the Background rows this test created; dropStoredBackgrounds deletes them.
     */
    private val stored = mutableListOf<String>()

    @Test
    fun marketListsTheServerBackgroundsAndOpensTheirPreview() {
        // A suffix from System.nanoTime, so the name varies between runs (one of a thousand
        // values).
        val name = "海边日落" + System.nanoTime() % 1000
        storeBackground(name)
        val activity = openMineBackgrounds()
        click(activity, "探索更多")
        settle(100)
        val market = screenTexts(activity)
        // The end marker must show as well, after the first load.
        assertTrue(market.containsAll(listOf("背景市场", "最新", "最热", "图片", name, "没有更多数据了")))

        // The label's centre lies inside its tile, so a touch there opens the preview.
        tap(activity, bounds(activity, name).center.x, bounds(activity, name).center.y)
        settle(50)
        assertTrue(screenTexts(activity).containsAll(listOf("背景预览", name, "VIP", "下载", "收藏")))
    }

    @Test
    fun previewKeepsAVipBackgroundShutWithoutVipOrReward() {
        val name = "星空" + System.nanoTime() % 1000
        storeBackground(name)
        val activity = openMineBackgrounds()
        click(activity, "探索更多")
        settle(100)
        tap(activity, bounds(activity, name).center.x, bounds(activity, name).center.y)
        settle(50)

        click(activity, "下载")
        settle(20)
        // Without VIP, 下载 stops at this dialog.
        assertTrue("“VIP专属背景”为会员功能，需要VIP身份才能使用。您也可以通过观看一段视频来解锁本次使用。" in screenTexts(activity))
        click(activity, "观看视频解锁")
        settle(100)
        // The video cannot load here, so the unlock fails with this toast.
        assertEquals("视频加载失败", ShadowToast.getTextOfLatestToast())
        // No ContentResolver insert was recorded, so nothing went to the gallery.
        assertTrue(shadowOf(activity.contentResolver).insertStatements.isEmpty())

        click(activity, "收藏")
        settle(20)
        // The dialog's membership offer opens the membership page, which shows the non-member
        // status.
        click(activity, "开通会员（限时2.2折）")
        settle(20)
        assertTrue(screenTexts(activity).containsAll(listOf("尊贵会员", "您当前为非会员状态")))
    }

    @Test
    fun bundledBackgroundDownloadsToTheGallery() {
        val activity = openMineBackgrounds()
        click(activity, "系统内置")
        settle(50)
        val tab = bounds(activity, "系统内置")
        // A point below the tab row where the first bundled tile lies; the next check confirms
        // that BgEdit opened.
        tap(activity, tab.left + 40f, tab.bottom + 120f)
        settle(50)
        assertTrue(screenTexts(activity).containsAll(listOf("我的背景", "用于事件", "用于分类", "下载")))

        assertSavedToGallery(activity, "下载")
    }

    @Test
    fun bundledBackgroundGoesToTheTickedEventAndCategory() {
        val activity = openMineBackgrounds()
        click(activity, "系统内置")
        settle(50)
        val tab = bounds(activity, "系统内置")
        tap(activity, tab.left + 40f, tab.bottom + 120f)
        settle(50)

        // Each button opens its picker page; ticking one entry and saving returns to BgEdit.
        for ((button, page) in listOf("用于事件" to "设置事件背景", "用于分类" to "设置分类背景")) {
            click(activity, button)
            settle(20)
            assertTrue(page in screenTexts(activity))
            tickFirst(activity)
            click(activity, "保存")
            settle(50)
            assertEquals("设置成功", ShadowToast.getTextOfLatestToast())
            assertTrue("用于事件" in screenTexts(activity))
        }
    }

    @After
    fun dropStoredBackgrounds() = stored.forEach { parse("DELETE", "classes/Background/$it", null) }

    /** Starts the app as its users do, accepts the privacy terms and opens 我的 → 我的背景. */
    private fun openMineBackgrounds(): MainActivity {
        val activity = startApp()
        for (label in listOf("同意", "我的", "我的背景")) {
            click(activity, label)
            settle(100)
        }
        assertTrue(screenTexts(activity).containsAll(listOf("我的背景", "我的收藏", "系统内置", "探索更多")))
        return activity
    }

    /**
     * Collects every Compose root under the given view, depth first.
     */
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Where the text [label] is shown in the activity's window. */
    private fun bounds(activity: MainActivity, label: String): Rect {
        // Searches the unmerged tree depth first, so a text inside a clickable is found on its own
        // node; the first match in tree order wins.
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true) n
            else n.children.firstNotNullOfOrNull(::find)
        // Searches each Compose root in turn and returns the bounds of the first match; throws if
        // no root shows the label.
        return roots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }.boundsInWindow
    }

    /** Ticks the first enabled checkbox on the screen. */
    private fun tickFirst(activity: MainActivity) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // The first node in tree order that has a toggle state and is not disabled.
        val box = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.first {
            it.config.getOrNull(SemanticsProperties.ToggleableState) != null && SemanticsProperties.Disabled !in it.config
        }
        // Clicked through its semantics action rather than by a touch.
        box.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** A finger tap at (x, y), for the tiles and cards that read taps as gestures. */
    private fun tap(activity: MainActivity, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down and up at one point, 50 ms apart, so the gesture reads as a tap.
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** A market background, stored with the master key (the market is the operator's); free ones are bundled. */
    private fun storeBackground(name: String) {
        val body = JSONObject().put("name", name).put("url", "bg07.jpeg").put("thumbnail", "")
            .put("isHot", false).put("category1", "图片")
            .put("publishAt", JSONObject().put("__type", "Date").put("iso", "2026-01-01T00:00:00.000Z"))
        // The objectId from the create response is kept for cleanup.
        stored += JSONObject(parse("POST", "classes/Background", body.toString())).getString("objectId")
    }

}
