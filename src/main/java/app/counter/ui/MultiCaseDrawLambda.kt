/*
 * Runs one of five small bodies on a single target, chosen by caseIndex: an indexed list read,
 * navigation to a category edit route, a pop-up-to rule, or drawing a bitmap or graphics layer.
 */
package app.counter.ui

import app.counter.event.joinRoute
import app.counter.event.routeName
import android.graphics.Bitmap
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import app.counter.ui3.PageViewModel
import app.counter.bridge.CategoryEdit

// Several small lambdas share this class; caseIndex selects which body runs.
class MultiCaseDrawLambda(
    private val target: Any?,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Reads the element at p1, truncated by toInt so 2.7 reads index 2, discards it and
        // returns null; an index outside the list throws.
        0 -> {
            (target as SnapshotStateList<*>)[(p1 as Number).toInt()]
            null
        }

        1 -> {
            val categoryId = p1 as String
            val callbackInvoker = target as PageViewModel
            // navController must be set first or !! throws NullPointerException; the route joins
            // the CategoryEdit route name and the category id with "/".
            callbackInvoker.navController!!
                .navigate(joinRoute(routeName(CategoryEdit::class.java), "/", categoryId))
        }

        2 -> {
            val builder = p1 as NavOptionsBuilder
            val route = (target as NavBackStackEntry)
                .destination.route!!
            // inclusive = true pops the entry's own destination as well as those above it.
            builder.popUpTo(route) { inclusive = true }
        }

        3 -> {
            val drawScope = p1 as DrawScope
            drawScope.drawImage((target as Bitmap).asImageBitmap())
        }

        else -> {
            val drawScope = p1 as DrawScope
            drawScope.drawLayer(target as GraphicsLayer)
        }
    }
}
