package app.counter.auth

/**
 * On failure, code and message describe the error. data carries any payload.
 */
data class RepoResult(
    val success: Boolean,
    val code: Int,
    val message: String,
    val data: Any?
)
