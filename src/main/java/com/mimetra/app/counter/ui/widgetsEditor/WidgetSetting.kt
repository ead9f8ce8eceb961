/*
 * Shows a Compose settings screen for one home-screen widget, configured by the size, title,
 * glanceId and bgOpen query parameters. Starting values come from the widget's saved state for the
 * glanceId, or from defaults built around the event being edited. A non-blank glanceId switches
 * the screen to list-widget mode, which also reads the list-widget repository. Every control keeps
 * its value in remembered local state that is seeded once. The rows share the Item layout, and
 * each time-span choice passes through supportedUnit.
 */
package com.mimetra.app.counter.ui.widgetsEditor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.R
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.ListWidgetDataState
import com.mimetra.app.counter.data.model.WidgetDataState
import com.mimetra.app.counter.ui.Page
import editor.DataUnit
import eventtext.eventTextFormatter
import repository.CouponRepository
import repository.DialogRepository
import repository.EventRepository
import repository.UserRepository
import widgets.AppWidgetRepository
import widgets.ListWidgetRepository

class WidgetSetting(
    private val widgetRepo: AppWidgetRepository,
    private val eventRepo: EventRepository,
    private val listWidgetRepo: ListWidgetRepository,
    userRepo: UserRepository,
    couponRepo: CouponRepository,
    dialogRepo: DialogRepository
) : Page() {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val scope = rememberCoroutineScope()
        val events by eventRepo.state.collectAsState()
        // Size is required: without it, Content returns before anything is drawn.
        val sizeQueryParam = queryParam("size") ?: return
        val editingTitle = queryParam("title")
        val glanceId = queryParam("glanceId")

        val bgOpenQueryParam = queryParam("bgOpen")

        // The remember block reads the editing event id once, so later changes to
        // curEditingEventId do not reach this composition.
        val selectedEventId = remember { widgetRepo.curEditingEventId.value }

        // 找出选中的 event
        val selectedEvent = remember {
            // With no event being edited, the event id saved for this widget is used instead.
            // Because the remember block has no keys, the lookup runs against the event list of
            // the first composition only.
            events.find { it.id == (selectedEventId ?: widgetRepo.widgetStates[glanceId]?.eventId) }
        }

        val state = remember {
            // The cover default is true only when bgOpen is exactly "true" and the chosen event
            // has a background.
            widgetRepo.widgetStates[glanceId] ?: WidgetDataState(
                eventId = selectedEventId,
                bgOpen = bgOpenQueryParam == "true" && selectedEvent?.bg != null,
            )
        }

        val listWidgetState = remember {
            listWidgetRepo.listStates[glanceId] ?: ListWidgetDataState()
        }

        val listWidgetEvents = remember {
            // Events picked in curSelectEvents win. Only when that list is empty are the saved
            // eventIds matched against the current events, keeping the event list's order.
            listWidgetRepo.curSelectEvents.ifEmpty {
                eventRepo.state.value.filter {
                    listWidgetState.eventIds.contains(it.id)
                }
            }
        }

        val coverHandler = remember { mutableStateOf<String?>(null) }
        // A list widget takes its saved title, and other widgets take the title parameter. That
        // parameter may be null, which the field shows as empty text.
        var title by remember {
            mutableStateOf(
                if (!glanceId.isNullOrBlank()) listWidgetState.title
                else editingTitle
            )
        }

        // Runs once, after the first composition, because the key Unit never changes.
        LaunchedEffect(Unit) {
            coverHandler.value = selectedEvent?.bg
        }

        // The background is checked again, so a saved true cannot switch the cover on for an event
        // that has no background.
        var bgOpen by remember { mutableStateOf(state.bgOpen && selectedEvent?.bg != null) }
        var dataSwitch by remember { mutableStateOf(listWidgetState.dateOpen) }
        // The saved dataUnit is used as a position in DataUnit.entries, so it must lie within that
        // range.
        var selectedTab by remember { mutableStateOf(DataUnit.entries[state.dataUnit]) }

        Scaffold(
            topBar = {
                TopAppBar(title = { Text(text = "设置") })
            },
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
        ) { innerPadding ->
            Column(
                modifier = Modifier.padding(top = innerPadding.calculateTopPadding())
                    .padding(8.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // Uses the same test that chose the title's source, so the label and the
                // event-count row match that choice.
                val isListWidget = !glanceId.isNullOrBlank()

                TextField(
                    value = title.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    onValueChange = { newValue -> title = newValue },
                    label = { Text(if (isListWidget) "标题" else "事件标题") },
                    singleLine = true
                )

                if (isListWidget) {
                    Item(icon = R.drawable.date_range, text = "选择事件") {
                        Text("${listWidgetEvents.size}")
                    }
                }

                HorizontalDivider(modifier = Modifier.padding(vertical = 20.dp))

                var expanded by remember { mutableStateOf(false) }
                // Tapping the row opens the menu. The Box anchors the DropdownMenu to the current
                // unit's text.
                Item(icon = R.drawable.date_range, text = "时间跨度", onClick = { expanded = true }) {
                    Box {
                        Text(selectedTab.name)
                        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                            // Each choice goes through supportedUnit, so picking a unit the event
                            // cannot format selects the next unit that it can.
                            DataUnit.entries.forEach { selectionOption ->
                                DropdownMenuItem(
                                    text = { Text(selectionOption.name) },
                                    onClick = {
                                        selectedTab = supportedUnit(selectedEvent, selectionOption)
                                        expanded = false
                                    })
                            }
                        }
                    }
                }
                Item(icon = R.drawable.date_range, text = "显示日期") {
                    Switch(checked = dataSwitch, onCheckedChange = { dataSwitch = it })
                }
                // Small widgets get no cover toggle at all. On larger widgets the switch is shown
                // but disabled when the event has no background.
                if (sizeQueryParam != "small") {
                    Item(icon = R.drawable.outbond, text = "显示封面") {
                        Switch(
                            checked = bgOpen,
                            onCheckedChange = { newState -> bgOpen = newState },
                            enabled = selectedEvent?.bg != null
                        )
                    }
                }
            }
        }
    }

    // 找到事件能显示的时间单位，从当前单位开始依次尝试
    private fun supportedUnit(event: Event?, unit: DataUnit): DataUnit {
        // For example, starting at code 3 where format returns null for 3 and for 0: code goes 3
        // to 0 to 1 and stops at 1. The codes wrap around modulo 4.
        var code = unit.code
        if (event != null) {
            val formatter = eventTextFormatter(event)
            while (formatter.format(code) == null) {
                code++
                code %= 4
            }
            // Turns the found code back into an entry, and returns the requested unit if no entry
            // has that code. A null event returns the unit unchanged.
            return DataUnit.entries.firstOrNull { it.code == code } ?: unit
        }
        return unit
    }

    /**
     * A row laid out as icon, title and trailing content. The icon must be an ImageVector or an
     * Int drawable id; any other type fails the cast.
     */
    @Composable
    fun Item(
        icon: Any,
        text: String,
        onClick: (() -> Unit)? = null,
        trailing: @Composable () -> Unit
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp)
                .clickable(enabled = onClick != null) { onClick?.invoke() }
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            if (icon is ImageVector) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            } else {
                // Any icon that is not an ImageVector is treated as a resource id here.
                Icon(
                    painter = painterResource(id = icon as Int),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            // weight(1f) lets the title take the spare width, which pushes the trailing content to
            // the row's end.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface
            )

            trailing()
        }
    }
}
