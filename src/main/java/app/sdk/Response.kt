package app.sdk

import app.counter.auth.RepoResult

/** The ad code's name for the app's result type. */
typealias Response<T> = RepoResult<T>
