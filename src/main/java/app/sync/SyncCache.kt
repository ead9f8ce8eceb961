/*
 * Holds, process-wide, data read from JSON objects before EventSyncer merges it. The get helpers
 * read one typed field and return null when it is missing or of the wrong JSON type, and the parse
 * functions build Category, Event and User from them, throwing on missing required fields.
 * parseEvent resolves each event's category against the categories list, so categories need to be
 * filled first, or events fall back to defaultCategory. flutterPref must be assigned before
 * EventSyncer clears it.
 */
package app.sync

import android.content.SharedPreferences
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.User
import com.mimetra.app.counter.data.model.categoryIcons
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object SyncCache {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var flutterPref: SharedPreferences
    var needsClear = false
    var currentUser: User? = null
    var pendingEventTitle: String? = null
    var pendingError: Throwable? = null
    val defaultCategory = Category("", true, "默认", "📆", "bg01.jpeg", 0, 0)
    val categories: ArrayList<Category> = arrayListOf()
    val events: ArrayList<Event> = arrayListOf()
    /**
     * 'Z' is a quoted literal, not a zone pattern, so the UTC zone set below is what makes the
     * trailing Z mean UTC.
     */
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.SIMPLIFIED_CHINESE).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun getBoolean(v: JsonObject, s: String): Boolean? {
        // Null when the key is absent, the value is not a primitive, or its text is not a boolean.
        return (v[s] as? JsonPrimitive)?.booleanOrNull
    }

    fun getString(v: JsonObject, s: String): String? {
        return (v[s] as? JsonPrimitive)?.let {
            // JsonNull is itself a JsonPrimitive whose content is the text "null", so it is caught
            // first to yield a Kotlin null.
            if (it is JsonNull) return@let null
            return@let it.content
        }
    }

    fun getInteger(v: JsonObject, key: String): Int? {
        // Numbers are expected wrapped as an object, so {"sortIndex":{"estimateNumber":3}} gives
        // 3, while a bare 3 gives null.
        val longValue = ((v[key] as? JsonObject)
            ?.get("estimateNumber") as? JsonPrimitive)
            ?.longOrNull
            ?: return null

        // 范围校验（确保在Int范围内）
        return if (longValue in (Int.MIN_VALUE..Int.MAX_VALUE)) {
            // Values beyond Int, such as 3000000000, give null instead of wrapping around.
            longValue.toInt()
        } else {
            null
        }
    }

    fun parseCategory(v: JsonObject): Category {
        // Missing objectId or name throws NullPointerException; an icon text that is not a number
        // selects categoryIcons index 0.
        return Category(
            id = getString(v, "objectId")!!,
            isDefault = false,
            name = getString(v, "name")!!,
            sortIndex = getInteger(v, "sortIndex") ?: 1,
            icon = categoryIcons[getString(v, "icon")?.toIntOrNull() ?: 0],
            bg = getString(v, "bg") ?: "",
        )
    }

    fun parseEvent(v: JsonObject): Event {
        // Reads {"targetDay":{"iso":...}}; a missing object or iso field throws
        // NullPointerException through the !!.
        val targetDay = (v["targetDay"] as? JsonObject)
            ?.let { tdObj -> getString(tdObj, "iso") }
            ?.let { isoString ->
                isoDateFormat.parse(isoString) ?: Date()
            }!!
        // Looks up the book's objectId among categories already parsed; anything unresolved gets
        // defaultCategory.
        val category = (v["book"] as? JsonObject)?.let { bookObj ->
            getString(
                bookObj,
                "objectId"
            )
        }?.let { bookId ->
            categories.find { it.id == bookId }
        } ?: defaultCategory
        return Event(
            id = getString(v, "objectId")!!,
            title = getString(v, "title")!!,
            targetDay = targetDay,
            category = category,
            isLunar = getBoolean(v, "isLunar") ?: false,
            isHome = getBoolean(v, "home") ?: false,
            includeInit = getBoolean(v, "includeInit") ?: false,
            repeatInterval = getInteger(v, "repeatInterval") ?: 0,
            repeatType = getInteger(v, "repeatType") ?: 0,
            createdAt = System.currentTimeMillis()
        )
    }

    fun parseUser(v: JsonObject): User {
        // Reads {"inviteUsers":{"estimatedArray":[...]}}; null when absent, and a non-primitive
        // element makes jsonPrimitive throw.
        val inviteUsers = ((v["inviteUsers"] as? JsonObject)?.get("estimatedArray") as? JsonArray)
            ?.map {
                it.jsonPrimitive.content
            }?.let { ArrayList(it) }
        val expireTime = ((v["noAdsExpireTime"] as? JsonObject)?.get("estimateNumber") as? JsonPrimitive)
            ?.longOrNull
        // Arguments are positional; username is required and fills two of them.
        return User(
            getString(v, "objectId")!!,
            getString(v, "username")!!,
            getString(v, "inviteCode") ?: "",
            inviteUsers,
            expireTime ?: 0L,
            getString(v, "fromUser"),
            null,
            null,
            getString(v, "username")!!,
            null,
            null,
            null,
            false,
            null,
            null,
            Date(),
        )
    }

}
