package app.counter.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.data.model.Event

/**
 * The event detail page's background sheet: type 0 picks or removes the event's own background,
 * type 1 picks the category's background; the button saves both.
 */
@Composable
fun BackgroundSheet(event: Event, onPick: (Int) -> Unit, onConfirm: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("背景设置", color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick = { onPick(0) }) {
                Text(if (event.bg == null) "事件背景" else "删除事件背景")
            }
            OutlinedButton(onClick = { onPick(1) }) {
                Text("分类背景")
            }
        }
        Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) {
            Text("保存")
        }
    }
}
