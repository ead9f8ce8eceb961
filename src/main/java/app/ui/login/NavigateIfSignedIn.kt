/*
 * Sends a signed-in, non-anonymous user from the current screen to the MainScreen route; a null or
 * anonymous user leaves navigation as it is.
 */
package app.ui.login

import app.counter.event.routeName
import androidx.compose.runtime.MutableState
import com.mimetra.app.counter.data.model.User
import com.mimetra.app.counter.data.model.isAnonymous
import app.counter.event.NavigateWithPopUp
import app.counter.ui3.MainScreen

private class NavigateIfSignedIn(
    private val viewModel: LoginViewModel,
    private val userState: MutableState<User?>
) {
    operator fun invoke() {
        val user = userState.value
        if (user != null && !user.isAnonymous) {
            val navController = viewModel.navController
            // Needs a current back-stack entry with a non-null route, or the !! throws; that route
            // and true form the NavigateWithPopUp options.
            val id = navController.currentBackStackEntry!!.destination.route!!
            val stub = NavigateWithPopUp(id, true)
            val instance = routeName(MainScreen::class.java)
            navController.navigate(instance, stub)
        }
    }
}
