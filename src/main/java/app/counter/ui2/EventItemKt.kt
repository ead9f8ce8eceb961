/*
 * Lays out one settings-style row: a leading icon, a label that takes the remaining width, and
 * caller-supplied content at the end. The row reacts to taps only when an action is passed, so the
 * same row serves as a plain label or a button.
 */
package app.counter.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun EventItem(
    icon: ImageVector,
    text: String,
    clickAction: (() -> Unit)? = null,
    rightContent: @Composable () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = clickAction != null,
                onClick = { clickAction?.invoke() })
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null)
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier
                .weight(1f),
            style = MaterialTheme.typography.titleSmall
        )
        rightContent()
    }
}
