/*
 * Reusable navigation-options block that pops the back stack to route, also removing route when
 * inclusive is true.
 */
package app.counter.event

import androidx.navigation.NavOptionsBuilder

internal class NavigateWithPopUp(private val route: String, private val inclusive: Boolean) :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(optionsBuilder: NavOptionsBuilder) {
        optionsBuilder.popUpTo(route) {
            // The qualified this is needed because a bare inclusive names the PopUpToBuilder
            // property here.
            inclusive = this@NavigateWithPopUp.inclusive
        }
    }
}
