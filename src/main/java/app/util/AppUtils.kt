/*
 * Holds app-wide helpers: a synchronized file logger that prefixes lines with a tag, scheduling
 * for two daily reminder alarms, a random IV generator, a haze modifier and read-only collection
 * copies. setConfig must run before logging, because writeLines drops every line until a file name
 * and tag are set. scheduleAlarms loads settings if they are missing and passes each reminder to
 * scheduleAlarm. scheduleAlarm rebuilds the broadcast and then either cancels it or sets the next
 * exact wake-up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.compose.ui.Modifier
import app.counter.calendar.CalendarDate
import app.counter.event.EventUtil
import app.counter.auth.SettingsViewModel as SettingsRepository
import com.mimetra.app.counter.data.model.AlarmTime
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.service.AlarmReceiver
import dev.chrisbanes.haze.HazeSourceElement
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.runBlocking
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.LinkedHashMap
import javax.crypto.Cipher

object AppUtils {
    /**
     * Despite its name, this holds the log directory set by setConfig, not log text.
     */
    var log: String = ""
    var logFileName: String = ""
    var logTag: String = ""

    @Synchronized fun log(message: String) {
        val arrayList = ArrayList<String>()
        arrayList.add(message)
        writeLines(arrayList)
    }

    @Synchronized fun setConfig(dir: String, fileName: String, tag: String) {
        log = dir
        logFileName = fileName
        logTag = tag
    }

    /**
     * A null e still writes a line holding only the tag followed by ", ".
     */
    @Synchronized fun logThrowable(e: Throwable?) {
        val arrayList = ArrayList<String>()
        arrayList.add(if (e != null) {
            val stringWriter = StringWriter()
            e.printStackTrace(PrintWriter(stringWriter))
            stringWriter.toString()
        } else "")
        writeLines(arrayList)
    }

    /**
     * Joins the tag and the entries with ", " into one line, so tag "T" with ["a","b"] gives "T,
     * a, b". It creates the directory and the file when they are missing, and any exception is
     * swallowed.
     */
    @Synchronized fun writeLines(arrayList: ArrayList<String>) {
        if (TextUtils.isEmpty(logFileName) || TextUtils.isEmpty(logTag)) return
        val buffer = StringBuffer()
        buffer.append(logTag)
        val it = arrayList.iterator()
        while (it.hasNext()) {
            buffer.append(", " + it.next())
        }
        buffer.append("\n")
        try {
            val file = File(log)
            if (!file.exists()) {
                file.mkdirs()
            }
            val file2 = File(log, logFileName)
            if (!file2.exists()) {
                file2.createNewFile()
            }
            val fileWriter: FileWriter
            // The check adds the new line's character count to the current file size, so a line
            // that would cross the limit truncates the file and starts it over.
            val length = file2.length()
            // 超过 50KB 时覆盖重写，否则追加
            if (length + buffer.length > 50 * 1024) {
                fileWriter = FileWriter(file2)
            } else {
                fileWriter = FileWriter(file2, true)
            }
            fileWriter.use {
                it.write(buffer.toString())
                it.flush()
            }
        } catch (unused: Exception) {
        }
    }

    /**
     * Fills a new array of cipher.blockSize bytes from SecureRandom on every call.
     */
    public fun deriveIv(cipher: Cipher, s: String?): ByteArray {
        val random = SecureRandom()
        val blockSize = cipher.blockSize
        val iv = ByteArray(blockSize)
        random.nextBytes(iv)
        return iv
    }

    /**
     * Marks this content as the source that haze effects blur.
     */
    fun Modifier.hazeSource(state: HazeState): Modifier = this.then(HazeSourceElement(state = state))

    /**
     * Does nothing when exact alarms are denied on API 31 and above.
     */
    fun scheduleAlarms(context: Context, settingsRepo: SettingsRepository) {
        val settingsState = settingsRepo.settings
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (if (Build.VERSION.SDK_INT >= 31) manager.canScheduleExactAlarms() else true) {
            // 设置尚未加载时同步加载
            if (settingsState.value == null) {
                // runBlocking holds the calling thread until loading ends, so the read below sees
                // the loaded value; it is rechecked for null.
                runBlocking { settingsRepo.loadSettingsFromPin() }
            }
            val settings = settingsState.value
            if (settings != null) {
                scheduleAlarm(manager, context, 8888, settings.todayAlarm, settings.topEvent)
                scheduleAlarm(manager, context, 9999, settings.tomorrowAlarm, settings.topEvent)
            }
        }
    }

    fun scheduleAlarm(manager: AlarmManager, context: Context, requestCode: Int, time: AlarmTime, event: Event? = null) {
        val intent = Intent(context, AlarmReceiver::class.java)
        // Using the request code as the action and the request code keeps the two reminders'
        // PendingIntents separate.
        intent.action = requestCode.toString()
        // The extras AlarmReceiver reads: the notification shows the top event and opens it.
        intent.putExtra("alarmId", requestCode.toString())
        if (event != null) {
            val occurrence = EventUtil.getOccurrenceForToday(event)
            val text = occurrence.statusText + occurrence.formatDisplay(0)
            intent.putExtra("eventId", event.id)
            intent.putExtra("ticker", event.title)
            intent.putExtra("title", event.title)
            intent.putExtra("text", text)
        }
        // FLAG_UPDATE_CURRENT overwrites the extras of a matching PendingIntent, so a changed top
        // event is picked up. The same object is used for cancel below.
        val broadcast = PendingIntent.getBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        if (!time.enable) {
            manager.cancel(broadcast)
            return
        }
        // Starts from today's date in the app time zone at midnight, then applies hour and minute;
        // hour 8 and minute 30 give 08:30:00.000. MONTH is 0-based, hence month - 1.
        val today = EventUtil.todayState.value
        val calendar = Calendar.getInstance(CalendarDate.timeZone)
        calendar.set(Calendar.YEAR, today.year)
        calendar.set(Calendar.MONTH, today.month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, today.day)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.HOUR_OF_DAY, time.hour)
        calendar.set(Calendar.MINUTE, time.minute)
        var timeInMillis = calendar.timeInMillis
        // 今天的提醒时间已过则推迟一天
        if (System.currentTimeMillis() > timeInMillis) {
            // Adds 24 hours, so an 08:30 reminder checked at 09:00 is set for 08:30 the next day.
            timeInMillis += 86400000L
        }
        // From API 23 the alarm also fires during idle.
        if (Build.VERSION.SDK_INT >= 23) {
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, broadcast)
            return
        }
        manager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, broadcast)
    }

    /**
     * Returns an empty, singleton or copied unmodifiable list depending on size, so later changes
     * to list never show through.
     */
    fun <T> toReadOnlyList(list: ArrayList<T>): List<T> {
        val size = list.size
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableList(ArrayList(list))
            }
            return Collections.singletonList(list.first())
        }
        return emptyList()
    }

    /**
     * The LinkedHashMap copy keeps the source's iteration order.
     */
    fun <K, V> toReadOnlyMap(map: Map<K, V>): Map<K, V> {
        val size = map.size
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableMap(LinkedHashMap(map))
            }
            val entry = map.entries.first()
            return Collections.singletonMap(entry.key, entry.value)
        }
        return emptyMap()
    }
}
