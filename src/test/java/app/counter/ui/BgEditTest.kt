package app.counter.ui

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.counter.auth.SettingsViewModel
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.MainApplication
import com.mimetra.app.counter.R
import com.mimetra.app.counter.click
import com.mimetra.app.counter.nodes
import com.mimetra.app.counter.parse
import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.data.model.BgCategory
import com.mimetra.app.counter.screenTexts
import com.mimetra.app.counter.settle
import com.mimetra.app.counter.startApp
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * BgEdit's delete of a favourite background, and the market's load more and 我的收藏, walked from the app's start:
 * 我的 → 我的背景 (MineBgView) → 我的收藏 / 探索更多.
 */
@RunWith(RobolectricTestRunner::class)
class BgEditTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val stored = mutableListOf<String>()
    private val settingsRepo get() = app.component.preferenceStore.get() as SettingsViewModel

    /** ⋯ → 删除背景 → 删除: the favourite leaves the repository's settings and their Parse object, and BgEdit, its last one gone, goes back. */
    @Test
    fun deletingTheLastFavouriteTakesItOffThePagerAndTheStore() {
        val activity = openMineBackgrounds()
        val bg = favourite("晚霞")
        openFavourite(activity, bg)

        deleteShown(activity, "删除")
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertTrue(settingsRepo.settings.value!!.favBgs.isEmpty())
        assertTrue(settingsRepo.currentParseSettings()!!.favBgs.none { it.objectId == bg.id })
        val shown = screenTexts(activity)
        assertTrue(shown.containsAll(listOf("我的收藏", "探索更多")) && "晚霞" !in shown && "用于事件" !in shown)
    }

    /** With another favourite left, BgEdit stays and pages on to it. */
    @Test
    fun deletingOneOfTwoFavouritesStaysOnTheOther() {
        val activity = openMineBackgrounds()
        val first = favourite("晨雾")
        favourite("雪山")
        openFavourite(activity, first)

        deleteShown(activity, "删除")
        assertEquals(listOf("雪山"), settingsRepo.settings.value!!.favBgs.map { it.name })
        val shown = screenTexts(activity)
        assertTrue(shown.containsAll(listOf("雪山", "用于事件")) && "晨雾" !in shown)
    }

    /** 取消 in the confirmation keeps the favourite. */
    @Test
    fun cancelledDeleteKeepsTheFavourite() {
        val activity = openMineBackgrounds()
        val bg = favourite("晚霞")
        openFavourite(activity, bg)

        deleteShown(activity, "取消")
        assertEquals(listOf(bg), settingsRepo.settings.value!!.favBgs)
        assertTrue(screenTexts(activity).containsAll(listOf("晚霞", "用于事件")))
    }

    /** The market asks Parse for the next page (pageSize 100, skipping what it shows) when its grid is scrolled to the end. */
    @Test
    fun marketLoadsTheNextPageAtTheListEnd() {
        // Older than anything else on the server, so the oldest of them is past the first page.
        val names = (0..100).map { "旧图$it" }
        storeBackgrounds(names.mapIndexed { i, name -> name to "2001-01-01T00:%02d:%02d.000Z".format(i / 60, i % 60) })
        val activity = openMineBackgrounds()
        click(activity, "探索更多")
        settle(100)
        val market = marketPage(activity)
        assertEquals(100, market.categoryLists.getValue("new").size)

        repeat(5) { if ("没有更多数据了" !in screenTexts(activity)) scrollToEnd(activity) }
        assertTrue(market.categoryLists.getValue("new").size > 100)
        assertTrue(screenTexts(activity).containsAll(listOf("旧图0", "没有更多数据了")))
    }

    /** The market marks the favourites (已收藏), and its 我的收藏 goes back to MineBgView's favourites. */
    @Test
    fun marketFavouritesButtonGoesToMineFavourites() {
        storeBackgrounds(listOf("海浪" to "2026-01-01T00:00:00.000Z"))
        val activity = openMineBackgrounds()
        favourite("海浪", stored.last())
        click(activity, "探索更多")
        settle(100)
        assertTrue("已\n收藏" in screenTexts(activity))

        click(activity, "我的收藏")
        settle(50)
        val shown = screenTexts(activity)
        assertTrue(shown.containsAll(listOf("我的背景", "海浪", "探索更多")) && "背景市场" !in shown)
    }

    @After
    fun dropStoredBackgrounds() {
        stored.chunked(50).forEach { ids ->
            parse("POST", "batch", JSONObject().put("requests", JSONArray(ids.map {
                JSONObject().put("method", "DELETE").put("path", "/parse/classes/Background/$it")
            })).toString())
        }
    }

    /** Starts the app as its users do, accepts the privacy terms and opens 我的 → 我的背景. */
    private fun openMineBackgrounds(): MainActivity {
        val activity = startApp()
        for (label in listOf("同意", "我的", "我的背景")) {
            click(activity, label)
            settle(100)
        }
        assertTrue(settingsRepo.settings.value != null)
        return activity
    }

    /** A market background made a favourite as the repository stores one (the preview's 收藏 does so for VIPs). */
    private fun favourite(name: String, id: String = "fav-$name"): Background {
        val bg = Background(id, "", "bg07.jpeg", false, BgCategory.Picture, BgCategory.None, Date(), false, name)
        settingsRepo.addFavoriteBackground(bg)
        settle()
        return bg
    }

    /** 我的收藏 lists the favourite; a tap opens it in BgEdit. */
    private fun openFavourite(activity: MainActivity, bg: Background) {
        val tile = bounds(activity, bg.name)
        tap(activity, tile.center)
        settle(50)
        assertTrue(screenTexts(activity).containsAll(listOf("我的背景", bg.name, "图片", "用于事件", "下载")))
    }

    /** BgEdit's ⋯ (the title bar's last button) → 删除背景, answered with [answer]. */
    private fun deleteShown(activity: MainActivity, answer: String) {
        // With vsync answered at once (Robolectric's default) settle() never came back once the menu's popup showed (a
        // frame loop); paused, frames come as settle() moves the clock.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val more = nodes(activity).filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.top < bounds(activity, "我的背景").bottom }
            .maxBy { it.boundsInWindow.left }
        more.config[SemanticsActions.OnClick].action!!.invoke()
        settle(20)
        click(activity, "删除背景")
        settle(20)
        assertTrue("确定要删除该背景吗？" in screenTexts(activity))
        click(activity, answer)
        settle(50)
    }

    /** The market page as the outer NavHost keeps it (its view model lives in its back-stack entry's store). */
    private fun marketPage(activity: MainActivity): BgMarket {
        val store = activity.viewModelStore
        val navVm = store.keys().map { store[it]!! }.first { it.javaClass.simpleName == "NavControllerViewModel" }
        @Suppress("UNCHECKED_CAST")
        val stores = navVm.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }
            .get(navVm) as Map<String, androidx.lifecycle.ViewModelStore>
        return stores.values.flatMap { s -> s.keys().map { s[it] } }.filterIsInstance<BgMarket>().single()
    }

    /** Scrolls the shown grid as far down as it goes, as a finger flinging it does, and lets the next page load. */
    private fun scrollToEnd(activity: MainActivity) {
        val grid = nodes(activity).last { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
        grid.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 1_000_000f)
        settle(100)
    }

    /** Where the text [label] is shown. */
    private fun bounds(activity: MainActivity, label: String): Rect =
        nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }.boundsInWindow

    /** A finger tap, for the tiles that read taps as gestures. */
    private fun tap(activity: MainActivity, at: Offset) {
        val t = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        settle()
    }

    /** Market backgrounds (name to publishAt), stored with the master key: the market is the operator's. */
    private fun storeBackgrounds(backgrounds: List<Pair<String, String>>) {
        backgrounds.chunked(50).forEach { chunk ->
            val requests = JSONArray(chunk.map { (name, at) ->
                JSONObject().put("method", "POST").put("path", "/parse/classes/Background").put("body", JSONObject()
                    .put("name", name).put("url", "bg07.jpeg").put("thumbnail", "").put("isHot", false).put("category1", "图片")
                    .put("publishAt", JSONObject().put("__type", "Date").put("iso", at)))
            })
            val answers = JSONArray(parse("POST", "batch", JSONObject().put("requests", requests).toString()))
            stored += (0 until answers.length()).map { answers.getJSONObject(it).getJSONObject("success").getString("objectId") }
        }
    }

}
