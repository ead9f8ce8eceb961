package app.counter.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.RowScope
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

/**
 * Content of a Glance row over the captured [first] value. Kind 15: the calendar widget's
 * weekday header, one evenly weighted label per entry of the list.
 */
class ComposableRowLambda(val first: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val labels = first as List<*>
        render<RowScope>(p1, p2, p3) { scope ->
            labels.forEach { label ->
                Text(
                    text = label.toString(),
                    modifier = with(scope) { GlanceModifier.defaultWeight() },
                    style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant, textAlign = TextAlign.Center)
                )
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> render(receiver: Any?, composer: Any?, changed: Any?, content: @Composable (T) -> Unit) {
        (content as Function3<T, Composer, Int, Unit>).invoke(receiver as T, composer as Composer, changed as Int)
    }
}
