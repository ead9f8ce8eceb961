package app.counter.auth

/**
 * On failure, code and message describe the error. data carries any payload.
 */
data class RepoResult<out T>(
    val data: T?,
    val message: String,
    val code: Int,
    val success: Boolean
) {
    companion object {
        fun <T> success(data: T): RepoResult<T> = RepoResult(data, "", 0, true)
        fun <T> failure(code: Int, message: String): RepoResult<T> = RepoResult(null, message, code, false)
    }
}

/** The result type the coupon calls return; its data is cast by the caller. */
typealias TotalResult = RepoResult<Any?>

/** The same result with value as its data. */
fun <T> RepoResult<*>.copyWithData(value: T): RepoResult<T> = RepoResult(value, message, code, success)

/** The same result without data. */
fun <T> RepoResult<*>.copyWithoutData(): RepoResult<T> = RepoResult(null, message, code, success)
