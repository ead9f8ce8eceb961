/*
 * Draws a page with a summary card and a list of category groups, built from two repositories.
 * Events come from a state flow that is collected as Compose state, and two derived counts are
 * computed from it. The count of categories is read from a field that is set once, when the page
 * is constructed. The layout is one Box holding two layers: a 172dp gradient strip drawn first,
 * and a Column drawn over it. That Column holds the header, the fixed summary card and a scrolling
 * list of groups. Tapping the header's drawer icon opens the drawer supplied by the surrounding
 * composition.
 */
package com.mimetra.app.counter.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.counter.event.EventUtil
import com.mimetra.app.counter.R
import com.mimetra.app.counter.ui.Page
import repository.EventRepository
import repository.CategoryRepository
import drawer.LocalDrawerState
import group.CategoryGroup
import widget.HintText
import widget.SectionSpacer
import widget.gradientBox
import widget.cardShadow
import common.NavigationDrawerIcon
import common.StatusBarStyle
import androidx.compose.foundation.shape.RoundedCornerShape
import kotlinx.coroutines.launch

/**
 * Only eventRepo is kept as a property, because Content reads its event flow on every composition.
 * categoryRepo is read just once, in the initializer below, so no reference to it is stored.
 */
class Category(
    categoryRepo: CategoryRepository,
    val eventRepo: EventRepository
) : Page() {

    /**
     * Holds whatever categoryRepo.categories returned when the page was built. The summary count
     * and the group loop both read this field, not the repository getter.
     */
    val categories = categoryRepo.categories

    /**
     * Reads state from events in several places, so any new emission recomposes the summary
     * numbers and regenerates every category group.
     */
    @Composable
    override fun Content() {
        // This CompositionLocal must be provided by an ancestor. Its value is read during
        // composition and captured by the icon's click lambda below.
        val drawerState = LocalDrawerState.current
        // This scope is needed because opening the drawer is a suspending call, which cannot run
        // directly inside a click handler. The scope is cancelled when this composable leaves the
        // composition.
        val scope = rememberCoroutineScope()
        // Exposes the repository's event flow as State. Reading .value inside composition or
        // derivedStateOf subscribes that reader to later updates.
        val events = eventRepo.events.collectAsState()
        // Counts the events whose occurrence for today, as computed by EventUtil, is marked
        // finished. Because derivedStateOf tracks events.value, remember needs no key: the count
        // recomputes itself whenever the list changes.
        val eventCount = remember {
            derivedStateOf {
                events.value.count { EventUtil.getOccurrenceForToday(it).finished }
            }
        }
        // Built on eventCount, so it updates when either the list or the finished count changes.
        // For example, with 5 events of which 2 are finished, eventCount is 2 and eventE is 5 - 2
        // = 3.
        val eventE = remember {
            derivedStateOf {
                events.value.size - eventCount.value
            }
        }
        // Box places its children on top of one another, so the gradient strip added first ends up
        // behind the Column added second.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // 顶部渐变背景图层
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(172.dp)
                    .gradientBox(
                        MaterialTheme.colorScheme.primaryContainer,
                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.9f),
                        MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.8f)
                    ),
            )
            // Children are stacked top to bottom with no spacing: the header, then the 120dp card,
            // then the scrolling group list. Only that last part scrolls.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 顶部标题
                HintText(
                    text = "",
                    showBottomDivider = true,
                    leftIcon = {
                        NavigationDrawerIcon(
                            onClick = {
                                scope.launch {
                                    // open() suspends until the drawer animation ends, which is
                                    // why it is launched in scope and not called inline.
                                    drawerState.open()
                                }
                            },
                        )
                    },
                    rightIcons = {
                        ContentUpdater()
                    }
                )

                // 概括区域
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The fixed 120dp height bounds the card. The card's fillMaxSize fills this
                    // box, less the 24dp horizontal inset on each side.
                    Box(
                        modifier = Modifier
                            .height(120.dp)
                            .padding(horizontal = 24.dp)
                    ) {
                        // 概括卡片
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .cardShadow(blur = 8.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(MaterialTheme.colorScheme.background)
                                .padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Title line of the card, placed above the two rows of figures.
                            // spacedBy with CenterVertically keeps the whole block centred inside
                            // the 120dp height.
                            Text(
                                "",
                                style = MaterialTheme.typography.titleMedium,
                                color = MaterialTheme.colorScheme.onSurface,
                            )
                            // Separates the title from the first row of figures.
                            SectionSpacer()
                            // Each of the two rows holds two equal halves, each with weight 1f,
                            // separated by 24dp.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Inside each half, the label has weight 1f and takes all spare
                                // width, which pushes the number to the half's right edge.
                                Row(
                                    modifier = Modifier.weight(1f),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        "",
                                        modifier = Modifier.weight(1f),
                                        style = MaterialTheme.typography.titleSmall,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                    // Uses the size of the list captured at construction, not a
                                    // collected state.
                                    Text(
                                        categories.size.toString(),
                                        style = MaterialTheme.typography.titleMedium,
                                        color = MaterialTheme.colorScheme.onSurface
                                    )
                                }
                                // The right half of the first row shows the total number of
                                // events.
                                Row(
                                    modifier = Modifier.weight(1f),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        "",
                                        modifier = Modifier.weight(1f),
                                        style = MaterialTheme.typography.titleSmall,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                    // Reading events.value here recomposes this text whenever the
                                    // event list changes.
                                    Text(
                                        (events.value.size).toString(),
                                        style = MaterialTheme.typography.titleMedium,
                                        color = MaterialTheme.colorScheme.onSurface
                                    )
                                }
                            }
                            // Separates the row of totals from the row that splits events by
                            // today's finished status.
                            SectionSpacer()
                            // Same two-halves layout as the row above, but the figures come from
                            // the two derived states.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The left half of the second row holds the finished count.
                                Row(
                                    modifier = Modifier.weight(1f),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        "",
                                        modifier = Modifier.weight(1f),
                                        style = MaterialTheme.typography.titleSmall,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                    // Shows the number of events finished today, coloured with
                                    // tertiaryContainer to set it apart from the plain totals.
                                    Text(
                                        eventCount.value.toString(),
                                        style = MaterialTheme.typography.titleMedium,
                                        color = MaterialTheme.colorScheme.tertiaryContainer
                                    )
                                }
                                // The right half of the second row holds the remainder.
                                Row(
                                    modifier = Modifier.weight(1f),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        "",
                                        modifier = Modifier.weight(1f),
                                        style = MaterialTheme.typography.titleSmall,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                    // Shows eventE, the total minus the finished count, coloured
                                    // with primaryContainer.
                                    Text(
                                        eventE.value.toString(),
                                        style = MaterialTheme.typography.titleMedium,
                                        color = MaterialTheme.colorScheme.primaryContainer
                                    )
                                }
                            }
                        }
                    }

                    // 底部文件夹选项区域
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Lists one group for the null category with every event, followed by one
                        // group per category.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp, bottom = 12.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Read once, so the first group and every filtered group are built
                            // from the same list in a given composition.
                            val evs = events.value
                            // Receives null as the category together with the full, unfiltered
                            // list.
                            CategoryGroup(
                                null,
                                evs,
                                {}
                            )
                            // Separates the first group from the per-category groups that follow.
                            SectionSpacer()
                            // Matches events to categories by id. For example, if categories A and
                            // B hold 2 and 1 events, the groups receive 3, 2 and 1 events. An
                            // event whose category id matches no entry appears only in the first
                            // group.
                            categories.forEach {
                                CategoryGroup(
                                    it,
                                    evs.filter { e ->
                                        e.category.id == it.id
                                    },
                                    {}
                                )
                                // A spacer follows every group, including the last one, before the
                                // row below.
                                SectionSpacer()
                            }
                        }
                        // 新增文件夹区域
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .clickable {
                                }
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // contentDescription is null, so accessibility services skip the icon
                            // and rely on the text next to it.
                            Image(
                                painterResource(R.drawable.folder_add_svgrepo_com),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )
                            // Label drawn beside the icon in the same row, 16dp from it.
                            Text(
                                "",
                                style = MaterialTheme.typography.titleMedium,
                                color = MaterialTheme.colorScheme.onSurface
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new StatusBarStyle on every call, using Color.Transparent and false. Unlike
     * Content, it reads no state or theme values.
     */
    @Composable
    override fun statusBarColor(): StatusBarStyle = StatusBarStyle(
        Color.Transparent,
        false
    )

}
