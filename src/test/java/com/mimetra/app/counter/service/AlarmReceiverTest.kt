package com.mimetra.app.counter.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.mimetra.app.counter.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    @Test
    fun alarmPostsNotificationThatOpensTheEvent() {
        val context = RuntimeEnvironment.getApplication()
        // The intent as AppUtils.scheduleAlarm builds it for the today alarm.
        val intent = Intent(context, AlarmReceiver::class.java).setAction("8888")
            .putExtra("alarmId", "8888").putExtra("eventId", "e1")
            .putExtra("ticker", "生日").putExtra("title", "生日").putExtra("text", "还有3天")
        AlarmReceiver().onReceive(context, intent)

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("生日", shadowOf(notification).contentTitle)
        assertEquals("还有3天", shadowOf(notification).contentText)
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("e1", opened.getStringExtra("eventId"))
    }
}
