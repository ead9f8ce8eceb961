package com.mimetra.app.counter.appwidgets.receivers

import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.data.CalendarWidgetRepository
import com.mimetra.app.counter.MainApplication

/** Receiver of the month-calendar (4x4) widget: the CalendarGlanceWidget that CalendarWidgetRepository binds. */
class CalendarWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget get() = CalendarWidgetRepository.widget

    override fun onReceive(context: Context, intent: Intent) {
        // Getting the repository from the app's component makes the widget ready.
        (context.applicationContext as MainApplication).component.repository.get()
        context.loadLocalEvents()
        super.onReceive(context, intent)
    }
}
