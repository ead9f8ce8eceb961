/*
 * Draws one list-widget row through the page's renderItem, passing the list state's dateOpen flag
 * as showStart. Below every item except the last it adds a 1dp outline-coloured divider inside 8dp
 * of vertical padding.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.ListWidgetDataState

@Composable
fun ColumnScope.ItemColumnLambda(
    page: ListWidget,
    event: Event,
    listState: ListWidgetDataState,
    idx : Int,
    items: List<Event>
) {
    val showStart = listState.dateOpen
    page.renderItem(event, showStart)
    // 最后一项之后不加分隔线
    if (idx < items.size - 1) {
        // With three items, indexes 0 and 1 get a divider and index 2 does not.
        Box(modifier = GlanceModifier.padding(vertical = 8.dp).fillMaxWidth()) {
            Spacer(modifier = GlanceModifier.fillMaxWidth().height(1.dp).background(GlanceTheme.colors.outline))
        }
    }
}
