/*
 * Builds a category overview page with Jetpack Compose: a gradient header, a title bar, a fixed
 * statistics card, and below them a scrolling list of categories followed by a shortcut row.
 * Content() reads the category SnapshotStateList taken from the view model at construction and
 * collects the repository's event flow as state, so a change to either recomposes the counts and
 * the list. Two derived states split the events into those whose occurrence for today is finished
 * and the remainder. Taps are routed through NavigateHandler and SearchNavigator, each given this
 * screen and an integer, and the drawer is opened from a remembered coroutine scope.
 */
package app.render

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.counter.auth.CategoryViewModel
import app.counter.auth.EventRepository
import app.counter.widgets.roundedClip
import app.counter.event.EventUtil
import app.counter.theme.ColorStop
import app.counter.ui3.DrawerItems
import app.counter.ui3.PageViewModel
import app.counter.widgets.TitleBar
import app.counter.widgets.backgroundBrush
import app.counter.widgets.boxShadow
import app.counter.widgets.spaceDivider
import com.mimetra.app.counter.R
import com.mimetra.app.counter.data.model.Category
import kotlinx.coroutines.launch

/**
 * A PageViewModel whose UI is Content(); the category view model is only read once, to keep its
 * list, while the event repository is kept for collecting its flow on each composition.
 */
class CategoryScreen(
    categoryRepo: CategoryViewModel,
    private val eventRepo: EventRepository,
) : PageViewModel() {
    /**
     * Holds the same SnapshotStateList instance as the view model, so additions or removals made
     * there are seen here and trigger recomposition wherever categories is read.
     */
    private val categories: SnapshotStateList<Category> = categoryRepo.categories

    @Composable
    override fun Content() {
        // The !! throws a NullPointerException if no value is provided for this composition local
        // above this screen, so the screen must be hosted where that provider exists.
        val drawerState = DrawerItems.LocalDrawerItemBadge.current!!
        // Scope tied to this composition; the drawer's open() is launched in it from the click
        // callback and is cancelled if the screen leaves composition.
        val scope = rememberCoroutineScope()
        // Every emission of eventsFlow replaces events.value and recomposes the readers below,
        // including both derived counts.
        val events = eventRepo.eventsFlow.collectAsState()
        // Remembered without keys, but derivedStateOf tracks its read of events.value, so the
        // count is recomputed whenever the collected list changes, and dependents update only when
        // the resulting number differs.
        val mineCount = remember {
            derivedStateOf { 
                events.value.count { EventUtil.getOccurrenceForToday(it).finished }
            }
        }
        // Never negative, because mineCount counts a subset of the same list; for example, 5
        // events with 2 finished today give mineCount 2 and countdownCount 3.
        val countdownCount = remember {
            derivedStateOf { 
                events.value.size - mineCount.value
            }
        }
        // Box stacks its children in order, so the gradient strip is drawn first and the Column
        // with the title bar and card is laid over it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Fixed 172dp strip with a three-stop brush built from the theme's container colors;
            // the card below overlaps it because both sit at the top of the same Box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(172.dp)
                    .backgroundBrush(
                        MaterialTheme.colorScheme.primaryContainer,
                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.9f),
                        MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.8f)
                    ),
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The navigation icon opens the drawer through the coroutine scope, and the
                // settings action uses NavigateHandler with this screen and 2.
                TitleBar(
                    "分类",
                    true,
                    navigationIcon = {
                        IconButton(onClick = { scope.launch { drawerState.open() } }) {
                            Icon(Icons.Filled.Menu, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = NavigateHandler(this@CategoryScreen, 2)) {
                            Icon(Icons.Filled.Settings, contentDescription = null)
                        }
                    }
                )
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Fixed 120dp height holds all three text rows; if rows or larger text styles
                    // are added, this height must grow or the content will be cut.
                    Box(
                        modifier = Modifier
                            .height(120.dp)
                            .padding(horizontal = 24.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Modifiers apply in order: the shadow is added before the rounded clip,
                        // then the background is painted inside the clip and the 16dp padding
                        // applies only to the content.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .boxShadow(blurRadius = 8.dp)
                                .roundedClip(8.dp)
                                .background(MaterialTheme.colorScheme.background)
                                .padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = "分类统计",
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            spaceDivider()
                            // Each of the two inner rows takes weight 1f, so they split the width
                            // equally after the 24dp gap; inside each, the label's weight pushes
                            // the count to the right edge.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Row(
                                    modifier = Modifier.weight(1f),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        text = "分类",
                                        modifier = Modifier.weight(1f),
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        style = MaterialTheme.typography.titleSmall,
                                    )
                                    // Reading categories.size here subscribes this text to the
                                    // snapshot list, so the count updates as categories are added
                                    // or removed.
                                    Text(
                                        text = "${categories.size}个",
                                        color = MaterialTheme.colorScheme.onSurface,
                                        style = MaterialTheme.typography.titleMedium,
                                    )
                                }
                                Row(
                                    modifier = Modifier.weight(1f),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        text = "事件",
                                        modifier = Modifier.weight(1f),
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        style = MaterialTheme.typography.titleSmall,
                                    )
                                    // Total of all collected events, which always equals the sum
                                    // of the two counts shown in the next row.
                                    Text(
                                        text = "${events.value.size}个",
                                        color = MaterialTheme.colorScheme.onSurface,
                                        style = MaterialTheme.typography.titleMedium,
                                    )
                                }
                            }
                            spaceDivider()
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Row(
                                    modifier = Modifier.weight(1f),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        text = "纪念日",
                                        modifier = Modifier.weight(1f),
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        style = MaterialTheme.typography.titleSmall,
                                    )
                                    // Events whose occurrence for today, as reported by EventUtil,
                                    // is marked finished.
                                    Text(
                                        text = "${mineCount.value}个",
                                        color = MaterialTheme.colorScheme.tertiaryContainer,
                                        style = MaterialTheme.typography.titleMedium,
                                    )
                                }
                                Row(
                                    modifier = Modifier.weight(1f),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        text = "倒计时",
                                        modifier = Modifier.weight(1f),
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        style = MaterialTheme.typography.titleSmall,
                                    )
                                    // Every event not counted by mineCount, derived by subtraction
                                    // rather than a second pass over the list.
                                    Text(
                                        text = "${countdownCount.value}个",
                                        color = MaterialTheme.colorScheme.primaryContainer,
                                        style = MaterialTheme.typography.titleMedium,
                                    )
                                }
                            }
                        }
                    }
                    // Only this inner Column scrolls; the title bar and statistics card above it
                    // stay fixed while the category list and shortcut row move.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp, bottom = 12.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Entry with a null category that receives the full event list;
                            // tapping it calls SearchNavigator with 0 and the string "all".
                            CategoryItem(
                                category = null,
                                list = events.value,
                                onClick = { SearchNavigator(this@CategoryScreen, 0)("all") }
                            )
                            spaceDivider()
                            categories.forEach {
                                // Filters the whole event list once per category on each
                                // recomposition, so the cost grows with categories times events;
                                // an event whose category id matches no listed category appears
                                // only in the entry above.
                                val es = events.value.filter { e -> e.category.id == it.id }
                                // The click handler dereferences the callback argument with !!, so
                                // CategoryItem must pass back a non-null category for these
                                // entries; its id then goes to SearchNavigator with 1.
                                CategoryItem(
                                    category = it,
                                    list = es,
                                    onClick = { c -> SearchNavigator(this@CategoryScreen, 1)(c!!.id) }
                                )
                                spaceDivider()
                            }
                        }
                        // The background is applied before clickable, and clickable before
                        // padding, so the whole padded row including its margins is the touch
                        // target; a tap calls NavigateHandler with this screen and 1.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .clickable(onClick = NavigateHandler(this@CategoryScreen, 1))
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_calculator),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )
                            Text(
                                text = "日期计算器",
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a ColorStop with a transparent color and the flag false for this page's status bar.
     */
    @Composable
    override fun statusBarColor(): ColorStop = ColorStop(Color.Transparent, false)
}
