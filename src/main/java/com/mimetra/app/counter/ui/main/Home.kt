/*
 * Renders the home screen. It shows the current category's events, with an optional pinned event
 * highlighted at the top. Content reads snapshot state from the category, event and settings
 * repositories and starts eventRepo.load inside a LaunchedEffect, so the events flow is refilled
 * whenever the refresh key or the selected category id changes. The layout stacks a gradient band
 * behind a column holding the top bar, the pinned-event card, and then either an empty state or
 * one of two list variants chosen by the summary setting. All navigation goes through go with
 * "edit" or "detail/<id>" routes.
 */
package com.mimetra.app.counter.ui.main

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
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.mimetra.app.counter.ui.Page
import drawer.DrawerLocals
import eventlist.HomeListContent
import eventstate.EventState
import kotlinx.coroutines.launch
import repository.CategoryRepository
import repository.EventRepository
import repository.SettingsRepository
import util.refreshKey
import widget.HintText
import widget.emptyState
import widget.gradientBackground
import widget.gradientBorder

/**
 * A Page whose three repositories are supplied by the caller and read directly during composition,
 * so recomposition follows whatever Compose state those repositories expose.
 */
class Home(
    val eventRepo: EventRepository,
    val categoryRepo: CategoryRepository,
    val settingsRepo: SettingsRepository,
) : Page() {
    companion object {
        /**
         * Because it lives in the companion, this is one mutableStateOf shared by every Home
         * instance; it starts as "home".
         */
        val currentRoute = mutableStateOf("home")
    }

    @Composable
    override fun statusBarColor(): Pair<Color, Boolean> {
        return Pair(
            Color.Transparent,
            false,
        )
    }


    @Composable
    override fun Content() {
        // derivedStateOf only re-evaluates when categoryRepo.current is backed by snapshot state;
        // a plain field would leave this value stale.
        val currentCategory = remember { derivedStateOf { categoryRepo.current } }
        // collectAsState without an initial value requires a StateFlow, so events always has a
        // current list to render.
        val eventsData = eventRepo.events.collectAsState()
        val events = remember { derivedStateOf { eventsData.value } }
        val title = remember { derivedStateOf { currentCategory.value?.name ?: "" } }
        val pinnedEvent = remember { derivedStateOf { eventRepo.pinnedEvent } }

        val drawerState = DrawerLocals.LocalDrawerState.current
        val scope = rememberCoroutineScope()
        val showSummaryEvent = settingsRepo.showSummary
        // page and category act as the effect keys below. category is read straight from the
        // repository on each composition, so a changed id restarts the effect.
        val page = refreshKey()
        val category = categoryRepo.current?.id
        // Reload whenever the key or the selected category changes
        LaunchedEffect(page, category) {
            // Reads the category at the moment the effect starts; a null category is passed
            // through as-is.
            eventRepo.load(currentCategory.value)
        }

        Box(
            Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Box draws children in declaration order, so this 172dp band sits underneath the
            // Column that follows. It only exists when an event is pinned.
            if (pinnedEvent.value != null) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(172.dp)
                        .gradientBackground(
                            MaterialTheme.colorScheme.primaryContainer,
                            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.9f),
                            MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.8f)
                        )
                )
            }
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Gets the category name (empty when there is no category) and whether a pinned
                // event exists.
                HintText.show(
                    title.value,
                    pinnedEvent.value != null,
                    navigationIcon = {
                        IconButton(onClick = { scope.launch { drawerState.open() } }) {
                            Icon(Icons.Default.Menu, null)
                        }
                    },
                    actions = {
                        IconButton(onClick = { settingsRepo.setShowSummary(!showSummaryEvent.value) }) {
                            Icon(Icons.Default.List, null)
                        }
                        IconButton(onClick = { go("edit", category = currentCategory.value) }) {
                            Icon(Icons.Default.Add, null)
                        }
                    },
                )
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The remember has no key, but derivedStateOf reads pinnedEvent, so a new
                    // EventState is built each time the pinned event changes.
                    val pinned = remember {
                        derivedStateOf {
                            pinnedEvent.value?.let { EventState(it) }
                        }
                    }.value
                    // zIndex(1f) draws the card above its sibling list.
                    pinned?.let { event ->
                        Box(
                            Modifier
                                .zIndex(1f)
                                .height(120.dp)
                                .padding(horizontal = 24.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // Modifier order matters: the gradient border is applied before clip
                            // so it is not cut off, and clickable and background come after clip
                            // so the ripple and fill follow the rounded corners. Padding is last,
                            // so it only insets the content.
                            Column(
                                Modifier
                                    .fillMaxSize()
                                    .gradientBorder(8.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickable { pinnedEvent.value?.let { go("detail/${it.id}") } }
                                    .background(MaterialTheme.colorScheme.background)
                                    .padding(horizontal = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(
                                    12.dp,
                                    Alignment.CenterVertically
                                ),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Row(
                                    Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // weight(1f) gives the title all leftover width, so the label,
                                    // day count and badge keep their natural size while a long
                                    // title is ellipsised to one line.
                                    Text(
                                        pinnedEvent.value?.title ?: "",
                                        color = MaterialTheme.colorScheme.onSurface,
                                        style = MaterialTheme.typography.titleLarge,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis,
                                        modifier = Modifier.weight(1f)
                                    )
                                    Text(
                                        event.label,
                                        color = MaterialTheme.colorScheme.outline,
                                        style = MaterialTheme.typography.titleMedium,
                                    )
                                    val isTarget = event.isTarget
                                    // A day count of 0 is replaced by the literal: days = 5 shows
                                    // "5", days = 0 shows the literal, and any other non-zero
                                    // value, negative included, is printed as-is.
                                    Text(
                                        event.days.takeIf { it != 0 }?.toString() ?: "今",
                                        color = MaterialTheme.colorScheme.onSurface,
                                        style = MaterialTheme.typography.titleLarge,
                                    )
                                    // The badge background switches to tertiaryContainer when
                                    // isTarget is true and otherwise uses primaryContainer.
                                    Box(
                                        Modifier
                                            .size(24.dp)
                                            .clip(RoundedCornerShape(8.dp))
                                            .background(if (isTarget) MaterialTheme.colorScheme.tertiaryContainer else MaterialTheme.colorScheme.primaryContainer),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            "天",
                                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                                            style = MaterialTheme.typography.titleSmall,
                                        )

                                    }
                                }
                                // Shows the EventState's targetDate() after a fixed prefix, across
                                // the full card width.
                                Text(
                                    "目标日：${event.targetDate()}",
                                    Modifier.fillMaxWidth(),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.titleSmall
                                )
                            }
                        }

                    }

                    // An empty list shows the empty state, whose callback opens the editor for the
                    // current category. Otherwise the summary setting picks withLoading or
                    // withoutLoading, and both open the tapped event's detail route by id.
                    if (events.value.isEmpty()) emptyState {
                        go("edit", category = currentCategory.value)
                    } else
                        if (showSummaryEvent.value) HomeListContent.withLoading(
                        events.value,
                        { go("detail/${it.id}") },
                    ) else HomeListContent.withoutLoading(
                        events.value,
                        { go("detail/${it.id}") },
                    )
                }
            }
        }
    }
}
