/*
 * Fetches a URL with OkHttp's blocking execute, run on the given dispatcher, and wraps the body
 * bytes or the error in a RepoResult.
 */
package app.net

import app.counter.auth.RepoResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Downloads url with this client on dispatcher; the result holds the body bytes. */
suspend fun OkHttpClient.withDispatcher(dispatcher: CoroutineDispatcher, url: String): RepoResult<ByteArray> =
    withContext(dispatcher) {
        try {
            newCall(Request.Builder().url(url).build()).execute().use { res ->
                if (res.isSuccessful) RepoResult.success(res.body!!.bytes())
                else RepoResult.failure(res.code, res.message)
            }
        } catch (e: Exception) {
            // Any exception, from the call or from reading the body, becomes failure code -1 with
            // its text; an HTTP error keeps its status code and message.
            RepoResult.failure(-1, e.toString())
        }
    }
