/*
 * Calling an instance suspends while its drawer state animates closed.
 */
package app.counter.ui3

import androidx.compose.material3.DrawerState

internal class CloseDrawerTaskA(
    private val drawerState: DrawerState
) {
    suspend operator fun invoke() {
        drawerState.close()
    }
}
