package app.counter.ui2

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.counter.ui3.LocalEntryViewModel
import app.counter.widgets.DefaultLambdas

/** The back button of the about page's title bar (ComposableLambda2 index 25): pops the page. */
val RowClickAction: @Composable () -> Unit = {
    val navController: NavHostController = LocalEntryViewModel.current
    IconButton(onClick = { navController.popBackStack() }, content = DefaultLambdas.backIcon)
}
