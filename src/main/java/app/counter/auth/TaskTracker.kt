/*
 * Tracks running work as a Compose state map from a random id to a display name, so the UI can
 * show what is in progress.
 */
package app.counter.auth

import androidx.compose.runtime.mutableStateOf
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TaskTracker : Any() {
    val tasks = mutableStateOf<Map<String, String>>(emptyMap())

    suspend fun runTask(name: String, block: suspend () -> Any): Any {
        val taskId = UUID.randomUUID().toString()
        // A new map is assigned instead of mutating the old one, so the state holder sees a
        // changed value; random ids let two tasks share a name.
        tasks.value = tasks.value.toMutableMap().apply { put(taskId, name) }
        try {
            return block()
        } finally {
            tasks.value = tasks.value.toMutableMap().apply { remove(taskId) }
        }
    }

    fun launchTask(scope: CoroutineScope, name: String, block: suspend () -> Any) {
        val taskId = UUID.randomUUID().toString()
        tasks.value = tasks.value.toMutableMap().apply { put(taskId, name) }
        scope.launch {
            block()
        }.invokeOnCompletion {
            tasks.value = tasks.value.toMutableMap().apply { remove(taskId) }
        }
    }
}
