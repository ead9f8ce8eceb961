package app.counter.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.counter.widgets.DialogItem
import com.mimetra.app.counter.data.model.Version

/** The splash screen's name for the update dialog. */
typealias VersionDialog = UpdateEvent

/**
 * The newer version and its notes. 立即更新 answers true (open the store page), 以后再说 false.
 * SplashScreen shows the same dialog as VersionDialog.
 */
class UpdateEvent(val version: Version) : DialogItem() {
    override val key = "UpdateDialog"
    override val title = "发现新版本 ${version.versionName}"
    override val positiveText = "立即更新"
    override val negativeText = "以后再说"

    @Composable
    override fun ColumnScope.Content() {
        Text(version.description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }

    override fun confirm() = dismiss(true)

    override fun cancel() = dismiss(false)
}
