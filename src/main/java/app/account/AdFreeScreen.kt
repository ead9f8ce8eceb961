/*
 * Renders the ad-free privilege page for the user held by AccountManager. Whenever the user
 * changes it fetches the invite code, and it works out the invited-user count and the remaining
 * ad-free hours. It embeds an invite-code card through a ComposeView and passes these values to
 * AdFreeContent inside a Scaffold. getUser reads the repository's current user on every call, so
 * each value uses whatever user is current when it is computed.
 */
package app.account

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.platform.ComposeView
import app.counter.widgets.TitleBar
import app.counter.auth.AccountManager
import app.counter.auth.TaskTracker
import app.counter.ui3.PageViewModel
import com.mimetra.app.counter.data.model.User
import kotlin.jvm.internal.Ref

class AdFreeScreen(
    val userRepo: AccountManager,
    @JvmField
    val dialogRepo: TaskTracker
) : PageViewModel() {
    /**
     * Built in init with this page, so the provider holds a reference back to the screen.
     */
    val inviteKey: InviteColorProvider

    init {
        inviteKey = InviteColorProvider(this)
    }

    @Composable
    override fun content() {
        val user = getUser()
        // Keyed on the user, so FetchInviteCode runs again whenever getUser returns a different
        // user.
        LaunchedEffect(user) { this@AdFreeScreen.FetchInviteCode() }
        // Shared between the AndroidView update callback and the page content
        val viewRef = Ref.ObjectRef<Any?>()
        // Counts invited users, falling back to 0 when there is no user or no invite list.
        val bonus = getUser()?.inviteUsers?.size ?: 0
        // The non-null assertion requires a signed-in user here; with no current user, composition
        // throws.
        val expiry = getUser()!!.let {
            // Remaining ad-free time in whole hours
            val diffMs = (it.noAdsExpireTime - System.currentTimeMillis()) / 3600000
            // Integer division truncates toward zero, so 5,400,000 ms left gives 1 hour and
            // 1,000,000 ms past expiry gives 0.
            diffMs
        }
        // The card shows the user's invite code, or an empty string when there is no user or no
        // code.
        AndroidView(
            factory = { ctx -> ComposeView(ctx).apply { setContent { InviteCodeCard(getUser()?.inviteCode ?: "") } } },
            update = CaptureLambda(viewRef, 0) as (ComposeView) -> Unit
        )
        val containerColor = MaterialTheme.colorScheme.surfaceVariant
        Scaffold(
            topBar = { TitleBar("免广告特权") },
            containerColor = containerColor,
            content = { padding -> AdFreeContent(padding, bonus, expiry, this, viewRef) }
        )
    }

    fun getUser(): User? {
        val repo = userRepo
        return repo.currentUser.value
    }
}
