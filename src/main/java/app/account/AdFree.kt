/*
 * Builds the ad-free page in Compose: a column with the remaining ad-free hours, the
 * invited-friend count, an invite-code card and three buttons. Every action goes back to screen:
 * sharing launches screen.ShareInviteImage in the screen's viewModelScope with the ComposeView
 * held in viewRef, while filling in a code and refreshing both go through InviteClickHandler, told
 * apart only by the kind number 0 or 1.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.counter.widgets.boxShadow
import app.counter.widgets.roundedClip
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** The user's invite code on a card; the share image is drawn from the same card. */
@Composable
fun InviteCodeCard(inviteCode: String) {
    // Padding comes after the clip, so it insets the two texts inside the rounded card instead of
    // widening the clipped area.
    Column(
        modifier = Modifier.fillMaxWidth().boxShadow(8.dp).roundedClip(8.dp)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("我的邀请码", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleSmall)
        Text(inviteCode, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.headlineMedium)
    }
}

/**
 * The ad-free page: hours left and invited friends, the invite code with share, entering a code,
 * and refresh. viewRef holds the off-screen ComposeView the share image is drawn from.
 */
@Composable
fun AdFreeContent(padding: PaddingValues, bonus: Int, expiry: Long, screen: AdFreeScreen, viewRef: Ref.ObjectRef<Any?>) {
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Any expiry of 0 or less shows the not-open text; an expiry of 5 reads 免广告特权剩余5小时.
        Text(
            if (expiry > 0) "免广告特权剩余${expiry}小时" else "免广告特权未开启",
            color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium
        )
        Text("已邀请${bonus}位好友", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        // With no user or no code the card still shows, with an empty code line.
        InviteCodeCard(screen.getUser()?.inviteCode ?: "")
        // The safe cast turns the click into a no-op until viewRef holds a ComposeView, and the
        // share runs in the view model's scope rather than the composition's.
        Button(onClick = {
            (viewRef.element as? ComposeView)?.let { view -> screen.viewModelScope.launch { screen.ShareInviteImage(view) } }
        }, modifier = Modifier.fillMaxWidth()) { Text("分享邀请码") }
        OutlinedButton(onClick = InviteClickHandler(screen, 0), modifier = Modifier.fillMaxWidth()) { Text("填写邀请码") }
        TextButton(onClick = InviteClickHandler(screen, 1)) { Text("刷新") }
    }
}
