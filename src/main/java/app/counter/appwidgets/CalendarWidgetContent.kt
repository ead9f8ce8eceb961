package app.counter.appwidgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.ColumnScope
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

/**
 * Parts of the calendar widget under its weekday header. Kind 0 (a column): one row for each
 * full week of the shown month. Kind 1 (a row): the selected day's lunar date.
 */
class CalendarWidgetContent(val kind: Int, val page: CalendarWidgetPage) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (kind == 0) {
            render<ColumnScope>(p1, p2, p3) { scope ->
                repeat(page.days.value.size / 7) { week ->
                    page.WeekRow(week, with(scope) { GlanceModifier.defaultWeight() })
                }
            }
        } else {
            render<Any?>(p1, p2, p3) {
                val lunar = page.selectedDay.value.lunar
                Text(
                    text = "${lunar.monthInChinese}月${lunar.dayInChinese}",
                    style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant)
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
