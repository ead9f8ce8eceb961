package app.counter.event

import app.counter.auth.RepoResult
import bolts.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Waits for a Parse task without blocking: its result, or its error thrown. */
suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { cont ->
    continueWith { task ->
        when {
            task.isFaulted -> cont.resumeWithException(task.error)
            task.isCancelled -> cont.cancel()
            else -> cont.resume(task.result)
        }
    }
}

/** GalleryUtil.awaitTask as an extension. */
suspend fun <T> Task<T>.awaitTaskResult(timeoutMillis: Long): RepoResult<T> =
    GalleryUtil.awaitTask(this, timeoutMillis)
