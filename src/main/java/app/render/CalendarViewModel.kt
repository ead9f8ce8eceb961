/*
 * Drives a month calendar page: the shown month is a Compose state, and the day cells and their
 * seven-wide rows are derived from it. The selected cell starts as today's. Construction throws if
 * no cell in the first month matches today. At construction it launches CalendarEventsCollector,
 * which reads eventRepo's flow. The composables read groupedEvents to mark days that have events.
 * content builds a Scaffold with a drawer button and hands the body to ComposeContentLambda,
 * passing this view model and the collected events state. The grid and the week header share seven
 * columns and 12dp horizontal padding, so the labels line up with the cells.
 */
package app.render

import app.counter.ui3.PageViewModel
import app.counter.ui3.DrawerItems
import app.counter.event.EventUtil
import app.counter.event.GalleryUtil
import app.counter.calendar.CalendarMonth
import app.counter.auth.CategoryViewModel as CategoryRepository
import app.counter.auth.EventRepository
import com.mimetra.app.counter.data.model.Event
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.counter.bridge.ComposeContentLambda
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CalendarViewModel(
    categoryRepo: CategoryRepository,
    val eventRepo: EventRepository
) : PageViewModel() {

    companion object {
        /**
         * Maps a day cell to its key. Because it lives in the companion, it is shared by every
         * instance of this class.
         */
        val factory: (DayEntry) -> Any = { it.key }
        /**
         * Insertion-ordered map held in the companion, so one map is shared across all instances.
         */
        val cache = LinkedHashMap<Any?, Any?>()
    }

    // ── core state ──────────────────────────────────────────────────────────────
    private val yearMonthState = EventUtil.todayState.value.let { mutableStateOf(CalendarMonth(it.year, it.month)) } // (year, month) currently shown
    /**
     * Re-runs calendarDays only when yearMonthState changes, so stepping the month rebuilds the
     * cell list and everything derived from it.
     */
    private val cellList: State<Any?> = derivedStateOf { yearMonthState.value.calendarDays() }
    /**
     * Splits the cells into week rows of seven: 42 cells give 6 rows, and a count that is not a
     * multiple of 7 leaves a shorter last row.
     */
    private val headerRows: State<Any?> = derivedStateOf { (cellList.value as List<DayEntry>).chunked(7) }
    // ── selected day ────────────────────────────────────────────────────────────
    // Default the selection to today's cell.
    private val selectedCategory: MutableState<DayEntry> = mutableStateOf(
        (cellList.value as List<DayEntry>).firstOrNull { GalleryUtil.isSameDate(it.date, EventUtil.todayState.value) }!!
    )
    /**
     * Events grouped by day key; DayGrid looks entries up with cell.key, and content passes the
     * collected state on to the page body.
     */
    @JvmField val groupedEvents = MutableStateFlow<Map<String, List<Event>>>(emptyMap())

    init {
        // Runs the collector on Dispatchers.Default so it stays off the main thread;
        // viewModelScope cancels it when the view model is cleared.
        viewModelScope.launch(Dispatchers.Default, block = CalendarEventsCollector(this))
    }

    @Composable
    override fun content() {
        // Throws if no ancestor has provided LocalDrawerItemBadge.
        val drawerState = DrawerItems.LocalDrawerItemBadge.current!!
        val scope = rememberCoroutineScope()
        val state = groupedEvents.collectAsState()
        val surfaceVariant = MaterialTheme.colorScheme.surfaceVariant
        // The menu button launches DrawerOpenAction on the composition's scope because
        // DrawerState.open suspends; that scope is cancelled when this composable leaves the
        // composition.
        Scaffold(
            topBar = {
                IconButton(onClick = { scope.launch(block = DrawerOpenAction(drawerState)) }) {
                    Icon(Icons.Default.Menu, contentDescription = null)
                }
            },
            containerColor = surfaceVariant,
            // The compiled page body: month header, week, grid, the chosen day's card and its 事件 row.
            content = { paddingValues -> ComposeContentLambda(5, this, state).invoke(paddingValues, currentComposer, 0) }
        )
    }

    @Composable
    override fun statusBarColor(): Pair<Color, Boolean> {
        // The status bar is drawn transparent, so the page's surfaceVariant background shows
        // behind it.
        return Pair(Color.Transparent, false)
    }

    /**
     * Fixed seven-column grid with scrolling disabled and height capped at 500dp, so every row of
     * the given cells has to fit within that cap.
     */
    @Composable
    fun DayGrid(paddingValues: Int, day: List<DayEntry>, onSelect: (DayEntry) -> Unit) {
        val state = groupedEvents.collectAsState()
        Box(Modifier.heightIn(0.dp, 500.dp)) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(7),
                modifier = Modifier.padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                userScrollEnabled = false
            ) {
                items(day) { cell ->
                    Box(Modifier.clickable { onSelect(cell) }) {
                        // Compares with ==, so DayEntry's equals decides whether a cell from
                        // another month's list counts as the selected one.
                        val selected = cell == selectedCategory.value
                        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                cell.date.day.toString(),
                                color = if (cell.inMonth) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outline,
                                style = if (selected) MaterialTheme.typography.titleLarge else MaterialTheme.typography.titleMedium
                            )
                            Text(cell.text, maxLines = 1, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
                            // Days without an entry in the map pass null here.
                            if (DayEntry.hasTertiaryMark(state.value[cell.key])) {
                                Box(Modifier.size(6.dp, 2.dp).background(MaterialTheme.colorScheme.tertiaryContainer))
                            }
                        }
                        // The optional tag sits at the cell's top-end corner: it uses the error
                        // colour when the day is not a holiday and the secondary colour when it
                        // is.
                        cell.tag?.let {
                            Text(it, Modifier.align(Alignment.TopEnd), color = if (!cell.holiday) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun Week() {
        // Labels start on Sunday and must match the column order of the cells from calendarDays.
        val labels = listOf(
            "日",
            "一",
            "二",
            "三",
            "四",
            "五",
            "六"
        )
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
        ) {
            // Each label gets weight 1, giving seven equal columns with the same 12dp padding as
            // the grid.
            labels.forEach { l ->
                Text(
                    modifier = Modifier.weight(1.0f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    text = l,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }

    /** The month shown; the month buttons step it. */
    val month: MutableState<CalendarMonth> get() = yearMonthState
    /**
     * Relies on calendarDays returning a List<DayEntry>; any other type fails when days.value is
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    val days: State<List<DayEntry>> get() = cellList as State<List<DayEntry>>
    /** Index of the selected cell in [days]; -1 while another month is shown. */
    val selectedIndex: State<Int> = derivedStateOf { days.value.indexOf(selectedCategory.value) }

    fun selectedDay(): DayEntry = selectedCategory.value
    /**
     * Writing the state recomposes the grid highlight and re-derives selectedIndex.
     */
    fun selectDay(day: DayEntry) {
        selectedCategory.value = day
    }

    @Composable
    fun WeekHeader() = Week()

    /**
     * Forwards its arguments in order, so selectedIndex becomes DayGrid's first Int parameter.
     */
    @Composable
    fun MonthGrid(selectedIndex: Int, days: List<DayEntry>, onSelect: (DayEntry) -> Unit) = DayGrid(selectedIndex, days, onSelect)

    /**
     * Returns the same value as selectedDay.
     */
    fun getSelectedCategory(): DayEntry {
        return selectedCategory.value
    }
}
