package app.counter.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda

/** The "保存" label of BgSetting's save button (compiled lambda ComposableLambdaSwitch2 kind 10). */
@Composable
internal fun RowScope.ButtonLabelSlot() {
    // Called as ComposableLambda: Kotlin's checked cast to a composable RowScope lambda reads it as arity 2.
    rememberComposableLambda(-1859438236, false, app.account.ComposableLambdaSwitch2(10)).invoke(this, currentComposer, 0)
}
