/*
 * Maps an action number from the About screen to one link action. Actions 0 and 1 open the in-app
 * web page for the privacy policy or the user agreement. Action 2 opens the website in a browser.
 * Actions 3 and 4 start an email, and any other value starts the remaining email.
 */
package app.account

import app.counter.event.joinRoute
import app.counter.event.routeName
import android.content.Intent
import android.net.Uri
import app.counter.event.GalleryUtil
import app.counter.event.PrivacyAgreement

class SettingsLinkAction : Function0<Unit> {
    private val screen: AboutAppScreen
    private val action: Int

    constructor(screen: AboutAppScreen, action: Int) {
        this.action = action
        this.screen = screen
    }

    override fun invoke() = when (action) {
        0 -> {
            val args = arrayOf("隐私政策", GalleryUtil.urlEncode(PrivacyAgreement.getPrivacyUrl()), " ")
            var route = routeName(WebPageState::class.java)
            // Appends each argument after a slash to the WebPageState route name, in order: title,
            // URL-encoded address, then a single space as the last segment.
            for (arg in args) route = joinRoute(route, "/", arg)
            // navController is force-unwrapped, so invoking this before the screen sets it throws
            // NullPointerException.
            screen.navController!!.navigate(route)
        }
        1 -> {
            val args = arrayOf("用户协议", GalleryUtil.urlEncode(PrivacyAgreement.getAgreementUrl()), " ")
            var route = routeName(WebPageState::class.java)
            for (arg in args) route = joinRoute(route, "/", arg)
            screen.navController!!.navigate(route)
        }
        2 -> {
            // Uses an implicit VIEW intent through the activity; startActivity throws
            // ActivityNotFoundException if no app can handle it.
            screen.activity.startActivity(Intent(Intent.ACTION_VIEW).also { it.data = Uri.parse("https://www.company.example") })
        }
        3 -> {
            screen.sendEmail("biz@company.example")
        }
        4 -> {
            screen.sendEmail("prod@company.example")
        }
        else -> {
            screen.sendEmail("hr@company.example")
        }
    }
}
