package com.mimetra.app.counter.appwidgets.receivers

import android.content.Context
import app.counter.auth.EventRepository
import app.counter.auth.SettingsViewModel
import app.counter.auth.WidgetRefresher
import com.mimetra.app.counter.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Redraws every home-screen widget (AppWidget.onUpdate). The settings are read from the pin first
 * when the process has not loaded them yet, since the widgets draw with their theme.
 */
fun Context.refreshWidgets(settingsRepo: SettingsViewModel) {
    val refresher = (applicationContext as MainApplication).component.notifier.get() as WidgetRefresher
    CoroutineScope(Dispatchers.Default).launch {
        if (settingsRepo.settings.value == null) settingsRepo.loadSettingsFromPin()
        refresher.updateWidgets()
    }
}

/**
 * Reads the pinned events into the app's EventRepository when no page has loaded them yet (the
 * list and month widgets draw from its list, also when no activity runs).
 */
fun Context.loadLocalEvents() {
    val eventRepo = (applicationContext as MainApplication).component.settingsStore.get() as EventRepository
    if (eventRepo.events.value.isEmpty()) CoroutineScope(Dispatchers.IO).launch { eventRepo.getLocalEvents() }
}
