/*
 * Builds the app's side navigation drawer from the event list, the category list and the current
 * user, all read during composition. The private constructor's mode picks what gets drawn, and the
 * two public constructors differ only in parameter order. Mode 1 draws the whole drawer: a title
 * bar, then the home and "all" entries, up to five category entries, fixed navigation entries, and
 * a login or profile entry at the end. When there are more than five categories, mode 1 builds a
 * mode-0 instance inside a dropdown to list the rest. Clicks are handed to action objects that
 * receive the scope, drawer state and navigators.
 */
package app.counter.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.automirrored.outlined.FormatListBulleted
import androidx.compose.material.icons.automirrored.outlined.Login
import androidx.compose.material.icons.outlined.Wallpaper
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.sdk.SdkInitUtils.getCachedValue
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.User
import com.mimetra.app.counter.data.model.isAnonymous
import app.counter.bridge.ScreenContent2
import app.counter.widgets.SpaceDivider
import kotlinx.coroutines.CoroutineScope

/**
 * Any mode other than 0 falls to the full-drawer branch. The public constructors take the same
 * parameter types in a different order, so reordering arguments at a call site silently switches
 * between the overflow list and the full drawer.
 */
class DrawerContent private constructor(val mode: Int, val categories: SnapshotStateList<Category>, val scope: CoroutineScope, val drawerState: DrawerState, val navigator: MainScreen, val navController: NavHostController, val events: State<List<Event>>, val user: MutableState<User?>) {
    /**
     * Categories come first, which selects mode 0, the overflow list of extra categories.
     */
    constructor(categories: SnapshotStateList<Category>, scope: CoroutineScope, drawerState: DrawerState, navigator: MainScreen, navController: NavHostController, events: State<List<Event>>, user: MutableState<User?>) : this(0, categories, scope, drawerState, navigator, navController, events, user)
    /**
     * Scope comes first, which selects mode 1, the full drawer.
     */
    constructor(scope: CoroutineScope, drawerState: DrawerState, navigator: MainScreen, navController: NavHostController, categories: SnapshotStateList<Category>, events: State<List<Event>>, user: MutableState<User?>) : this(1, categories, scope, drawerState, navigator, navController, events, user)
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        when(mode){
            // The overflow list is 220 dp wide and capped at 312 dp tall. Beyond that height it
            // scrolls, so a long category list cannot grow the dropdown without limit.
            0 -> Column(modifier = Modifier
                .width(220.dp)
                .heightIn(max = 312.dp)
                .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start){
                // Categories past the first five, shown in the overflow menu
                (5 until categories.size).forEach {
                    // The range starts at index 5, skipping the five categories already shown
                    // inline. With 8 categories this yields indices 5, 6 and 7. With 5 or fewer
                    // categories the range is empty and nothing is drawn.
                    val category = categories[it]
                    // This counts the events whose category id matches this category. The result
                    // is kept with remember at this item's position in the composition.
                    val taskCount = remember{ events.value.count{ it.category.id==category.id }}
                    DropdownMenuItem(text = { DrawerItems.DrawerItem(category.icon, category.name, taskCount) },
                        onClick = AppSettings(scope,navigator,navController,category,drawerState,2))
                }
            }
            else -> {
                // This is the title bar: a 48 dp icon box followed by the app name, both on the
                // primary-container color.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 4.dp,
                            vertical = 8.dp,
                        )
                        .background(MaterialTheme.colorScheme.primaryContainer),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Box(
                        modifier = Modifier.size(48.dp),
                        contentAlignment = Alignment.Center
                    ){
                        Icon(imageVector = Icons.Outlined.CalendarMonth, contentDescription =null)
                    }
                    Text("mDays",color = MaterialTheme.colorScheme.onPrimaryContainer,style = MaterialTheme.typography.titleLarge)
                }
                // The body fills the rest of the drawer and scrolls vertically, so every entry
                // stays reachable on short screens.
                Column(modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surfaceContainer)
                    .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start){
                    // The home entry's badge counts only the events whose isHome is true.
                    val taskCount0 = events.value.count{ it.isHome }
                    NavigationDrawerItem(
                        label = { DrawerItems.DrawerItem("🏠", "首页", taskCount0) },
                        selected = getCachedValue()=="home",
                        onClick = DrawerNavigationAction(scope,navigator,navController,drawerState,1),
                        shape = RoundedCornerShape(0.dp)
                    )
                    // The label for the "all" entry is composed by ScreenContent2 from the same
                    // events state.
                    NavigationDrawerItem(
                        label = { ScreenContent2(events,3).invoke(currentComposer, 0) },
                        selected =  getCachedValue()=="all",
                        onClick = DrawerNavigationAction(scope,navigator,navController,drawerState,2),
                        shape = RoundedCornerShape(0.dp)
                    )
                    // With more than five categories, only indices 0 to 4 appear inline and the
                    // rest go to the overflow dropdown. For example, 7 categories put 0 to 4 here
                    // and 5 to 6 in the dropdown. Inline entries pass 0 as AppSettings' last
                    // argument, while the else branch passes 1 and the overflow passes 2.
                    if (categories.size>5) {
                        for (i in 0 until 5){
                            val category = categories[i]
                            // Unlike the overflow list, this count is recomputed on every
                            // composition from the current events.
                            val taskCount = events.value.count{ it.category.id==category.id }
                            NavigationDrawerItem(
                                label = { DrawerItems.DrawerItem(category.icon, category.name, taskCount) },
                                selected =  getCachedValue()==category.id,
                                onClick = AppSettings(scope,navigator,navController,category,drawerState,0),
                                shape = RoundedCornerShape(0.dp)
                            )
                        }
                    } else categories.forEach {
                        val category =it
                        val taskCount = events.value.count{ it.category.id==category.id }
                        NavigationDrawerItem(
                            label = { DrawerItems.DrawerItem(category.icon, category.name, taskCount) },
                            selected =  getCachedValue()==category.id,
                            onClick = AppSettings(scope,navigator,navController,category,drawerState,1),
                            shape = RoundedCornerShape(0.dp)
                        )
                    }
                    // This open/closed flag is created before the size check, so it is always
                    // remembered at the same position. Clicking the entry toggles it, and
                    // dismissing the dropdown resets it to false.
                    val expandMore = remember { mutableStateOf(false) }
                    if (categories.size>5)
                    // The overflow entry exists only when there are more than five categories. Its
                    // count argument is -1 rather than a real count.
                    NavigationDrawerItem(
                        label = {
                            // The overflow categories drop down from the chevron (DrawerContent mode 0).
                            DrawerItems.DrawerItem("📂", "更多分类", -1) {
                                // The dropdown is composed inside the entry's label, so it appears
                                // anchored to that entry.
                                DropdownMenu(expandMore.value, { expandMore.value = false }) {
                                    // Arguments are passed categories-first, which selects mode 0.
                                    // The dropdown's own column scope is then passed to invoke.
                                    DrawerContent(categories, scope, drawerState, navigator, navController, events, user)(this)
                                }
                            }
                        },
                        selected = false,
                        onClick = { expandMore.value= !expandMore.value },
                        shape = RoundedCornerShape(0.dp)
                    )
                    SpaceDivider()
                    // The category-list and calendar entries use the four-argument
                    // DrawerNavigationAction, which takes no navigator.
                    NavigationDrawerItem(
                        label = { DrawerItems.DrawerItem(Icons.Outlined.Category, "分类", 0) },
                        selected = false,
                        onClick = DrawerNavigationAction(scope,navController,drawerState,3),
                        shape = RoundedCornerShape(0.dp)
                    )
                    NavigationDrawerItem(
                        label = { DrawerItems.DrawerItem(Icons.AutoMirrored.Outlined.FormatListBulleted, "分类管理", 0) },
                        selected = false,
                        onClick = DrawerRouteAction(scope,navigator,drawerState,0),
                        shape = RoundedCornerShape(0.dp)
                    )
                    SpaceDivider()
                    NavigationDrawerItem(
                        label = { DrawerItems.DrawerItem(Icons.Outlined.Event, "日历", 0) },
                        selected = false,
                        onClick = DrawerNavigationAction(scope,navController,drawerState,4),
                        shape = RoundedCornerShape(0.dp)
                    )
                    NavigationDrawerItem(
                        label = { DrawerItems.DrawerItem(Icons.Outlined.Wallpaper, "我的背景", 0) },
                        selected = false,
                        onClick = DrawerRouteAction(scope, navigator, drawerState, 1),
                        shape = RoundedCornerShape(0.dp)
                    )
                    // The login entry appears when there is no user or the user is anonymous.
                    // Otherwise the profile entry appears.
                    if (user.value==null||user.value!!.isAnonymous)
                    NavigationDrawerItem(
                        label = { DrawerItems.DrawerItem(Icons.AutoMirrored.Outlined.Login, "登录", 0) },
                        selected = false,
                        onClick = DrawerRouteAction(scope,navigator,drawerState,2),
                        shape = RoundedCornerShape(0.dp)
                    )
                    else user.value?.let {
                        // The profile entry shows the user's avatar and nickname, with a missing
                        // nickname shown as an empty string.
                        NavigationDrawerItem(
                            label = { DrawerItems.DrawerItem(it.avatar, it.nickName ?: "", 0, avatar = true) },
                            selected = false,
                            onClick = DrawerNavigationAction(scope,navController, drawerState, 0),
                            shape = RoundedCornerShape(0.dp)
                        )
                    }
                }
            }
        }
    }
}
