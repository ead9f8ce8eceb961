/*
 * Runs as a suspend function of a coroutine scope. If notifications are disabled for the host's
 * activity, it requests POST_NOTIFICATIONS through the given launcher.
 */
package app.account

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import app.render.Home
import kotlinx.coroutines.CoroutineScope

// Asks for the notification permission when notifications are disabled.
class NotificationPermissionEffect(
    private val host: Home,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The grant or denial arrives in the launcher's own result callback, not here.
        if (!NotificationManagerCompat.from(host.activity).areNotificationsEnabled()) permissionLauncher.launch(
            Manifest.permission.POST_NOTIFICATIONS
        )
    }
}
