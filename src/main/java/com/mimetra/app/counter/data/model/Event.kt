package com.mimetra.app.counter.data.model

import org.json.JSONObject
import java.util.Date

/**
 * A countdown or anniversary. repeatType: 0 none, 1 yearly, 2 monthly, 3 every repeatInterval
 * days, 4 every repeatInterval weeks.
 */
data class Event(
    val id: String,
    val title: String,
    val targetDay: Date,
    val category: Category,
    val isLunar: Boolean = false,
    val isHome: Boolean = false,
    val includeInit: Boolean = false,
    val repeatInterval: Int = 0,
    val repeatType: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val bg: EventBg? = null,
    val comments: List<EventComment> = emptyList(),
)

/** An event's own background: the image file, whether text is drawn dark, and the blur radius. */
data class EventBg(val bg: String, val dark: Boolean, val blur: Int)

/** A note on an event; time is in milliseconds. Stored on the event as an encoded string. */
data class EventComment(val time: Long, val content: String) {
    fun encode(): String = JSONObject().put("time", time).put("content", content).toString()
}

fun decodeComment(text: String): EventComment {
    val json = JSONObject(text)
    return EventComment(json.getLong("time"), json.getString("content"))
}
