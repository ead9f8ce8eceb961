/*
 * Draws the footer row under a paged grid from a GridStateHolder: a small spinner while a page
 * loads, otherwise an error or info icon, followed by the text LoadMoreText kind 0 gives for the
 * state. After a failed load the row becomes tappable, and a tap calls retry, which clears the
 * message and loads again.
 */
package app.counter.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * The footer of a paged grid: a spinner while a page loads, else a status icon, and the state's
 * text (LoadMoreText kind 0); after an error a tap loads again.
 */
@Composable
fun LoadMore(state: GridStateHolder) {
    // The scope is tied to this composition, so a retry started by a tap is cancelled if the
    // footer leaves the composition.
    val scope = rememberCoroutineScope()
    Row(
        Modifier.fillMaxWidth()
            .clickable(enabled = state.hasError()) { scope.launch { state.retry() } }
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // load sets isLoading before it clears the message, so the spinner shows for the whole
        // load, including a retry after an error.
        if (state.loading.value) {
            CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
        } else {
            // hasError is true only while message is non-empty, which happens after loadMore
            // returned null.
            Icon(if (state.hasError()) Icons.Outlined.ErrorOutline else Icons.Outlined.Info, null, Modifier.size(16.dp))
        }
        Text(LoadMoreText(state, 0).invoke() as String, style = MaterialTheme.typography.bodySmall)
    }
}
