/*
 * Estimates server time by adding monotonic time elapsed since the last sync to a stored server
 * timestamp. When that timestamp is missing or older than five minutes, a cloud function call is
 * started in the background, and the answer returned right away is still based on current state.
 */
package app.counter.auth;

import android.os.SystemClock;

import com.parse.ParseCloud;

public final class ServerClock {
    // 上次校准时的服务器时间，负数表示未校准
    public long offsetMillis = -1L;
    public long syncedAtElapsed;

    public final long getServerTime() {
        // syncedAtElapsed starts at 0, so before any sync this equals the time since boot.
        long elapsedSinceSync = SystemClock.elapsedRealtime() - syncedAtElapsed;
        // 服务器时间无效或距上次校准超过5分钟，重新校准
        if (offsetMillis < 0 || elapsedSinceSync > 300000L) {
            ServerTimeCallback callback = new ServerTimeCallback(this);
            ParseCloud.callFunctionInBackground("GetCurrentTime", java.util.Collections.emptyMap(), callback);
        }
        long serverTime = offsetMillis;
        // Falls back to the device clock until a server time is stored. Example: offsetMillis
        // 1,000,000, synced at 50,000, now 110,000 gives 1,060,000.
        if (serverTime < 0) return System.currentTimeMillis();
        return serverTime + elapsedSinceSync;
    }
}
