/*
 * Closes the given drawer, suspending until its close animation ends.
 */
package app.counter.ui3

import androidx.compose.material3.DrawerState

suspend fun CloseDrawerJob(drawerState: DrawerState) {
    drawerState.close()
}
