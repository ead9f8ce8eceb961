/*
 * Builds the event edit page's body as a composable lambda of the scaffold padding. It lays out a
 * scrollable column with a title field, clickable rows for date, repeat and category, three switch
 * rows and the action buttons, followed by two bottom sheets. Every value lives in the
 * MutableState and picker-state objects the caller passes in: the rows read them, while the sheets
 * and switches write them back. Save and delete launch in the screen's viewModelScope rather than
 * a composition scope, so they keep running if this content leaves composition.
 */
package app.counter.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.counter.calendar.CalendarCell
import app.counter.widgets.DatePicker
import app.counter.widgets.DatePickerState2
import app.counter.widgets.Repeat
import app.counter.widgets.RepeatState
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import kotlinx.coroutines.launch

/**
 * The EventEdit page body: title, date (solar or lunar), repeat, category and switches, with the
 * date and repeat sheets; save (saveEvent) and, for an existing event, delete (DeleteEventAction).
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun ScreenContent(
    screen: EventEditScreen,
    repeatState: RepeatState,
    titleState: MutableState<String>,
    datePickerVisibilityState: MutableState<Boolean>,
    datePickerState: DatePickerState2,
    selectedCategoryState: MutableState<Category?>,
    globalState: MutableState<Boolean>,
    setAsTopState: MutableState<Boolean>,
    repeatPickerVisibilityState: MutableState<Boolean>,
    includeInitState: MutableState<Boolean>,
    event: Event?,
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(
        Modifier.padding(padding).fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // The title is kept exactly as typed. Only the save button checks it, and it rejects a
        // blank one.
        TextField(
            value = titleState.value,
            onValueChange = { titleState.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("事件标题") },
            singleLine = true
        )
        // The date is read here for display only; save calls solarDate again, so it stores the
        // value current at the click.
        val date = datePickerState.solarDate()
        // In lunar mode the row shows the CalendarCell title for the same solar date; otherwise it
        // shows the date's own format.
        val dateText = if (datePickerState.lunarMode) CalendarCell(date).title else date.format()
        EditRow("日期", dateText) { datePickerVisibilityState.value = true }
        // The save click below captures type and interval from this composition, so it saves what
        // the repeat row currently shows.
        val type = repeatState.getType()
        val interval = repeatState.intervalState.intValue
        // For example, type 2 with interval 3 reads 每3月. Type 0, or any value outside 1 to 4,
        // falls to 不重复.
        val repeatText = when (type) {
            1 -> "每${interval}年"
            2 -> "每${interval}月"
            3 -> "每${interval}周"
            4 -> "每${interval}天"
            else -> "不重复"
        }
        EditRow("重复", repeatText) { repeatPickerVisibilityState.value = true }
        // A null category shows an empty value rather than a placeholder.
        EditRow("分类", selectedCategoryState.value?.name ?: "") {
            // LoadCategoryAction is handed selectedCategoryState and runs as a coroutine in the
            // screen's viewModelScope.
            screen.viewModelScope.launch { LoadCategoryAction(screen, selectedCategoryState)() }
        }
        // Each switch writes its state at once, but nothing is stored until save is pressed.
        SwitchRow("显示在首页", globalState)
        SwitchRow("设为置顶", setAsTopState)
        SwitchRow("包含起始日", includeInitState)
        Row(Modifier.fillMaxWidth().padding(24.dp), horizontalArrangement = Arrangement.spacedBy(36.dp)) {
            // The delete button appears only when an event is passed in. Without it, save is the
            // sole weighted child and takes the full row width.
            if (event != null) {
                Button(
                    onClick = { screen.viewModelScope.launch { DeleteEventAction(event, screen)() } },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
                ) { Text("删除") }
            }
            Button(
                onClick = {
                    val category = selectedCategoryState.value
                    if (titleState.value.isBlank()) {
                        // The checks run in order, so a missing category is reported only once the
                        // title is filled in.
                        screen.showToast("事件标题不能为空！")
                    } else if (category == null) {
                        screen.showToast("找不到该分类！")
                    } else {
                        screen.viewModelScope.launch {
                            // Example: picker type 3 with interval 2 saves type 4 and interval 2,
                            // while type 0 saves interval 0 whatever the interval field holds. The
                            // event argument is null when there is none.
                            screen.saveEvent(
                                event, category.id, titleState.value, datePickerState.solarDate().toDate(),
                                datePickerState.lunarMode, globalState.value,
                                // the picker orders repeat types 3 and 4 the other way round
                                when (type) { 3 -> 4; 4 -> 3; else -> type },
                                if (type == 0) 0 else interval, includeInitState.value, setAsTopState.value
                            )
                        }
                    }
                },
                modifier = Modifier.weight(1f)
            ) { Text("保存") }
        }
    }
    if (datePickerVisibilityState.value) {
        // Dismissing only hides the sheet. The picker works on datePickerState, the same object
        // the date row and save read.
        ModalBottomSheet(onDismissRequest = { datePickerVisibilityState.value = false }) { DatePicker(datePickerState) }
    }
    if (repeatPickerVisibilityState.value) {
        // The sheet works on repeatState, whose type and interval the repeat row reads on the next
        // composition.
        ModalBottomSheet(onDismissRequest = { repeatPickerVisibilityState.value = false }) { Repeat(repeatState) }
    }
}

/**
 * Draws a full-width surface row with the label on the left and the value taking the rest of the
 * width; the whole row is tappable.
 */
@Composable
private fun EditRow(label: String, value: String, onClick: () -> Unit) {
    // clickable comes before padding in the chain, so the touch area includes the 16dp padding.
    Row(
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).clickable(onClick = onClick).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
        Text(value, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
    }
}

/**
 * Draws a row whose switch is bound both ways to the state. Unlike EditRow, the row itself takes
 * no clicks; only the switch does.
 */
@Composable
private fun SwitchRow(label: String, state: MutableState<Boolean>) {
    Row(
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label's weight pushes the switch to the row's end.
        Text(label, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
        Switch(state.value, { state.value = it })
    }
}
