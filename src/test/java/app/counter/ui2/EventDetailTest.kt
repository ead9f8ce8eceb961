package app.counter.ui2

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelStore
import app.counter.event.EventUtil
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * EventDetail's own jobs, walked from the app's start: comments (CommentDialog, stored on the server), the image
 * export (download to the gallery, share) with its watermark gate, and the event and category backgrounds chosen in
 * BgPicker through BgSetting. A phone-sized screen, so the comments panel has room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class EventDetailTest {
    private val app = RuntimeEnvironment.getApplication()
    private val stored = mutableListOf<String>()

    /** A comment added through CommentDialog shows in the panel and is stored on the event; 删除 takes it away again. */
    @Test
    fun commentIsAddedAndDeleted() {
        val activity = openDetail()
        click(activity, "备注")
        clickIconInRowOf(activity, "备注", 1)
        assertTrue(screenTexts(activity).containsAll(listOf("添加备注", "请输入备注内容", "添加", "取消")))
        type(activity, "请输入备注内容", "买蛋糕")
        click(activity, "添加")
        settle(20)
        assertTrue("买蛋糕" in screenTexts(activity))
        assertEquals(listOf("买蛋糕"), serverComments(activity))

        clickIconInRowOf(activity, "买蛋糕", settleAfter = false)
        // The menu's popup keeps asking for frames at the same instant under Robolectric: run its tasks a bounded number of times.
        repeat(200) { shadowOf(Looper.getMainLooper()).runOneTask() }
        click(activity, "删除")
        settle(20)
        assertFalse("买蛋糕" in screenTexts(activity))
        assertEquals(emptyList<String>(), serverComments(activity))
    }

    /** A tap on the card's count shows it in the next unit the event can give (years, months, weeks), or again in days. */
    @Test
    fun tappingTheCardChangesTheCountsUnit() {
        val activity = openDetail()
        val occurrence = EventUtil.getOccurrenceForToday(detail(activity).eventRepo.eventsFlow.value.first { it.title == "元旦" })
        val days = occurrence.formatDisplay(0)!!
        click(activity, days)
        assertTrue(((1..3).firstNotNullOfOrNull { occurrence.formatDisplay(it) } ?: days) in screenTexts(activity))
    }

    /** 下载 opens the export page; 下载mDays writes the previewed card, watermark included, to the gallery. */
    @Test
    fun downloadWritesTheCardToTheGallery() {
        val activity = openDetail()
        click(activity, "下载")
        settle(50)
        assertTrue(screenTexts(activity).containsAll(listOf("预 览", "显示分类背景", "显示其他信息", "下载mDays")))
        assertTrue(previewTexts(activity).containsAll(listOf("元旦", "mDays-纪念日与倒计时")))

        assertSavedToGallery(activity, "下载mDays")
    }

    /** 分享 opens the export page; 分享mDays hands the card's image to the system share sheet. */
    @Test
    fun shareSendsTheCardImage() {
        val activity = openDetail()
        click(activity, "分享")
        settle(50)
        click(activity, "分享mDays")
        settle(100)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM))
    }

    /**
     * The watermark (the app's name and QR row) goes only through VIP or a watched reward video: for a non-VIP user
     * whose video gives no reward, 显示其他信息 stays on and the card keeps the watermark.
     */
    @Test
    fun watermarkStaysWithoutVipOrReward() {
        val activity = openDetail()
        click(activity, "分享")
        settle(50)
        switches()[1].config[SemanticsActions.OnClick].action!!.invoke()
        settle(20)
        assertTrue("“无水印下载(分享)”为会员功能，需要VIP身份才能使用。您也可以通过观看一段视频来解锁本次使用。" in screenTexts(activity))
        click(activity, "观看视频解锁")
        settle(250)
        assertTrue(screenTexts(activity).containsAll(listOf("错误提示", "视频加载失败")))
        click(activity, "确定")
        settle(20)
        assertEquals(listOf(ToggleableState.On, ToggleableState.On), switches().map { it.config[SemanticsProperties.ToggleableState] })
        assertTrue("mDays-纪念日与倒计时" in previewTexts(activity))
        assertEquals(2, screenTexts(activity).count { it == "VIP" })
    }

    /** 背景 → 图片 opens BgPicker on the server's backgrounds; the picked one, saved, becomes the event's background. */
    @Test
    fun marketBackgroundGoesToTheEvent() {
        storeBackground("海边" + System.nanoTime() % 1000)
        val activity = openDetail()
        click(activity, "背景")
        settle(50)
        assertTrue(screenTexts(activity).containsAll(listOf("设置背景", "事件背景", "分类背景", "图片", "保存")))
        pickFromServerTab(activity)
        click(activity, "保存")
        settle(100)
        // The picked image is written to the app's files and the event, here and on the server, names it.
        val bg = detail(activity).eventRepo.eventsFlow.value.first { it.title == "元旦" }.bg!!
        assertTrue(java.io.File(bg.bg).length() > 0)
        assertTrue(bg.bg in serverEvent(activity).get("bg").toString())
    }

    /** The sheet works on a draft: closed without 保存, the picked background is dropped and nothing is stored. */
    @Test
    fun sheetClosedWithoutSavingKeepsTheEvent() {
        storeBackground("雪山" + System.nanoTime() % 1000)
        val activity = openDetail()
        // The tests of this class share one app's data: the event may hold a background from an earlier test.
        val before = serverEvent(activity).optString("bg")
        click(activity, "背景")
        settle(50)
        pickFromServerTab(activity)
        pressBackOn("设置背景")
        settle(50)
        assertFalse("设置背景" in screenTexts(activity))
        assertEquals(before, detail(activity).eventRepo.eventsFlow.value.first { it.title == "元旦" }.bg?.bg ?: "")
        assertEquals(before, serverEvent(activity).optString("bg"))
    }

    /** 分类背景 → 图片 → the bundled tab: the picked background, saved, becomes the category's background. */
    @Test
    fun bundledBackgroundGoesToTheCategory() {
        val activity = openDetail()
        click(activity, "背景")
        settle(50)
        click(activity, "分类背景")
        settle(50)
        click(activity, "图片")
        settle(100)
        tabs()[1].config[SemanticsActions.OnClick].action!!.invoke()
        settle(50)
        val tile = bounds("VIP")
        tapIn("选择背景", tile.left - 10f, tile.bottom + 10f)
        clickIconInRowOf(activity, "选择背景")
        settle(100)
        click(activity, "保存")
        settle(100)
        val category = detail(activity).categoryRepo.getCategoryById(detail(activity).eventRepo.eventsFlow.value.first { it.title == "元旦" }.category.id)!!
        assertTrue(java.io.File(category.bg!!).length() > 0)
        Thread.sleep(1500)
        settle(10)
        assertEquals(category.bg, JSONObject(parse("GET", "classes/Category/${category.id}", null)).getString("bg"))
    }

    /** A picker closed without a choice ends its request, so 图片 opens it again. */
    @Test
    fun dismissedPickerOpensAgain() {
        val activity = openDetail()
        click(activity, "背景")
        settle(50)
        click(activity, "图片")
        settle(100)
        assertTrue("选择背景" in screenTexts(activity))
        pressBackOn("选择背景")
        settle(50)
        assertFalse("选择背景" in screenTexts(activity))
        click(activity, "图片")
        settle(100)
        assertTrue("选择背景" in screenTexts(activity))
    }

    /** 图片 on the sheet's event tab opens BgPicker; its first server background is ticked and confirmed. */
    private fun pickFromServerTab(activity: MainActivity) {
        click(activity, "图片")
        settle(100)
        assertTrue("选择背景" in screenTexts(activity))
        val tab = tabs()[0].boundsInWindow
        tapIn("选择背景", tab.left + 40f, tab.bottom + 40f)
        clickIconInRowOf(activity, "选择背景")
        settle(100)
        assertFalse("选择背景" in screenTexts(activity))
    }

    @After
    fun dropStoredBackgrounds() = stored.forEach { parse("DELETE", "classes/Background/$it", null) }

    /** Starts the app, accepts the privacy terms and opens the pinned event 元旦 from Home. */
    private fun openDetail(): MainActivity {
        val activity = startApp()
        click(activity, "同意")
        settle(300)
        click(activity, "元旦")
        settle(50)
        assertTrue("mDays · 元旦" in screenTexts(activity))
        return activity
    }

    /** The EventDetail page on screen (its view model in the outer NavHost's back stack). */
    private fun detail(activity: MainActivity): EventDetail {
        val store = activity.viewModelStore
        val navVm = store.keys().map { store[it]!! }.first { it.javaClass.simpleName == "NavControllerViewModel" }
        @Suppress("UNCHECKED_CAST")
        val stores = navVm.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navVm) as Map<String, ViewModelStore>
        return stores.values.flatMap { s -> s.keys().map { s[it] } }.filterIsInstance<EventDetail>().first()
    }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<RootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.toList().filter { it.isAttachedToWindow }.flatMap(::roots)
    }

    private fun allNodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        windowRoots().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + children.flatMap { it.texts() }

    /** The texts of the export page's preview: the card drawn in its own view, the one the export captures. */
    private fun previewTexts(activity: MainActivity): List<String> {
        fun inner(v: View): List<RootForTest> = (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { i ->
            val c = g.getChildAt(i); (if (c is RootForTest) listOf(c) else emptyList()) + inner(c) } } ?: emptyList()
        val outer = roots(activity.window.decorView).single() as View
        return inner(outer).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.texts() }
    }

    private fun switches() = allNodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null && SemanticsActions.OnClick in it.config }

    /** BgPicker's two tabs (the remote and the bundled backgrounds; they show no label). */
    private fun tabs() = allNodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && it.texts().all(String::isEmpty) }

    /** Where the [index]th text [label] is shown. */
    private fun bounds(label: String, index: Int = 0): Rect =
        allNodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }[index].boundsInWindow

    /** Clicks the last unlabelled clickable (an icon button) on the row of the [index]th text [label]. */
    private fun clickIconInRowOf(activity: MainActivity, label: String, index: Int = 0, settleAfter: Boolean = true) {
        val row = bounds(label, index)
        val root = windowRoots().first { r -> label in r.semanticsOwner.unmergedRootSemanticsNode.texts() }
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        val icon = walk(root.semanticsOwner.unmergedRootSemanticsNode).filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() &&
                it.boundsInWindow.left >= row.right && it.boundsInWindow.top < row.bottom && it.boundsInWindow.bottom > row.top
        }.maxByOrNull { it.boundsInWindow.left } ?: error("no icon on the row of $label: ${screenTexts(activity)}")
        icon.config[SemanticsActions.OnClick].action!!.invoke()
        if (settleAfter) settle()
    }

    /** Types [text] into the text field that shows [hint], in any window. */
    private fun type(activity: MainActivity, hint: String, text: String) {
        val field = allNodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && hint in it.texts() }
            ?: error("no field \"$hint\": ${screenTexts(activity)}")
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }

    private fun windowShowing(label: String): View =
        windowRoots().first { r -> label in r.semanticsOwner.unmergedRootSemanticsNode.texts() } as View

    /** A finger tap at (x, y) on the window that shows [label] (the grid's tiles read taps as gestures). */
    private fun tapIn(label: String, x: Float, y: Float) {
        val root = windowShowing(label)
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle(20)
    }

    /** The back key on the dialog window that shows [label]. */
    private fun pressBackOn(label: String) {
        val root = windowShowing(label).rootView
        root.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        settle()
    }

    /** A market background, stored with the master key (the market is the operator's), as BgPagesTest stores one. */
    private fun storeBackground(name: String) {
        val body = JSONObject().put("name", name).put("url", "bg07.jpeg").put("thumbnail", "")
            .put("isHot", false).put("category1", "图片")
            .put("publishAt", JSONObject().put("__type", "Date").put("iso", "2026-01-01T00:00:00.000Z"))
        stored += JSONObject(parse("POST", "classes/Background", body.toString())).getString("objectId")
    }

    /** The event 元旦 of this run as the server holds it, once the app's queued saves have reached it. */
    private fun serverEvent(activity: MainActivity): JSONObject {
        val id = detail(activity).eventRepo.eventsFlow.value.first { it.title == "元旦" }.id
        Thread.sleep(1500)
        settle(10)
        return JSONObject(parse("GET", "classes/Event/$id", null))
    }

    private fun serverComments(activity: MainActivity): List<String> {
        val comments = serverEvent(activity).optJSONArray("comments") ?: return emptyList()
        return (0 until comments.length()).map { JSONObject(comments.getString(it)).getString("content") }
    }

}
