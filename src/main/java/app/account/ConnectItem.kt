/*
 * Draws a full-width tappable row with rounded corners, holding a tinted label box with text1
 * followed by text2, and calls onclick when any part of the row is tapped.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Keeps no state of its own, so the row is drawn from its three arguments alone.
 */
@Composable
fun ConnectItem(
        text1: String,
        text2: String,
        onclick: ()->Unit
) {
    // Clip comes before clickable and background, so both the touch ripple and the fill follow the
    // 8 dp corners; spacedBy leaves 8 dp between the box and text2.
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onclick() }
                    .background(MaterialTheme.colorScheme.secondaryContainer),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // Only this box is padded, so text2 has no inset of its own.
        Box(
                modifier = Modifier
                        .background(MaterialTheme.colorScheme.primaryContainer)
                        .padding(horizontal = 12.dp, vertical = 4.dp)
        ) {
            // Pairs onPrimaryContainer with the box's primaryContainer fill.
            Text(
                    text = text1,
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
            )
        }
        // Pairs onSecondaryContainer with the row's secondaryContainer fill.
        Text(
                text = text2,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
        )
    }
}
