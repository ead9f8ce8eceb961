/*
 * Builds the widget configuration screen as a callable object: a preview box on top, a column of
 * setting rows, and a save button at the bottom. The size string picks the preview composable and
 * which setting rows appear. The rows only flip or replace values in the MutableState holders
 * passed in, so the preview recomposes from those same states. The save button's action receives
 * the holders themselves. Title editing and event selection are delegated to the host, and title
 * editing runs as a coroutine in the supplied scope.
 */
package app.counter.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.EventNote
import androidx.compose.material.icons.outlined.AcUnit
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material.icons.outlined.Wallpaper
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.counter.lambdas.WidgetSettingContent2
import app.counter.widgets.EventListItem
import app.counter.widgets.spaceDivider
import app.counter.ui2.WidgetCallback as WidgetSaveAction
import com.mimetra.app.counter.R
import com.mimetra.app.counter.data.model.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * widgetId is only forwarded to the save action here, while options feeds the list preview and the
 * event row's count.
 */
class WidgetSettingContent(
    val size: String,
    val host: WidgetSettingContent2,
    val widgetId: String,
    val options: List<WidgetOption>,
    val event: Event?,
    val showBackgroundState: MutableState<Boolean>,
    val timeUnitState: MutableState<NavGraphRoutes>,
    val titleState: MutableState<String?>,
    val showDateState: MutableState<Boolean>,
    val scope: CoroutineScope
) {
    /**
     * The padding goes on the whole column; the settings column below takes weight 1f, so it fills
     * the leftover height and keeps the save button at the bottom.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 预览
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.outlineVariant)
                    .padding(12.dp),
                contentAlignment = Alignment.Center
            ) {
                // Each preview gets an empty click lambda, so tapping it does nothing, and the
                // time unit is passed as its code rather than the state value itself.
                when (size) {
                    "2x2" -> {
                        // Only the 2x2 preview is wrapped in a fixed 170dp box anchored top-start.
                        Box(modifier = Modifier.width(170.dp), contentAlignment = Alignment.TopStart) {
                            Item2x2(event, showBackgroundState.value, timeUnitState.value.code, {})
                        }
                    }

                    "4x3" -> {
                        Item4x3(event, showBackgroundState.value, timeUnitState.value.code, {})
                    }

                    "4x1" -> {
                        // The 4x1 preview reads only the event and ignores the background and time
                        // unit states.
                        EventListItem(event, {})
                    }

                    else -> {
                        // Any size not matched above, including "list", previews the options with
                        // the title, using an empty string when the title is null.
                        ItemList4x3(
                            titleState.value ?: "", options, showDateState.value, {}
                        )
                    }
                }
            }
            // 设置
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The layout row is given no onClick and only displays the size string.
                host.SettingItem(icon = R.drawable.baseline_constraint_24, title = "布局") {
                    Text(size)
                }
                spaceDivider()
                // 标题
                if (size == "list") {
                    // Only in list layout: tapping launches TitleLoader in scope, which suspends
                    // on the host's dialog and stores the result in titleState, so the preview
                    // title updates.
                    host.SettingItem(
                        icon = R.drawable.baseline_text_fields_24,
                        title = "标题",
                        onClick = { scope.launch(block = TitleLoader(host, titleState)) }
                    ) {
                        Text(titleState.value ?: "")
                    }
                    spaceDivider()
                }

                // 事件
                host.SettingItem(icon = Icons.Outlined.CalendarToday, title = "事件", onClick = { host.selectEvent(size) }) {
                    // List layout shows how many options there are, for example "3"; other sizes
                    // show the event title, or an empty string with no event. Tapping hands the
                    // size to host.selectEvent.
                    Text(if (size == "list") options.size.toString() else event?.title ?: "")
                }
                spaceDivider()
                // 单独的设置
                when (size) {
                    "4x1" -> {
                        // 无
                    }

                    "list" -> {
                        // 显示目标日/起始日
                        host.SettingItem(
                            icon = Icons.AutoMirrored.Outlined.EventNote,
                            title = "显示目标日/起始日",
                            onClick = { showDateState.value = !showDateState.value }
                        ) {
                            // The Switch has no handler of its own; tapping the row flips
                            // showDateState, which the list preview receives.
                            Switch(checked = showDateState.value, onCheckedChange = null)
                        }
                        spaceDivider()
                    }

                    else -> {
                        // 显示背景
                        if (event?.bg != null) host.SettingItem(
                            icon = Icons.Outlined.Wallpaper,
                            title = "显示背景",
                            onClick = { showBackgroundState.value = !showBackgroundState.value }
                        ) {
                            // This row appears only when the event has a bg; tapping it flips
                            // showBackgroundState, which the 2x2 and 4x3 previews read.
                            Switch(checked = showBackgroundState.value, onCheckedChange = null)
                        }
                        spaceDivider()
                        // 时间单位
                        if (size != "list") {
                            // dState is remembered so its value survives recomposition of this
                            // row.
                            val dState = remember { mutableStateOf(false) }
                            // Tapping the row sets dState to true; TimeUnitPicker is handed both
                            // dState and timeUnitState along with the host and event.
                            host.SettingItem(icon = Icons.Outlined.AcUnit, title = "时间单位", onClick = { dState.value = true }) {
                                TimeUnitPicker(timeUnitState, dState, host, event)
                            }
                        }
                    }
                }
            }
            // 保存
            Button(
                onClick = WidgetSaveAction(
                    size, host, widgetId, options, event, titleState, showDateState, showBackgroundState, timeUnitState
                ),
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                elevation = ButtonDefaults.buttonElevation(4.dp)
            ) {
                // The enclosing button's onClick is a WidgetSaveAction built from the size, host,
                // widgetId, options, event and the four state holders, passed as holders rather
                // than their current values.
                Text("保存")
            }
        }
    }
}
