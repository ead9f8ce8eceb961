package app.counter.ui

import androidx.compose.runtime.MutableIntState
import app.counter.bridge.CategoryEdit
import app.counter.event.joinRoute
import app.counter.event.routeName
import app.counter.ui3.PageViewModel

/**
 * A no-argument callback chosen by kind, as the callers build it. Kind 5: ChooseCategory's
 * "新增分类" opens CategoryEdit to add a category. Kind 18: InputField's verify-code countdown
 * runs while the count (a MutableIntState) is above zero.
 */
class SwitchedFunction(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> (owner as PageViewModel).navController.navigate(joinRoute(routeName(CategoryEdit::class.java), "/", "新增"))
        18 -> (owner as MutableIntState).intValue > 0
        else -> null
    }
}
