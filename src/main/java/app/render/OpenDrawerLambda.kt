/*
 * Suspends the caller until the wrapped drawer state opens the drawer.
 */
package app.render

import androidx.compose.material3.DrawerState

class OpenDrawerLambda(private val drawerState: DrawerState) {
    suspend operator fun invoke() {
        drawerState.open()
    }
}
