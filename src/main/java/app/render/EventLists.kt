/*
 * Shows a generic list of events either as one padded column or as a fixed two-column grid, each
 * filling the space it is given. Both methods hand item content to ListContentLambda with the same
 * events and click callback. They call it on the lazy scope receiver and differ only in layout
 * settings and the first argument: 1 for the column, 0 for the grid.
 */
package app.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object EventLists {
    @Composable
    fun <T> columnList(events: List<T>, onClick: (T) -> Unit) {
        // The column keeps items at the top with 12dp gaps between them.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top)
        ) {
            ListContentLambda(1, events, onClick).invoke(this)
        }
    }

    @Composable
    fun <T> gridList(events: List<T>, onClick: (T) -> Unit) {
        // Two fixed columns with 16dp gaps both across and down.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 24.dp
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            ListContentLambda(0, events, onClick).invoke(this)
        }
    }
}
