package app.counter.auth

import androidx.compose.runtime.MutableState
import app.counter.event.GalleryUtil
import bolts.Task
import com.mimetra.app.counter.data.model.User

/** A Parse task's outcome as a result, giving up after timeoutMillis. */
suspend fun <T> Task<T>.awaitTask(timeoutMillis: Long = 10000L): RepoResult<T> =
    GalleryUtil.awaitTask(this, timeoutMillis)

/** Replaces the user with update's result. */
fun MutableState<User?>.updateUser(update: (User?) -> User?) = GalleryUtil.updateState(this, update)
