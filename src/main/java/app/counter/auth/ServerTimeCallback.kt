/*
 * Handles a Parse cloud-function reply carrying the server's current time. On success it stores
 * the time in ServerClock with the elapsedRealtime of receipt, and may lower AppHolder's stored
 * time. An error leaves everything unchanged.
 */
package app.counter.auth

import ads.AppHolder
import android.os.SystemClock
import com.parse.FunctionCallback
import com.parse.ParseException

internal class ServerTimeCallback(
    private val clock: ServerClock
) : FunctionCallback<Map<String, Any>> {
    override fun done(result: Map<String, Any>?, e: ParseException?) {
        if (e == null) {
            val serverTime = result!!["currentTime"] as Long
            clock.offsetMillis = serverTime
            // elapsedRealtime is not moved by wall-clock changes.
            clock.syncedAtElapsed = SystemClock.elapsedRealtime()
            val appHolder = AppHolder
            val currentServerTime = clock.offsetMillis
            // Pull the stored time back when it is more than 12 minutes ahead of the server
            if ((appHolder.serverTimeMillis - 720_000L) > currentServerTime) {
                appHolder.serverTimeMillis = currentServerTime
            }
        }
    }
}
