/*
 * Shows a month calendar page: a row of weekday labels above a seven-column grid of days for the
 * month held in yearMonth. The days and their weekly rows are derived from yearMonth, so changing
 * the month recomputes both. Tapping a cell stores that day in selectedDay. Events from the
 * repository are collected in the background into a StateFlow that the composables read through
 * collectAsState.
 */
package com.mimetra.app.counter.ui.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import calendar.CalendarDay
import com.mimetra.app.counter.ui.Page
import date.YearMonth
import drawer.LocalDrawerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.CategoryRepository
import repository.EventRepository
import util.isSameDay
import util.today

class CalendarPage(categoryRepo: CategoryRepository, private val eventRepo: EventRepository) : Page() {

    /**
     * Starts at the month containing today.value at construction time; days and weekCells are
     * derived from this value.
     */
    private val yearMonth = mutableStateOf(today.value.let { YearMonth(it.year, it.month) })
    /**
     * derivedStateOf recomputes the day list only when yearMonth changes, not on every read during
     * composition.
     */
    private val days by derivedStateOf { yearMonth.value.calendarDays() }
    /**
     * Splits days into rows of seven, so 35 days give five rows; a count not divisible by 7 leaves
     * a shorter last row.
     */
    private val weekCells by derivedStateOf { days.chunked(7) }
    /**
     * The initial selection is the entry whose date falls on the same day as today; the !! makes
     * construction throw if calendarDays holds no such entry.
     */
    var selectedDay by mutableStateOf(days.firstOrNull { it.date.isSameDay(today.value) }!!)
        private set
    /**
     * Holds the latest list emitted by the repository, starting empty until the first emission
     * arrives.
     */
    val events = MutableStateFlow(emptyList<Any>())

    init {
        // Collection runs in viewModelScope on the IO dispatcher, so it stops when that scope is
        // cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            eventRepo.flowAll().collect { events.value = it }
        }
    }

    @Composable
    override fun Content() {
        val drawerState = LocalDrawerState.current
        val scope = rememberCoroutineScope()
        val eventList by events.collectAsState()

        Scaffold(
            topBar = {
                IconButton(onClick = { scope.launch { drawerState.open() } }) {
                    Icon(Icons.Default.Menu, null)
                }
            },
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
        ) { paddingValues ->
            Column(Modifier.padding(paddingValues), Arrangement.spacedBy(8.dp)) {
                Week()
                // Each cell is 48 dp tall, and a tap replaces selectedDay with the tapped day.
                DayGrid(48, days) {
                    selectedDay = it
                }
            }
        }
    }

    @Composable
    override fun statusBarColor() = Pair(Color.Transparent, false)

    companion object {
        @JvmField
        val dayKey: (CalendarDay) -> Any = { it.date }

        @JvmField
        val cache = mutableMapOf<Any, Any>()
    }


    @Composable
    fun DayGrid(height: Int, days: List<CalendarDay>, content: (CalendarDay) -> Unit) {
        val eventList by events.collectAsState()
        // Caps the grid at 500 dp with scrolling off; six rows take 6 × 48 + 5 × 4 = 308 dp, which
        // fits.
        Box(Modifier.heightIn(0.dp, 500.dp)) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(7),
                modifier = Modifier.padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                userScrollEnabled = false
            ) {
                items(days, key = dayKey) { day ->
                    Text(
                        day.date.toString(),
                        Modifier.height(height.dp).clickable { content(day) },
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    @Composable
    fun Week() {
        Row(
            Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            Arrangement.Start,
            Alignment.Top
        ) {
            // Seven labels, one for each column of the fixed seven-column grid; weight(1f) gives
            // them equal widths.
            listOf("日", "一", "二", "三", "四", "五", "六").forEach { text ->
                Text(
                    text,
                    Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }


}
