package app.counter.ui

import android.Manifest
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.counter.auth.AccountManager
import app.counter.auth.BackgroundRepository
import app.counter.auth.SettingsViewModel
import app.counter.auth.TaskTracker
import app.counter.event.route
import app.counter.ui3.LocalEntryViewModel
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.R
import com.mimetra.app.counter.click
import com.mimetra.app.counter.screenTexts
import com.mimetra.app.counter.settle
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * 我的背景 → 探索更多 opens the market, which pages in the backgrounds stored on the server; a market
 * background opens in the preview with its download and favourite buttons.
 * (Pending: goes to src/test/java/app/counter/ui/ with build/pending/bg.txt.)
 */
@RunWith(RobolectricTestRunner::class)
class BgPagesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun mineBackgroundsOpenTheMarketAndItsPreview() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val id = storeBackground("海边日落")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val backgrounds = BackgroundRepository()
        val settings = SettingsViewModel()
        var nav: NavHostController? = null
        activity.setContent {
            val controller = rememberNavController().also { nav = it }
            CompositionLocalProvider(LocalEntryViewModel provides controller) {
                NavHost(controller, startDestination = "MineBgView") {
                    route(MineBgView::class, arrayOf()) { remember { MineBgView(backgrounds, settings) } }
                    route(BgMarket::class, arrayOf("bgCategory")) {
                        remember { BgMarket(backgrounds, settings, TaskTracker(), AccountManager()) }
                    }
                    route(BgPreview::class, arrayOf("bgCategory", "backgroundId")) {
                        remember { BgPreview(backgrounds, settings, TaskTracker(), AccountManager()) }
                    }
                }
            }
        }
        settle()
        assertTrue(screenTexts(activity).containsAll(listOf("我的背景", "我的收藏", "系统内置", "探索更多")))

        click(activity, "探索更多")
        settle(20)
        assertTrue(screenTexts(activity).containsAll(listOf("背景市场", "最新", "最热", "海边日落")))

        nav!!.navigate("BgPreview/new/$id")
        settle(10)
        assertTrue(screenTexts(activity).containsAll(listOf("背景预览", "海边日落", "下载", "收藏")))
    }

    /** A market background, stored with the master key (the market is the operator's). */
    private fun storeBackground(name: String): String {
        val body = JSONObject().put("name", name).put("url", "bg-$name.jpeg").put("thumbnail", "")
            .put("isHot", false).put("category1", "图片")
            .put("publishAt", JSONObject().put("__type", "Date").put("iso", "2026-01-01T00:00:00.000Z"))
        val connection = URL("${app.getString(R.string.parse_server_url)}classes/Background").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("X-Parse-Application-Id", app.getString(R.string.parse_application_id))
        connection.setRequestProperty("X-Parse-Master-Key", "counter-master-key")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText()).getString("objectId")
    }
}
