package app.counter.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** Thin line between the rows of a card. */
@Composable
fun ListDivider() {
    HorizontalDivider(color = MaterialTheme.colorScheme.outline)
}
