package app.counter.auth

import android.Manifest
import android.os.Looper
import app.counter.calendar.CalendarDate
import app.counter.event.EventOccurrence
import bolts.Task
import com.parse.ParseAnonymousUtils
import com.parse.ParseUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The repositories as ProviderFactory builds them, against the local parse-server (stubs/parse-server/start.sh). */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private fun <T> Task<T>.await(): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (!isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        error?.let { throw it }
        return result
    }

    @Before
    fun signUpAnonymously() {
        // Granted at install on a device (a normal permission); saveEventually checks it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        ParseUser.logOut()
        ParseAnonymousUtils.logInInBackground().await()
    }

    /** Categories with their samples, an event created, changed and deleted: the list and the local pin follow. */
    @Test
    fun categoriesAndEventsFollowEachChange() = runBlocking {
        val events = EventRepository()
        val categories = CategoryViewModel(events)
        categories.ensureDefaultCategories(true)
        assertEquals(listOf("默认", "生活", "工作", "学习", "生日本"), categories.categories.map { it.name })
        val default = categories.defaultCategory!!

        val created = events.createEvent(default.id, "生日", Date(0), false, true, 0, 0, false)
        assertEquals(listOf("生日"), events.eventsFlow.value.map { it.title })
        events.update(created.id, "纪念日", Date(0), true, true, 4, 1, false)
        assertEquals("纪念日", events.eventsFlow.value.single().title)
        assertTrue(events.eventsFlow.value.single().isLunar)

        // A fresh repository reads what was pinned.
        val reloaded = EventRepository()
        assertTrue(reloaded.getLocalEvents().success)
        assertEquals(listOf("纪念日"), reloaded.eventsFlow.value.map { it.title })
        val reloadedCategories = CategoryViewModel(reloaded)
        assertTrue(reloadedCategories.getLocalCategories().success)
        assertEquals("默认", reloadedCategories.categories.first().name)

        events.delete(events.eventsFlow.value.single())
        assertTrue(events.eventsFlow.value.isEmpty())
        categories.delete(categories.categories.last().id)
        assertEquals(4, categories.categories.size)
    }

    /** The first-run 元旦 repeats yearly: a day after New Year it counts down to the next one. */
    @Test
    fun defaultNewYearRepeatsEveryYear() = runBlocking {
        val events = EventRepository()
        events.addDefaultEvents(CategoryViewModel(events).apply { ensureDefaultCategories(true) }.defaultCategory!!.id)
        val newYear = events.eventsFlow.value.single { it.title == "元旦" }
        val day = CalendarDate(newYear.targetDay).plusDays(1)
        val next = EventOccurrence(newYear, day)
        assertEquals(CalendarDate(day.year + 1, 1, 1), next.date)
        assertEquals("还有", next.statusText)
    }

    /** Local display settings outlive the view model; without stored settings the refresh gives none. */
    @Test
    fun settingsPersistLocallyAndRefresh() = runBlocking {
        val settings = SettingsViewModel()
        settings.setIsList(false)
        settings.enablePersonalizedRecommend = false
        val again = SettingsViewModel()
        assertFalse(again.localIsListState.value)
        assertFalse(again.localPersonalRecommendState.value)
        assertTrue(again.refreshSettingsFromNetwork().success)
        assertEquals(null, again.settings.value)
    }

    /** A prepaid order stays unpaid (billing stand-in); an unknown order is a failure with the server's code. */
    @Test
    fun prepayStaysUnpaidAndUnknownOrderFails() = runBlocking {
        val goods = GoodsRepository()
        val list = goods.getGoods("会员")
        assertTrue(list.message, list.success)
        val prepay = goods.prepay("zhifubao", list.data!!.first().id, null)
        assertTrue(prepay.message, prepay.success)
        assertNotNull(prepay.data!!.zfbData)
        val order = goods.getPayOrder(prepay.data!!.orderId)
        assertTrue(order.success)
        assertEquals(0, order.data!!.state)
        val unknown = goods.getPayOrder("none")
        assertFalse(unknown.success)
        assertEquals(101, unknown.code)
    }
}
