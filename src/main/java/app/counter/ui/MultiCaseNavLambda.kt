/*
 * Runs one of three bodies, chosen by caseIndex. Case 0 navigates through the view model's nav
 * controller to the BackgroundTapAction route for one background. Case 1 and every other caseIndex
 * cast owner, extra and p1, then pass them with flag to library functions.
 */
package app.counter.ui

import app.counter.event.joinRoute
import app.counter.event.routeName
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogHostKt
import com.mimetra.app.counter.data.model.Background
import kotlinx.coroutines.CoroutineScope

// Several small lambdas share this class; caseIndex selects which body runs.
class MultiCaseNavLambda(
    private val caseIndex: Int,
    private val owner: Any?,
    private val flag: Boolean,
    private val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Builds case 1, storing the pager state as owner and the coroutine scope as extra.
     */
    constructor(flag: Boolean, pagerState: PagerState, scope: CoroutineScope) :
        this(1, pagerState, flag, scope)

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val viewModel = owner as BackgroundPickerState
            viewModel.navController!!
                .navigate(
                    run {
                        val background = extra as Background
                        // The first segment depends on flag: true gives " " and false gives
                        // "system". With flag false and id "abc", "system" and then "abc" are each
                        // appended through joinRoute with "/".
                        val keys = arrayOf(
                            if (flag) " " else "system",
                            background.id,
                        )
                        var key = routeName(BackgroundTapAction::class.java)
                        keys.forEach { key = joinRoute(key, "/", it) }
                        key
                    }
                )
        }

        1 -> PagerKt.g(flag, owner as PagerState, extra as CoroutineScope, p1 as SemanticsPropertyReceiver)

        else -> DialogHostKt.a(owner as NavBackStackEntry, flag, extra as List<*>, p1 as DisposableEffectScope)
    }
}
