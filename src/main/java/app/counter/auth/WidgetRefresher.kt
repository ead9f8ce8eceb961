/*
 * Keeps the app's home-screen widgets in step with settings and events, sets up first-run data,
 * and refreshes categories, events and settings from the network at most every thirty minutes. An
 * init-time collector watches the settings count and the events flow, and redraws the widgets when
 * either changes. initialize runs a throttled refresh before it creates default settings,
 * categories and events, then schedules alarms. refreshWithThrottle holds a mutex so callers run
 * one at a time, skips work inside the interval unless forced, and records the refresh time only
 * after a full success.
 */
package app.counter.auth

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import androidx.glance.appwidget.updateAll
import app.counter.event.GalleryUtil
import app.data.CalendarWidgetRepository
import app.data.ListWidgetManager
import app.data.WidgetRepository
import app.sdk.SdkInitUtils
import app.sync.EventSyncer
import app.sync.SyncCache
import app.util.AppUtils
import com.parse.ParseACL
import com.parse.ParseUser
import com.mimetra.app.counter.data.model.AlarmTime
import com.mimetra.app.counter.data.model.encode
import com.mimetra.app.counter.data.parse.ParseSettings
import com.mimetra.app.counter.data.parse.asModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.PrintWriter
import java.io.StringWriter

class WidgetRefresher(
    val settingsRepo: SettingsViewModel,
    private val categoryRepo: CategoryViewModel,
    val eventRepo: EventRepository,
    private val appWidgetRepo: WidgetRepository,
    private val listWidgetRepo: ListWidgetManager,
    private val calendarWidgetRepo: CalendarWidgetRepository,
    private val timeRepo: ServerClock,
    val context: Context
) {
    /**
     * Delegated to storeD under the key last_refresh_time with default 0, so the first check sees
     * a gap far larger than the interval and refreshes.
     */
    private var lastRefreshTime: Long by storeD("last_refresh_time", 0L)
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, compared against the Long gap between now and
     * lastRefreshTime.
     */
    private val refreshIntervalMs = 30 * 60 * 1000
    /**
     * Without the lock, two callers could both pass the throttle check before either sets
     * lastRefreshTime.
     */
    private val refreshMutex = Mutex()

    init {
        // combine emits only after both sources have emitted once, and collectLatest cancels a
        // running updateWidgets when a newer value arrives.
        CoroutineScope(Dispatchers.Default).launch {
            snapshotFlow { settingsRepo.settings.value?.count }
                .combine(eventRepo.eventsFlow) { count, events -> count }
                .collectLatest { count ->
                    updateWidgets()
                }
        }
    }

    suspend fun initialize(account: UserRepository): RepoResult<Unit> {
        if (settingsRepo.settings.value != null && !categoryRepo.categories.isEmpty()) {
            return SdkInitUtils.successResult(Unit)
        }

        // A refresh within the last 30 minutes is reused, and a failure returns before any
        // defaults are created over data not yet loaded.
        val refreshResult = refreshWithThrottle(account, force = false)
        if (!refreshResult.success) return refreshResult

        if (settingsRepo.settings.value == null) {
            // The random id becomes the settings objectId; both alarm lists start with one enabled
            // 9:00 entry.
            val deviceId = GalleryUtil.randomUuid()
            val settingsData = ParseSettings().apply {
                objectId = deviceId
                acl = ParseACL(ParseUser.getCurrentUser())
                sortType = 0
                topEvent = null
                todayAlarm = listOf(
                    encode(AlarmTime(true, 9, 0))
                )
                tomorrowAlarm = listOf(
                    encode(AlarmTime(true, 9, 0))
                )
            }
            // Pinned locally first, then queued for upload, then published to the view model.
            settingsData.pin("settings")
            settingsData.saveEventually()
            settingsRepo.settings.value = settingsData.asModel
        }

        if (categoryRepo.categories.isEmpty()) {
            categoryRepo.ensureDefaultCategories(true)
            // The !! relies on ensureDefaultCategories having set a default category; the top
            // event is the first default event, or null if there is none.
            val categoryId = categoryRepo.defaultCategory!!.id
            eventRepo.addDefaultEvents(categoryId)
            settingsRepo.setTopEvent(eventRepo.eventsFlow.value.firstOrNull())
        }

        AppUtils.scheduleAlarms(context, settingsRepo)
        return SdkInitUtils.successResult(Unit)
    }

    /**
     * Loads categories, events, then pinned settings, stopping at the first failure, so widgets
     * are redrawn only when all three loads succeed.
     */
    suspend fun refreshAll(): RepoResult<Unit> {
        var result = categoryRepo.getLocalCategories()
        if (!result.success) return result

        result = eventRepo.getLocalEvents()
        if (!result.success) return result

        result = settingsRepo.loadSettingsFromPin()
        if (!result.success) return result

        updateWidgets()
        return SdkInitUtils.successResult(Unit)
    }

    suspend fun checkUpgradeFailure(): RepoResult<Unit> {
        if (!SyncCache.needsClear) {
            return SdkInitUtils.successResult(Unit)
        }

        // A pending error becomes a -444 failure whose message carries the exception message and
        // full stack trace; the sync runs only when no error is pending.
        SyncCache.pendingError?.let { exception ->
            val invalidId = exception.message
            val trace = StringWriter()
            val printer = PrintWriter(trace)
            exception.printStackTrace(printer)
            printer.flush()
            val trace1 = trace.toString()
            return SdkInitUtils.newFailure(
                -444,
                "版本升级失败，切勿卸载应用，否则数据将彻底丢失，请加Q群联系作者解决，群号：100000001\n$invalidId\n$trace1"
            )
        }

        return withContext(Dispatchers.Default) {
            EventSyncer(categoryRepo, eventRepo, appWidgetRepo).sync()
        }
    }

    suspend fun refreshWithThrottle(
        account: UserRepository,
        force: Boolean
    ): RepoResult<Unit> {
        refreshMutex.withLock {
            timeRepo.getServerTime()
            val now = System.currentTimeMillis()
            // The throttle uses the device clock, not the server time fetched just above.
            if (!force && now - lastRefreshTime < refreshIntervalMs) {
                return SdkInitUtils.successResult(Unit)
            }
            account.fetchCurrentUser()
            // No signed-in user returns success without stamping lastRefreshTime, so the next call
            // tries again.
            if (account.currentUser.value == null) return SdkInitUtils.successResult(Unit)

            // All three refreshes run; the first failure is reported
            val catResult = categoryRepo.fetchCategories().takeUnless { it.success }
            val evtResult = eventRepo.refreshRemoteEvents().takeUnless { it.success }
            val setResult = settingsRepo.refreshSettingsFromNetwork().takeUnless { it.success }

            // If only events and settings fail, the events failure is returned, though the
            // settings refresh still ran.
            val result = catResult ?: evtResult ?: setResult
                ?: SdkInitUtils.successResult(Unit)

            if (result.success) {
                updateWidgets()
                // Stamped only on success, so a failed refresh is retried on the next call even
                // inside the interval.
                lastRefreshTime = now
            }
            return result
        }
    }

    suspend fun updateWidgets() {
        appWidgetRepo.updateWidgets()
        ListWidgetManager.widget.updateAll(listWidgetRepo.context)
        calendarWidgetRepo.update()
    }
}
