/*
 * Compose settings page for configuring a home-screen widget, either a single-event widget or a
 * list widget, optionally an existing one identified by a glance id. Content reads navigation
 * arguments and looks up any saved widget and list state for that id. It seeds remembered
 * MutableStates from them and hands those, with its coroutine scope, to WidgetSettingContent,
 * which renders the body. selectEvent navigates to the event picker, SettingItem draws one row,
 * and the companion helpers set a boolean state and choose a display unit that the event's current
 * occurrence can show.
 */
package app.counter.lambdas

import app.data.WidgetRepository
import app.data.ListWidgetManager
import app.counter.auth.AccountManager
import app.counter.auth.CouponRepository
import app.counter.auth.EventRepository
import app.counter.auth.TaskTracker
import app.counter.event.EventUtil
import app.counter.event.routeName
import app.counter.widgets.TitleBar
import app.counter.ui3.PageViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FormatPaint
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.R
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.ListWidgetDataState
import com.mimetra.app.counter.data.model.WidgetDataState
import kotlinx.coroutines.launch

/**
 * userRepo, couponRepo and dialogRepo are plain constructor parameters, not properties, so the
 * class body cannot reach them.
 */
class WidgetSettingContent2(
    val widgetRepo: WidgetRepository,
    val eventRepo: EventRepository,
    val listWidgetRepo: ListWidgetManager,
    userRepo: AccountManager,
    couponRepo: CouponRepository,
    dialogRepo: TaskTracker
) : PageViewModel() {

    @Composable
    override fun Content() {
        // 核心：在 Content 上下文获取 Scope
        val scope = rememberCoroutineScope()

        val eventsState = eventRepo.eventsFlow.collectAsState()
        // Without a size argument the page renders nothing and returns early; title, glanceId and
        // bgOpen may all be null.
        val size = rememberArg("size") ?: return
        val title = rememberArg("title")
        val glanceId = rememberArg("glanceId")
        val bgOpen = rememberArg("bgOpen")
        // The id is read once and remembered, so later changes to currentEventId do not redo the
        // lookups below.
        val eventId = remember { widgetRepo.currentEventId.value }

        // The current event id wins; otherwise the event saved for the existing widget is used,
        // and if both are null the lookup compares ids against null.
        val event = remember { eventsState.value.find { it.id == (eventId ?: widgetRepo.states[glanceId]?.eventId) } }
        // A new widget shows its background only when the bgOpen argument is exactly "true" and
        // the event has a bg.
        val widgetData =
            remember { widgetRepo.states[glanceId] ?: WidgetDataState(eventId, bgOpen == "true" && event?.bg != null) }
        val widgetListData = remember { listWidgetRepo.states[glanceId] ?: ListWidgetDataState() }

        // Items already held by listWidgetRepo win; only when that list is empty are the saved
        // eventIds used to filter the current events.
        val listItems = remember { listWidgetRepo.listItems.ifEmpty { eventRepo.eventsFlow.value.filter { e -> e.id in widgetListData.eventIds } } }

        val selectedEvent = remember { mutableStateOf<Event?>(null) }
        // An existing widget (non-blank glanceId) keeps its saved list title; a new one takes the
        // title argument.
        val widgetTitle = remember {
            mutableStateOf(
                if (!glanceId.isNullOrBlank()) widgetListData.title
                else title
            )
        }
        // Keyed on Unit, this runs once after the first composition, so selectedEvent is null
        // until then.
        LaunchedEffect(Unit) {
            selectedEvent.value = event
        }
        // The background stays off when the event has no bg, even if the saved state says on.
        val isBgOpen = remember { mutableStateOf(widgetData.bgOpen && event?.bg != null) }
        val isDateOpen = remember { mutableStateOf(widgetListData.dateOpen) }
        // The saved dataUnit is used directly as an index into NavGraphRoutes.units.
        val selectedDataUnit = remember { mutableStateOf(NavGraphRoutes.units[widgetData.dataUnit]) }

        val bgColor = MaterialTheme.colorScheme.surfaceVariant

        Scaffold(
            topBar = { AppBar() },
            containerColor = bgColor,
            // The page body: the preview, the setting rows and the save button.
            content = { WidgetSettingContent(size, this, glanceId ?: "", listItems, event, isBgOpen, selectedDataUnit, widgetTitle, isDateOpen, scope)(it) }
        )
    }

    @Composable
    fun AppBar() {
        TitleBar("设置")
    }

    /** Opens the event picker for this widget: several events for a list widget, one otherwise. */
    fun selectEvent(size: String) {
        // The size "list" becomes the route argument "more"; any other size is passed through
        // unchanged.
        navController.navigate(routeName(WidgetEvents::class.java, if (size == "list") "more" else size))
    }

    /** A settings row; [icon] is either an [ImageVector] or a drawable resource id. */
    @Composable
    fun SettingItem(icon: Any, title: String, onClick: (() -> Unit)? = null, content: @Composable () -> Unit) {
        // With onClick null, clickable is disabled, so rows without an action ignore taps.
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp)
                .clickable(enabled = onClick != null) { onClick?.invoke() }
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon is ImageVector) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            } else {
                // Any icon that is not an ImageVector is cast to Int; another type throws
                // ClassCastException.
                Icon(
                    painter = painterResource(icon as Int),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            // weight(1f) lets the title take the free space, pushing content to the row's end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
            )
            content()
        }
    }

    companion object {
        @JvmStatic
        fun setStateValue(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        /** Moves to the next of the four units until the event's occurrence can display it. */
        @JvmStatic
        fun resolveEventSlot(event: Event?, defaultSlot: NavGraphRoutes): NavGraphRoutes {
            // Example: starting at index 3, if the occurrence has no display for 3 but has one for
            // 0, the loop goes to 4, wraps to 0 and stops.
            var index = defaultSlot.index
            if (event != null) {
                val occurrence = EventUtil.getOccurrenceForToday(event)
                while (occurrence.formatDisplay(index) == null) {
                    index++
                    index %= 4
                }
                // If no unit carries the resolved index, defaultSlot is returned instead.
                return NavGraphRoutes.units.find { it.index == index } ?: defaultSlot
            }
            // Without an event, defaultSlot is returned unchanged.
            return defaultSlot
        }
    }

}
