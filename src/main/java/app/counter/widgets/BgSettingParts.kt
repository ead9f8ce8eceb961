package app.counter.widgets

import android.graphics.Bitmap
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.graphics.scale
import app.counter.lambdas.ComposableLambda2
import com.google.android.renderscript.Toolkit
import com.mimetra.app.counter.data.model.EventBg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The bitmap as the background settings show it: blurred by bg's blur radius (none without a bg).
 * Toolkit blurs at most 25px, so larger radii shrink, blur and scale back up, as BlurImage does.
 */
fun Bitmap.reRender(bg: EventBg?): Bitmap {
    val radius = bg?.blur ?: 0
    if (radius < 1) return this
    if (radius <= 25) return Toolkit.blur(this, radius)
    val f = radius.toFloat() / 25f
    return Toolkit.blur(scale((width / f).roundToInt(), (height / f).roundToInt()), 25).scale(width, height)
}

/** The labels of BgSetting's two tabs: "事件背景" and "分类背景" (lambdas.ComposableLambda2 kinds 7, 8). */
object TabLabels {
    @JvmField
    val firstTabText: ComposableLambda = composableLambdaInstance(-1407513390, false, ComposableLambda2(7))

    @JvmField
    val secondTabText: ComposableLambda = composableLambdaInstance(-1032153391, false, ComposableLambda2(8))
}

/**
 * BgSetting's tab row content (compiled as ComposeLambda2 kind 6): one tab a pager page, selected
 * while the pager shows it; a tap jumps to its page.
 */
@Composable
internal fun BgSettingTabs(pagerState: PagerState, scope: CoroutineScope) {
    Tab(
        selected = pagerState.currentPage == 0,
        onClick = { scope.launch { ScrollToFirstPage(pagerState) } },
        text = TabLabels.firstTabText as @Composable () -> Unit,
        selectedContentColor = MaterialTheme.colorScheme.primary,
        unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    Tab(
        selected = pagerState.currentPage == 1,
        onClick = { scope.launch { ScrollToSecondPage(pagerState) } },
        text = TabLabels.secondTabText as @Composable () -> Unit,
        selectedContentColor = MaterialTheme.colorScheme.primary,
        unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
