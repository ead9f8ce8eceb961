/*
 * Draws one tappable contact row: a muted label, then the value, then a trailing chevron, with the
 * whole row calling onClick.
 */
package app.counter.others

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A contact row of the about page: label, address, and a tap that opens it. */
@Composable
fun ContactItem(label: String, value: String, onClick: () -> Unit) {
    // clickable comes before padding, so the 4 dp vertical padding lies inside the tap area.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        // weight(1f) gives the value all the width left after the label and the icon, which keeps
        // the chevron at the end; a long value wraps rather than pushing the icon out.
        Text(value, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleSmall)
        Icon(Icons.Outlined.ChevronRight, contentDescription = null)
    }
}
