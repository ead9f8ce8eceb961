/*
 * Renders an Event as either a grid card or a wide list row, both driven by the state that
 * rememberEventState derives from the event. Both layouts read finished, statusText, daysLeft and
 * formatDate() from that state's value. The finished flag picks the tertiaryContainer accent over
 * primaryContainer in both layouts. Clicks hand the event back through onClick. The list version
 * also accepts a null event, drawing a placeholder whose click reports null to the caller.
 */
package app.counter.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mimetra.app.counter.data.model.Event
import app.counter.event.rememberEventState

/**
 * The card's height follows from its width through the fixed aspect ratio. It stacks a 36dp
 * colored title header, a weighted day-count row and a date bar.
 */
@Composable
fun EventGridItem(event: Event, onClick: (Event) -> Unit) {
    // Every text below reads eventState.value, so the card follows whatever the state currently
    // holds rather than only the event passed in.
    val eventState = rememberEventState(event)
    val backgroundColor: Color =
        if (eventState.value.finished) MaterialTheme.colorScheme.tertiaryContainer
        else MaterialTheme.colorScheme.primaryContainer

    // clickable comes after the shadow and corner modifiers, so the whole rounded card responds to
    // taps.
    Column(
        modifier = Modifier
            .aspectRatio(1.1428572f)
            .cardShadow(8.dp)
            .roundedCorners(8f)
            .clickable { onClick(event) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header has a fixed 36dp height, so a long title has to fit two lines within it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .background(backgroundColor)
                .padding(horizontal = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            // The title starts at 18sp with 12sp as the minimum size passed in, and is ellipsized
            // beyond two lines.
            autoSizeText(
                text = event.title,
                color = MaterialTheme.colorScheme.surface,
                textAlign = TextAlign.Center,
                minTextSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp),
                maxLines = 2
            )
        }

        // weight(1f) gives this row whatever height remains after the 36dp header and the date bar
        // are measured.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(MaterialTheme.colorScheme.surface)
                .dashedBorder(
                    color = MaterialTheme.colorScheme.outlineVariant
                ),
            horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = eventState.value.statusText,
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.titleSmall
            )
            // A daysLeft of 0 shows the single character instead of the digit, so the row reads as
            // status, that character and the day suffix. Any other value, such as 5, is printed as
            // its number.
            Text(
                text = if (eventState.value.daysLeft == 0) "今" else eventState.value.daysLeft.toString(),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = "天",
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.titleMedium
            )
        }

        // The bottom bar spans the card width and centers the formatted date.
        Text(
            text = eventState.value.formatDate(),
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                .padding(vertical = 6.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Draws the same event data as a horizontal row: category icon, title and date, then a day badge.
 */
@Composable
fun EventListItem(event: Event?, onClick: (Event?) -> Unit) {
    // With no event, a 4:1 placeholder card is drawn instead, and tapping it calls onClick(null).
    if (event == null) {
        // 尚未设置事件时的占位项
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(4f)
                .cardShadow(6.dp)
                .roundedCorners(6f)
                .background(MaterialTheme.colorScheme.background)
                .clickable { onClick(null) },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "没有事件，请设置",
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // The early return keeps rememberEventState from being reached with a null event.
        return
    }

    val eventState = rememberEventState(event)

    // IntrinsicSize.Max gives the row the height of its tallest child. That height lets the right
    // column's fillMaxHeight stretch its background over the full card. Because clickable precedes
    // padding(start), the 8dp left inset is still part of the tap area.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .cardShadow(6.dp)
            .roundedCorners(6f)
            .background(MaterialTheme.colorScheme.background)
            .clickable { onClick(event) }
            .padding(start = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧分类图标
        Text(
            text = event.category.icon,
            modifier = Modifier
                .padding(end = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineLarge
        )

        // 中间名称和日期
        Column(
            modifier = Modifier
                .weight(50f)
                .padding(top = 4.dp, end = 2.dp, bottom = 4.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            autoSizeText(
                text = event.title,
                color = MaterialTheme.colorScheme.onSurface,
                minTextSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleLarge.copy(fontSize = 18.sp),
                maxLines = 2
            )
            // The label prefix depends on finished: the first is used for finished events, the
            // second for pending ones.
            autoSizeText(
                text = (if (eventState.value.finished) "起始日：" else "目标日：") + eventState.value.formatDate(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                minTextSize = 10.sp,
                style = MaterialTheme.typography.titleSmall
            )
        }

        // 右侧天数
        Column(
            modifier = Modifier
                .weight(22f)
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp))
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When daysLeft is 0 the suffix is appended to the status label. The badge below still
            // prints the number 0.
            Text(
                text = eventState.value.statusText + if (eventState.value.daysLeft == 0) "今天" else "",
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.labelLarge
            )

            // Uses the same finished-based color choice as the grid header.
            val backgroundColor =
                if (eventState.value.finished) MaterialTheme.colorScheme.tertiaryContainer
                else MaterialTheme.colorScheme.primaryContainer

            // The badge shape has 4dp top corners and 12dp bottom corners.
            Row(
                modifier = Modifier
                    .background(backgroundColor, RoundedCornerShape(4.dp, 4.dp, 12.dp, 12.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = eventState.value.daysLeft.toString(),
                    color = MaterialTheme.colorScheme.surface,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = "天",
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}
