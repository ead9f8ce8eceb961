/*
 * Renders one day cell of the calendar widget as two layers. The first is a 45dp circle filled
 * only when the day is today. The second is a full-width layer holding the day text, marker bars
 * and an optional badge. invoke emits the circle first and the content box second; how they are
 * arranged depends on the caller's parent layout. content hands the day number, label and markers
 * to DayColumnLambda, passing the same DayEntry and event map.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import app.render.DayEntry
import app.counter.event.EventUtil
import app.counter.event.GalleryUtil
import com.mimetra.app.counter.data.model.Event

class DayItemLambda(
    private val day: DayEntry,
    widget: CalendarGlanceWidget,
    private val eventsByDay: State<Map<String, List<Event>>>,
) {
    @Composable
    operator fun invoke() {


        val sizeModifier = GlanceModifier.size(45.dp)
        // 今天的日期用高亮背景
        val backgroundModifier = if (GalleryUtil.isSameDate(day.date, EventUtil.todayState.value)) {
            // Today means the date in EventUtil.todayState, compared through
            // GalleryUtil.isSameDate. Only a matching date gets the inversePrimary fill.
            GlanceModifier.background(GlanceTheme.colors.inversePrimary)
        } else {
            // Other days get a transparent fill, so the circle is invisible but still takes up its
            // 45dp.
            GlanceModifier.background(Color.Transparent)
        }
        // The corner radius equals the side length, which rounds the 45dp square into a circle.
        val boxModifier = sizeModifier.then(backgroundModifier).cornerRadius(45.dp)
        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.Center
        ) {
        }
        // TopEnd alignment places both the full-width Column and the badge in this box. The badge
        // therefore overlays the top end corner of the day text.
        Box(
            modifier = GlanceModifier.fillMaxWidth(),
            contentAlignment = Alignment.TopEnd
        ) {
            content()
        }
    }

    @Composable
    fun content() {
        // 内容布局
        Column(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ) {


            // Runs DayColumnLambda's ColumnScope extension inside this Column through with.
            with(DayColumnLambda(day, eventsByDay)) { columnContent() }
        }
        // A badge appears only when it is non-null. It uses the error colour unless badgeNormal
        // is true.
        day.badge?.let {

            Text(
                text = it,
                modifier = GlanceModifier.padding(end = 4.dp),
                style = TextStyle(
                    color = if (!day.badgeNormal) GlanceTheme.colors.error else GlanceTheme.colors.secondary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
