/*
 * An about-app page built on PageViewModel: content() lays out a Scaffold with a titled top bar,
 * and sendEmail opens the system chooser to send mail to a given address.
 */
package app.account

import app.counter.widgets.TitleBar
import androidx.compose.foundation.layout.PaddingValues
import app.counter.bridge.ComposeContentLambda
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.counter.ui3.PageViewModel
import app.counter.auth.SettingsViewModel

class AboutAppScreen(
    val settingsRepo: SettingsViewModel
) : PageViewModel() {

    /**
     * Uses ACTION_SENDTO with a mailto URI so that only apps able to handle that address scheme
     * are listed in the chooser.
     */
    fun sendEmail(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email")
        }
        activity.startActivity(Intent.createChooser(intent, "发送邮件"))
    }

    @Composable
    override fun content() {
        Scaffold(
            topBar = { TitleBar("关于APP") },
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            content = ComposeContentLambda(6, this, settingsRepo.localPersonalRecommendState) as @Composable (PaddingValues) -> Unit
        )
    }
}
