/*
 * Shows the about screen as a page: the Scaffold supplies the shared top bar and background, and
 * AboutAppContent receives the current settings plus this page. Passing the page lets the content
 * call sendEmail, which opens a mail app chooser.
 */
package com.mimetra.app.counter.ui.others

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mimetra.app.counter.ui.Page
import components.AboutAppSingletons
import repository.SettingsRepository

class AboutApp(val settingsRepo: SettingsRepository) : Page() {
    @Composable
    override fun Content() {
        val settings = settingsRepo.settings

        Scaffold(
            topBar = AboutAppSingletons.topBar,
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
        ) { paddingValues ->
            AboutAppContent(Modifier.padding(paddingValues), settings, this@AboutApp)
        }
    }

    /**
     * The mailto scheme with ACTION_SENDTO limits the offered apps to those that handle email
     * addresses, and wrapping it in a chooser asks the user every time.
     */
    fun sendEmail(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // 使用mailto协议指定电子邮件地址
            data = Uri.parse("mailto:$email")
        }
        val chooser = Intent.createChooser(intent, "发送邮件") // 显示应用选择对话框
        activity.startActivity(chooser)
    }
}
