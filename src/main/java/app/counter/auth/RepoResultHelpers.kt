/*
 * Extension shorthands that hand RepoResult creation to SdkInitUtils.
 */
package app.counter.auth

import app.sdk.SdkInitUtils

fun <T> T.successResult(): RepoResult<T> = SdkInitUtils.successResult(this)

fun <T> Throwable.fromThrowable(): RepoResult<T> = SdkInitUtils.fromThrowable(this)
