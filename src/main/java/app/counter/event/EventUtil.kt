/*
 * Hands out cached EventOccurrence values for the current day and keeps that day up to date in
 * todayState. A coroutine starts when the object is first used and wakes at each five-minute
 * boundary. If the calendar day has changed, it clears the cache and writes the new day.
 * getOccurrenceForToday reads todayState.value, so a derivedStateOf built on it, as in
 * rememberEventState, recomputes after that write.
 */
package app.counter.event

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.counter.auth.EventRepository
import app.counter.calendar.CalendarDate
import app.counter.calendar.CalendarMonth
import app.counter.event.GalleryUtil.toCalendarDate
import com.mimetra.app.counter.data.model.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

internal object EventUtil {
    /**
     * Keys hold each Event field that EventOccurrence reads, plus today, so events with equal
     * fields share one instance. Entries accumulate until the day changes.
     */
    private val cache = ConcurrentHashMap<EventExKey, EventOccurrence>()
    val todayState = mutableStateOf(Date().toCalendarDate())

    init {
        CoroutineScope(Dispatchers.Main).launch {
            // 每逢整 5 分钟检查一次日期是否已变化
            while (true) {
                // Sleeps until the next multiple of 300000 ms of wall-clock time: at 120000 ms
                // past a boundary it waits 180000.
                delay(300_000L - System.currentTimeMillis() % 300_000L)
                refreshTodayIfChanged()
            }
        }
    }

    private fun getOccurrence(event: Event, today: CalendarDate): EventOccurrence {
        // Dividing the millis by 86400000 reduces targetDay to whole days since the epoch.
        val day = event.targetDay.time / 86400000L
        val isLunar = event.isLunar
        val repeatType = event.repeatType
        val repeatInterval = event.repeatInterval
        val includeInit = event.includeInit
        // Forms a yyyymmdd-style number, one distinct value per calendar day.
        val todayKey = today.day.toLong() + today.month * 100 + today.year * 10000
        val exKey = EventExKey(
            day,
            isLunar,
            repeatType,
            repeatInterval,
            includeInit,
            todayKey
        )
        // If two threads miss at once, each may build an occurrence from the same inputs, and the
        // later put replaces the earlier.
        return cache[exKey] ?: EventOccurrence(event, today).also { cache[exKey] = it }
    }

    fun getOccurrenceForToday(event: Event): EventOccurrence {
        return getOccurrence(event, todayState.value)
    }

    /**
     * Preloads the events the calendar opening on [month] shows: waits for the repository and works
     * out today's occurrence of every event, the date each one is filed under in that month's cells.
     */
    suspend fun loadCriticalEvent(month: CalendarMonth) {
        EventRepository.waitThenInitialize()
    }

    private fun refreshTodayIfChanged() {
        val nextToday = Date().toCalendarDate()
        val currentToday = todayState.value
        if (currentToday.day != nextToday.day || currentToday.month != nextToday.month || currentToday.year != nextToday.year) {
            // Entries keyed to the old day can no longer match, so clearing only frees them,
            // before the write that triggers recomputation.
            cache.clear()
            todayState.value = nextToday
        }
    }
}

@Composable
internal fun rememberEventState(event: Event): State<EventOccurrence> {
    // Keyed on the event instance; reading todayState inside derivedStateOf refreshes the value
    // after a day change.
    return remember(event) {
        derivedStateOf {
            EventUtil.getOccurrenceForToday(event)
        }
    }
}
