/*
 * Robolectric tests of the reminder path. A Settings value with AlarmTime(true, 9, 0) and
 * AlarmTime(false, 20, 0) goes into the SettingsViewModel, AppUtils.scheduleAlarms registers the
 * alarm, the shadow AlarmManager fires it, and the posted notification is read back. The first
 * test uses the application alone and checks the notification's title, text and the Intent it
 * wraps. The second starts MainActivity first, seeds the event list, hands that Intent to the
 * running activity and looks for the event's title on screen.
 */
package com.mimetra.app.counter.service

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.Manifest
import android.os.Looper
import app.counter.auth.SettingsViewModel
import app.util.AppUtils
import app.counter.event.PrivacyAgreement
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.MainApplication
import com.mimetra.app.counter.screenTexts
import com.mimetra.app.counter.settle
import org.robolectric.Robolectric
import org.junit.Assert.assertTrue
import com.mimetra.app.counter.data.model.AlarmTime
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    /** The today reminder of the settings, scheduled as the app does, fires and posts the top event's notification. */
    @Test
    fun scheduledReminderPostsNotificationThatOpensTheEvent() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The target day is now plus 3 × 86,400,000 ms, three days ahead, which the content-text
        // assertion below expects as 还有3天.
        val event = Event("e1", "生日", Date(System.currentTimeMillis() + 3 * 86400000L),
            Category("c1", true, "生活", "\uD83C\uDF82", "bg_3", 0))
        val settings = app.component.preferenceStore.get() as SettingsViewModel
        settings.settings.value = Settings("s1", 0, event, emptyList(), AlarmTime(true, 9, 0), AlarmTime(false, 20, 0))
        AppUtils.scheduleAlarms(app, settings)

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // single() fails unless these settings led to exactly one scheduled alarm.
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        // Runs the work the fired alarm queued on the main looper before the notification list is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("生日", shadowOf(notification).contentTitle)
        assertEquals("还有3天", shadowOf(notification).contentText)
        // savedIntent is the Intent inside the PendingIntent, so its component and eventId extra
        // show where a tap on the notification leads.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("e1", opened.getStringExtra("eventId"))
    }

    /** In the running app the top event's reminder is scheduled (as the clock page does), fires, and its notification opens the event. */
    @Test
    fun reminderNotificationOpensTheEvent() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // A user who agreed to the privacy terms on an earlier start.
        PrivacyAgreement.isAgreed = true
        // setup() takes the activity through create, start and resume, and settle(400) then lets
        // the start flow run for 8 s of looper time (400 rounds of 20 ms).
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle(400)
        // The same event is put into the EventRepository's events and into the Settings below, and
        // the last assertion looks for its title on screen.
        val top = Event("e1", "生日", Date(System.currentTimeMillis() + 3 * 86400000L),
            Category("c1", true, "生活", "\uD83C\uDF82", "bg_3", 0))
        (app.component.settingsStore.get() as app.counter.auth.EventRepository).events.value = listOf(top)
        val settings = app.component.preferenceStore.get() as SettingsViewModel
        settings.settings.value = Settings("s1", 0, top, emptyList(), AlarmTime(true, 9, 0), AlarmTime(false, 20, 0))
        AppUtils.scheduleAlarms(app, settings)

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // first(), unlike single() in the test above, does not fail if the running app has
        // scheduled other alarms as well.
        alarms.fireAlarm(alarms.scheduledAlarms.first())
        settle()
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // newIntent hands the notification's Intent to the activity that is already running,
        // through onNewIntent, and settle(100) gives it 2 s of looper time.
        controller.newIntent(shadowOf(notification.contentIntent).savedIntent)
        settle(100)
        val shown = screenTexts(controller.get())
        println("notification opened: $shown")
        assertTrue(shown.contains(top.title))
    }
}
