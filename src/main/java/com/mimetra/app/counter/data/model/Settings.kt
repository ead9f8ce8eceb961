package com.mimetra.app.counter.data.model

/** The user's synced settings. sortType: 0 by event time, 1 by creation time. */
data class Settings(
    val id: String,
    val sortType: Int,
    val topEvent: Event?,
    val favBgs: List<Background>,
    val todayAlarm: AlarmTime,
    val tomorrowAlarm: AlarmTime,
    val count: Int = 0,
)

/** A daily reminder time. */
data class AlarmTime(val enable: Boolean, val hour: Int, val minute: Int)

/** "1,9,0" for an enabled 9:00 alarm. */
fun encode(alarmTime: AlarmTime): String =
    "${if (alarmTime.enable) 1 else 0},${alarmTime.hour},${alarmTime.minute}"

fun decodeAlarmTime(text: String?): AlarmTime {
    val parts = text?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
    if (parts == null || parts.size < 3) return AlarmTime(true, 9, 0)
    return AlarmTime(parts[0] == 1, parts[1], parts[2])
}
