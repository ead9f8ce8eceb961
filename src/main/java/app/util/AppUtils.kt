@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.compose.ui.Modifier
import app.counter.event.CalendarDate
import app.counter.time.TimeState
import app.coroutine.InterceptedCoroutine
import app.coroutine.SimpleContextCoroutine
import app.coroutine.SimpleCoroutine
import app.coroutine.UninterceptedCoroutine
import app.report.AppGlobals
import app.report.CrashEvent
import app.report.CrashPayload
import app.report.ReportConfig
import app.counter.auth.SettingsViewModel as SettingsRepository
import com.bytedance.sdk.component.utils.l
import com.mimetra.app.counter.data.model.AlarmTime
import com.mimetra.app.counter.data.model.Event
import app.counter.event.EventUtil
import com.mimetra.app.counter.service.AlarmReceiver
import dev.chrisbanes.haze.HazeSourceElement
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PARAMETRIZED_SERIALIZERS_CACHE
import kotlinx.serialization.PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SERIALIZERS_CACHE
import kotlinx.serialization.SERIALIZERS_CACHE_NULLABLE
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.modules.SerialModuleImpl
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.serializersForParameters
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
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.reflect.KClass
import kotlin.reflect.KType
import org.json.JSONException

object AppUtils {
    var log: String = ""
    var logFileName: String = ""
    var logTag: String = ""

    /**
     * All writers lock on this object, so lines cannot interleave and the size check cannot race
     * the truncate.
     */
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

    @Synchronized fun logThrowable(e: Throwable?) {
        val arrayList = ArrayList<String>()
        arrayList.add(if (e != null) {
            val stringWriter = StringWriter()
            e.printStackTrace(PrintWriter(stringWriter))
            stringWriter.toString()
        } else "")
        writeLines(arrayList)
    }

    @Synchronized fun writeLines(arrayList: ArrayList<String>) {
        // Until setConfig gives a file name and tag, entries are dropped, not buffered.
        if (TextUtils.isEmpty(logFileName) || TextUtils.isEmpty(logTag)) return
        val buffer = StringBuffer()
        buffer.append(logTag)
        val it = arrayList.iterator()
        while (it.hasNext()) {
            // Each line is the tag followed by every message after ", ". Tag "T" with ["a", "b"]
            // writes "T, a, b\n".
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
            val length = file2.length()
            // 超过 50KB 时覆盖重写，否则追加
            if (length + buffer.length > 50 * 1024) {
                // Once the cap is crossed, the file is truncated and restarts with only this
                // entry. For example, 51,000 bytes on disk plus a 300-character entry exceeds
                // 51,200.
                fileWriter = FileWriter(file2)
            } else {
                fileWriter = FileWriter(file2, true)
            }
            fileWriter.write(buffer.toString())
            fileWriter.flush()
            fileWriter.close()
        } catch (unused: Exception) {
        }
    }

    public fun deriveIv(cipher: Cipher, s: String?): ByteArray {
        val random = SecureRandom()
        val blockSize = cipher.blockSize
        val iv = ByteArray(blockSize)
        random.nextBytes(iv)
        return iv
    }

    /**
     * 创建未拦截的协程续体
     * @param c 传给 block 的接收者
     * @param completion 完成时回调的续体
     * @return Continuation 新创建的续体
     */
    fun Function2<Any?, Continuation<Any?>, Any?>.createCoroutine(
        c: Continuation<Any?>,
        completion: Continuation<Any?>
    ): Continuation<Unit> {
        // 如果当前是BaseContinuationImpl 使用其create方法
        if (this is BaseContinuationImpl) return create(c, completion)

        // 否则根据CoroutineContext决定包装方式
        return completion.context.let {
            // RestrictedContinuationImpl requires an EmptyCoroutineContext completion, so only
            // that case may use it; any other context needs ContinuationImpl so that intercepted()
            // can reach the context's interceptor.
            if (it == EmptyCoroutineContext) UninterceptedCoroutine(completion, c, this)
            else InterceptedCoroutine(completion, it, this, c)
        }
    }

    fun addUniqueKey(crashEvent: CrashEvent, crashPayload: CrashPayload, reportConfig: ReportConfig) {
        val json = crashEvent.json
        if (json != null) {
            // optLong gives 0 when crash_time is absent or not numeric, which fails the check
            // below.
            val crashKey = json.optLong("crash_time")
            val versionMap = AppGlobals.networkHelper?.getVersionMap()
            val appId = versionMap?.get("aid") as? String
            var intValue = 0

            if (!TextUtils.isEmpty(appId)) {
                try {
                    // A non-numeric aid leaves intValue at 0, so no key is added.
                    intValue = appId!!.toInt()
                } catch (e: NumberFormatException) {
                    // ignore
                    AppGlobals.context
                }
            }

            val appVersion = AppGlobals.getAppInfo().getVersionName()
            // The key is added only when crash_time and aid are positive, the version is set and
            // not "0", and reportConfig.appId is non-empty; otherwise the payload is left
            // unchanged.
            if (crashKey > 0 && intValue > 0 && !TextUtils.isEmpty(appVersion)
                && "0" != appVersion && !TextUtils.isEmpty(reportConfig.appId)
            ) {
                try {
                    // The key has the form android_<aid>_<version>_<crash_time>_<reportConfig>.
                    // For example, aid 12, version 2.1 and crash_time 5000 give
                    // "android_12_2.1_5000_" followed by reportConfig's string form.
                    val sb = "android_" +
                            intValue +
                            "_" +
                            appVersion +
                            "_" +
                            crashKey +
                            "_" +
                            reportConfig
                    val jSONObject2 = crashPayload.json
                    jSONObject2?.put("unique_key", sb)
                } catch (e2: JSONException) {
                    l.h(e2)
                }
            }
        }
    }

    /**
     * Marks this content as the source that haze effects blur.
     */
    fun Modifier.hazeSource(state: HazeState): Modifier = this.then(HazeSourceElement(state = state))

    /**
     * 返回拦截后的续体，无法拦截时返回自身
     */
    public fun Continuation<*>.intercepted(): Continuation<Any?> =
        (this as? ContinuationImpl)?.intercepted() ?: (this as Continuation<Any?>)

    fun scheduleAlarms(context: Context, settingsRepo: SettingsRepository) {
        val settingsState = settingsRepo.settings
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // On API 31 and above without the exact-alarm grant, nothing is scheduled or cancelled and
        // existing alarms stay as they are.
        if (if (Build.VERSION.SDK_INT >= 31) manager.canScheduleExactAlarms() else true) {
            // 设置尚未加载时同步加载
            if (settingsState.value == null) {
                // This blocks the calling thread until the settings have loaded.
                runBlocking { settingsRepo.loadSettingsFromPin() }
            }
            val settings = settingsState.value
            if (settings != null) {
                // Distinct request codes keep the two PendingIntents separate, so each can be
                // replaced or cancelled on its own.
                scheduleAlarm(manager, context, 8888, settings.todayAlarm, settings.topEvent)
                scheduleAlarm(manager, context, 9999, settings.tomorrowAlarm, settings.topEvent)
            }
        }
    }

    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    fun SerializersModule.serializerForType(type: KType, failOnMissingTypeArgSerializer: Boolean): KSerializer<*>? {
        val rootClass: KClass<Any> = type.kclass()
        val isNullable = type.isMarkedNullable
        // Star projections have no type, so a type such as List<*> fails here with
        // IllegalArgumentException.
        val typeArguments = type.arguments.map { requireNotNull(it.type) }
        // 先查缓存
        val cachedSerializer: KSerializer<*>? = if (typeArguments.isEmpty()) {
            // An interface with a registered contextual serializer skips the cache, so the
            // module's registration wins over a cached polymorphic serializer.
            if (!rootClass.isInterface() || getContextual(rootClass, emptyList()) == null) {
                if (isNullable) SERIALIZERS_CACHE_NULLABLE.get(rootClass) else SERIALIZERS_CACHE.get(rootClass)
            } else null
        } else if (!(this as SerialModuleImpl).hasInterfaceContextualSerializers) {
            val result = if (!isNullable) PARAMETRIZED_SERIALIZERS_CACHE.get(rootClass, typeArguments)
            else PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE.get(rootClass, typeArguments)
            result.getOrNull()
        } else null
        if (cachedSerializer != null) return cachedSerializer

        // 再查编译期、上下文或多态序列化器
        val serializer: KSerializer<*>? = if (typeArguments.isEmpty()) {
            rootClass.serializerOrNull()
                ?: getContextual(rootClass, emptyList())
                ?: if (rootClass.isInterface()) PolymorphicSerializer(rootClass) else null
        } else {
            // If any type argument has no serializer, the whole lookup yields null.
            val serializers = serializersForParameters(typeArguments, failOnMissingTypeArgSerializer) ?: return null
            rootClass.parametrizedSerializerOrNull(serializers) { typeArguments[0].classifier }
                ?: getContextual(rootClass, serializers)
                ?: if (rootClass.isInterface()) PolymorphicSerializer(rootClass) else null
        }
        if (serializer != null) {
            // The nullable wrapper is applied last, so nullable and non-null lookups resolve the
            // same base serializer.
            if (isNullable) return (serializer as KSerializer<Any>).nullable
            return serializer
        }
        return null
    }

    fun scheduleAlarm(manager: AlarmManager, context: Context, requestCode: Int, time: AlarmTime, event: Event? = null) {
        val intent = Intent(context, AlarmReceiver::class.java)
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
        val broadcast = PendingIntent.getBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        if (!time.enable) {
            // Cancelling matches on the same request code and action, so only this alarm is
            // removed.
            manager.cancel(broadcast)
            return
        }
        val today = TimeState.today.value
        val calendar = Calendar.getInstance(CalendarDate.timeZone)
        calendar.set(Calendar.YEAR, today.year)
        // today.month is 1-based while Calendar.MONTH is 0-based.
        calendar.set(Calendar.MONTH, today.month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, today.day)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        // Seconds and milliseconds are cleared so the alarm fires exactly on the minute.
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.HOUR_OF_DAY, time.hour)
        calendar.set(Calendar.MINUTE, time.minute)
        var timeInMillis = calendar.timeInMillis
        // 今天的提醒时间已过则推迟一天
        if (System.currentTimeMillis() > timeInMillis) {
            // For example, a 07:30 alarm set at 08:00 moves to 07:30 the next day.
            timeInMillis += 86400000L
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23, this variant still fires while the device is in Doze.
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, broadcast)
            return
        }
        manager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, broadcast)
    }

    fun <T> toReadOnlyList(list: ArrayList<T>): List<T> {
        val size = list.size
        if (size != 0) {
            if (size != 1) {
                // The list is copied so later changes to the source don't show through. The 0 and
                // 1 cases hold no reference to the list either.
                return Collections.unmodifiableList(ArrayList(list))
            }
            return Collections.singletonList(list.first())
        }
        return emptyList()
    }

    fun <K, V> toReadOnlyMap(map: Map<K, V>): Map<K, V> {
        val size = map.size
        if (size != 0) {
            if (size != 1) {
                // LinkedHashMap keeps the source's iteration order in the copy.
                return Collections.unmodifiableMap(LinkedHashMap(map))
            }
            val entry = map.entries.first()
            return Collections.singletonMap(entry.key, entry.value)
        }
        return emptyMap()
    }

    fun Function2<Any?, Continuation<Any?>, Any?>.invokeUnintercepted(
        receiver: Any?,
        completion: Continuation<Any?>
    ): Any? {
        val context = completion.context
        val continuation: BaseContinuationImpl =
            if (context == EmptyCoroutineContext) SimpleCoroutine(completion)
            else SimpleContextCoroutine(context, completion)
        // The block runs at once on the calling thread without dispatch and may return
        // COROUTINE_SUSPENDED.
        return invoke(receiver, continuation)
    }
}
