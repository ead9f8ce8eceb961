/*
 * Shows a dialog that lists categories as tappable rows, each with its icon text and name, inside
 * a rounded, scrollable panel whose height is capped at 240dp. Tapping a row closes the dialog
 * with that category as the result. The positive button instead closes it with a null result and
 * then runs onSelected. The row whose id matches selectedCategory gets a check mark.
 */
package app.counter.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.counter.widgets.ClipModifiers
import app.counter.ui.SwitchedFunction
import app.counter.widgets.DialogItem
import app.counter.widgets.spaceDivider
import com.mimetra.app.counter.data.model.Category

/**
 * The list, the current selection and the callback are private vals fixed at construction, so
 * showing a different list or selection needs a new dialog instance.
 */
class ChooseCategory(
    private val categories: List<Category>,
    private val selectedCategory: Category?,
    private val onSelected: SwitchedFunction
) : DialogItem() {

    override val title: String = "选择分类"

    override val positiveText: String = "新增分类"

    override val negativeText: String? = null

    override val isCancelable = true

    /**
     * Dismisses with null first, so the dialog result carries no category, and only then calls
     * onSelected with no arguments; the handler cannot learn a chosen category from this call.
     */
    override fun confirm() {
        dismiss(null)
        onSelected()
    }

    @Composable
    override fun ColumnScope.Content() {
        // Height cap and padding are applied before the clip and the scroll is added last, so a
        // long category list scrolls inside the 240dp panel instead of growing the dialog.
        Column(
            modifier = ClipModifiers.clipRounded(
                Modifier
                    .heightIn(max = 240.dp)
                    .padding(horizontal = 12.dp),
                radius = 8f
            )
                .background(color = MaterialTheme.colorScheme.surface)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The index is used only to decide whether a divider follows the row.
            categories.forEachIndexed { index, category ->
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                            .clickable { dismiss(category) },
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = category.icon,
                            style = MaterialTheme.typography.titleLarge,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                        Text(
                            modifier = Modifier.weight(1f),
                            text = category.name,
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                        // Compares ids rather than whole objects, so a selected category held as a
                        // separate copy still marks its row.
                        if (selectedCategory?.id == category.id) {
                            Icon(
                                imageVector = Icons.Outlined.CheckCircle,
                                tint = MaterialTheme.colorScheme.primaryContainer,
                                contentDescription = null
                            )
                        }
                    }
                    // Dividers go only between rows: with three categories, rows 0 and 1 each get
                    // one and row 2, the lastIndex, gets none.
                    if (index != categories.lastIndex) {
                        spaceDivider()
                    }
                }
            }
        }
    }
}
