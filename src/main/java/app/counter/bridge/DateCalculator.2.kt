package app.counter.bridge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.counter.event.GalleryUtil
import app.counter.date.CalendarDate

/**
 * Shows the chosen date between two labels; tapping the date opens a date picker dialog.
 */
@Composable
fun DateRow(date:CalendarDate,isStart: Boolean, onDateSelected: (CalendarDate) -> Unit) {
    // Whether the picker dialog is open; it survives recomposition and is cleared on dismiss.
    val state = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(if (isStart){"从"}else{"至"}, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
        // Only the date text and arrow take taps, not the surrounding labels.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top, modifier = Modifier.clickable{
            state.value = true
        }) {
            Text(GalleryUtil.formatDateLabel(date),color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
            Icon(Icons.Outlined.ArrowDropDown, contentDescription = null)
        }
        Text(if (isStart){"开始"}else{"结束"}, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
    }
    if (state.value){
        // Created inside the if block, so it leaves composition when the dialog closes and each
        // opening starts with fresh picker state.
        val dateState = rememberDatePickerState()
        // Back press or an outside tap clears the flag and removes the dialog.
        DatePickerDialog(
            onDismissRequest = { state.value = false },
            confirmButton = {}, content = {
                DatePicker(
                    state = dateState,
                )
            }
        )
    }
}
@Composable
fun DropMenu(expanded:Boolean,onDismissRequest:()->Unit,content:@Composable ()->Unit){
    DropdownMenu(expanded, onDismissRequest = { onDismissRequest() }) {
        content()
    }
}
@Composable
fun InputDate(isBefore:Boolean = true,onChange:(String,Int)->Unit){
    // Raw text as typed: the number keyboard does not filter input, so onChange can receive an
    // empty or non-digit string.
    val state = remember { mutableStateOf("") }
    // Sent with every text change as the second argument of onChange.
    val selectMethod = remember { mutableIntStateOf(1) }
    val showDatePickerDialog = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val textFieldWidth = 172.dp
        // A corner radius of 100dp on a 52dp-high field is clamped to half the height, giving a
        // pill shape.
        OutlinedTextField(
            value = state.value,
            onValueChange = {
                state.value = it
                onChange(it,selectMethod.intValue)
            },
            modifier = Modifier
                .height(52.dp)
                .width(textFieldWidth),
            placeholder = {},
            trailingIcon = {},
            shape = RoundedCornerShape(100.dp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        Text(if (isBefore){"之前"}else{"之后"}, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
    }
}
