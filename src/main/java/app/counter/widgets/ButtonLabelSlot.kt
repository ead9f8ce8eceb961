package app.counter.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import app.account.ComposableLambdaSwitch2

/** The "保存" label of BgSetting's save button (compiled lambda ComposableLambdaSwitch2 kind 10). */
@Composable
internal fun RowScope.ButtonLabelSlot() {
    (rememberComposableLambda(-1859438236, false, ComposableLambdaSwitch2(10)) as @Composable RowScope.() -> Unit)(this)
}
