package app.counter.result

import app.counter.auth.RepoResult
import app.sdk.SdkInitUtils

// The result helpers of SdkInitUtils as top-level functions, for the files that import them so.

fun <T> successResult(data: T): RepoResult<T> = SdkInitUtils.successResult(data)

fun <T> newFailure(code: Int, message: String): RepoResult<T> = SdkInitUtils.newFailure(code, message)

fun <T> RepoResult<*>.copyWithData(value: T): RepoResult<T> = SdkInitUtils.copyWithData(this, value)

fun <T> errorResultInternal(code: Int, message: String): RepoResult<T> = SdkInitUtils.newFailure(code, message)

/** The code SdkInitUtils.fromThrowable gives this throwable. */
fun Throwable.toErrorCode(): Int = SdkInitUtils.fromThrowable<Any?>(this).code

/** The message SdkInitUtils.fromThrowable gives this throwable. */
fun Throwable.displayText(): String = SdkInitUtils.fromThrowable<Any?>(this).message
