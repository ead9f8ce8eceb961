/*
 * Opens a Material 3 drawer as a coroutine block; open suspends until the drawer has finished
 * opening.
 */
package app.render

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

class DrawerOpenAction(
    private val drawerState: DrawerState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        drawerState.open()
    }
}
