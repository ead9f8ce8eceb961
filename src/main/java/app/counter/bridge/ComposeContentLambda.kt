/*
 * Turns one Function3 class into ten different composable bodies. invoke switches on selector,
 * casts the two captured values to the types that branch expects, and hands a body to render.
 * render calls that body with the receiver, Composer and change flags the caller passed in.
 * Branches 0 to 8 build Compose UI pieces: a dragged category list, dropdown menus, a date picker,
 * a calendar page with a selected-day card, an about screen and a widget event picker. Any other
 * selector builds a Glance widget calendar layout. Nothing is stored beyond the three constructor
 * values, so one instance always renders the same branch with the same captured objects.
 */
package app.counter.bridge


import com.mimetra.app.counter.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding

import app.counter.appwidgets.CalendarWidgetContent
import app.counter.appwidgets.CalendarWidgetPage
import app.counter.calendar.CalendarDate
import app.counter.calendar.LunarDate
import app.counter.ui.ActionLambda
import app.counter.common.ComposableRowLambda
import app.counter.common.ConsumerLambda
import app.counter.common.ListContentLambda
import app.counter.common.ValueCallback
import app.counter.widgets.LazyDragState
import app.counter.components.ListDivider
import app.counter.widgets.softShadow
import app.counter.ui2.EventDetail
import app.counter.event.EventDetailAction
import app.counter.event.EventDetailSingletons
import app.counter.festival.LunarHolidays
import app.counter.festival.SolarHolidays
import app.counter.main.CalendarAction
import app.render.CalendarViewModel as CalendarPage
import app.counter.main.CalendarPageSingletons
import app.counter.widgets.roundedCorners as rounded
import app.account.AboutAppScreen as AboutApp
import app.account.SettingsLinkAction as AboutAppAction
import app.counter.others.ContactItem
import app.counter.util.AppUtils
import app.counter.util.DateState
import app.counter.lambdas.WidgetEvents
import app.counter.widgets.WidgetEventsSingletons
import app.counter.lambdas.WidgetSettingContent2 as WidgetSetting
import app.counter.widgets.WidgetSettingSingletons

import java.util.Date

/**
 * Shared content lambda; [selector] picks which body runs with the captured [first] and [second] values.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ComposeContentLambda(val selector: Int, val first: Any?, val second: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts first and second before render is called, so a mismatched type throws
     * ClassCastException before anything is composed. The casts to generic function and state
     * types are unchecked, so a wrong type argument only fails later, where the value is used. p1,
     * p2 and p3 are forwarded untouched: p1 becomes the body's single parameter (padding values or
     * a layout scope), and the Unit that render returns is what invoke returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (selector) {
        // Branch 0 expects a LazyDragState and a CategoryList, and lays out a full-size lazy list
        // inside a column padded by the incoming PaddingValues.
        0 -> {
            val dragState = first as LazyDragState
            val categoryList = second as CategoryList
            render<PaddingValues>(p1, p2, p3) { values ->
                Column(Modifier.padding(values)) {
                    // This remember is keyed on categoryList, so the derived state is rebuilt when
                    // the list changes, together with the content lambda below.
                    val state = remember(categoryList) { derivedStateOf(DerivedValueLambda(categoryList, 1)) }
                    // The list's scroll position comes from dragState.listState, so it lives in
                    // the drag state object rather than in this composable, and it is kept when
                    // categoryList changes and the content lambda is rebuilt.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = dragState.listState,
                        content = remember(categoryList, dragState) {
                            // Keyed on both categoryList and dragState, so swapping either creates
                            // a new content lambda. It receives the same state instance remembered
                            // just above, so the list content and the derivation stay tied to one
                            // categoryList.
                            ListContentLambda(1, categoryList, dragState, state)
                        }
                    )
                }
            }
        }
        // Branch 1 expects a two-argument callback and a no-argument dismiss function, and fills a
        // dropdown menu with four fixed items.
        1 -> {
            val onOption = first as Function2<Any?, Any?, Unit>
            val onDismiss = second as () -> Unit
            render<ColumnScope>(p1, p2, p3) {
                // Each item gets its own MenuOptionAction that differs only in the trailing index,
                // 0 to 3 in the same order as the four texts, so the third item passes 2. All four
                // are keyed on onOption and onDismiss, so they are rebuilt together when either
                // callback changes.
                DropdownMenuItem(
                    text = DateCalculatorSingletons.firstOption,
                    onClick = remember(onOption, onDismiss) { MenuOptionAction(onOption, onDismiss, 0) }
                )
                DropdownMenuItem(
                    text = DateCalculatorSingletons.secondOption,
                    onClick = remember(onOption, onDismiss) { MenuOptionAction(onOption, onDismiss, 1) }
                )
                DropdownMenuItem(
                    text = DateCalculatorSingletons.thirdOption,
                    onClick = remember(onOption, onDismiss) { MenuOptionAction(onOption, onDismiss, 2) }
                )
                DropdownMenuItem(
                    text = DateCalculatorSingletons.fourthOption,
                    onClick = remember(onOption, onDismiss) { MenuOptionAction(onOption, onDismiss, 3) }
                )
            }
        }
        // Branch 2 expects a DatePickerState and a callback that takes a CalendarDate, and shows
        // the picker in a column.
        2 -> {
            val state = first as DatePickerState
            val onDateSelected = second as (CalendarDate) -> Unit
            render<ColumnScope>(p1, p2, p3) {
                DatePicker(state)
                // The check runs during composition, so whenever this body recomposes while a date
                // is selected, the callback is called again with that date; with nothing selected
                // it is not called. The non-null assertion relies on the value not changing
                // between the check and the next read in the same pass.
                if (state.selectedDateMillis != null) {
                    val millis = state.selectedDateMillis!!
                    val date = Date(millis)
                    // The selected milliseconds are wrapped in java.util.Date first and then
                    // converted to CalendarDate, the type the callback takes.
                    onDateSelected(CalendarDate(date))
                }
            }
        }
        // Branch 3 expects an EventDetail and a Boolean MutableState, and renders one icon button
        // in a row. The click action is built with index 1 and remembered per detail, while the
        // icon content comes from a shared singleton.
        3 -> {
            val detail = first as EventDetail
            val menuState = second as MutableState<Boolean>
            render<RowScope>(p1, p2, p3) {
                IconButton(
                    onClick = remember(detail) { EventDetailAction(detail, menuState, 1) },
                    content = EventDetailSingletons.titleIcon
                )
            }
        }
        // Branch 4 expects a click callback and a Boolean MutableState, and renders a single
        // dropdown item whose ActionLambda (index 6) carries both; the action is remembered per
        // onClick.
        4 -> {
            val onClick = first as () -> Unit
            val expanded = second as MutableState<Boolean>
            render<ColumnScope>(p1, p2, p3) {
                DropdownMenuItem(
                    text = EventDetailSingletons.menuItemText,
                    onClick = remember(onClick) { ActionLambda(6, onClick, expanded) }
                )
            }
        }
        // Branch 5 expects a calendar page view model and a State holding a map from day keys to
        // lists. It builds a vertically scrollable page: a month header with previous and next
        // buttons, the week header and month grid, then a card describing the selected day.
        5 -> {
            val page = first as CalendarPage
            val month = page.month
            // The map is looked up with page.selectedDay().key further down; the cast is
            // unchecked, so a map of another shape is not detected here.
            val events = second as State<Map<Any?, List<*>>>
            render<PaddingValues>(p1, p2, p3) { values ->
                Column(Modifier.fillMaxWidth().padding(values).verticalScroll(rememberScrollState())) {
                    Column(Modifier.padding(vertical = 12.dp)) {
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Previous and next use CalendarAction indices 2 and 3 on the same
                            // page. The grid callback further down uses ValueCallback index 5, and
                            // the card's event row and button use CalendarAction 0 and 1. Each is
                            // remembered per page, so a new page object rebuilds all of them.
                            IconButton(
                                onClick = remember(page) { CalendarAction(page, 2) },
                                content = CalendarPageSingletons.previousIcon
                            )
                            // The header text joins the year, a fixed marker, the month padded to
                            // two digits by AppUtils.twoDigits, and a second marker. weight(1f)
                            // lets the text take the space between the two buttons, and centred
                            // alignment keeps it in the middle.
                            Text(
                                text = "${month.value.year}\u5e74${AppUtils.twoDigits(month.value.month)}\u6708",
                                modifier = Modifier.weight(1f),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.titleLarge
                            )
                            IconButton(
                                onClick = remember(page) { CalendarAction(page, 3) },
                                content = CalendarPageSingletons.nextIcon
                            )
                        }
                        // WeekHeader and MonthGrid are members called on page; the grid receives
                        // the current values of selectedIndex and days, read here during
                        // composition.
                        page.WeekHeader()
                        page.MonthGrid(
                            page.selectedIndex.value,
                            page.days.value,
                            remember(page) { ValueCallback(page, 5) }
                        )
                    }
                    Box(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                        Column(
                            modifier = Modifier
                                .softShadow(radius = 12.dp)
                                .rounded(12f)
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(vertical = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // diff is today's date counted against the selected solar day with
                            // daysSince; its sign picks both the wording and the colour below.
                            val diff = DateState.today.value.daysSince(page.selectedDay().solar)
                            val dayEvents = events.value[page.selectedDay().key]
                            // A day with no entry in the map counts as 0 events, which later
                            // selects the fallback text in the events row instead of a count.
                            val eventCount = if (dayEvents != null) dayEvents.size else 0
                            Text(
                                text = AppUtils.formatDate(page.selectedDay().solar),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.titleMedium
                            )
                            // For example, diff 0 gives the first text, diff 5 gives the second
                            // text with 5 in it, and diff -3 gives the third text with 3, because
                            // the sign is flipped there so the shown number is never negative.
                            val relative = if (diff == 0) {
                                "( \u5c31\u662f\u4eca\u5929 )"
                            } else if (diff > 0) {
                                "( \u5df2\u7ecf$diff\u5929 )"
                            } else {
                                "( \u8fd8\u6709${-diff}\u5929 )"
                            }
                            // Zero and negative diff share primaryContainer; only a positive diff
                            // uses tertiaryContainer.
                            val relativeColor = if (diff <= 0) {
                                MaterialTheme.colorScheme.primaryContainer
                            } else {
                                MaterialTheme.colorScheme.tertiaryContainer
                            }
                            Text(
                                text = relative,
                                color = relativeColor,
                                style = MaterialTheme.typography.titleSmall
                            )
                            ListDivider()
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                                horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.Start),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "\u519c\u5386",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.labelMedium
                                )
                                Text(
                                    text = AppUtils.formatLunar(page.selectedDay().lunar),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.titleSmall
                                )
                            }
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                                horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.Start),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "\u8282\u65e5",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.labelMedium
                                )
                                // Festival names are gathered into one list in a fixed order:
                                // solar festivals, then lunar festivals, then extra solar names,
                                // then extra lunar names including the computed ones.
                                val day = page.selectedDay()
                                val solar = day.solar
                                // names is the list returned by solar.festivals(), and the addAll
                                // calls below add to that same list, so it must be mutable.
                                val names = solar.festivals()
                                val lunar = day.lunar
                                names.addAll(lunar.festivals())
                                val solarOthers = ArrayList<String>()
                                // The lookup key is built by templating month and day around a
                                // hyphen, so values 3 and 5 give "3-5"; a missing key leaves
                                // solarOthers empty.
                                val solarExtra = SolarHolidays.others["${solar.month}-${solar.day}"]
                                if (solarExtra != null) {
                                    solarOthers.addAll(solarExtra)
                                }
                                names.addAll(solarOthers)
                                // terms maps term names to dates. The lookups below use the
                                // non-null assertion, so a map without one of the three keys
                                // throws NullPointerException and this composition fails.
                                val terms = lunar.solarTerms
                                val lunarOthers = ArrayList<String>()
                                val lunarExtra = LunarHolidays.others["${lunar.month}-${lunar.day}"]
                                if (lunarExtra != null) {
                                    lunarOthers.addAll(lunarExtra)
                                }
                                // lunar.solar gives the solar side of the selected day's lunar
                                // date. Each computed day below is also converted with toYmd()
                                // before comparing, so every match compares values of the same
                                // form.
                                val ymd = lunar.solar.toYmd()
                                // Cold Food Festival falls on the day before Qingming
                                if (ymd == terms["\u6e05\u660e"]!!.plusDays(-1).toYmd()) {
                                    lunarOthers.add("\u5bd2\u98df\u8282")
                                }
                                // Spring and autumn She days: first wu-stem day 41-50 days after the start of the season
                                val springStart = terms["\u7acb\u6625"]!!
                                // The day-stem index of the spring start day decides the offset
                                // computed next.
                                val springStem = LunarDate(springStart).dayStemIndex
                                // For example, index 2 gives 4-2 = 2, then 42 after adding 40.
                                // Index 4 gives 0, then 40. Index 7 gives -3, which is negative,
                                // so 14-7 = 7 is used instead, then 47.
                                var springOffset = 4 - springStem
                                if (springOffset < 0) {
                                    springOffset = 14 - springStem
                                }
                                springOffset += 40
                                // The spring start shifted by the offset is converted with toYmd()
                                // and must equal the selected day's ymd for the name to be added.
                                if (ymd == springStart.plusDays(springOffset).toYmd()) {
                                    lunarOthers.add("\u6625\u793e")
                                }
                                // The autumn case repeats the spring steps with the other
                                // season-start term. For example, an autumn start index of 9 gives
                                // 4-9 = -5, so 14-9 = 5 is used, then 45.
                                val autumnStart = terms["\u7acb\u79cb"]!!
                                val autumnStem = LunarDate(autumnStart).dayStemIndex
                                var autumnOffset = 4 - autumnStem
                                if (autumnOffset < 0) {
                                    autumnOffset = 14 - autumnStem
                                }
                                autumnOffset += 40
                                if (ymd == autumnStart.plusDays(autumnOffset).toYmd()) {
                                    lunarOthers.add("\u79cb\u793e")
                                }
                                names.addAll(lunarOthers)
                                // An empty list is turned into null so the elvis operator falls
                                // back to a fixed string; otherwise the names are joined with
                                // single spaces, so two names A and B give "A B".
                                val festivalText = (if (names.isEmpty()) null else names)?.joinToString(" ") ?: "\u65e0"
                                Text(
                                    text = festivalText,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.titleSmall
                                )
                            }
                            // The whole events row is clickable and calls CalendarAction index 0.
                            // clickable is applied before padding, so the padded area is part of
                            // the touch target.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(onClick = remember(page) { CalendarAction(page, 0) })
                                    .padding(horizontal = 16.dp, vertical = 4.dp),
                                horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.Start),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "\u4e8b\u4ef6",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.labelMedium
                                )
                                // weight(1f) pushes the chevron icon to the row's end. The count
                                // text is shown only for a non-zero count, so 3 events give 3
                                // followed by a fixed suffix.
                                Text(
                                    text = if (eventCount != 0) {
                                        "$eventCount\u4e2a\u4e8b\u4ef6"
                                    } else {
                                        "\u65e0"
                                    },
                                    modifier = Modifier.weight(1f),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.titleSmall
                                )
                                Icon(Icons.Outlined.ChevronRight, contentDescription = null)
                            }
                            ListDivider()
                            // The button runs CalendarAction index 1 with the primary colour as
                            // its container and takes its content from CalendarPageSingletons.
                            Button(
                                onClick = remember(page) { CalendarAction(page, 1) },
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = MaterialTheme.colorScheme.primary
                                ),
                                content = CalendarPageSingletons.buttonContent
                            )
                        }
                    }
                }
            }
        }
        6 -> {
            val about = first as AboutApp
            val recommend = second as MutableState<Boolean>
            render<PaddingValues>(p1, p2, p3) { values ->
                Column(Modifier.fillMaxSize()) {
                    // weight(1f) gives this part all the height the footer column below does not
                    // need, which keeps the footer at the bottom of the screen.
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(values).padding(horizontal = 24.dp).weight(1f),
                        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Column(
                            modifier = Modifier.padding(vertical = 24.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(R.drawable.app_icon),
                                contentDescription = null,
                                modifier = Modifier.size(96.dp).softShadow(radius = 20.dp).rounded(20f)
                            )
                            Text(
                                text = "mDays",
                                color = MaterialTheme.colorScheme.primaryContainer,
                                style = MaterialTheme.typography.titleLarge
                            )
                            Box(
                                Modifier
                                    .background(MaterialTheme.colorScheme.outline, RoundedCornerShape(100.dp))
                                    .padding(horizontal = 8.dp, vertical = 4.dp)
                            ) {
                                // The version text is versionName followed by versionCode in
                                // parentheses, so name 2.1 and code 30 give "2.1(30)".
                                Text(
                                    text = AppUtils.versionName + "(" + AppUtils.versionCode + ")",
                                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                        // The paragraph's first line is indented by 28sp and later lines by 0sp.
                        Text(
                            text = "\u300cmDays\u300d\u662f\u4e00\u6b3e\u5e2e\u60a8\u8bb0\u5f55\u548c\u7ba1\u7406\u5404\u79cd\u91cd\u8981\u65e5\u5b50\u7684\u751f\u6d3b\u5c0f\u5de5\u5177\u3002\u652f\u6301\u516c\u51430\u5e74\u52309999\u5e74\u7684\u65e5\u671f\uff0c\u652f\u6301\u519c\u5386\u65e5\u671f\u8ba1\u7b97\uff0c\u9ed8\u8ba4\u5305\u542b\u751f\u6d3b\u3001\u5de5\u4f5c\u3001\u5b66\u4e60\u3001\u751f\u65e5\u7b49\u5206\u7c7b\uff0c\u53ef\u4ee5\u81ea\u5b9a\u4e49\u66f4\u591a\u5206\u7c7b\uff0c\u652f\u6301\u5b9a\u65f6\u63d0\u9192\uff0c\u5e26\u65e5\u671f\u8ba1\u7b97\u5668\u529f\u80fd\uff0c\u53ef\u4ee5\u81ea\u5b9a\u4e49\u80cc\u666f\u7b49\u3002",
                            modifier = Modifier.padding(8.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                textIndent = TextIndent(28.sp, 0.sp)
                            )
                        )
                        // The nested weight(1f) lets the contact list take the height left below
                        // the description within the upper part.
                        Column(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).weight(1f),
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Each contact row gets its own AboutAppAction index, 2 to 5 from top
                            // to bottom; indices 0 and 1 belong to the two link texts in the
                            // footer. All are remembered per about.
                            ContactItem(
                                "\u5b98\u65b9\u7f51\u7ad9",
                                "https://www.company.example",
                                remember(about) { AboutAppAction(about, 2) }
                            )
                            ContactItem(
                                "\u5546\u52a1\u5408\u4f5c",
                                "biz@company.example",
                                remember(about) { AboutAppAction(about, 3) }
                            )
                            ContactItem(
                                "\u4ea7\u54c1\u53cd\u9988",
                                "prod@company.example",
                                remember(about) { AboutAppAction(about, 4) }
                            )
                            ContactItem(
                                "\u62db\u8058\u54a8\u8be2",
                                "hr@company.example",
                                remember(about) { AboutAppAction(about, 5) }
                            )
                        }
                    }
                    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Box(Modifier.size(48.dp), contentAlignment = Alignment.Center) {
                                // The checkbox shows recommend.value and sends changes to
                                // ConsumerLambda index 10, remembered per about and recommend. The
                                // surrounding 48dp box centres it.
                                Checkbox(
                                    checked = recommend.value,
                                    onCheckedChange = remember(about, recommend) { ConsumerLambda(10, about, recommend) }
                                )
                            }
                            Text(
                                text = "\u5f00\u542f\u4e2a\u6027\u5316\u63a8\u8350",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            // clickable follows the vertical padding, so the padded strip is part
                            // of each link's touch target.
                            Text(
                                text = "\u300a\u9690\u79c1\u653f\u7b56\u300b",
                                modifier = Modifier
                                    .padding(vertical = 4.dp)
                                    .clickable(onClick = remember(about) { AboutAppAction(about, 0) }),
                                color = MaterialTheme.colorScheme.primaryContainer,
                                style = MaterialTheme.typography.titleSmall
                            )
                            Text(
                                text = "\u300a\u7528\u6237\u534f\u8bae\u300b",
                                modifier = Modifier
                                    .padding(vertical = 4.dp)
                                    .clickable(onClick = remember(about) { AboutAppAction(about, 1) }),
                                color = MaterialTheme.colorScheme.primaryContainer,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(8.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val text = LocalContext.current.getText(R.string.app_name)
                            Text(
                                text = "\u00a9 2019-2029 \u793a\u4f8b\u516c\u53f8\n" + text,
                                color = MaterialTheme.colorScheme.outline,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
            }
        }
        // Branch 7 expects a WidgetEvents object and a mode string, and shows a lazy list of
        // entries above a confirm button.
        7 -> {
            val widgetEvents = first as WidgetEvents
            val mode = second as String
            render<PaddingValues>(p1, p2, p3) { values ->
                Column(Modifier.fillMaxSize().padding(values)) {
                    // weight(1f, false) lets the list shrink to its content but never grow past
                    // the space left. A short list keeps the button right under it, and a long one
                    // scrolls without pushing the button off screen.
                    LazyColumn(
                        modifier = Modifier.weight(1f, false),
                        content = remember(widgetEvents, mode) { ConsumerLambda(13, widgetEvents, mode) }
                    )
                    val buttonModifier = Modifier.padding(24.dp).fillMaxWidth()
                    val elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp)
                    val shape = RoundedCornerShape(8.dp)
                    // Only mode "more" checks the checked id set; every other mode requires
                    // currentId to be non-null. For example, mode "more" with nothing checked
                    // disables the button.
                    val enabled = if (mode == "more") {
                        widgetEvents.checkedIds.isNotEmpty()
                    } else {
                        widgetEvents.currentId.value != null
                    }
                    // The button's action (ActionLambda index 18) and the list content
                    // (ConsumerLambda index 13) are both keyed on widgetEvents and mode, so
                    // switching mode rebuilds them together.
                    Button(
                        onClick = remember(widgetEvents, mode) { ActionLambda(18, widgetEvents, mode) },
                        modifier = buttonModifier,
                        enabled = enabled,
                        shape = shape,
                        elevation = elevation,
                        content = WidgetEventsSingletons.confirmText
                    )
                }
            }
        }
        // Branch 8 expects a WidgetSetting object and a Boolean MutableState, and renders one
        // dropdown item with ActionLambda index 20, remembered per setting.
        8 -> {
            val setting = first as WidgetSetting
            val expanded = second as MutableState<Boolean>
            render<ColumnScope>(p1, p2, p3) {
                DropdownMenuItem(
                    text = WidgetSettingSingletons.menuItemText,
                    onClick = remember(setting) { ActionLambda(20, setting, expanded) }
                )
            }
        }
        else -> {
            // Any selector outside 0 to 8, including negative ones, lands here. It expects a
            // CalendarWidgetPage and a list of week labels, and builds Glance content, so p1 must
            // be a Glance ColumnScope.
            val page = first as CalendarWidgetPage
            val month = page.month
            // The list is cast without an element type and handed unchanged to the weekday row's
            // content lambda below.
            val weekLabels = second as List<*>
            // The header takes year and month from the page, and adds today's day only while the
            // current month is shown.
            render<androidx.glance.layout.ColumnScope>(p1, p2, p3) { scope ->
                androidx.glance.text.Text(
                    text = "${month.value.year}\u5e74${AppUtils.twoDigits(month.value.month)}\u6708" +
                        (if (month.value.year == DateState.today.value.year &&
                            month.value.month == DateState.today.value.month
                        ) "${DateState.today.value.day}\u65e5" else ""),
                    style = androidx.glance.text.TextStyle(
                        color = GlanceTheme.colors.onSurfaceVariant,
                        fontSize = 22.sp,
                        fontWeight = androidx.glance.text.FontWeight.Bold,
                        textAlign = androidx.glance.text.TextAlign.Center
                    )
                )
                // The weekday row spans the full width with 12dp side padding, and its content is
                // built from weekLabels with index 15.
                androidx.glance.layout.Row(
                    modifier = GlanceModifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                    content = rememberComposableLambda(1064986000, true, ComposableRowLambda(weekLabels, 15))
                        as @Composable androidx.glance.layout.RowScope.() -> Unit
                )
                // defaultWeight is only available inside a Glance ColumnScope, so with(scope) uses
                // the receiver passed to this body. It gives this middle column the height left
                // between the weekday row and the bottom row.
                androidx.glance.layout.Column(
                    modifier = with(scope) { GlanceModifier.defaultWeight() },
                    content = rememberComposableLambda(1441526434, true, CalendarWidgetContent(0, page))
                        as @Composable androidx.glance.layout.ColumnScope.() -> Unit
                )
                // The bottom row aligns its content to the end and is built by
                // CalendarWidgetContent index 1, on the same page as the middle column's index 0.
                androidx.glance.layout.Row(
                    modifier = GlanceModifier.fillMaxWidth().padding(horizontal = 8.dp),
                    horizontalAlignment = androidx.glance.layout.Alignment.End,
                    verticalAlignment = androidx.glance.layout.Alignment.CenterVertically,
                    content = rememberComposableLambda(-617289913, true, CalendarWidgetContent(1, page))
                        as @Composable androidx.glance.layout.RowScope.() -> Unit
                )
            }
        }
    }

    /**
     * Runs a composable body with the receiver, composer and change flags this lambda was invoked with.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> render(receiver: Any?, composer: Any?, changed: Any?, content: @Composable (T) -> Unit): Any {
        // A composable lambda is a ComposableLambda of every arity; Kotlin's checked cast to Function3 would read it as arity 2.
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(receiver, composer as Composer, changed as Int)
        // render returns Unit, so every branch of invoke yields Unit as its Any? result. The casts
        // of composer to Composer and changed to Int throw ClassCastException if invoke is called
        // with other values.
        return Unit
    }
}
