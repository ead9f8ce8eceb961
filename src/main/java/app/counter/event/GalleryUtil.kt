package app.counter.event

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.glance.GlanceId
import app.counter.auth.RepoResult
import app.counter.result.displayText
import app.counter.result.errorResultInternal
import app.counter.result.successResult
import app.counter.result.toErrorCode
import app.counter.ui3.PageViewModel
import app.counter.calendar.CalendarCell
import app.counter.calendar.CalendarDate
import app.counter.calendar.CalendarTable
import app.counter.calendar.DayEntry
import app.counter.calendar.CalendarMath
import app.counter.calendar.ChineseLabels
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import bolts.Task
import com.tencent.tauth.Tencent
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object GalleryUtil {
/** Default package name. */
@JvmField
var appId: String = "com.mimetra.app.counter"

var daysKey: String = "mDays"
@JvmField
var userStore: ((Any?) -> Unit)? = null
@JvmField
var cacheStore: ((Any?) -> Unit)? = null

var channel: String = "official"
var versionName: String = "1.0"
var versionCode: Int = 1
var appScope: CoroutineScope? = null

/** Chinese month and day names. */
val chineseDayNames = arrayOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九")
/**
 * Index 0 is empty so the index equals the digit. Example: 23 is 二十 plus 三.
 */
val chineseTensNames = arrayOf("", "十", "二十", "三十")
val lunarMonthNames = arrayOf(
    "正月",
    "二月",
    "三月",
    "四月",
    "五月",
    "六月",
    "七月",
    "八月",
    "九月",
    "十月",
    "冬月",
    "腊月",
)

lateinit var tencent: Tencent

val weekStartSunday = QqLoginListener(0)
val weekStartMonday = QqLoginListener(1)

/** Shifts a [CalendarDate] by the requested period: 1 = days, 2 = weeks, 3 = months, 4 = years. */
fun addPeriod(date: CalendarDate, unit: Int, amount: Int): CalendarDate {
    return when (unit) {
        1 -> date.plusDays(amount)
        // Weeks are counted as 7 days; any unit outside 1 to 4 throws.
        2 -> date.plusDays(amount * 7)
        3 -> date.plusMonths(amount)
        4 -> date.plusYears(amount)
        else -> error("不支持的推算单位")
    }
}

/**
 * Moves [reference] to [dayOfMonth] of the same month, clamped to the month length.
 * [reference] is returned unchanged when its day already matches or is the last day of the month.
 */
fun clampDayOfMonth(reference: CalendarDate, dayOfMonth: Int): CalendarDate {
    val month = reference.month
    val year = reference.year
    val currentDay = reference.day
    if (dayOfMonth != currentDay) {
        val daysInMonth = CalendarMath.daysInMonth(year, month)
        // The reference is also kept when it is the month's last day. Example: 2023-04-10 with 31
        // gives 2023-04-30, but 2023-02-28 with 15 is unchanged.
        if (daysInMonth != currentDay) {
            return CalendarDate(
                year = year,
                month = month,
                day = min(dayOfMonth, daysInMonth),
            )
        }
    }
    return reference
}

/** Encodes text for inclusion in a URL query. */
fun urlEncode(value: String): String {
    return URLEncoder.encode(value, StandardCharsets.UTF_8.name()) ?: ""
}

/** Compares calendar date fields. */
fun isSameDate(left: CalendarDate, right: CalendarDate): Boolean {
    return left.day == right.day && left.month == right.month && left.year == right.year
}

/** Loads all pages of a Parse query. */
suspend fun <T : ParseObject> ParseQuery<T>.findAllSuspend(): RepoResult<List<T>> {
    // Pages are fetched 1000 at a time; a page shorter than that ends the loop, so an exact
    // multiple of 1000 costs one extra, empty request.
    setLimit(1000)
    val result = mutableListOf<T>()
    while (true) {
        val response = awaitTask(findInBackground(), 10000L)
        // Code 101 is treated as the end of the results.
        if (response.code == 101) {
            return successResult(result)
        }
        if (!response.success) {
            // A failed page drops the rows already collected and returns only the error.
            return response
        }
        val data = response.data.orEmpty()
        result += data
        if (data.size < 1000) {
            return successResult(result)
        }
        // Example: after two full pages, skip goes from 1000 to 2000.
        setSkip(skip + 1000)
    }
}

/** Loads the first matching Parse object. */
suspend fun <T : ParseObject> ParseQuery<T>.findFirstSuspend(): RepoResult<T?> {
    val response = awaitTask(firstInBackground, 10000L)
    return when {
        // Code 101 means no object matched, so it becomes a successful null.
        response.code == 101 -> successResult(null)
        else -> response
    }
}

/** Pads a number to two digits. */
fun padTwoDigits(value: Int): String {
    return "%02d".format(value)
}

/** Formats a cell for calendar display. */
fun formatCellTitle(cell: CalendarCell) = "${ChineseLabels.lunarMonths[cell.lunarMonth + 1] + ChineseLabels.lunarDays[cell.lunarDay + 1]}(${cell.year}) ${cell.solarText()}月${ChineseLabels.weekdays[cell.weekday]}"

/** Formats a date for display. */
fun formatDateLabel(input: CalendarDate) = "${input.year}-${padLeft(input.month, 2)}-${padLeft(input.day, 2)} 星期${CalendarMath.weekdayNames[input.weekday()]}"

/** Extracts the value between '=' and ')' of a [GlanceId]'s string form. */
fun extractGlanceId(glanceId: GlanceId): String {
    val text = glanceId.toString()
    // The string form must contain '=' before ')', or substring throws.
    return text.substring(text.indexOf('=') + 1, text.indexOf(')'))
}

/** Generates a random UUID string. */
fun randomUuid(): String {
    return UUID.randomUUID().toString()
}

/** Converts y/m/d to java.util.Date in the app timezone. */
fun toDate(year: Int, month: Int, day: Int): Date {
    val calendar = Calendar.getInstance(CalendarDate.timeZone)
    // Calendar months are 0-based, so 1-based month is shifted down.
    calendar.set(year, month - 1, day, 0, 0, 0)
    // set() leaves milliseconds untouched; zeroing them makes equal dates give equal Date values.
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

/** Calculates month and day deltas between two dates. */
fun monthsBetween(start: CalendarDate, end: CalendarDate): Pair<Int, Int> {
    val day = start.day
    // Argument order does not matter: the earlier date is always treated as the start.
    if (end.isOnOrBefore(start) && !isSameDate(end, start)) {
        return monthsBetween(end, start)
    }
    // The candidate is the latest date on or before end that carries start's day, clamped to month
    // length. Example: start 2023-01-31, end 2023-03-15 gives candidate 2023-02-28 and a month
    // delta of 1.
    val candidate = if (day <= end.day) {
        CalendarDate(end.year, end.month, day)
    } else {
        val previous = end.plusMonths(-1)
        CalendarDate(
            year = previous.year,
            month = previous.month,
            day = min(day, CalendarMath.daysInMonth(previous.year, previous.month)),
        )
    }
    return Pair(
        (candidate.year - start.year) * 12 + candidate.month - start.month,
        end.daysUntil(candidate),
    )
}

/** Advances a cell to the next interval-aligned day. */
fun alignCellToStep(cell: CalendarCell, reference: CalendarCell, intervalDays: Int): CalendarCell {
    val end = reference.date
    var current = cell
    // Integer division truncates, so offset is always a multiple of intervalDays. intervalDays
    // must be positive: zero throws on division, and a negative value never leaves the loop.
    val offset = reference.date.daysUntil(cell.date) / intervalDays * intervalDays
    if (offset > 0) {
        current = CalendarCell(cell.date.plusDays(offset))
    }
    // The result is always strictly after reference.
    while (current.date.isOnOrBefore(end)) {
        current = CalendarCell(current.date.plusDays(intervalDays))
    }
    return current
}

/** Advances a date to the next interval-aligned day. */
fun alignDateToStep(date: CalendarDate, reference: CalendarDate, intervalDays: Int): CalendarDate {
    var current = date
    // Same rules as alignCellToStep: days is a multiple of intervalDays, which must be positive,
    // and the result lands strictly after reference.
    val days = reference.daysUntil(date) / intervalDays * intervalDays
    if (days > 0) {
        current = date.plusDays(days)
    }
    while (current.isOnOrBefore(reference)) {
        current = current.plusDays(intervalDays)
    }
    return current
}

/** Shifts a cell by [steps] calendar entries. */
fun shiftCell(source: CalendarCell, steps: Int, maxDuration: Int): CalendarCell {
    val entry = CalendarTable.forYear(source.year).entryAt(source.index)
    var year = entry.year
    var index = entry.index

    fun sameCell(candidate: DayEntry): Boolean = candidate.year == year && candidate.index == index

    fun build(candidate: DayEntry): CalendarCell {
        return CalendarCell(
            candidate.year,
            candidate.index,
            minOf(candidate.dayCount, maxDuration),
        )
    }

    if (steps == 0) {
        return build(CalendarTable.forYear(year).entryAt(index))
    }

    if (steps > 0) {
        var searchYear = year
        var remaining = steps
        var days = CalendarTable.forYear(searchYear).days
        var currentPosition = 0
        while (true) {
            for (position in days.indices) {
                if (sameCell(days[position])) {
                    currentPosition = position
                    break
                }
            }
            // Example: with 10 entries and the cell at position 3, steps 4 gives position 7. Steps
            // 6 gives position 9, reached through the next year's anchor, so the boundary entry is
            // counted once.
            if (remaining < days.size - currentPosition - 1) {
                return build(days[currentPosition + remaining])
            }
            remaining -= days.size - currentPosition - 1
            searchYear += 1
            // The last entry of this year becomes the anchor searched for in the next year's list.
            val nextEntry = days[days.size - 1]
            year = nextEntry.year
            index = nextEntry.index
            days = CalendarTable.forYear(searchYear).days
        }
    }

    var searchYear = year
    var remaining = -steps
    var days = CalendarTable.forYear(searchYear).days
    var currentPosition = 0
    while (true) {
        for (position in days.indices) {
            if (sameCell(days[position])) {
                currentPosition = position
                break
            }
        }
        // Example: at position 3, steps -3 gives position 0; steps -4 continues from the previous
        // year, anchored on this year's first entry.
        if (remaining <= currentPosition) {
            return build(days[currentPosition - remaining])
        }
        remaining -= currentPosition
        searchYear -= 1
        val previousEntry = days[0]
        year = previousEntry.year
        index = previousEntry.index
        days = CalendarTable.forYear(searchYear).days
    }
}

/**
 * Moves a cell by [steps] years, or to the negative-index entry of the same year
 * when [preserveYear] is set and that entry is long enough.
 */
fun shiftCellWithin(
    source: CalendarCell,
    steps: Int,
    preserveYear: Boolean,
    maxDuration: Int,
): CalendarCell {
    var entry: DayEntry? = null
    var year = source.year
    val index = source.index
    if (preserveYear && index > 0) {
        entry = CalendarTable.forYear(year).entryAt(-index)
        // The same-year entry is used only when it exists and covers maxDuration; otherwise the
        // cell moves by steps years.
        if (entry == null || entry.dayCount < maxDuration) {
            entry = null
        }
    }
    if (entry == null) {
        entry = CalendarTable.forYear(year + steps).entryAt(abs(index))
    }
    return CalendarCell(
        entry.year,
        entry.index,
        minOf(entry.dayCount, maxDuration),
    )
}

/** Remembers the gallery helper for [page]. */
@Composable
fun rememberGallery(page: PageViewModel): ImageSaver {
    val gallery = remember { ImageSaver(page) }
    // Init runs on every recomposition, while remember keeps the same instance.
    gallery.Init()
    return gallery
}

/** Updates a [MutableState] in place. */
fun <T> updateState(state: MutableState<T>, update: (T) -> T) {
    state.value = update(state.value)
}

/** Replaces the first element matching [matcher] with the result of [mapper]. */
fun <T> replaceFirstMatch(list: MutableList<T>, matcher: (T) -> Boolean, mapper: (mutated: T) -> T) {
    val index = list.indexOfFirst(matcher)
    if (index < 0) {
        return
    }
    // Removing and reinserting at the same index keeps the element's position.
    val newItem = mapper(list.removeAt(index))
    list.add(index, newItem)
}

/** Converts a Task into coroutine result. */
suspend fun <T> awaitTask(task: Task<T>, timeoutMillis: Long): RepoResult<T> {
    return Dispatchers.IO.withDispatcher {
        runCatching { withTimeout(timeoutMillis) { task.await() } }
            .fold(
                onSuccess = { successResult(it) },
                onFailure = {
                    when (it) {
                        is TimeoutCancellationException -> errorResultInternal(ParseException.TIMEOUT, it.message ?: "请求超时")
                        is CancellationException -> throw it
                        else -> errorResultInternal(it.toErrorCode(), it.displayText())
                    }
                },
            )
    }
}

/** Converts java.util.Date to CalendarDate in app timezone. */
fun Date.toCalendarDate(): CalendarDate {
    val calendar = Calendar.getInstance(CalendarDate.timeZone)
    calendar.time = this
    return CalendarDate(
        year = calendar[Calendar.YEAR],
        month = calendar[Calendar.MONTH] + 1,
        day = calendar.get(Calendar.DAY_OF_MONTH),
    )
}

/** Left-pads [value] with zeros up to [length] digits. */
fun padLeft(value: Int, length: Int): String {
    var text = value.toString()
    // Example: 7 with length 2 gives "07"; longer values are returned unchanged, and a minus sign
    // counts toward the length.
    while (text.length < length) {
        text = "0$text"
    }
    return text
}

/** Replaces the list in this flow with a copy changed by [action]. */
fun <T> MutableStateFlow<List<T>>.updateList(action: (MutableList<T>) -> Unit) {
    update { current ->
        val next = current.toMutableList()
        action(next)
        next
    }
}

/** Switches context before running [block] if needed. */
suspend fun <T> CoroutineContext.withDispatcher(block: suspend () -> T): T {
    // Runs inline when the current interceptor is already this context's, which avoids a needless
    // context switch.
    return if (get(ContinuationInterceptor) == coroutineContext[ContinuationInterceptor]) {
        block()
    } else {
        withContext(this) { block() }
    }
}

/** Parses date strings in yyyy-M-d form. */
fun String.parseCalendarDate(): CalendarDate {
    // Parts need no zero padding; fewer than three parts or non-numeric text throws.
    val parts = split('-')
    return CalendarDate(
        year = parts[0].toInt(),
        month = parts[1].toInt(),
        day = parts[2].toInt(),
    )
}
}
