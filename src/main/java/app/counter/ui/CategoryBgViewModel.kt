/*
 * Screen where the user ticks categories and gives all ticked ones the background named in the
 * route argument. The ticked ids live in selectedIds. The checkboxes read and write that list, and
 * the save button reads it. The button launches applyBackground with the decoded name and this
 * view model, and applyBackground matches categoryRepo.categories against those ids.
 */
package app.counter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.counter.auth.CategoryViewModel
import app.counter.ui3.PageViewModel
import app.counter.widgets.SpaceDivider
import app.counter.widgets.TitleBar
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

import com.mimetra.app.counter.data.model.Category

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class CategoryBgViewModel(val categoryRepo:CategoryViewModel):PageViewModel() {
    /**
     * Snapshot state list, so each add or remove recomposes the checkboxes and re-evaluates
     * whether the save button is enabled.
     */
    val selectedIds= mutableStateListOf<String>()

    @Composable override fun Content() {
        // The argument arrives URL-encoded and is decoded as UTF-8; when rememberArg gives null,
        // bgName stays null and saving ends in the failure toast.
        val bgName=rememberArg("bgName")?.let { URLDecoder.decode(it, StandardCharsets.UTF_8.name()) ?: "" }
        Scaffold(topBar={ TitleBar("设置分类背景") }, containerColor=MaterialTheme.colorScheme.surfaceVariant) {
            Column(Modifier.padding(it).fillMaxSize()) {
                    CategoryList(bgName)
            }
        }
    }

    @Composable
    fun CategoryItem(category: Category, event:(Category, Boolean)->Unit) {
        Row(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(horizontal = 24.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(category.icon, style=MaterialTheme.typography.titleLarge, modifier=Modifier.width(36.dp))
            Text(category.name, Modifier.weight(1f), maxLines=1, overflow=TextOverflow.Ellipsis, color=MaterialTheme.colorScheme.onSurface, style=MaterialTheme.typography.titleMedium)
            // Default categories are shown, but their box is disabled, so they never enter
            // selectedIds from here; the click lambda is remembered per category and event.
            Checkbox(selectedIds.contains(category.id), remember(category, event){{ selected: Boolean -> event(category, selected) }}, enabled = !category.isDefault)
        }
    }

    /** The categories to tick, and the button that gives the ticked ones the background. */
    @Composable
    private fun ColumnScope.CategoryList(bgName: String?) {
        // Remembered without keys, so the same lambda instance survives recomposition and the
        // remember in CategoryItem does not rebuild every row's handler.
        val onToggle = remember { { c: Category, on: Boolean -> if (on) selectedIds += c.id else selectedIds -= c.id } }
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            // Rows are keyed by category id, so ids must be unique within the list.
            itemsIndexed(categoryRepo.categories, key = { _, c -> c.id }) { index, c ->
                CategoryItem(c, onToggle)
                // Dividers go only between rows: three categories get dividers after index 0 and
                // index 1.
                if (index < categoryRepo.categories.size - 1) SpaceDivider()
            }
        }
        val scope = rememberCoroutineScope()
        // The coroutine runs in the composition's scope and is cancelled if this screen leaves
        // composition before applyBackground finishes.
        Button(
            onClick = { scope.launch { applyBackground(bgName, this@CategoryBgViewModel) } },
            modifier = Modifier.padding(24.dp).fillMaxWidth(),
            enabled = selectedIds.isNotEmpty(),
            shape = RoundedCornerShape(8.dp),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp),
            content = ComposeLambdas.categoryBgSaveButton,
        )
    }
}
