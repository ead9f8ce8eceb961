package app.account

import androidx.compose.ui.platform.ComposeView
import kotlin.jvm.internal.Ref

// kind 0 stores the given ComposeView in ref; the other kind was library code (NavGraphNavigator) and is left out
class CaptureLambda(val ref: Ref.ObjectRef<Any?>, val kind: Int) : (Any?) -> Any? {
    /**
     * Only a ComposeView is accepted for kind 0; the cast throws on null or any other type.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val view = o as ComposeView
                ref.element = view
                Unit
            }
            else -> Unit
        }
    }
}
