package app.counter.lambdas

import app.data.WidgetRepository
import app.data.ListWidgetManager
import app.counter.auth.AccountManager
import app.counter.auth.CouponRepository
import app.counter.auth.EventRepository
import app.counter.auth.TaskTracker
import app.counter.event.EventUtil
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
        // Without a "size" argument the page renders nothing and returns before any state is
        // created.
        val size = rememberArg("size") ?: return
        val title = rememberArg("title")
        val glanceId = rememberArg("glanceId")
        val bgOpen = rememberArg("bgOpen")
        // The selected id is read once at first composition; later changes to it are not picked up
        // here.
        val eventId = remember { widgetRepo.currentEventId.value }

        // An explicitly selected event wins over the one saved for this widget; if neither id
        // matches a loaded event, event is null.
        val event = remember { eventsState.value.find { it.id == (eventId ?: widgetRepo.states[glanceId]?.eventId) } }
        val widgetData =
            remember { widgetRepo.states[glanceId] ?: WidgetDataState(eventId, bgOpen == "true" && event?.bg != null) }
        val widgetListData = remember { listWidgetRepo.states[glanceId] ?: ListWidgetDataState() }

        // Pending list items take priority. When there are none, the widget's saved event ids are
        // used, in the order of the events flow.
        val listItems = remember { listWidgetRepo.listItems.ifEmpty { eventRepo.eventsFlow.value.filter { e -> e.id in widgetListData.eventIds } } }

        val selectedEvent = remember { mutableStateOf<Event?>(null) }
        // An existing widget (non-blank glanceId) keeps its saved list title; a new one uses the
        // "title" argument.
        val widgetTitle = remember {
            mutableStateOf(
                if (!glanceId.isNullOrBlank()) widgetListData.title
                else title
            )
        }
        // Runs once after the first composition, so selectedEvent is still null during the first
        // frame.
        LaunchedEffect(Unit) {
            selectedEvent.value = event
        }
        // Stays off if the event has lost its background since the setting was saved.
        val isBgOpen = remember { mutableStateOf(widgetData.bgOpen && event?.bg != null) }
        val isDateOpen = remember { mutableStateOf(widgetListData.dateOpen) }
        // dataUnit must be a valid index into units, or this lookup throws.
        val selectedDataUnit = remember { mutableStateOf(NavGraphRoutes.units[widgetData.dataUnit]) }

        val bgColor = MaterialTheme.colorScheme.surfaceVariant

        Scaffold(
            topBar = { AppBar() },
            containerColor = bgColor
        ) { padding ->
            Column(
                Modifier.fillMaxWidth()
                    .padding(padding)
                    .clip(RoundedCornerShape(20.dp))
                    .background(MaterialTheme.colorScheme.background)
                    .padding(vertical = 8.dp, horizontal = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().height(200.dp)
                ) {
                    Column(
                        modifier = Modifier.fillMaxHeight().weight(1f)
                            .clickable {
                                // The list editor opens only while there are no pending list
                                // items.
                                if (listWidgetRepo.listItems.isEmpty())
                                    EditListContent.pushPage(glanceId = glanceId)
                            }
                            .background(MaterialTheme.colorScheme.background, CircleShape),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The preview shows at most four items.
                        listItems.take(4).forEach { it ->
                            Item(it, false, MaterialTheme.colorScheme.primary, false, it.getIconText())
                        }
                    }

                    Spacer(modifier = Modifier.width(16.dp))

                    Column(
                        modifier = Modifier.fillMaxHeight().weight(1f)
                            .clickable {
                                // The event is selected before pushing the page, so the page opens
                                // with it already chosen.
                                eventRepo.selectEvent(event)
                                EventMoreContent.pushPage()
                            }
                            .background(MaterialTheme.colorScheme.background, CircleShape),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Computed once per composition of this column; a unit chosen later does
                        // not change the slot shown here.
                        val slot = remember { resolveEventSlot(event, selectedDataUnit.value) }
                        Item(slot, toggleExpand = false, toggleColor = MaterialTheme.colorScheme.primary, toggleExpanded = false)
                    }
                }

                Column(
                    modifier = Modifier.fillMaxWidth().padding(4.dp)
                        .clickable { EditTitleContent.pushPage() }
                        .background(MaterialTheme.colorScheme.background, CircleShape),
                    verticalArrangement = Arrangement.spacedBy(3.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shows at most the first seven characters; a null title shows as empty.
                    Text(
                        text = widgetTitle.value.orEmpty().take(7),
                        modifier = Modifier.align(Alignment.CenterHorizontally).offset(y = 6.dp),
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.SemiBold,
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                SettingItem(
                    R.drawable.party_popper,
                    "标记事件",
                    { EventsSelectorContent("标记事件").pushPage() }
                ) {
                    Text(event?.name ?: "请选日子")
                }

                SettingItem(
                    Icons.Default.Add,
                    "更多设置",
                    { EventMoreContent.pushPage() }
                ) {
                    Text(event?.name ?: "请选日子")
                }
                SettingItem(Icons.Default.Palette, "背景色", { BgColorPickerContent.pushPage() }) {}

                SettingItem(R.drawable.table__add_column_after, "日期单位", {
                    UnitSelectorContent(pageState = selectedDataUnit).pushPage()
                }) {}

                SettingItem(
                    R.drawable.ic_text,
                    "日期内容"
                ) {
                    Switch(isDateOpen.value, {
                        setStateValue(isDateOpen, it)
                    })
                }

                // With a null onClick the row is not clickable, so only the switch toggles the
                // value.
                SettingItem(Icons.Default.FormatPaint, "使用背景", null, {
                    Switch(isBgOpen.value, {
                        setStateValue(isBgOpen, it)
                    })
                })

                // pinWidget suspends, so it runs in the composition scope and is cancelled if this
                // page leaves composition.
                SettingItem(Icons.Default.PushPin, "添加桌面组件", { scope.launch { pinWidget(size) } }) {}
            }
        }
    }

    /** A settings row; [icon] is either an [ImageVector] or a drawable resource id. */
    @Composable
    fun SettingItem(icon: Any, text: String, onClick: (() -> Unit)? = null, content: @Composable () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp)
                .clickable(enabled = onClick != null) { onClick?.invoke() }
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Any icon that is not an ImageVector must be an Int drawable id, or the cast throws.
            if (icon is ImageVector) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            } else {
                Icon(
                    painter = painterResource(icon as Int),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            Text(
                text = text,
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
            // Steps forward from the default index, wrapping modulo 4, until formatDisplay returns
            // non-null. For example, a start of 2 with nulls at 2 and 3 ends at 0. At least one of
            // the four indices must format, or the loop never ends.
            var index = defaultSlot.index
            if (event != null) {
                val occurrence = EventUtil.getOccurrenceForToday(event)
                while (occurrence.formatDisplay(index) == null) {
                    index++
                    index %= 4
                }
                // Falls back to the default when no unit carries the resolved index; a null event
                // always keeps the default.
                return NavGraphRoutes.units.find { it.index == index } ?: defaultSlot
            }
            return defaultSlot
        }
    }

}
