/*
 * Renders one preview cell of the widget-choosing grid as a centered column, with a widget preview
 * above a size caption drawn in the outline color and labelMedium style. Variant 0 shows an
 * EventListItem, variant 1 an Item4x3, and variant 2 and any other value an Item2x2. Each
 * preview's click handler is built from screen and itemId, and event is also handed to the 4x3
 * dispatcher.
 */
package app.counter.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.counter.ui.SheetContentLambda
import app.counter.ui2.LambdaDispatcher
import app.counter.widgets.EventListItem
import com.mimetra.app.counter.data.model.Event
import kotlin.jvm.functions.Function3

/**
 * Grid item content for one widget preview. Variant picks the size shown.
 */
class WidgetChooseItem(
    val event: Event?,
    val screen: WidgetChooseScreen,
    val itemId: String?,
    val variant: Int
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        // Only variant 0 leaves its column without fillMaxWidth, so that column is only as wide as
        // its content.
        when (variant) {
            0 -> {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The click handler is SheetContentLambda variant 12, bound to screen and
                    // itemId.
                    EventListItem(event, SheetContentLambda(12, screen, itemId))
                    Text("4x1 - \u4e8b\u4ef6", color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.labelMedium)
                }
            }
            1 -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The trailing lambda builds a fresh LambdaDispatcher on every call and
                    // invokes it at once, so no dispatcher is kept between clicks.
                    Item4x3(event, true, 0) { LambdaDispatcher(7, screen, itemId, event)() }
                    Text("4x3 - \u4e8b\u4ef6", color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.labelMedium)
                }
            }
            2 -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Variant 2 passes false and navigation variant 1, while the else branch
                    // passes true and variant 0.
                    Item2x2(event, false, 0, WidgetNavAction(screen, itemId, 1))
                    Text("2x2 - \u4e8b\u4ef6", color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.labelMedium)
                }
            }
            else -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Reached by every variant other than 0, 1 and 2, including negative values.
                    Item2x2(event, true, 0, WidgetNavAction(screen, itemId, 0))
                    Text("2x2 - \u4e8b\u4ef6", color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.labelMedium)
                }
            }
        }
    }
}
