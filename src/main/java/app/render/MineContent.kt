/*
 * Builds the settings area of one lazy list item as four rounded groups of rows, each drawn by the
 * view model's actionItem. Rows other than sort and theme receive a remembered
 * NavigationClickHandler built from the view model and a distinct code, while those two carry a
 * trailing menu instead. Current settings feed the sort label, the version repository's hideForum
 * flag decides whether the forum row appears, and stamp goes to the ad-free row's status. Inside a
 * group, spaceDivider calls sit only between rows.
 */
package app.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Sort
import androidx.compose.material.icons.outlined.AddLink
import androidx.compose.material.icons.outlined.Alarm
import androidx.compose.material.icons.outlined.AutoAwesomeMosaic
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.material.icons.outlined.Filter
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.SettingsBrightness
import androidx.compose.material.icons.outlined.Upgrade
import androidx.compose.material.icons.outlined.WebAssetOff
import androidx.compose.material.icons.outlined.Widgets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.counter.widgets.roundedClip
import app.counter.widgets.spaceDivider

import com.mimetra.app.counter.data.model.Settings

/** 「我的」页面的设置列表，由 4 组圆角 Column 组成，组内各项之间以分隔线隔开。
 *
 *  组 1: 排序方式 / 提醒时间设置 / 主题样式 / 桌面小组件
 *  组 2: 免广告特权 / 填写邀请码
 *  组 3: 背景市场 / 我的背景
 *  组 4: 讨论交流(条件) / 评分评论 / 问题反馈 / 检查更新 / 关于应用
 */
class MineContent(
    private val viewModel: MineScreen,
    private val settingsState: MutableState<Settings?>,
    private val stamp: Long,
) {
    @Composable
    operator fun invoke(inner: LazyItemScope) {
        val vm = viewModel
        // Groups are separated by the 8dp gaps of this arrangement rather than by dividers, and
        // they share 12dp of side padding.
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
            // 组 1
            Column(modifier = Modifier.fillMaxWidth().roundedClip(8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Null settings yield a null sortType, and only exactly 0 shows the event-time
                // label, so null, 1 or any other value shows creation time.
                val sortType = settingsState.value?.sortType
                val sortText = if (sortType == 0) "按事件时间" else "按创建时间"
                // No handler is passed here; the computed label goes to the trailing SortTypeMenu
                // along with the view model.
                vm.actionItem(Icons.AutoMirrored.Outlined.Sort, "排序方式", trailing = { SortTypeMenu(sortText, vm) })
                spaceDivider()
                // Keyed on vm, the handler is built once and reused across recompositions until a
                // different view model instance arrives.
                val onAlarm = remember(vm) { NavigationClickHandler(vm, 19) }
                vm.actionItem(Icons.Outlined.Alarm, "提醒时间设置", onAlarm)
                spaceDivider()
                vm.actionItem(Icons.Outlined.SettingsBrightness, "主题样式", trailing = { ThemeStyleMenu(vm) })
                spaceDivider()
                val onWidgets = remember(vm) { NavigationClickHandler(vm, 1) }
                vm.actionItem(Icons.Outlined.Widgets, "桌面小组件", onWidgets)
            }
            // 组 2
            Column(modifier = Modifier.fillMaxWidth().roundedClip(8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                val onWebAsset = remember(vm) { NavigationClickHandler(vm, 2) }
                // The trailing MineStatusRow gets the stamp passed into this class, along with the
                // view model.
                vm.actionItem(Icons.Outlined.WebAssetOff, "免广告特权 \uD83C\uDF81", onWebAsset, { MineStatusRow(stamp, vm) })
                spaceDivider()
                val onAddLink = remember(vm) { NavigationClickHandler(vm, 3) }
                vm.actionItem(Icons.Outlined.AddLink, "填写邀请码", onAddLink)
            }
            // 组 3
            Column(modifier = Modifier.fillMaxWidth().roundedClip(8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                val onAutoAwesome = remember(vm) { NavigationClickHandler(vm, 0) }
                // This row pairs its handler with a trailing NewBadge.
                vm.actionItem(Icons.Outlined.AutoAwesomeMosaic, "背景市场 \uD83D\uDD25", onAutoAwesome, { NewBadge() })
                spaceDivider()
                val onFilter = remember(vm) { NavigationClickHandler(vm, 8) }
                vm.actionItem(Icons.Outlined.Filter, "我的背景", onFilter)
            }
            // 组 4
            Column(modifier = Modifier.fillMaxWidth().roundedClip(8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // 标志为 true 时隐藏讨论交流入口
                if (!vm.versionRepo.hideForum.value) {
                    // Because this remember sits inside the condition, hiding the forum drops the
                    // cached handler and showing it again creates a new one.
                    val onForum = remember(vm) { NavigationClickHandler(vm, 9) }
                    vm.actionItem(Icons.Outlined.Forum, "讨论交流", onForum)
                    // The divider is tied to the forum row, so hiding it leaves no stray divider
                    // above the rating row.
                    spaceDivider()
                }
                val onFavorite = remember(vm) { NavigationClickHandler(vm, 12) }
                vm.actionItem(Icons.Outlined.FavoriteBorder, "评分评论", onFavorite)
                spaceDivider()
                val onFeedback = remember(vm) { NavigationClickHandler(vm, 16) }
                vm.actionItem(Icons.Outlined.Feedback, "问题反馈", onFeedback)
                spaceDivider()
                val onUpgrade = remember(vm) { NavigationClickHandler(vm, 17) }
                vm.actionItem(Icons.Outlined.Upgrade, "检查更新", onUpgrade)
                spaceDivider()
                val onInfo = remember(vm) { NavigationClickHandler(vm, 18) }
                // The final row of each group has no divider after it.
                vm.actionItem(Icons.Outlined.Info, "关于应用", onInfo)
            }
        }
    }
}
