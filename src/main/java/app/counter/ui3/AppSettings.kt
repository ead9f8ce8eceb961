package app.counter.ui3

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import com.mimetra.app.counter.data.model.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drawer click on a category: closes the drawer and shows that category's events on the Home tab.
 * kind tells the inline rows (0, 1) from the overflow menu's rows (2); all do the same.
 */
class AppSettings(
    private val scope: CoroutineScope,
    private val mainViewModel: MainScreen,
    private val navController: NavHostController,
    private val category: Category,
    private val drawerState: DrawerState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            drawerState.close()
        }
        MainScreen.navigateToRoute(navController, category.id)
    }
}
