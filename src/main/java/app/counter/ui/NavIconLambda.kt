package app.counter.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon of a bottom navigation bar item (ScreenLambda's navigation bar): the filled icon while the
 * item is selected, else the outlined one.
 */
class NavIconLambda(
    private val selected: Boolean,
    private val filled: ImageVector,
    private val outlined: ImageVector,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Icon(if (selected) filled else outlined, contentDescription = null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (content as Any as ((Composer, Int) -> Unit))(composer, changed)
}

/**
 * A bottom-bar label as the composable lambda the runtime calls: ActionRunnerLabel's own invoke takes the composer
 * directly, so the runtime can only call it through a lambda like this one.
 */
fun navLabel(label: app.account.ActionRunnerLabel): @Composable () -> Unit = { label() }
