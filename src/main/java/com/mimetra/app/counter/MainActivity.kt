package com.mimetra.app.counter

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.counter.auth.UserRepository
import app.counter.auth.WidgetRefresher
import app.counter.event.WidgetNavigation
import app.counter.ui3.Entry
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher activity. ActivityContextListener (through Hilt_MainActivity) injects the two fields; a widget tap
 * starts it with the widget's extras, which WidgetNavigation turns into the page the widget names.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    lateinit var accountManager: UserRepository
    lateinit var widgetRefresher: WidgetRefresher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readWidgetExtras(intent)
        setContent { Entry() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readWidgetExtras(intent)
    }

    /** "eventId" is the event a reminder notification opens; "size" names the widget kind; "glanceId" is the widget's id (a list widget's under the list key). */
    private fun readWidgetExtras(intent: Intent) {
        intent.getStringExtra("eventId")?.let { WidgetNavigation.pendingEventId.value = it }
        val size = intent.getStringExtra("size") ?: return
        WidgetNavigation.widgetSize = size
        val id = intent.getStringExtra("glanceId") ?: return
        if (size == "list") WidgetNavigation.pendingListWidgetId.value = id
        else WidgetNavigation.pendingWidgetId.value = id
    }
}
