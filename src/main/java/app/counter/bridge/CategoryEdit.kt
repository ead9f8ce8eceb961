/*
 * Drives a page that creates a new category or edits an existing one, chosen by the "categoryId"
 * navigation argument. Content looks the category up in the repository, seeds the name and icon
 * fields from it, and loads its background image once; ContentLambda2 draws the body from this
 * object and those states. save is the exit path: it rejects blank names, writes through the
 * repository, then navigates back.
 */
package app.counter.bridge

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.categoryIcons
import app.counter.ui3.PageViewModel
import app.counter.event.BitmapLoader
import kotlinx.coroutines.launch
import app.counter.auth.BackgroundRepository
import app.counter.auth.CategoryViewModel as CategoryRepository
import app.counter.auth.TaskTracker as DialogRepository
import app.counter.auth.EventRepository
import app.counter.auth.SettingsViewModel as SettingsRepository
import app.counter.auth.AccountManager as UserRepository

class CategoryEdit (
    backgroundRepo: BackgroundRepository,
    val categoryRepo: CategoryRepository,
    val dialogRepo: DialogRepository,
    val eventRepo: EventRepository,
    settingsRepo: SettingsRepository,
    userRepo: UserRepository,
) : PageViewModel() {
    lateinit var categoryId: String
    lateinit var name: String

    /**
     * Set from the looked-up category when Content first runs, so it stays null for a new
     * category.
     */
    val selectedCategory = mutableStateOf<Category?>(null)
    val showDeleteDialog = mutableStateOf(false)

    /** True while a save runs; the editor's confirm button (ContentLambda2 kind 0) is off meanwhile. */
    val showDialog = mutableStateOf(false)

    /** The category's background image, shown in the editor's background row (SwitchedField kind 2 picks none yet). */
    val categoryBitmap = mutableStateOf<Bitmap?>(null)

    private fun delete(id: String) {
        viewModelScope.launch {
            categoryRepo.delete(id)
        }
    }

    /** Adds the category, or renames the one being edited, then leaves the page. */
    fun save(category: Category?, name: String, icon: String) {
        // Checked before any coroutine starts, so a blank or whitespace-only name neither sets
        // showDialog nor leaves the page.
        if (name.isBlank()) {
            showToast("分类名称不能为空！")
            return
        }
        viewModelScope.launch {
            showDialog.value = true
            // A null category means the page was opened for a new one, which is created with an
            // empty background string, while an edit passes the existing bg through unchanged.
            if (category == null) {
                categoryRepo.createCategory(name, icon, "", false)
            } else {
                categoryRepo.update(category.id, name, icon, category.bg)
            }
            // Runs only after the repository call in the same coroutine, so the page is left once
            // the write has been issued.
            navController.navigateUp()
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val id = rememberArg("categoryId")
        // derivedStateOf reruns the lookup when the state it reads changes, so a category that
        // shows up later still reaches the title and ContentLambda2.
        val category by remember {
            derivedStateOf {
                categoryRepo.categories.find { it.id == id }
            }
        }
        // remember has no key, so these fields take the category's values from the first
        // composition only, and later repository changes don't overwrite what the user typed. With
        // no match the name starts empty and the icon starts at categoryIcons[1].
        val categoryName = remember { mutableStateOf(category?.name ?: "") }
        val categoryIcon = remember { mutableStateOf(category?.icon ?: categoryIcons[1]) }
        val expanded = remember { mutableStateOf(false) }

        LaunchedEffect(Unit) {
            selectedCategory.value = category
            // takeIf turns an empty bg into null, so an unset background and a missing category
            // reach loadBitmap the same way.
            categoryBitmap.value = BitmapLoader.loadBitmap(category?.bg?.takeIf { it.isNotEmpty() })
        }

        Scaffold(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            topBar = {
                TopAppBar(
                    title = { Text(category?.name ?: "") },
                )
            }
        ) { contentPadding ->
            // The editor's body: name, icon grid, background row, delete and confirm buttons.
            ContentLambda2(this, categoryName, expanded, categoryIcon, id ?: "", rememberUpdatedState(category))(contentPadding)
        }
    }
}
