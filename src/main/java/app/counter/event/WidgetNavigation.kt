/*
 * Turns pending launch requests, held as Compose state, into navigation on a NavHostController.
 * handleWidgetNavigation first opens the detail screen for a pending reminder event. Then, if
 * widgetSize is "4x4", it goes home. Otherwise it opens event detail or settings for a pending
 * single widget, and settings for a pending list widget. A matching back-stack entry, the latest
 * whose route contains the target route name, is passed to navigateToEntry; without one, the route
 * is navigated to directly.
 */
package app.counter.event

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import app.counter.lambdas.WidgetSettingContent2
import app.counter.ui.navigateToEntry
import app.counter.ui2.EventDetail
import app.counter.ui3.MainScreen
import app.data.ListWidgetManager
import app.data.WidgetRepository
import com.mimetra.app.counter.data.model.Event

object WidgetNavigation {

    val pendingWidgetId: MutableState<String?> = mutableStateOf(null)

    val pendingListWidgetId: MutableState<String?> = mutableStateOf(null)

    /**
     * Set by callers. "4x4" sends handleWidgetNavigation down the home path; any other value
     * becomes the first argument of the settings route.
     */
    var widgetSize = ""

    /** The event a reminder notification opens (AlarmReceiver's "eventId" extra); null once shown. */
    val pendingEventId: MutableState<String?> = mutableStateOf(null)

    fun handleWidgetNavigation(
        widgetRepository: WidgetRepository,
        listWidgetRepository: ListWidgetManager,
        navCtrl: NavHostController,
        eventsList: List<Event>,
        navigateToHome: (() -> Unit)?,
    ) {
        // The id is cleared after navigating, so a later call does not reopen the same event.
        pendingEventId.value?.let { eventId ->
            navCtrl.navigate(routeName(EventDetail::class.java, eventId))
            pendingEventId.value = null
        }

        // For "4x4" the widget ids stay pending. If navigateToHome is given it is invoked;
        // otherwise MainScreen is reused or navigated to, and the return inside the inline run
        // leaves the whole function.
        if (widgetSize == "4x4") {
            (navigateToHome
                ?: run {
                    val mm = routeName(MainScreen::class.java)

                    val tt = navCtrl.currentBackStack.value.findLast { backStackEntry ->
                        backStackEntry.destination.route?.contains(mm) == true
                    }

                    if (tt == null) navCtrl.navigate(mm) else {
                        navigateToEntry(tt, navCtrl, mm)
                    }
                    return
                }).invoke()
        } else {
            (pendingWidgetId.value)?.let { id ->
                val targetData = widgetRepository.states[pendingWidgetId.value]
                // This runs even when no state exists for the id, in which case null is stored as
                // the current event id.
                widgetRepository.currentEventId.value = targetData?.eventId
                // A widget bound to an event opens its detail, e.g. event id E gives
                // "$detailRoute/E"; an unbound widget opens its settings screen instead.
                if (targetData?.eventId != null) {

                    val detailRoute = routeName(EventDetail::class.java)

                    val mm = "$detailRoute/${targetData.eventId}"

                    navCtrl.currentBackStack.value.findLast { backStackEntry ->
                        backStackEntry.destination.route?.contains(detailRoute) == true
                    }.let {
                        if (it == null) {
                            navCtrl.navigate(mm)
                        } else {
                            navigateToEntry(it, navCtrl, mm)
                        }
                    }

                } else {

                    // route arguments: size, blank placeholder, widget id, background flag
                    val arguments =
                        arrayOf(widgetSize, " ", id, "${targetData?.bgOpen ?: false}")

                    val settingRoute = routeName(WidgetSettingContent2::class.java)

                    // Appends each argument as a path segment, e.g. size S, widget id W and no
                    // state give "$settingRoute/S/ /W/false".
                    val mm = arguments.indices.fold(settingRoute) { acc, i ->
                        "$acc/${arguments[i]}"
                    }

                    navCtrl.currentBackStack.value.findLast { backStackEntry ->
                        backStackEntry.destination.route?.contains(settingRoute) == true
                    }.let {
                        if (it == null) {
                            navCtrl.navigate(mm)
                        } else {
                            navigateToEntry(it, navCtrl, mm)
                        }
                    }
                }
                // Cleared after either branch, so each single-widget request is navigated once.
                pendingWidgetId.value = null
            }

            (pendingListWidgetId.value)?.let { id ->
                (listWidgetRepository.states[pendingListWidgetId.value])?.let { targetData ->
                    listWidgetRepository.replaceItems(eventsList.filter { targetData.eventIds.contains(it.id) })
                }

                // Before this, when state exists for the list widget, its items were replaced by
                // the events whose ids it lists, in eventsList order. Without state, the items
                // stay as they are but settings still opens, e.g. id W gives "$settingRoute/list/
                // /W/ ".
                val arguments = arrayOf("list", " ", id, " ")

                val settingRoute = routeName(WidgetSettingContent2::class.java)

                val cc = arguments.indices.fold(settingRoute) { acc, i ->
                    "$acc/${arguments[i]}"
                }

                navCtrl.currentBackStack.value.findLast { backStackEntry ->
                    backStackEntry.destination.route?.contains(settingRoute) == true
                }.let {
                    if (it == null) {
                        navCtrl.navigate(cc)
                    } else {
                        navigateToEntry(it, navCtrl, cc)
                    }
                }

                // Cleared after navigating, so the same list-widget request is not handled again
                // on the next call.
                pendingListWidgetId.value = null
            }
        }
    }
}
