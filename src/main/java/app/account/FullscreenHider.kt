/*
 * Holds two function objects for fullscreen handling. FullscreenHider hides the activity window's
 * system bars through the insets controller tied to the given view. FullscreenDisposer returns a
 * DisposeHandler for that activity as the result of a DisposableEffect.
 */
package app.account

import android.app.Activity
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.counter.widgets.DisposeHandler

class FullscreenHider(private val activity: Activity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        WindowCompat.getInsetsController(activity.window, view)
            .hide(WindowInsetsCompat.Type.systemBars())
    }
}

// Effect body that hands back the disposal handler for the activity
class FullscreenDisposer(private val activity: Activity) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = DisposeHandler(activity, 2)
}
