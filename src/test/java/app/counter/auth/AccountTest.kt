/*
 * Runs UserRepository against the local parse-server, wired by hand the way the app wires it. The
 * fields build one graph per test instance: EventRepository feeds CategoryViewModel, and the
 * widget repositories, settings, categories and one shared ServerClock go into WidgetRefresher,
 * which UserRepository uses. Before each test the Parse session is ended and SyncCache gets a user
 * with a new random id, so syncUser creates a new anonymous account. Each test calls syncUser
 * first and then checks defaults, throttled refreshes, the legacy import, coupons, reward ads or
 * avatar uploads. Coupons are stored over plain HTTP with the master key.
 */
package app.counter.auth

import ads.AdsUtil
import android.Manifest
import app.counter.event.prefs
import app.data.CalendarWidgetRepository
import app.data.ListWidgetManager
import app.data.WidgetRepository
import app.sync.SyncCache
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.R
import com.mimetra.app.counter.data.model.AlarmTime
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Coupon
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.User
import com.mimetra.app.counter.data.model.UserCoupon
import com.mimetra.app.counter.data.model.isAnonymous
import com.parse.ParseUser
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.UUID

/** The account as ProviderFactory builds it (UserRepository on WidgetRefresher), against the local parse-server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = EventRepository()
    private val settings = SettingsViewModel()
    private val categories = CategoryViewModel(events)
    /**
     * Both clock fields start at -1; the same clock instance goes to the refresher, to the account
     * and to the coupon repository in couponIsOfferedClaimedAndPicked.
     */
    private val clock = ServerClock().apply { offsetMillis = -1; syncedAtElapsed = -1 }
    private val refresher = WidgetRefresher(
        settings, categories, events,
        WidgetRepository(events, settings, app), ListWidgetManager(events, settings, app), CalendarWidgetRepository(events, settings, app),
        clock, app,
    )
    private val users = UserRepository(refresher, clock)

    @Before
    fun signedOut() {
        // Robolectric grants no runtime permissions by default, so network-state access is granted
        // before each sync.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        // Without this, a session left by an earlier test in the same process would be reused
        // instead of a new anonymous sign-in.
        ParseUser.logOut()
        // A new anonymous account for each test: the sign-in takes the id an older version kept.
        SyncCache.currentUser = User("", "", "", null, 0, null, null, null, null, null, null, null, null, UUID.randomUUID().toString(), null, Date())
    }

    /** First start: an anonymous account with the default categories, events and reminders; refreshes are throttled to one in 30 minutes. */
    @Test
    fun anonymousSignInGetsDefaultsAndRefreshesAreThrottled() = runBlocking {
        val result = users.syncUser()
        assertTrue(result.message, result.success)
        assertTrue(users.currentUser.value!!.isAnonymous)
        assertEquals(listOf("默认", "生活", "工作", "学习", "生日本"), categories.categories.map { it.name })
        assertEquals(listOf("元旦", "开始使用mDays"), events.eventsFlow.value.map { it.title })
        assertEquals(AlarmTime(true, 9, 0), settings.settings.value!!.todayAlarm)

        // The sign-in itself stores the refresh time, so a refresh right after it falls inside the
        // 30-minute window and must leave the time unchanged.
        val refreshed = prefs.getLong("last_refresh_time", 0)
        assertTrue(refresher.refreshWithThrottle(users, false).success)
        assertEquals(refreshed, prefs.getLong("last_refresh_time", 0))
        // Moving the stored time back 31 minutes (1,860,000 ms) puts it outside the window, so the
        // next call refreshes; the check uses >= because the new time may equal the old one within
        // the same millisecond.
        prefs.edit().putLong("last_refresh_time", refreshed - 31 * 60 * 1000).commit()
        assertTrue(refresher.refreshWithThrottle(users, false).success)
        assertTrue(prefs.getLong("last_refresh_time", 0) >= refreshed)
    }

    /** A failed upgrade stops the sign-in; once it is gone, the older version's categories and events are imported. */
    @Test
    fun legacyDataIsImportedUnlessTheUpgradeFailed() = runBlocking {
        // A stored flutter.user entry, needsClear and a pending error together make the upgrade
        // look failed; syncUser must then return code -444 and set no current user.
        SyncCache.flutterPref = app.getSharedPreferences("FlutterSharedPreferences", 0)
        SyncCache.flutterPref.edit().putString("flutter.user", "old").commit()
        SyncCache.needsClear = true
        SyncCache.pendingError = IllegalStateException("bad data")
        val failed = users.syncUser()
        assertEquals(-444, failed.code)
        assertNull(users.currentUser.value)

        // With the error cleared, one legacy category and one event that points at it are queued
        // in SyncCache, to be imported by the next sync.
        SyncCache.pendingError = null
        val trip = Category("old-trip", false, "旅行", "✈", "bg02.jpeg", 1, 0)
        SyncCache.categories += trip
        SyncCache.events += Event("old-e", "去海边", Date(0), trip)
        val result = users.syncUser()
        assertTrue(result.message, result.success)
        assertTrue("旅行" in categories.categories.map { it.name })
        // The imported event must keep its link to the imported category, not fall back to a
        // default one.
        assertEquals("旅行", events.eventsFlow.value.single { it.title == "去海边" }.category.name)
        // After a successful import the upgrade flag is cleared and the old preferences are
        // emptied, so a later start does not import them again.
        assertFalse(SyncCache.needsClear)
        assertTrue(SyncCache.flutterPref.all.isEmpty())
    }

    /** A coupon is offered once an hour, claimed, and picked for a price it covers. */
    @Test
    fun couponIsOfferedClaimedAndPicked() = runBlocking {
        assertTrue(users.syncUser().success)
        createCoupon()
        val coupons = CouponRepository(clock, users)
        val offer = coupons.getCouponStatus()
        assertTrue(offer.message, offer.success)
        val coupon = offer.data as Coupon
        // A second status query right after the offer returns code -4 and not the coupon again.
        assertEquals(-4, coupons.getCouponStatus().code)
        val claimed = coupons.claimCoupon(coupon)
        assertTrue(claimed.message + claimed.code, claimed.success)
        // Asking at exactly the coupon's minPrice (1000) must still pick it, so the minimum counts
        // as met; the picked coupon carries the same amount (500).
        val best = coupons.pickBestCoupon(coupon.minPrice)
        assertEquals(coupon.amount, (best.data as UserCoupon).coupon.amount)
    }

    /** A reward video that gives no reward leaves the gate shut; an avatar upload comes back from its address. */
    @Test
    fun unrewardedVideoKeepsTheGateShutAndAvatarComesBack() = runBlocking {
        assertTrue(users.syncUser().success)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The test environment delivers no reward, so showing a reward video must fail.
        assertFalse(AdsUtil.showRewardVideo(activity).success)

        val bytes = byteArrayOf(1, 2, 3, 4)
        assertTrue(users.uploadAvatar(bytes, activity).success)
        val url = users.currentUser.value!!.avatar!!
        // The avatar URL stored on the current user must serve back exactly the four uploaded
        // bytes.
        assertArrayEquals(bytes, URL(url).openStream().use { it.readBytes() })
    }


    /** An offer open to every user, stored with the master key (the offers are the operator's). */
    private fun createCoupon() {
        val day = 86_400_000L
        // Parse expects dates as a Date-typed object with an ISO-8601 instant; the offer runs from
        // one day before now to one day after, so it is open while the test runs.
        fun date(ms: Long) = JSONObject().put("__type", "Date").put("iso", java.time.Instant.ofEpochMilli(ms).toString())
        val body = JSONObject().put("name", "新人券").put("amount", 500).put("minPrice", 1000).put("period", 48)
            .put("minLoginDays", -1).put("startDate", date(System.currentTimeMillis() - day))
            .put("endDate", date(System.currentTimeMillis() + day))
        val connection = URL("${app.getString(R.string.parse_server_url)}classes/Coupon").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("X-Parse-Application-Id", app.getString(R.string.parse_application_id))
        connection.setRequestProperty("X-Parse-Master-Key", "counter-master-key")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        // 201 means the server created the Coupon object; any other code fails here, before the
        // coupon steps run.
        assertEquals(201, connection.responseCode)
    }
}
