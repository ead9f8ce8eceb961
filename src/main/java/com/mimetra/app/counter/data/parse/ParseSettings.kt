/*
 * Reads a user's server Settings row, and asModel turns it into Settings. Along the way it drops
 * pointers whose objects were not fetched and decodes the stored alarm strings.
 */
package com.mimetra.app.counter.data.parse

import com.mimetra.app.counter.data.model.Settings
import com.mimetra.app.counter.data.model.decodeAlarmTime
import com.parse.ParseClassName
import com.parse.ParseObject

@ParseClassName("Settings")
class ParseSettings : ParseObject() {
    var sortType: Int
        get() = getInt("sortType")
        set(value) = put("sortType", value)
    var topEvent: ParseEvent?
        get() = getParseObject("topEvent") as ParseEvent?
        set(value) = putOrRemove("topEvent", value)
    /**
     * The entries are pointers, and asModel maps only those whose data was fetched.
     */
    val favBgs: List<ParseBackground>
        get() = getList<ParseBackground>("favBgs") ?: emptyList()
    /** Encoded AlarmTime values; the first one is used. */
    var todayAlarm: List<String>
        get() = getList<String>("todayAlarm") ?: emptyList()
        set(value) = put("todayAlarm", value)
    var tomorrowAlarm: List<String>
        get() = getList<String>("tomorrowAlarm") ?: emptyList()
        set(value) = put("tomorrowAlarm", value)
}

/**
 * An empty alarm list passes null to decodeAlarmTime, which yields an enabled 9:00 alarm. count is
 * not read, so it keeps its default of 0.
 */
val ParseSettings.asModel: Settings
    get() = Settings(
        id = objectId,
        sortType = sortType,
        // An included pointer whose event was deleted has no data; it is shown as no top event.
        topEvent = topEvent?.takeIf { it.isDataAvailable }?.let { runCatching { it.asModel }.getOrNull() },
        favBgs = favBgs.filter { it.isDataAvailable }.map { it.asModel },
        todayAlarm = decodeAlarmTime(todayAlarm.firstOrNull()),
        tomorrowAlarm = decodeAlarmTime(tomorrowAlarm.firstOrNull()),
    )
