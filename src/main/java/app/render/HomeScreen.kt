/*
 * Draws the home page: a header card for one chosen event above a list or grid of events, filtered
 * by the drawer's current choice. Home keeps the tapped event in selectedEvent, and content()
 * merges it with the live event flow, the category list and the settings into derived values: the
 * filtered data, the title, the header event and its countdown. A LaunchedEffect reloads local
 * events whenever the cached token or the screen choice changes. Taps on the card, a list item or
 * the empty view set or clear selectedEvent before navigating, so the header shows the same event
 * after the user returns.
 */
package app.render

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.counter.auth.CategoryViewModel
import app.counter.auth.EventRepository
import app.counter.auth.SettingsViewModel
import app.counter.bridge.CategoryEdit
import app.counter.event.EventUtil
import app.counter.event.routeName
import app.counter.ui2.EventDetail
import app.counter.ui2.EventEditScreen
import app.counter.ui3.DrawerItems
import app.counter.ui3.PageViewModel
import app.counter.widgets.TitleBar
import app.counter.widgets.backgroundBrush
import app.counter.widgets.boxShadow
import app.counter.widgets.EmptyData
import app.sdk.SdkInitUtils
import app.counter.theme.ColorStop
import com.mimetra.app.counter.data.model.Event
import kotlinx.coroutines.launch

/**
 * A PageViewModel page that gets events, categories and settings from the three injected
 * repositories, and uses the page's navController to reach event detail, event edit and category
 * edit routes.
 */
class Home(
    val eventRepo: EventRepository,
    val categoryRepo: CategoryViewModel,
    val settingsRepo: SettingsViewModel
) : PageViewModel() {
    /** The event of the header card: the pinned (top) event until one is opened from the list. */
    var selectedEvent by mutableStateOf<Event?>(null)

    @Composable
    override fun content() {
        // Null for "home" and "all", and for any id that matches no category. The other derived
        // values use it for the title and the edit button.
        val selectedCategory by remember {
            derivedStateOf {
                categoryRepo.categories.find { it.id == currentScreen.value }
            }
        }
        // Recomposes on each emission of eventsFlow. Because the delegate is a State, the
        // derivedStateOf blocks below that read events recompute even though their remember has no
        // keys.
        val events by eventRepo.eventsFlow.collectAsState()
        val data by remember {
            derivedStateOf {
                // For example, with currentScreen "home" only events with isHome stay; with "all"
                // every event stays; with any other value, such as a category id "7", only events
                // whose category.id equals "7" stay.
                events.filter { when (currentScreen.value) { "home" -> it.isHome; "all" -> true; else -> it.category.id == currentScreen.value } }
            }
        }

        val title by remember {
            derivedStateOf {
                // The category name wins; otherwise "all" gives "全部" and everything else gives
                // "首页", including an id that matches no category.
                selectedCategory?.name ?: if (currentScreen.value == "all") "全部" else "首页"
            }
        }
        val selEvent by remember {
            derivedStateOf {
                // Looks up the selected event again by id in the latest events, so the header
                // shows its current fields after an edit. If nothing is selected, or the id is no
                // longer in events, the header falls back to the settings' topEvent, which may
                // also be null.
                selectedEvent?.let { s -> events.find { it.id == s.id } } ?: settingsRepo.settings.value?.topEvent
            }
        }
        // The !! throws during composition unless an ancestor provides a non-null drawer state.
        val drawerState = DrawerItems.LocalDrawerItemBadge.current!!
        // The drawer's open() runs inside this scope from the menu button's onClick, because a
        // click handler is not a coroutine.
        val coroutine = rememberCoroutineScope()

        val isList by settingsRepo.localIsListState

        // Read on each recomposition, so a changed cached value takes effect as a new effect key
        // below.
        val token = SdkInitUtils.getCachedValue()
        val id = currentScreen.value

        // Reruns, cancelling the previous run, whenever the token or the screen choice changes.
        // The results arrive through eventsFlow, not through a return value.
        LaunchedEffect(token, id) {
            eventRepo.getLocalEvents()
        }

        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // A 172 dp gradient backdrop is drawn first in the Box, so the Column's title bar and
            // card paint over it. It shows whenever there is a header event, even if display below
            // is null.
            if (selEvent != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(172.dp)
                        .backgroundBrush(
                            MaterialTheme.colorScheme.primaryContainer,
                            MaterialTheme.colorScheme.primaryContainer.copy(.9f),
                            MaterialTheme.colorScheme.secondaryContainer.copy(.8f)
                        )
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitleBar(
                    title,
                    selEvent != null,
                    navigationIcon = {
                        IconButton(onClick = {
                            coroutine.launch {
                                drawerState.open()
                            }
                        }) {
                            Icon(Icons.Default.Menu, contentDescription = null)
                        }
                    }
                ) {
                    // Flips the stored layout flag; isList then updates from localIsListState and
                    // switches between columnList and gridList.
                    IconButton(onClick = { settingsRepo.setIsList(!isList) }) {
                        Icon(Icons.AutoMirrored.Filled.List, contentDescription = null)
                    }
                    // Shown only when the screen choice matches a real category, so the edit route
                    // always gets that category's id.
                    if (selectedCategory != null) {
                        IconButton(onClick = { navController.navigate(routeName(CategoryEdit::class.java, selectedCategory!!.id)) }) {
                            Icon(Icons.Default.Edit, contentDescription = null)
                        }
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Countdown details of the selected event shown in the header card
                    val display = remember {
                        // Null when there is no header event or when getOccurrenceForToday returns
                        // null. In either case the card is skipped and the list starts right under
                        // the title bar.
                        derivedStateOf {
                            selEvent?.let { EventUtil.getOccurrenceForToday(it) }
                        }
                    }.value
                    if (display != null) {
                        // zIndex 1 draws the card, including its shadow, above the siblings that
                        // follow it in the Column.
                        Box(
                            modifier = Modifier
                                .zIndex(1.0f)
                                .height(120.dp)
                                .padding(horizontal = 24.dp)
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .boxShadow(offsetY = 8.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickable {
                                        // Turns the topEvent fallback into an explicit selection,
                                        // so the same event stays in the header after returning
                                        // from its detail page.
                                        selectedEvent = selEvent
                                        navController.navigate(routeName(EventDetail::class.java, selEvent!!.id))
                                    }
                                    .background(MaterialTheme.colorScheme.background)
                                    .padding(horizontal = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(
                                    12.dp,
                                    Alignment.CenterVertically
                                ),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(
                                        2.dp,
                                        Alignment.CenterHorizontally
                                    ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // weight(1f) gives the title whatever width the status, day
                                    // count and badge leave, and a long title is ellipsized on one
                                    // line.
                                    Text(
                                        text = selEvent?.title ?: "",
                                        modifier = Modifier
                                            .weight(1.0f),
                                        color = MaterialTheme.colorScheme.onSurface,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis,
                                        style = MaterialTheme.typography.titleLarge
                                    )
                                    Text(
                                        text = display.statusText,
                                        color = MaterialTheme.colorScheme.outline,
                                        style = MaterialTheme.typography.titleMedium
                                    )
                                    val days = display.daysLeft
                                    // A count of 0 shows "今" instead of the number; any other
                                    // value, for example 12, shows as "12".
                                    Text(
                                        text = if (days == 0) "今" else days.toString(),
                                        color = MaterialTheme.colorScheme.onSurface,
                                        style = MaterialTheme.typography.titleLarge
                                    )
                                    Box(
                                        modifier = Modifier
                                            .size(24.dp)
                                            .background(
                                                color = if (display.finished) MaterialTheme.colorScheme.tertiaryContainer else MaterialTheme.colorScheme.primaryContainer,
                                                shape = RoundedCornerShape(8.dp)
                                            ),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = "天",
                                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                                            style = MaterialTheme.typography.titleSmall
                                        )
                                    }
                                }
                                Text(
                                    text = "目标日：" + display.formatDate(),
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.titleSmall
                                )
                            }
                        }
                    }
                    if (data.isEmpty()) {
                        // Unlike the list taps, this clears selectedEvent when it opens a new
                        // event (in the selected category, if any).
                        EmptyData {
                            // The three route arguments are single spaces except the middle one,
                            // which carries the selected category's id when the screen is a
                            // category.
                            navController.navigate(routeName(EventEditScreen::class.java, " ", selectedCategory?.id ?: " ", " "))
                            selectedEvent = null
                        }
                    } else {
                        if (isList) {
                            EventLists.columnList(data) {
                                // Sets selectedEvent before opening the tapped event's detail page.
                                selectedEvent = it
                                navController.navigate(routeName(EventDetail::class.java, it.id))
                            }
                        } else {
                            // Same tap handling as the list, so both layouts leave selectedEvent
                            // on the tapped event.
                            EventLists.gridList(data) {
                                selectedEvent = it
                                navController.navigate(routeName(EventDetail::class.java, it.id))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a transparent colour with a false flag, so the status bar does not cover the
     * gradient backdrop with a colour of its own.
     */
    @Composable
    override fun statusBarColor(): ColorStop = ColorStop(Color.Transparent, false)

    companion object {
        // Companion state, so every Home instance shares one value: the drawer's choice of events,
        // "home", "all" or a category id (MainScreen.navigateToRoute). It starts at "home".
        val currentScreen = SdkInitUtils.currentScreen
    }
}
