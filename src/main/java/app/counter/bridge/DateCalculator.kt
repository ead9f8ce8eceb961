/*
 * Builds a date-calculation screen in which one base date feeds two amount sections, each with its
 * own amount, unit index and computed date, followed by DateDifferContent for a pair of start and
 * end dates. All of this lives in remembered Compose state created once in content(), so it
 * survives recomposition but is rebuilt from EventUtil.todayState's value when the screen leaves
 * composition. DateRow shows a date and opens a DatePickerDialog to change it. The two-argument
 * InputDate pairs a numeric text field with an InputDateContent unit chooser and a before/after
 * label, and DropMenu is a thin wrapper over DropdownMenu.
 */
package app.counter.bridge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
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
import app.counter.calendar.CalendarDate
import app.counter.event.EventUtil
import app.counter.event.GalleryUtil
import app.counter.ui3.PageViewModel
import java.util.Date

class DateCalculator : PageViewModel() {


    @Composable
    override fun content() {
        // Each state is seeded only on first composition; evaluateResult1 and evaluateResult2 copy
        // datepickerState's first value and do not follow later changes to it unless something
        // writes to them.
        val datepickerState = remember { mutableStateOf(EventUtil.todayState.value) }
        // In InputValueHandler, signState receives the first callback argument and absState the
        // parsed amount, negated when key is 0, so these start values hold only until the first
        // edit.
        val absState = remember { mutableIntStateOf(1) }
        val signState = remember { mutableIntStateOf(0) }
        val evaluateResult1 = remember { mutableStateOf(datepickerState.value) }
        val absState2 = remember { mutableIntStateOf(1) }
        val signState2 = remember { mutableIntStateOf(0) }
        val evaluateResult2 = remember { mutableStateOf(datepickerState.value) }
        val startDate = remember { mutableStateOf(EventUtil.todayState.value) }
        val endDate = remember { mutableStateOf(EventUtil.todayState.value) }
        val showPicker = remember { mutableStateOf(false) }
        val surfaceVariant = MaterialTheme.colorScheme.surfaceVariant
        Scaffold(
            topBar = ScreenComposables.contentA as @Composable () -> Unit,
            containerColor = surfaceVariant,
        ) {
            // padding(it) comes first so the Scaffold's inner padding keeps content clear of the
            // top bar; the scroll sits after fillMaxSize so the scroll area fills the screen, and
            // the last padding applies inside the scrolled content.
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(top = 4.dp, start = 4.dp, end = 4.dp),
            ) {

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // Both sections below receive this same datepickerState, so each computes from
                    // a single shared base date.
                    DatePick1(datepickerState, cb = {})
                    // In InputValueHandler, key 0 is the branch that stores the negated amount;
                    // this section passes 0 and the next one passes 1.
                    InputDate(
                        context = this@DateCalculator,
                        datepickerState,
                        absState,
                        signState,
                        evaluateResult1,
                        key = 0
                    )
                }
                HorizontalDivider(
                    color = MaterialTheme.colorScheme.outline
                )
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // This section shares the base date but keeps its own absState2, signState2
                    // and evaluateResult2, so editing one section never overwrites the other's
                    // amount or result.
                    InputDate(
                        context = this@DateCalculator,
                        datepickerState,
                        absState = absState2,
                        signState = signState2,
                        evaluateResult2,
                        key = 1
                    )
                }

                HorizontalDivider()
                // startDate, endDate and showPicker are remembered in content() and passed down,
                // so their values last as long as this screen's composition.
                DateDifferContent(startDate, endDate, showPicker)

            }

        }
    }


}
/**
 * isStart switches between the start-side and end-side pair of labels around the date. Tapping the
 * date row sets the local flag that composes a DatePickerDialog. rememberDatePickerState is called
 * only inside that branch, so its selection is dropped when the dialog leaves composition and each
 * opening starts with no day selected.
 */
@Composable
fun DateRow(date:CalendarDate,isStart: Boolean, onDateSelected: (CalendarDate) -> Unit) {
    val state = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(if (isStart){"从"}else{"至"}, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top, modifier = Modifier.clickable{
            state.value = true
        }) {
            Text(GalleryUtil.formatDateLabel(date),color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
            Icon(Icons.Outlined.ArrowDropDown, contentDescription = null)
        }
        Text(if (isStart){"开始"}else{"结束"}, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
    }
    if (state.value){
        val dateState = rememberDatePickerState()
        // confirmButton is empty and the flag is cleared only in onDismissRequest, so the dialog
        // stays open after a day is reported until it is dismissed.
        DatePickerDialog(
            onDismissRequest = { state.value = false },
            confirmButton = {}, content = {
                DatePicker(
                    state = dateState,
                )
                // As the picker body ComposeContentLambda kind 2 does: a selected day is reported.
                dateState.selectedDateMillis?.let { onDateSelected(CalendarDate(Date(it))) }
            }
        )
    }
}
/**
 * The caller owns the expanded flag and must clear it in onDismissRequest for the menu to close,
 * since DropdownMenu only reports the request.
 */
@Composable
fun DropMenu(expanded:Boolean,onDismissRequest:()->Unit,content:@Composable ()->Unit){
    DropdownMenu(expanded, onDismissRequest = { onDismissRequest() }) {
        content()
    }
}
/**
 * The raw text and the current unit index (selectMethod, starting at 1) go to onChange on every
 * keystroke with no filtering. KeyboardType.Number only picks the keyboard, so empty or non-digit
 * text still arrives and the callback must handle it. isBefore picks the trailing label and is
 * also InputDateContent's active flag.
 */
@Composable
fun InputDate(isBefore:Boolean = true,onChange:(String,Int)->Unit){
    val state = remember { mutableStateOf("") }
    val selectMethod = remember { mutableIntStateOf(1) }
    val showDatePickerDialog = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed width does not grow with the text, which leaves room in the row for the label.
        val textFieldWidth = 172.dp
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
            // The unit chooser (天/周/月/年, InputDateContent): a pick trims the amount to the unit's
            // digits and sends amount and unit on as a typed change does.
            trailingIcon = { InputDateContent({ unit, text -> onChange(text, unit) }, showDatePickerDialog, isBefore, selectMethod, state)() },
            shape = RoundedCornerShape(100.dp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        // The same isBefore value also sets the unit label's colour inside InputDateContent, so
        // label and colour always agree.
        Text(if (isBefore){"之前"}else{"之后"}, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
    }
}
