/*
 * Draws a centred row with a status label and a trailing chevron icon, for use on the Mine screen.
 * The class is itself a composable function value, so an instance can go anywhere a `@Composable
 * () -> Unit` is expected.
 */
package app.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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

/**
 * statusValue is fixed when the instance is built, while viewModel.userRepo.isVip() is read again
 * on each composition.
 */
class MineStatusRow(val statusValue: Long,val viewModel:MineScreen) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                8.dp,
                Alignment.CenterHorizontally
            )
        ) {
            // The row shows 已开启 when statusValue is positive or the user is a VIP. Zero or
            // negative without VIP shows 未开启.
            val statusText = if (statusValue > 0 || viewModel.userRepo.isVip()) "已开启" else "未开启"
            // Both states use the error colour, so only the text tells on from off.
            Text(
                text = statusText,
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.error
            )
            // A null contentDescription marks the chevron as decorative for accessibility
            // services.
            Icon(
                imageVector = Icons.Outlined.ChevronRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.outline
            )
        }
    }
}
