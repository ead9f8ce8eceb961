package app.render

import app.counter.auth.WidgetRefresher
import app.counter.auth.storeD
import app.counter.event.GalleryUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** When WidgetRefresher last loaded the cloud data (its "last_refresh_time" preference, ms). */
val WidgetRefresher.refreshTime: Long by storeD("last_refresh_time", 0L)

/** A time in ms as date and time of day, e.g. 2024-05-01 08:30:00. */
fun GalleryUtil.formatDateLong(time: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
