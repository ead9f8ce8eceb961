package app.account

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.counter.ui3.PageViewModel
import app.counter.auth.SettingsViewModel

class AboutAppScreen(
    private val settingsRepo: SettingsViewModel
) : PageViewModel() {

    fun sendEmail(email: String) {
        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle email.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email")
        }
        // The chooser is shown every time instead of using a remembered default app.
        activity.startActivity(Intent.createChooser(intent, "发送邮件"))
    }

    @Composable
    override fun content() {
        Scaffold(
            topBar = { CommonTopAppBar("关于APP") },
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
        ) { }
    }
}
