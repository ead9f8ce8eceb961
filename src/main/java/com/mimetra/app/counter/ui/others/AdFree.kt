/*
 * Shows the ad-free status page. Whenever the user value changes, adFreeHandler.run is launched
 * again. Each composition derives the number of invited users and the whole hours left before ads
 * return, then hands both to AdFreeContent together with a View taken from an empty AndroidView.
 */
package com.mimetra.app.counter.ui.others

import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.mimetra.app.counter.data.model.User
import com.mimetra.app.counter.ui.Page
import components.AdFreeHandler
import components.AdFreeSingletons
import repository.DialogRepository
import repository.UserRepository

class AdFree(val userRepo: UserRepository, val dialogRepo: DialogRepository) : Page() {
    val adFreeHandler = AdFreeHandler(this)

    @Composable
    override fun Content() {
        // Keyed on user, so a new user value cancels any running call and starts it again.
        LaunchedEffect(user) { adFreeHandler.run() }

        // Set by the AndroidView update callback, read by the page content
        var view by remember { mutableStateOf<View?>(null) }

        // A null user or a null invite list both count as zero invites.
        val size = user?.inviteUsers?.size ?: 0
        // Integer division truncates: 5,400,000 ms left gives 1 hour, and a time already past
        // gives zero or a negative number.
        val hoursLeft = (user!!.noAdsExpireTime - System.currentTimeMillis()) / (1000 * 60 * 60)

        // The View appears in state only after the update callback runs, so the first composition
        // passes null.
        AndroidView(factory = { context -> View(context) }, update = { view = it })

        Scaffold(
            topBar = AdFreeSingletons.topBar,
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        ) { paddingValues ->
            AdFreeContent(Modifier.padding(paddingValues), size, hoursLeft, this@AdFree, view)
        }
    }

    val user: User?
        get() = userRepo.user.value
}
