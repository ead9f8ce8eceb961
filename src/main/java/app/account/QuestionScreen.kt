/*
 * Shows a feedback form whose four fields live only as remembered composition state and are passed
 * into a QuestionScreen composable. On submit it reads their current values and saves them on the
 * server as a Feedback object, inside a dialog task tied to the view model scope.
 */
package app.account

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import app.counter.auth.PreferenceStore
import app.counter.auth.TaskTracker
import app.counter.auth.awaitTask
import app.counter.ui3.PageViewModel
import com.parse.ParseObject

class QuestionScreen(
    private val feedbackRepo: PreferenceStore,
    private val dialogRepo: TaskTracker
) : PageViewModel() {

    @Composable
    override fun content() {
        // remember keeps the typed text across recompositions but not after the screen leaves
        // composition. onSubmit reads each .value at click time.
        val email = remember { mutableStateOf("") }
        val content = remember { mutableStateOf("") }
        val technicalInfo = remember { mutableStateOf("") }
        // This field is saved under the "expected" key.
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
                    submit(email.value, content.value, technicalInfo.value, expLoading.value)
                }
            )
        }
    }

    /** Saves the form as a Feedback object on the server, then goes back. */
    private fun submit(email: String, content: String, technicalInfo: String, expected: String) {
        // The task shows this progress message while the save runs in the view model scope.
        dialogRepo.launchTask(viewModelScope, "提交中...") {
            val feedback = ParseObject("Feedback")
            feedback.put("email", email)
            feedback.put("content", content)
            feedback.put("technicalInfo", technicalInfo)
            feedback.put("expected", expected)
            // awaitTask suspends until the background save finishes. It yields a result carrying
            // success and message.
            val result = feedback.saveInBackground().awaitTask()
            if (result.success) {
                showToast("提交成功，感谢您的反馈")
                // The screen pops only on success, so after a failed submit the form stays open
                // with its text for a retry.
                navController.popBackStack()
            } else {
                showToast("提交失败：${result.message}")
            }
        }
    }
}
