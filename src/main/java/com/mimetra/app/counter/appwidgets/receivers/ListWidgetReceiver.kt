package com.mimetra.app.counter.appwidgets.receivers

import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.data.ListWidgetManager
import com.mimetra.app.counter.MainApplication

/** Receiver of the event-list widget: the ListWidget that ListWidgetManager binds. */
class ListWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget get() = ListWidgetManager.widget

    override fun onReceive(context: Context, intent: Intent) {
        // Getting the manager from the app's component completes the widget's loader.
        (context.applicationContext as MainApplication).component.dataSource.get()
        context.loadLocalEvents()
        super.onReceive(context, intent)
    }
}
