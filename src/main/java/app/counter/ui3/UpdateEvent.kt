package app.counter.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.counter.widgets.DialogItem
import com.mimetra.app.counter.data.model.Version

/** The splash screen's name for the update dialog. */
typealias VersionDialog = UpdateEvent

/**
 * Offers a newer version with its release notes. Confirming answers true (update now), the other
 * button answers false (later).
 */
class UpdateEvent(private val version: Version) : DialogItem() {
    override val key: String? = "UpdateEvent"

    override val title: String = "发现新版本 ${version.versionName}"

    override val isTitleShown: Boolean get() = true

    override val positiveText: String? = "立即更新"

    override val negativeText: String? = "以后再说"

    @Composable
    override fun ColumnScope.Content() {
        Text(
            version.description,
            Modifier
                .align(Alignment.Start)
                .padding(horizontal = 12.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    override fun confirm() {
        dismiss(true)
    }

    override fun cancel() {
        dismiss(false)
    }
}
