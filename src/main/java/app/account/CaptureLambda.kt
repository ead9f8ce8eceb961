package app.account

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavGraphNavigator
import kotlin.jvm.internal.Ref

// kind 0 stores the given ComposeView in ref; any other kind passes ref and the route string to NavGraphNavigator
class CaptureLambda(val ref: Ref.ObjectRef<Any?>, val kind: Int) : (Any?) -> Any? {
    /**
     * Only a ComposeView is accepted for kind 0 and a String otherwise; the casts throw on null or
     * any other type.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val view = o as ComposeView
                ref.element = view
                Unit
            }
            else -> NavGraphNavigator.c(ref, o as String)
        }
    }
}
