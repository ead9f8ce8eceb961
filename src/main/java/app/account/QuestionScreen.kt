package app.account

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.counter.auth.PreferenceStore
import app.counter.auth.TaskTracker
import app.counter.ui3.PageViewModel

/**
 * Feedback page. The form fields are held as MutableState and handed to the inner QuestionScreen
 * composable, which edits them.
 */
class QuestionScreen(
    private val feedbackRepo: PreferenceStore,
    private val dialogRepo: TaskTracker
) : PageViewModel() {

    @Composable
    override fun content() {
        // remember keeps these values across recomposition, but they are lost once this content
        // leaves composition.
        val email = remember { mutableStateOf("") }
        val content = remember { mutableStateOf("") }
        val technicalInfo = remember { mutableStateOf("") }
        val expLoading = remember { mutableStateOf("") }

        Scaffold(
            topBar = { QuestionTopBar() },
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        ){paddingValues ->
            QuestionScreen(
                paddingValues = paddingValues,
                email = email,
                content = content,
                technicalInfo = technicalInfo,
                expLoading = expLoading,
                onSubmit = {

                }
            )
        }
    }
}
