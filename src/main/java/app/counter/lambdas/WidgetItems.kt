/*
 * Renders event cards for widgets with Jetpack Compose: a small and a large single-event card, a
 * month calendar card and a scrolling list card. Each single-event card gets its display state
 * from rememberEventState and loads the background bitmap in a LaunchedEffect. Once that bitmap
 * exists and blurring is requested, the card swaps its theme colours for a blurred image, with
 * AppColors text and shadows picked by the background's dark flag. The list card hands each row to
 * LazyItem, which reads the same event state. In the single-event and list cards, a null event or
 * an empty list gives a clickable placeholder card instead.
 */
package app.counter.lambdas

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mimetra.app.counter.data.model.Event
import app.counter.calendar.CalendarMonth
import app.counter.event.BackgroundPosition
import app.counter.event.BitmapLoader
import app.counter.event.GalleryUtil.isSameDate
import app.counter.event.GalleryUtil.padLeft
import app.counter.event.GalleryUtil.padTwoDigits
import app.counter.event.rememberEventState
import app.counter.event.EventUtil.todayState
import app.counter.theme.AppColors
import app.counter.widgets.clipContentShadow
import app.counter.widgets.BlurImage
import app.counter.widgets.autoSizeText
import app.counter.widgets.boxShadow
import app.counter.widgets.dashedBorder
import app.counter.widgets.textShadow

@Composable
fun Item2x2(
    event: Event?,
    blurBackground: Boolean,
    repeat: Int,
    onClick: () -> Unit
) {
    // A null event still gives a card of the same size, shadow and click handler, so the widget
    // slot keeps its layout and the user can tap it to pick an event.
    if (event == null) {
        // aspectRatio makes the width 1.1428572 times the height; for example, a card 320 dp wide
        // is 280 dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.1428572f)
                .boxShadow(8.dp)
                .clipContentShadow(8.dp)
                .background(MaterialTheme.colorScheme.surface)
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // Placeholder prompt shown in place of the missing event's content.
            Text(
                text = "没有事件，请设置",
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.titleMedium
            )
        }
    } else {
        // Whether the event's background image is dark; decides the text colours drawn over it
        val dimText = remember(event.bg) { event.bg?.dark ?: true }
        // Keyed on the background source, so a new image starts again from null and never shows
        // the previous event's bitmap while it loads.
        var bitmap by remember(event.bg?.bg) { mutableStateOf<Bitmap?>(null) }
        // Keyed on the background source, so a different image reloads the bitmap. Until it
        // returns, bitmap is null and the card draws the plain coloured layout.
        LaunchedEffect(event.bg?.bg) {
            // When the event has no background, the bitmap is set to null, which keeps the card in
            // its plain theme-coloured layout.
            bitmap = event.bg?.let { BitmapLoader.load(BackgroundPosition.Low, it.bg) }
        }

        // Holds the event's derived values (finished, statusText, formatDisplay, formatDate);
        // every text below reads them from state.value.
        val state = rememberEventState(event)
        // Falls back in order: first the text for the given repeat, then the text for repeat 0,
        // then an empty string. So a null from formatDisplay(repeat) still shows the base display
        // when one exists.
        val dateText = state.value.formatDisplay(repeat) ?: state.value.formatDisplay(0) ?: ""

        // Same outer frame as the placeholder. The Box stacks its children, so the blurred image
        // drawn first stays underneath the Column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.1428572f)
                .boxShadow(8.dp)
                .clipContentShadow(8.dp)
                .background(MaterialTheme.colorScheme.surface)
                .clickable { onClick() },
            contentAlignment = Alignment.TopStart,
        ) {
            // Blurred mode needs both a loaded bitmap and the caller's flag. The same two-part
            // test is repeated below for each background and colour choice, so the two modes never
            // mix.
            if (bitmap != null && blurBackground)
                // Here event.bg is not null, because the bitmap is only ever set from a non-null
                // background in the effect above.
                BlurImage(
                    modifier = Modifier.fillMaxSize(),
                    img = bitmap!!,
                    radius = event.bg!!.blur
                )
            // Three stacked parts: the title band, the status and count row, and the date line.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // In plain mode the title band is tinted by state: tertiaryContainer once the
                // event is finished, otherwise primaryContainer. In blurred mode no background is
                // added, so the image shows through.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .then(
                            if (bitmap == null || !blurBackground) Modifier.background(
                                if (state.value.finished) MaterialTheme.colorScheme.tertiaryContainer
                                else MaterialTheme.colorScheme.primaryContainer
                            ) else Modifier
                        )
                        .padding(vertical = 6.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The title shrinks down to 12 sp before it is cut off with an ellipsis after
                    // two lines.
                    autoSizeText(
                        text = event.title,
                        color = if (bitmap != null && blurBackground)
                            if (!dimText) AppColors.titleOnLightBg
                            else AppColors.titleOnDarkBg
                        else MaterialTheme.colorScheme.onPrimaryContainer,
                        style = MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp).let {
                            // Example: on a dark background (dimText true), the text is
                            // titleOnDarkBg and its shadow is titleOnLightBg at 40% alpha, one
                            // pixel down and to the right. A light background swaps the two
                            // colours.
                            if (bitmap != null && blurBackground)
                                it.textShadow(
                                    1f,
                                    (if (!dimText) AppColors.titleOnDarkBg else AppColors.titleOnLightBg).copy(alpha = .4f),
                                    Offset(1f, 1f)
                                ) else it
                        },
                        maxLines = 2,
                        minTextSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Center
                    )
                }
                // Status text and count sit side by side, 2 dp apart and centred, in the weight-3
                // middle part.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(3f),
                    horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Status label from the event state. Plain mode draws it in the theme outline
                    // colour.
                    Text(
                        text = state.value.statusText,
                        color = if (bitmap != null && blurBackground)
                            if (!dimText) AppColors.statusOnLightBg
                            else AppColors.statusOnDarkBg
                        else MaterialTheme.colorScheme.outline,
                        style = MaterialTheme.typography.titleSmall.let {
                            // A shadow with no blur radius and 25% alpha in the opposite-contrast
                            // status colour.
                            if (bitmap != null && blurBackground)
                                it.textShadow(
                                    0f,
                                    (if (!dimText) AppColors.statusOnDarkBg else AppColors.statusOnLightBg).copy(alpha = .25f),
                                    Offset(1f, 1f)
                                ) else it
                        }
                    )
                    // The count or date text worked out above, in a larger style than the status
                    // label.
                    Text(
                        text = dateText,
                        color = if (bitmap != null && blurBackground)
                            if (!dimText) AppColors.titleOnLightBg
                            else AppColors.titleOnDarkBg
                        else MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleLarge.let {
                            // The shadow uses the status colour pair even though the text uses the
                            // title pair.
                            if (bitmap != null && blurBackground)
                                it.textShadow(
                                    0f,
                                    (if (!dimText) AppColors.statusOnDarkBg else AppColors.statusOnLightBg).copy(alpha = .25f),
                                    Offset(1f, 1f)
                                ) else it
                        }
                    )
                }
                // The formatted date fills the bottom line at its natural height. Plain mode gives
                // it a surfaceContainerHighest band.
                Text(
                    text = state.value.formatDate(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (bitmap == null || !blurBackground)
                                Modifier.background(MaterialTheme.colorScheme.surfaceContainerHighest)
                            else Modifier
                        )
                        .padding(vertical = 6.dp),
                    textAlign = TextAlign.Center,
                    color = if (bitmap != null && blurBackground)
                        if (!dimText) AppColors.labelOnLightBg
                        else AppColors.labelOnDarkBg
                    else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium.let {
                        // Label-coloured text with the same faint status-pair shadow as the middle
                        // row.
                        if (bitmap != null && blurBackground)
                            it.textShadow(
                                0f,
                                (if (!dimText) AppColors.statusOnDarkBg else AppColors.statusOnLightBg).copy(alpha = .25f),
                                Offset(1f, 1f)
                            ) else it
                    }
                )
            }
        }
    }
}

/**
 * Large single-event card. It follows Item2x2's load and mode logic, with 24 dp shadow and clip,
 * bigger type and a target-date footer. All three parts carry weights 1:3:1, so a 280 dp tall card
 * gives about 56, 168 and 56 dp.
 */
@Composable
fun Item4x3(
    event: Event?,
    blurBackground: Boolean,
    repeat: Int,
    onClick: () -> Unit
) {
    // As in Item2x2, a null event gives a tappable placeholder card of the same size.
    if (event == null) {
        // Same 1.1428572 width-to-height ratio as the small card, with 24 dp shadow and clip in
        // place of 8 dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.1428572f)
                .boxShadow(24.dp)
                .clipContentShadow(24.dp)
                .background(MaterialTheme.colorScheme.surface)
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // Placeholder prompt asking the user to set up an event.
            Text(
                text = "没有事件，请设置",
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.titleMedium
            )
        }
    } else {
        // Event state is read before the bitmap is loaded. Order here does not matter, as each of
        // these calls is keyed on its own inputs.
        val state = rememberEventState(event)

        // Reset to null whenever the background source changes, as in Item2x2.
        var bitmap by remember(event.bg?.bg) { mutableStateOf<Bitmap?>(null) }

        // The flag is read again when the background changes. An event without a background counts
        // as not dark (false) here, whereas Item2x2 defaults to true.
        val dimText = remember(event.bg) { event.bg?.dark ?: false }
        // Restarted on a change of background source. A missing background leaves the bitmap null.
        LaunchedEffect(event.bg?.bg) {
            // Low is the same load position that Item2x2 uses.
            bitmap = event.bg?.let { BitmapLoader.load(BackgroundPosition.Low, it.bg) }
        }

        // Same fallback chain as Item2x2: the repeat-specific text, then the repeat 0 text, then
        // an empty string.
        val dateText = state.value.formatDisplay(repeat) ?: state.value.formatDisplay(0) ?: ""
        // Outer frame with the blurred image drawn first, underneath the Column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.1428572f)
                .boxShadow(24.dp)
                .clipContentShadow(24.dp)
                .background(MaterialTheme.colorScheme.surface)
                .clickable { onClick() },
            contentAlignment = Alignment.TopStart
        ) {
            // Blurred mode needs a loaded bitmap and the caller's flag, as in the small card.
            if (bitmap != null && blurBackground)
                // The blur radius falls back to 0 if the background is missing.
                BlurImage(
                    modifier = Modifier.fillMaxSize(),
                    img = bitmap!!,
                    radius = event.bg?.blur ?: 0
                )
            // Title band, then the middle block with status and big number, then the target-date
            // footer.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title band has horizontal padding only, so long titles wrap inside 16 dp
                // margins. The tint follows finished, as in Item2x2.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .then(
                            if (bitmap == null || !blurBackground) Modifier.background(
                                if (state.value.finished) MaterialTheme.colorScheme.tertiaryContainer
                                else MaterialTheme.colorScheme.primaryContainer
                            ) else Modifier
                        )
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The title starts at 24 sp and shrinks down to 16 sp before it is cut off at
                    // two lines.
                    autoSizeText(
                        text = event.title,
                        color = if (bitmap != null && blurBackground)
                            if (!dimText) AppColors.titleOnLightBg
                            else AppColors.titleOnDarkBg
                        else MaterialTheme.colorScheme.onPrimaryContainer,
                        style = MaterialTheme.typography.headlineSmall.copy(fontSize = 24.sp).let {
                            // A one-pixel blurred shadow at 40% alpha, in the contrasting title
                            // colour.
                            if (bitmap != null && blurBackground)
                                it.textShadow(
                                    1f,
                                    (if (!dimText) AppColors.titleOnDarkBg else AppColors.titleOnLightBg).copy(alpha = .4f),
                                    Offset(1f, 1f)
                                ) else it
                        },
                        maxLines = 2,
                        minTextSize = 16.sp,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // The middle block gets a dashed outline in plain mode only. Its 12 dp padding
                // sits inside that border.
                Column(
                    modifier = Modifier
                        .weight(3f)
                        .fillMaxWidth()
                        .then(
                            if (bitmap == null || !blurBackground)
                                Modifier.dashedBorder(MaterialTheme.colorScheme.outlineVariant)
                            else Modifier
                        )
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Weight 1 here and on the trailing spacer share out the height left after the
                    // fixed 80 dp number box.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Status label in titleLarge, bigger than the small card's titleSmall.
                        Text(
                            text = state.value.statusText,
                            color = if (bitmap != null && blurBackground)
                                if (!dimText) AppColors.statusOnLightBg
                                else AppColors.statusOnDarkBg
                            else MaterialTheme.colorScheme.outline,
                            style = MaterialTheme.typography.titleLarge.let {
                                // A faint zero-radius shadow in the contrasting status colour.
                                if (bitmap != null && blurBackground)
                                    it.textShadow(
                                        0f,
                                        (if (!dimText) AppColors.statusOnDarkBg else AppColors.statusOnLightBg).copy(alpha = .25f),
                                        Offset(1f, 1f)
                                    ) else it
                            }
                        )
                    }
                    // Fixed height sized to the number style's 80 sp line height, so the count
                    // does not push the surrounding boxes around.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(80.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Single-line count at 64 sp, extra bold. autoSizeText is given no minimum
                        // size here.
                        autoSizeText(
                            text = dateText,
                            color = if (bitmap != null && blurBackground)
                                if (!dimText) AppColors.titleOnLightBg
                                else AppColors.titleOnDarkBg
                            else MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.headlineSmall.copy(
                                fontSize = 64.sp,
                                fontWeight = FontWeight.ExtraBold,
                                lineHeight = 80.sp
                            ).let {
                                // The strongest shadow in the card: 2 px blur, 2 px offset, 80%
                                // alpha, using the label colour pair.
                                if (bitmap != null && blurBackground)
                                    it.textShadow(
                                        2f,
                                        (if (!dimText) AppColors.labelOnDarkBg else AppColors.labelOnLightBg).copy(alpha = .8f),
                                        Offset(2f, 2f)
                                    ) else it
                            },
                            maxLines = 1,
                            textAlign = TextAlign.Center
                        )
                    }
                    // Spacer keeping the number above the vertical middle
                    Box(Modifier.weight(1f))
                }
                // Footer band with weight 1 and 16 dp vertical padding. Plain mode gives it a
                // surfaceContainerHighest fill.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .then(
                            if (bitmap == null || !blurBackground)
                                Modifier.background(MaterialTheme.colorScheme.surfaceContainerHighest)
                            else Modifier
                        )
                        .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Shows the target-date label in front of state.value.formatDate().
                    Text(
                        text = "目标日：${state.value.formatDate()}",
                        color = if (bitmap != null && blurBackground)
                            if (!dimText) AppColors.labelOnLightBg
                            else AppColors.labelOnDarkBg
                        else MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleMedium.let {
                            // The shadow uses the label pair, matching the footer text colour.
                            if (bitmap != null && blurBackground)
                                it.textShadow(
                                    0f,
                                    (if (!dimText) AppColors.labelOnDarkBg else AppColors.labelOnLightBg).copy(alpha = .25f),
                                    Offset(1f, 1f)
                                ) else it
                        }
                    )
                }
            }
        }
    }
}

/**
 * Calendar card for the current month. It shows a title, a weekday header, a 7-column day grid
 * with today marked, and a line listing the titles of the given events.
 */
@Composable
fun Item4x4(
    events: List<Event>
) {
    // Today's date is read from the shared todayState when this composes. It marks today in the
    // grid and gives the day shown in the title.
    val today = todayState.value
    // Weekday headers starting from Sunday. This order must match the column order of calendarDays
    // for the grid to line up.
    val daysName = remember { listOf("日", "一", "二", "三", "四", "五", "六") }
    // Set once from today's year and month. remember has no key, so this state keeps its first
    // value across recompositions.
    val currentMonth = remember { mutableStateOf(CalendarMonth(today.year, today.month)) }
    // Recomputes the month's day cells only when currentMonth changes, not on every recomposition.
    val currentPage = remember { derivedStateOf { currentMonth.value.calendarDays() } }
    // Follows currentPage; the grid reads its cells from here.
    val dataSource = remember { derivedStateOf { currentPage.value } }
    val dayEvents = remember { mutableStateOf(emptyList<Event>()) }
    // Requires the page to hold a cell for today: firstOrNull returns null otherwise, and !! then
    // throws.
    val selectedDate = remember {
        mutableStateOf(
            currentPage.value.firstOrNull {
                isSameDate(
                    it.date,
                    today
                )
            }!!
        )
    }
    // Starts empty and is filled once the effect below runs.
    val todayEventText = remember { mutableStateOf("") }
    // Runs again whenever a different events list is passed in. joinToString uses its default ", "
    // separator, so titles A and B give "A, B", and an empty list gives "".
    LaunchedEffect(events) {
        dayEvents.value = events
        todayEventText.value = events.joinToString { it.title }
    }

    // Square card. Its children are spaced 4 dp apart and centred horizontally.
    Column(
        modifier = Modifier.fillMaxWidth()
            .aspectRatio(1f)
            .clipContentShadow(24.dp)
            .boxShadow(12.dp)
            .background(MaterialTheme.colorScheme.surface)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The year and month come from currentMonth and the day from today, each formatted by
        // GalleryUtil helpers.
        Text(
            text = "${currentMonth.value.year}年${padTwoDigits(currentMonth.value.month)}月${
                padLeft(
                    today.day, 2
                )
            }日",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleLarge
        )
        // Takes all the height left under the title for the header, grid and event line.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each label gets weight 1, so the seven columns match the grid's seven fixed
                // cells below.
                daysName.forEach { day ->
                    Text(
                        text = day,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
            // Scrolling is turned off, so the month must fit in the height given to the grid.
            LazyVerticalGrid(
                columns = GridCells.Fixed(7),
                modifier = Modifier.padding(horizontal = 12.dp).weight(1f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                userScrollEnabled = false
            ) {
                // One square cell per calendar day. The cell for today is drawn in the primary
                // colour; all others use onSurfaceVariant.
                items(dataSource.value) { day ->
                    Box(
                        modifier = Modifier.aspectRatio(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = day.date.day.toString(),
                            color = if (isSameDate(day.date, today)) MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
            }
            // The event line is pushed to the trailing edge: label, then joined titles, then a
            // decorative add icon.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fixed label in front of the joined event titles.
                Text(
                    text = "今日事件：",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
                // Empty until the events effect has run.
                Text(
                    text = todayEventText.value,
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.labelLarge
                )
                // Decorative only: it has no content description and no click handler.
                Icon(
                    imageVector = Icons.Outlined.AddCircleOutline,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}

/**
 * List card: a title header above a scrolling list of events, where each row is drawn by LazyItem.
 * showDate is passed through to every row. Tapping anywhere on the card calls onClick.
 */
@Composable
fun ItemList4x3(
    title: String,
    events: List<Event>,
    showDate: Boolean,
    onClick: () -> Unit
) {
    // An empty list shows the same tappable placeholder as the single-event cards, with the 8 dp
    // shadow and clip.
    if (events.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.1428572f)
                .boxShadow(8.dp)
                .clipContentShadow(8.dp)
                .background(MaterialTheme.colorScheme.surface)
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "没有事件，请设置",
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.titleMedium
            )
        }
    } else {
        // In this branch the clip is applied before the shadow, the opposite order to the
        // placeholder above.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.1428572f)
                .clipContentShadow(24.dp)
                .boxShadow(24.dp)
                .background(MaterialTheme.colorScheme.surface)
                .clickable { onClick() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Full-width title band in primaryContainer. The text is auto-sized to fit.
            autoSizeText(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.primaryContainer)
                    .padding(8.dp),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.titleLarge
            )
            // Fills the height left under the title, with 8 dp padding around the list content.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(8.dp)
            ) {
                // Items have no key, so each row is identified by its position in the list.
                items(events) { item ->
                    LazyItem(item, showDate)
                }
            }
        }
    }
}

/**
 * One list row: the category icon, the title with an optional date line, and a status and day
 * count on the trailing side.
 */
@Composable
fun LazyItem(event: Event, showDate: Boolean) {
    // Each row keeps its own event state, read by the date label, the status and the count.
    val state = rememberEventState(event)

    // The title column takes weight 1 between the icon and the count, so only the middle part
    // shrinks or wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The category icon is drawn as text, so it must be a string that Text can render.
        Text(
            text = event.category.icon,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineSmall
        )
        // Title above the optional date line, starting at the leading edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title shrinks down to 14 sp before an ellipsis after two lines.
            autoSizeText(
                text = event.title,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                minTextSize = 14.sp
            )
            // A finished event is labelled with its start date; an unfinished one with its target
            // date. Both use formatDate.
            if (showDate) autoSizeText(
                text = if (state.value.finished) "起始日：${state.value.formatDate()}" else "目标日：${state.value.formatDate()}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
                minTextSize = 10.sp
            )
        }
        // Status, count and unit are packed 2 dp apart.
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Status label from the event state, in the outline colour.
            Text(
                text = state.value.statusText,
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.titleSmall
            )
            // A day count of 0 shows the single-character "today" label in place of the digit, so
            // 0 gives that label and 5 gives "5". The colour is tertiaryContainer once finished,
            // otherwise primaryContainer.
            Text(
                text = if (state.value.daysLeft == 0) "今" else state.value.daysLeft.toString(),
                color = if (state.value.finished) MaterialTheme.colorScheme.tertiaryContainer
                else MaterialTheme.colorScheme.primaryContainer,
                style = MaterialTheme.typography.titleLarge
            )
            // Unit label for days, always shown after the count.
            Text(
                text = "天",
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}
