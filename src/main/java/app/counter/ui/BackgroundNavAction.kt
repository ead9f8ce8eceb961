/*
 * Turns one tap on a background into an action chosen by an integer kind. Kind 0 opens the detail
 * route for the background. Kinds 1 and 2 open the market for its first or second category, and
 * any other kind acts like kind 1. Kinds 3 and 4 launch a coroutine in the host's viewModelScope
 * that hands a download step or an add-to-favourites step to BackgroundSelectCoroutine. The object
 * is itself the click handler, so each invoke repeats the action.
 */
package app.counter.ui

import app.counter.event.routeName
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.counter.event.joinRoute as withArg
import com.mimetra.app.counter.data.model.Background
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BackgroundNavAction(
    private val kind: Int,
    private val viewModel: HostContext,
    private val background: Background
) : () -> Unit {
    /** The order BgPreviewContentLambda passes the arguments in. */
    constructor(viewModel: HostContext, background: Background, kind: Int) : this(kind, viewModel, background)

    override fun invoke() {
        when (kind) {
            0 -> {
                // checkNotNull throws IllegalStateException when the host has no nav controller
                // yet, so the navigation kinds fail loudly instead of doing nothing.
                val navController = checkNotNull(viewModel.navController)
                var s = routeName(BgDetail::class.java)
                // Appends two segments in order through withArg with a slash separator: first a
                // single space, then the background id.
                for (arg in arrayOf(" ", background.id)) {
                    s = withArg(s, "/", arg)
                }
                navController.navigate(s)
            }
            1 -> {
                navigateToCategory(
                    checkNotNull(viewModel.navController),
                    background.category1.value
                )
            }
            2 -> {
                navigateToCategory(
                    checkNotNull(viewModel.navController),
                    background.category2.value
                )
            }
            3 -> {
                // The step is wrapped in BackgroundSelectCoroutine, not run directly, so kinds 3
                // and 4 differ only in this lambda.
                val remember: suspend CoroutineScope.() -> Unit = { DownloadFlowJob(viewModel, background)(this) }
                viewModel.viewModelScope.launch(
                    block = { BackgroundSelectCoroutine(viewModel, background, remember).run(this) }
                )
            }
            4 -> {
                val remember: suspend CoroutineScope.() -> Unit = { viewModel.settingsRepo.addFavoriteBackground(background); viewModel.showToast("已添加到收藏") }

                viewModel.viewModelScope.launch(
                    block = { BackgroundSelectCoroutine(viewModel, background, remember).run(this) }
                )
            }
            else -> {
                navigateToCategory(
                    checkNotNull(viewModel.navController),
                    background.category1.value
                )
            }
        }
    }

    private fun navigateToCategory(navController: NavHostController, category: String) {
        val s = routeName(BgMarket::class.java)

        // Reuse the newest market entry on the back stack if there is one
        val backEntry = navController.currentBackStack.value.lastOrNull {
            // Matches by prefix, so a market entry opened with any category counts, and lastOrNull
            // picks the one nearest the top of the stack.
            it.destination.route?.startsWith(s) == true
        }
        val destroyParent = withArg(s, "/", category)
        if (backEntry != null) {
            navigateTo(backEntry, navController, destroyParent)
        } else {
            navController.navigate(destroyParent)
        }
    }
}
