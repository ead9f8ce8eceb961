/*
 * Composable content whose kind is fixed at construction and chooses between two screens. The
 * secondary constructor takes its arguments in view model, drawer, controller order; it sets kind
 * 0 and draws the view model's Drawer. The primary constructor leaves kind at 1 and draws the main
 * layout. That layout is a full-size column with the route content above a bottom NavigationBar.
 */
package app.counter.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.counter.ui.ComposeLambda
import app.counter.ui.ScreenLambda

class MainContent(
    private val navController: NavHostController,
    private val drawerState: DrawerState,
    private val mainViewModel: MainScreen,
) : @Composable () -> Unit {
    private var kind = 1

    /**
     * Only the argument order tells the two constructors apart, so swapping the first and third
     * arguments changes which screen is drawn.
     */
    constructor(
        mainViewModel: MainScreen,
        drawerState: DrawerState,
        navController: NavHostController,
    ) : this(navController, drawerState, mainViewModel) {
        kind = 0
    }

    @Composable
    override fun invoke(): Unit = when (kind) {
        0 -> {
            mainViewModel.Drawer(drawerState, navController)
        }

        else -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives this box all the height the bar leaves, which keeps the bar at
                // the bottom of the column.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The controller and drawer state are exposed under these two locals to
                    // everything composed inside the content lambda.
                    CompositionLocalProvider(
                        DrawerItems.LocalDrawerItemTint provides navController,
                        DrawerItems.LocalDrawerItemBadge provides drawerState,
                        content = ComposeLambda(navController, 26) as @Composable () -> Unit,
                    )
                }
                val containerColor = MaterialTheme.colorScheme.surfaceContainer
                NavigationBar(
                    containerColor = containerColor,
                    content = ScreenLambda(mainViewModel, navController) as @Composable RowScope.() -> Unit,
                )
            }
        }
    }
}
