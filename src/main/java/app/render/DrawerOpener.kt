/*
 * Suspends until the given drawer has opened.
 */
package app.render

import androidx.compose.material3.DrawerState

/** 打开抽屉。 */
suspend fun DrawerOpener(drawerState: DrawerState) {
    drawerState.open()
}
