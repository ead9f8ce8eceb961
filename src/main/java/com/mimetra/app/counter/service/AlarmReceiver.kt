/*
 * Turns an alarm broadcast into a posted notification that opens MainActivity for the given event.
 * The extras eventId, alarmId, ticker, title and text are read from the intent. The event id is
 * passed on to the activity and seeds the PendingIntent request code, and the event and alarm ids
 * together form the notification id. On Android O and later the "alarm" channel is registered
 * before the builder is bound to it.
 */
package com.mimetra.app.counter.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.R

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The system normally supplies both; without either there is nothing to read or post, so
        // the broadcast is dropped.
        if(context == null || intent == null) return
        val eventId = intent.getStringExtra("eventId")
        val alarmId = intent.getStringExtra("alarmId")
        val ticker = intent.getStringExtra("ticker")
        val title = intent.getStringExtra("title")
        val description = intent.getStringExtra("text")
        println("Received: $eventId  $title")

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intentMA = Intent(context, MainActivity::class.java)
        intentMA.putExtra("eventId", eventId)
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        // The request code comes from the eventId hash, so alarms of the same event share one
        // PendingIntent and FLAG_UPDATE_CURRENT refreshes its extras. A null eventId hashes to 0.
        val pendingIntent = PendingIntent.getActivity(context, eventId.hashCode(), intentMA, flag)
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.app_icon) // 获取Resources
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //只在Android O之上需要渠道
            val notificationChannel = NotificationChannel("alarm", "事件通知", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.setShowBadge(true)
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Registering a channel id that already exists does not create a second channel, so
            // this can run on every alarm.
            notificationManager.createNotificationChannel(notificationChannel)
            Notification.Builder(context, "alarm")
        }else{
            Notification.Builder(context)
        }
        val notification = builder
            .setSmallIcon(R.drawable.app_icon)
            .setLargeIcon(bitmap)
            .setTicker(ticker)
            .setContentTitle(title)
            .setContentText(description)
            .setContentIntent(pendingIntent)
            .setShowWhen(true)
            .setNumber(1)
            .setPriority(1)
            .build()
        //点击后自动取消
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        // Both ids feed the hash, so a repeat of the same event and alarm replaces its earlier
        // notification. Different alarms of one event show side by side. A null id is rendered as
        // "null" in the string.
        val notifyId = "$eventId-$alarmId".hashCode()
        notificationManager.notify(notifyId, notification)
        bitmap.recycle()
    }
}
