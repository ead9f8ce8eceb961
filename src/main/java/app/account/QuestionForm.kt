/*
 * Builds the feedback form: four outlined text fields, each bound to a MutableState owned by the
 * caller, and a submit button that only calls onSubmit. Typing writes straight into those states,
 * so the caller reads the current values itself when onSubmit runs.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.counter.widgets.TitleBar

/** The feedback page's title bar. */
@Composable
fun QuestionTopBar() = TitleBar("问题反馈")

/** The feedback form: one field for each state, then the submit button. */
@Composable
fun QuestionScreen(
    paddingValues: PaddingValues,
    email: MutableState<String>,
    content: MutableState<String>,
    technicalInfo: MutableState<String>,
    expLoading: MutableState<String>,
    onSubmit: () -> Unit,
) {
    // The Scaffold padding is applied before verticalScroll so it stays outside the scrolling
    // area; the 16 dp after it pads the scrolled content.
    Column(
        Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The fields appear in a different order from the parameters; minLines only sets the
        // starting height, 5 lines here against 1 for the contact field.
        QuestionField(content, "问题描述", 5)
        QuestionField(expLoading, "期望的结果", 3)
        QuestionField(technicalInfo, "机型、系统版本等信息", 2)
        QuestionField(email, "联系方式（邮箱/QQ）", 1)
        Button(onClick = onSubmit, modifier = Modifier.fillMaxWidth()) { Text("提交") }
    }
}

@Composable
private fun QuestionField(state: MutableState<String>, label: String, minLines: Int) {
    // Value and onValueChange use the same state, so the field always shows what is stored.
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        label = { Text(label) },
        minLines = minLines,
        modifier = Modifier.fillMaxWidth()
    )
}
