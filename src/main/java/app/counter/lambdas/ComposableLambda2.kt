package app.counter.lambdas

import app.counter.widgets.DefaultLambdas
import app.counter.ui3.LocalEntryViewModel
import app.lookup.ClassifierLookup
import app.nullability.Nullability
import app.reflect.ClassRef
import app.render.EventListSelector
import app.utils.CoreUtils
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.navigation.NavHostController

/**
 * One class backs many two-argument lambdas. kind picks the body, and p1 and p2 are cast to what
 * that body expects, so a mismatched kind and argument pair throws ClassCastException.
 */
internal class ComposableLambda2(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // The span takes the line's full maxLineSpan, so the item fills every cell of its grid
        // line.
        0 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
        // Kinds 1, 11 and 12 ignore both arguments and return Unit.
        1 -> Unit
        // Kinds 2 to 10 are composable bodies. p1 must be the Composer and p2 the Int change
        // flags; runContent passes both on.
        2 -> runContent(p1, p2) {
            Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
        }
        3 -> runContent(p1, p2) {
            // The controller is read from LocalEntryViewModel during composition. The click
            // captures it and pops whichever controller was current at that composition.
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
        13 -> {
            val clazz = p1 as ClassRef
            val types = p2 as List<*>
            // resolveArguments must return non-null here, otherwise the !! throws
            // NullPointerException.
            val arguments = CoreUtils.resolveArguments(ClassifierLookup.instance, types, true)!!
            CoreUtils.lookupFor(clazz, arguments, EventListSelector(types, 1))
        }
        14 -> {
            val clazz = p1 as ClassRef
            val types = p2 as List<*>
            val arguments = CoreUtils.resolveArguments(ClassifierLookup.instance, types, true)!!
            // This is the same lookup as kind 13 but uses selector mode 2. A found result goes
            // through Nullability.ensureNullable; a null lookup stays null.
            CoreUtils.lookupFor(clazz, arguments, EventListSelector(types, 2))?.let { Nullability.ensureNullable(it) }
        }
        // Kinds 15 and up take a SaverScope as p1 and the matching state or text object as p2. The
        // else branch catches every kind from 29 upward, not just 29.
        15 -> LazyListState.c(p1 as SaverScope, p2 as LazyListState)
        16 -> LazyListState.Companion.c(p1 as SaverScope, p2 as LazyListState)
        17 -> LazyListState.Companion.a(p1 as SaverScope, p2 as LazyListState)
        18 -> LazyGridIntervalContent.d(p1 as LazyGridItemSpanScope, (p2 as Int))
        19 -> LazyGridState.b(p1 as SaverScope, p2 as LazyGridState)
        20 -> LazyGridState.Companion.b(p1 as SaverScope, p2 as LazyGridState)
        21 -> LazyGridState.Companion.a(p1 as SaverScope, p2 as LazyGridState)
        22 -> LazyStaggeredGridState.a(p1 as SaverScope, p2 as LazyStaggeredGridState)
        23 -> SelectionRegistrarImpl.a(p1 as SaverScope, p2 as SelectionRegistrarImpl)
        24 -> CarouselPagerState.f(p1 as SaverScope, p2 as CarouselPagerState)
        25 -> CarouselState.c(p1 as SaverScope, p2 as CarouselState)
        26 -> PullToRefreshStateImpl.a(p1 as SaverScope, p2 as PullToRefreshStateImpl)
        27 -> SaversKt.l(p1 as SaverScope, p2 as AnnotatedString)
        28 -> SaversKt.p(p1 as SaverScope, p2 as TextDecoration)
        else -> SaversKt.Q(p1 as SaverScope, p2 as TextGeometricTransform)
    }

    // Runs composable content with the composer and change flags this lambda receives
    @Suppress("UNCHECKED_CAST")
    private fun runContent(composer: Any?, changed: Any?, content: @Composable () -> Unit): Unit =
        (content as Any as ((Composer, Int) -> Unit))(composer as Composer, changed as Int)
}
