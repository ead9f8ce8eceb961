/*
 * Waits at most timeoutMillis for a Bolts task and turns its outcome into a Result.
 * waitForCompletion blocks the calling thread rather than suspending, so the coroutine holds its
 * thread while it waits.
 */
package app.counter.event

import com.parse.ParseException
import com.parse.boltsinternal.Task
import java.util.concurrent.TimeUnit

class TaskTimeoutAwaiter<T>(
    private val task: Task<T>, private val timeoutMillis: Long,
) : suspend () -> Result<T> {
    override suspend fun invoke(): Result<T> {
        if (task.waitForCompletion(timeoutMillis, TimeUnit.MILLISECONDS)) {
            if (task.isCancelled) {
                // Cancellation uses code -1 and a timeout uses ParseException.TIMEOUT, so callers
                // can tell the two apart by code.
                return Result.failure(ParseException(-1, "请求被取消"))
            } else if (task.isFaulted) {
                // A faulted task's own exception is passed through unchanged.
                return Result.failure(task.error)
            } else {
                return Result.success(task.result)
            }
        } else {
            return Result.failure(ParseException(ParseException.TIMEOUT, "网络超时"))
        }
    }
}
