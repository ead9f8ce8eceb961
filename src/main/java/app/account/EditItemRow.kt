/*
 * Draws one settings-style row: a fixed-width leading block with an icon and a one-line label,
 * then a value text, then a button whose color depends on a selected flag. EditItemRow.renderItem
 * passes its own parameters to Item in the same order, so both entry points produce the same row.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// Icon is either an ImageVector or a drawable resource id.
@Composable
fun Item(name: Any, title: String, value: String, valueColor: Color, description: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 76dp width means the value column starts at the same x in every row with the
        // same padding. Long labels are cut to one line with an ellipsis rather than widening the
        // block.
        Row(
            modifier = Modifier.width(76.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An ImageVector is drawn as a vector icon. Any other value is cast to Int and loaded
            // as a drawable resource. Only that resource icon gets an explicit 24dp size.
            when (name) {
                is ImageVector -> Icon(name, null)
                else -> Icon(painterResource(name as Int), null, modifier = Modifier.size(24.dp))
            }
            Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelLarge)
        }
        // weight(1f) gives the value all width left after the fixed block and the button, which
        // pushes the button to the row's end.
        Text(value, color = valueColor, modifier = Modifier.weight(1f), style = MaterialTheme.typography.labelLarge)
        Button(onClick = onClick,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(if (selected) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.secondaryContainer),
            content = { Text(description) })
    }
}

/** Item under the name and parameter names the user page calls it by. */
object EditItemRow {
    /**
     * Arguments map positionally: icon to name, label to title, cornerValueColor to valueColor,
     * cornerValueText to the button text, and showRoot to selected.
     */
    @Composable
    fun renderItem(
        icon: Any, label: String, value: String, cornerValueColor: Color, cornerValueText: String,
        showRoot: Boolean, onClick: () -> Unit
    ) = Item(icon, label, value, cornerValueColor, cornerValueText, showRoot, onClick)
}
