/*
 * Tracks whether a newer app version exists and whether the forum should be hidden, using Parse
 * config and a version query. refresh writes the online flag and the encoded newer version into
 * delegated properties, then updates hideForum. getNewerVersion reads those values back and offers
 * the version only when online is true and its code is above the running build.
 */
package app.counter.auth

import androidx.compose.runtime.mutableStateOf
import app.counter.event.GalleryUtil
import app.counter.event.awaitTaskResult
import com.parse.ParseConfig
import com.parse.ParseQuery
import com.mimetra.app.counter.data.model.Version
import com.mimetra.app.counter.data.model.decodeVersion
import com.mimetra.app.counter.data.model.encode
import com.mimetra.app.counter.data.parse.ParseVersion
import com.mimetra.app.counter.data.parse.asModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VersionRepository {
    private var version by storeString("version")
    private var online by storeD("online", false)
    /** The day (CalendarDate.format()) before which the splash screen skips the version check. */
    var nextCheckTimeStore by storeString("next_check_time")

    val hideForum = mutableStateOf(!online && version == null)

    suspend fun getNewerVersion(async: Boolean): Version? {
        // In async mode refresh runs in a fresh scope, so the answer below comes from values saved
        // by an earlier refresh.
        if (async) {
            CoroutineScope(Dispatchers.Default).launch {
                refresh()
            }
        } else {
            refresh()
        }
        val curVersion = version?.let {
            if (online) {
                decodeVersion(it)
            } else null
        }
        return if (curVersion != null && curVersion.versionCode > GalleryUtil.versionCode) {
            curVersion
        } else null
    }

    /** The name of a newer version, for the Mine page's update row; null when this is the latest. */
    suspend fun latestVersion(): String? = getNewerVersion(true)?.versionName

    suspend fun refresh() {
        val configTask = ParseConfig.getInBackground().awaitTaskResult(5000)
        if (configTask.success) {
            val config = configTask.data!! as ParseConfig
            // A failed config fetch keeps the previous online value.
            online = config.getBoolean(GalleryUtil.channel)
        }
        val versionTask = ParseQuery(ParseVersion::class.java).whereGreaterThan("versionCode", GalleryUtil.versionCode)
            .getFirstInBackground().awaitTaskResult(5000)
        val versionObject = versionTask.data as ParseVersion?
        version = versionObject?.asModel?.encode()
        // The forum is hidden only when the channel flag is off and no newer version was found.
        hideForum.value = !online && version == null
    }
}
