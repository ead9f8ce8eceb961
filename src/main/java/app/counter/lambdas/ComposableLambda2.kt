/*
 * Chooses what to do from a kind number fixed at construction, so one Function2 class covers
 * several small lambdas: kind 0 builds a grid span, kinds 2 to 10 draw an icon, a label or a back
 * button, and kinds 1, 11, 12 and any other number return Unit. For the drawing kinds, p1 must be
 * the Composer and p2 the Int change flags, because runContent casts both straight away; any other
 * argument types throw ClassCastException.
 */
package app.counter.lambdas

import app.counter.widgets.DefaultLambdas
import app.counter.ui3.LocalEntryViewModel
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

internal class ComposableLambda2(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // p1 must be a LazyGridItemSpanScope; spanning maxLineSpan makes the item fill a whole
        // line, for example a span of 3 in a three-column grid.
        0 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
        1 -> Unit
        2 -> runContent(p1, p2) {
            Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
        }
        3 -> runContent(p1, p2) {
            // The controller is read while composing, and the click lambda captures it, so
            // popBackStack acts on that same controller.
            val navController: NavHostController = LocalEntryViewModel.current
            IconButton(
                onClick = {
                    navController.popBackStack()
                },
                content = DefaultLambdas.backIcon
            )
        }
        4 -> runContent(p1, p2) { Text("背景市场") }
        5 -> runContent(p1, p2) { Text("我的收藏") }
        6 -> runContent(p1, p2) { Text("系统内置") }
        // Kinds 4 to 6 use the default text style, while 7 and 8 use titleSmall, which sets them
        // apart as headings.
        7 -> runContent(p1, p2) { Text(text = "事件背景", style = MaterialTheme.typography.titleSmall) }
        8 -> runContent(p1, p2) { Text(text = "分类背景", style = MaterialTheme.typography.titleSmall) }
        9 -> runContent(p1, p2) {
            Icon(imageVector = Icons.Outlined.Close, contentDescription = null)
        }
        10 -> runContent(p1, p2) {
            Icon(imageVector = Icons.Outlined.Cancel, contentDescription = null)
        }
        11 -> Unit
        12 -> Unit
        // Kinds 13 and up were library lookups and savers that the shrinker merged in; the app
        // uses kinds 0 to 12.
        else -> Unit
    }

    // Runs composable content with the composer and change flags this lambda receives
    @Suppress("UNCHECKED_CAST")
    private fun runContent(composer: Any?, changed: Any?, content: @Composable () -> Unit): Unit =
        (content as Any as ((Composer, Int) -> Unit))(composer as Composer, changed as Int)
}
