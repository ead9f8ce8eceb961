/*
 * Maps a server Event row to typed properties, and asModel turns it into the app's Event with its
 * category, background and decoded comments. The event's own background is stored across the bg,
 * bgDark and bgBlur keys, and the bg property reads and writes all three together.
 */
package com.mimetra.app.counter.data.parse

import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.EventBg
import com.mimetra.app.counter.data.model.decodeComment
import com.parse.ParseClassName
import com.parse.ParseObject
import java.util.Date

@ParseClassName("Event")
class ParseEvent : ParseObject() {
    var title: String
        get() = getString("title") ?: ""
        set(value) = put("title", value)
    var targetDay: Date
        get() = getDate("targetDay") ?: Date(0)
        set(value) = put("targetDay", value)
    var category: ParseCategory?
        get() = getParseObject("category") as ParseCategory?
        set(value) = putOrRemove("category", value)
    var isLunar: Boolean
        get() = getBoolean("isLunar")
        set(value) = put("isLunar", value)
    var isHome: Boolean
        get() = getBoolean("isHome")
        set(value) = put("isHome", value)
    var includeInit: Boolean
        get() = getBoolean("includeInit")
        set(value) = put("includeInit", value)
    var repeatType: Int
        get() = getInt("repeatType")
        set(value) = put("repeatType", value)
    var repeatInterval: Int
        get() = getInt("repeatInterval")
        set(value) = put("repeatInterval", value)
    /** The event's own background: image path, dark text and blur, or null for none. */
    var bg: EventBg?
        get() = getString("bg")?.let { EventBg(it, getBoolean("bgDark"), getInt("bgBlur")) }
        set(value) {
            // Clearing bg removes only the image key. bgDark and bgBlur stay but are ignored,
            // because the getter builds an EventBg only when bg text exists.
            putOrRemove("bg", value?.bg)
            if (value != null) {
                put("bgDark", value.dark)
                put("bgBlur", value.blur)
            }
        }
    /**
     * Each entry is an EventComment.encode JSON string, and asModel decodes it with decodeComment,
     * which throws on malformed text.
     */
    var comments: List<String>
        get() = getList<String>("comments") ?: emptyList()
        set(value) = put("comments", value)
}

/**
 * The category must be present or this throws. A row not yet saved has no createdAt, so it takes
 * the current time.
 */
val ParseEvent.asModel: Event
    get() = Event(
        id = objectId,
        title = title,
        targetDay = targetDay,
        category = category!!.asModel,
        isLunar = isLunar,
        isHome = isHome,
        includeInit = includeInit,
        repeatInterval = repeatInterval,
        repeatType = repeatType,
        createdAt = createdAt?.time ?: System.currentTimeMillis(),
        bg = bg,
        comments = comments.map { decodeComment(it) },
    )
