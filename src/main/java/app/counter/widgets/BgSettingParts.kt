package app.counter.widgets

import android.graphics.Bitmap
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.core.graphics.scale
import app.account.ComposableLambdaSwitch2
import app.counter.ui.ComposeLambda2
import com.google.android.renderscript.Toolkit
import com.mimetra.app.counter.data.model.EventBg
import kotlinx.coroutines.CoroutineScope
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

/** BgSetting's tab row content, one tab a pager page (compiled lambda ComposeLambda2 kind 6). */
@Composable
internal fun BgSettingTabs(pagerState: PagerState, scope: CoroutineScope) {
    (rememberComposableLambda(700618515, true, ComposeLambda2(6, pagerState, scope)) as @Composable () -> Unit)()
}

/** The "保存" label of BgSetting's save button (compiled lambda ComposableLambdaSwitch2 kind 10). */
@Composable
internal fun RowScope.ButtonLabelSlot() {
    (rememberComposableLambda(-1859438236, false, ComposableLambdaSwitch2(10)) as @Composable RowScope.() -> Unit)(this)
}
