/*
 * Holds the repositories and managers that Entry reads, such as the event flow and the theme
 * setting; it adds no logic beyond being a ViewModel.
 */
package app.counter.ui3

import androidx.lifecycle.ViewModel
import app.counter.auth.AccountManager
import app.counter.auth.EventRepository
import app.counter.auth.SettingsViewModel
import app.counter.auth.TaskTracker
import app.data.ListWidgetManager
import app.data.WidgetRepository

class EntryViewModel(
    val dialogRepo: TaskTracker,
    val settingsRepo: SettingsViewModel,
    val widgetRepo: WidgetRepository,
    val listWidgetRepo: ListWidgetManager,
    val eventRepo: EventRepository,
    val userRepo: AccountManager,
) : ViewModel()
