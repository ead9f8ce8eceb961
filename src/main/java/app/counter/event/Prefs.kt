package app.counter.event

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The app's preferences; MainApplication sets it before anything reads it. */
lateinit var prefs: SharedPreferences

/** Drops a widget state stored under the bare widget id by older versions. */
fun removeLegacyKey(id: String) {
    prefs.edit().remove(id).apply()
}

/** A property kept in [prefs] under [key]; T is Boolean, Int, Long, Float, String or String?. */
class PreferenceProperty<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!prefs.contains(key)) return default
        return prefs.all[key] as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        prefs.edit().apply {
            when (value) {
                null -> remove(key)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is String -> putString(key, value)
                else -> error("不支持的类型")
            }
        }.apply()
    }
}

fun <T> preferenceOf(key: String, default: T): ReadWriteProperty<Any?, T> = PreferenceProperty(key, default)
