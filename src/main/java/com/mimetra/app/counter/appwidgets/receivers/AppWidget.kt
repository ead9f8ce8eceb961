/*
 * Receives home-screen widget broadcasts through a Hilt-enabled base and picks the Glance widget
 * from an optional holder. Enabling redraws every instance in the background, and each update
 * first passes the settings object to a refresh call.
 */
package com.mimetra.app.counter.appwidgets.receivers

import app.data.WidgetRepository as GlanceWidgetHolder

import app.counter.auth.SettingsViewModel as SettingsRepository

import kotlinx.coroutines.Dispatchers

import android.appwidget.AppWidgetManager
import android.content.Context

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.updateAll

import com.mimetra.app.counter.appwidgets.pages.AppWidgetPage

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppWidget : Hilt_AppWidget() {
    var glanceProvider: GlanceWidgetHolder? = null
    /**
     * Must be assigned before onUpdate runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingsRepo: SettingsRepository

    // Falls back to a default page when no provider has been set.
    override val glanceAppWidget: GlanceAppWidget get() = glanceProvider?.widget ?: AppWidgetPage()
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Uses a new background scope because updateAll suspends and this callback cannot wait.
        CoroutineScope(Dispatchers.Default).launch { glanceAppWidget.updateAll(context) }
    }
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        context.refreshWidgets(settingsRepo)
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
