/*
 * Renders a month calendar as a Glance app widget: a month title, a seven-column weekday header,
 * and one row of seven day cells per week of `days`. A tap anywhere opens MainActivity. The shown
 * month, the day list and the selected day are Compose state held on the widget instance.
 * provideGlance registers the widget id and then provides content again whenever the repository's
 * events or the displayed month change. onDelete and provideGlance both wait on `ready` before
 * touching the lateinit `calendarWidgetRepo`, so that field must be assigned before `ready`
 * completes.
 */
package app.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.counter.event.GalleryUtil
import app.counter.event.EventUtil
import app.counter.calendar.CalendarMonth
import ads.AppHolder
import app.data.CalendarWidgetRepository
import app.render.DayEntry
import com.mimetra.app.counter.MainActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class CalendarGlanceWidget : GlanceAppWidget() {

    // 完成之后才读写小组件 ID
    val ready = CompletableDeferred<Unit>()
    lateinit var calendarWidgetRepo: CalendarWidgetRepository

    /**
     * provideGlance copies the latest repository events into this list, and DayItem collects it.
     * Every day cell turns bold whenever the whole list is non-empty, whichever day it is.
     */
    val eventsFlow = MutableStateFlow(emptyList<Any>())
    val inputText = mutableStateOf("")

    // 状态
    val displayedMonth = mutableStateOf(EventUtil.todayState.value.let { CalendarMonth(it.year, it.month) })
    /** The shown month, as the calendar widget content reads it. */
    val month get() = displayedMonth
    /**
     * This is recomputed only when displayedMonth changes. For year 2024, month 3 the pattern
     * yields "2024年03月", with the month padded to two digits.
     */
    val monthLabel = derivedStateOf { displayedMonth.value.let { String.format("%d年%02d月", it.year, it.month) } }
    /**
     * Content draws size / 7 week rows. With 35 entries it draws 5 rows, and any entries past a
     * multiple of 7 are not shown.
     */
    val days = derivedStateOf { displayedMonth.value.calendarDays() }
    /**
     * This starts as the entry for today's date in the month shown at construction. `!!` throws
     * NullPointerException if no entry matches today.
     */
    val selectedDay = mutableStateOf(days.value.firstOrNull { GalleryUtil.isSameDate(it.date, EventUtil.todayState.value) }!!)
    @Composable
    fun Content(glanceId: String) {
        val weekdays = remember { listOf("日", "一", "二", "三", "四", "五", "六") }
        // The click action launches MainActivity with the parameters size "4x4" and this widget's
        // id string.
        Column(
            modifier = GlanceModifier.fillMaxSize()
                .clickable(
                    actionStartActivity<MainActivity>(
                        actionParametersOf(
                            ActionParameters.Key<String>("size") to "4x4",
                            ActionParameters.Key<String>("glanceId") to glanceId
                        )
                    )
                )
                .background(GlanceTheme.colors.surfaceVariant)
                .cornerRadius(24.dp)
                .padding(vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = monthLabel.value,
                style = TextStyle(color = GlanceTheme.colors.onSurface, fontWeight = FontWeight.Bold)
            )
            Row(modifier = GlanceModifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                weekdays.forEach { weekday ->
                    Text(
                        text = weekday,
                        modifier = GlanceModifier.defaultWeight(),
                        style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant)
                    )
                }
            }
            repeat(days.value.size / 7) { week -> WeekRow(week, GlanceModifier.defaultWeight()) }
        }
    }

    @Composable
    fun DayItem(dayState: DayEntry, modifier: GlanceModifier) {
        val events = eventsFlow.collectAsState()
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Text(
                text = dayState.date.day.toString(),
                style = TextStyle(
                    color = if (dayState == selectedDay.value) GlanceTheme.colors.primary else GlanceTheme.colors.onSurface,
                    fontWeight = if (events.value.isNotEmpty()) FontWeight.Bold else FontWeight.Normal
                )
            )
        }
    }

    @Composable
    fun WeekRow(week: Int, modifier: GlanceModifier) {
        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Week w takes entries w*7 through w*7+6, so week 2 uses indices 14 to 20.
            days.value.drop(week * 7).take(7).forEach { DayItem(it, GlanceModifier.defaultWeight()) }
        }
    }

    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        if (!ready.isCompleted) ready.await()
        val widgetId = GalleryUtil.extractGlanceId(glanceId)
        // Removes this widget's id and pushes a fresh copy of the remaining ids to AppHolder, then
        // runs Glance's own delete handling.
        calendarWidgetRepo.glanceIds.remove(widgetId)
        AppHolder.get().updateCalendarWidgetIds(calendarWidgetRepo.glanceIds.toList())
        super.onDelete(context, glanceId)
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        if (!ready.isCompleted) ready.await()
        val widgetId = GalleryUtil.extractGlanceId(id)
        // The contains check keeps the id list free of duplicates when provideGlance runs again
        // for the same widget. It also skips the AppHolder update when nothing changed.
        if(!calendarWidgetRepo.glanceIds.contains(widgetId)) {
            calendarWidgetRepo.glanceIds.add(widgetId)
            AppHolder.get().updateCalendarWidgetIds(calendarWidgetRepo.glanceIds.toList())
        }

        // 合并计数数据与当前月份，任一更新都会触发 UI 刷新
        val countersFlow = calendarWidgetRepo.eventRepo.eventsFlow
        // combine emits only after both the events flow and this month flow have produced a first
        // value.
        val monthFlow = snapshotFlow { displayedMonth.value }
        combine(countersFlow, monthFlow) { counters, _ ->
            eventsFlow.value = counters
        }.collectLatest {
            // provideContent suspends while the content is live. On each combined emission,
            // collectLatest cancels it and calls it again after eventsFlow has been updated.
            provideContent { GlanceTheme { Content(widgetId) } }
        }
    }
}
