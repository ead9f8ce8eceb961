package com.mimetra.app.counter.appwidgets.receivers

import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.data.WidgetRepository
import com.mimetra.app.counter.MainApplication

/** Receiver of the 2x2 event widget: the page WidgetRepository binds. */
class WidgetReceiver2x2 : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget get() = WidgetRepository.widgets.first { it.size == "2x2" }

    override fun onReceive(context: Context, intent: Intent) {
        // Getting the repository from the app's component binds it to the page, so an update
        // does not wait for MainActivity.
        (context.applicationContext as MainApplication).component.databaseHelper.get()
        super.onReceive(context, intent)
    }
}
