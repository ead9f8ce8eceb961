/*
 * Renders one of several small pieces of Compose UI, chosen by the module number fixed at
 * construction, behind a single three-argument function object. On each call, invoke casts its
 * arguments to a layout scope, the Composer and an Int of change flags, then asks the composer
 * whether the body must run; if not, it calls skipToGroupEnd. When the body runs, a trace section
 * is opened only while tracing is active, the content is emitted through runContent, and the
 * section is closed afterwards. Six branches emit a single Text, two wrap one Text in a Row, one
 * lays out an icon beside a text, and three emit nothing.
 */
@file:OptIn(InternalComposeApi::class)

package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Shared body of several composable lambdas, selected by module.
@Suppress("UNUSED_VARIABLE")
class ComposableLambdaSwitch2(val module: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Arguments must arrive as scope, Composer, flags. For modules 0 to 11, a wrong scope type for
     * the selected module, a non-Composer second argument or a non-Int third argument throws
     * ClassCastException before the composer is touched. Every branch that returns normally
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // module never changes after construction, so one instance always renders the same branch.
        // Modules 0, 1, 5, 7, 8, 9, 10 and 11 expect a RowScope, and modules 2, 3, 4 and 6 expect
        // a LazyGridItemScope.
        when (module) {
            0 -> {
                val e = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Only bits 0 and 4 of changed are examined. The first argument is false only when
                // bit 4 is set and bit 0 is clear: changed = 16 gives 16 and 17 = 16, which equals
                // 0b10000, so false, while changed = 17 or 0 gives true. Bit 0 is also passed on
                // its own, so 16 passes 0 and 17 passes 1.
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 1)) {
                    // Both trace calls sit behind isTraceInProgress, so no trace work happens
                    // otherwise. The start call carries this branch's fixed key, the incoming
                    // flags and a label, and must be matched by the traceEventEnd below.
                    if (isTraceInProgress()) {
                        traceEventStart(-834515207, changed, -1, "com.mimetra.app.counter.ui.others.ComposableSingletons\$UserEditKt.lambda\$-834515207.<anonymous> (UserEdit.kt:289)")
                    }
                    // runContent invokes the composable block directly as a function of (Composer,
                    // Int), forwarding this call's composer and the same changed flags. This is
                    // what lets the non-composable invoke emit UI. A block without that shape
                    // makes the cast fail at runtime.
                    runContent(composer, changed) {
                        Text(
                            text = "退出登录",
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                    // Closing the section only after the content keeps start and end paired, so
                    // everything emitted above falls inside this branch's trace section.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On the skip path the composer must still be moved past this group so that
                    // previously emitted UI is kept and later groups stay aligned. No trace
                    // section is opened here.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Module 1 emits nothing. When it executes, it only opens and closes a trace section,
            // yet it still consults shouldExecute and skips like the other branches.
            1 -> {
                val e = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2004646344, changed, -1, "com.mimetra.app.counter.ui.others.ComposableSingletons\$WebPageKt.lambda\$-2004646344.<anonymous> (WebPage.kt:133)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Grid-item modules cast the first argument to LazyGridItemScope, so passing a
                // RowScope receiver here throws ClassCastException.
                val e = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1539990824, changed, -1, "com.mimetra.app.counter.ui.widgetsEditor.ComposableSingletons\$WidgetChooseKt.lambda\$-1539990824.<anonymous> (WidgetChoose.kt:70)")
                    }
                    runContent(composer, changed) {
                        // fillMaxWidth lets TextAlign.Center center the text across the whole cell
                        // rather than within the text's own width. The 8dp vertical padding
                        // separates it from neighbouring items.
                        Text(
                            text = "未添加任何小组件",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                            color = MaterialTheme.colorScheme.outline,
                            style = MaterialTheme.typography.titleSmall,
                            textAlign = TextAlign.Center,
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val e = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(120887037, changed, -1, "com.mimetra.app.counter.ui.widgetsEditor.ComposableSingletons\$WidgetChooseKt.lambda\$120887037.<anonymous> (WidgetChoose.kt:80)")
                    }
                    runContent(composer, changed) {
                        // This uses the same full-width, centered, outline-colored style as
                        // modules 2 and 4; only the label differs. A style change meant for all
                        // three must be made in each branch.
                        Text(
                            text = "已添加的小组件：",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                            color = MaterialTheme.colorScheme.outline,
                            style = MaterialTheme.typography.titleSmall,
                            textAlign = TextAlign.Center,
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val e = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1238565126, changed, -1, "com.mimetra.app.counter.ui.widgetsEditor.ComposableSingletons\$WidgetChooseKt.lambda\$1238565126.<anonymous> (WidgetChoose.kt:194)")
                    }
                    runContent(composer, changed) {
                        Text(
                            text = "请选择要添加的小组件类型：",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                            color = MaterialTheme.colorScheme.outline,
                            style = MaterialTheme.typography.titleSmall,
                            textAlign = TextAlign.Center,
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val e = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(129529914, changed, -1, "com.mimetra.app.counter.ui.widgetsEditor.ComposableSingletons\$WidgetEventsKt.lambda\$129529914.<anonymous> (WidgetEvents.kt:172)")
                    }
                    runContent(composer, changed) {
                        // Arrangement.spacedBy only inserts gaps between children, so with this
                        // single Text the 8dp has no visible effect until a second child is added.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = "确认",
                                style = MaterialTheme.typography.labelLarge,
                            )
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val e = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1697580582, changed, -1, "com.mimetra.app.counter.ui.widgetsEditor.ComposableSingletons\$WidgetItemsKt.lambda\$1697580582.<anonymous> (WidgetItems.kt:377)")
                    }
                    // Like module 1, module 6 emits no content between the trace calls.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val e = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-277959132, changed, -1, "com.mimetra.app.counter.ui.widgetsEditor.ComposableSingletons\$WidgetSettingKt.lambda\$-277959132.<anonymous> (WidgetSetting.kt:374)")
                    }
                    runContent(composer, changed) {
                        // This Row has the same single-child layout as in module 5, so its 8dp
                        // spacing likewise applies only once more children are added.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // onPrimary is the theme color for content drawn on the primary color.
                            // Module 10 instead draws the same label in primary itself.
                            Text(
                                text = "保存",
                                color = MaterialTheme.colorScheme.onPrimary,
                                style = MaterialTheme.typography.labelLarge,
                            )
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Module 8 also emits nothing when executed, apart from the optional trace section.
            8 -> {
                val e = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1961412682, changed, -1, "com.mimetra.app.counter.widgets.ComposableSingletons\$AppBarsKt.lambda\$1961412682.<anonymous> (AppBars.kt:29)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val e = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1064798118, changed, -1, "com.mimetra.app.counter.widgets.ComposableSingletons\$BgPickerKt.lambda\$-1064798118.<anonymous> (BgPicker.kt:231)")
                    }
                    runContent(composer, changed) {
                        // With no color or style given, this Text takes its color and text style
                        // from the surrounding composition, so it follows whatever container
                        // invokes this lambda.
                        Text(
                            text = "确认",
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val e = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1859438236, changed, -1, "com.mimetra.app.counter.widgets.ComposableSingletons\$BgSettingKt.lambda\$-1859438236.<anonymous> (BgSetting.kt:222)")
                    }
                    runContent(composer, changed) {
                        // This uses the same primary color and labelLarge style as module 0, so
                        // the two labels look alike.
                        Text(
                            text = "保存",
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val e = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1530708943, changed, -1, "com.mimetra.app.counter.widgets.ComposableSingletons\$EmptyDataKt.lambda\$-1530708943.<anonymous> (EmptyData.kt:51)")
                    }
                    runContent(composer, changed) {
                        // spacedBy with CenterHorizontally puts 12dp between the icon and the
                        // text, and centers the pair whenever the Row is given more width than it
                        // needs. Vertical centering aligns the icon with the text line.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A null contentDescription makes accessibility services treat the
                            // icon as decorative and rely on the adjacent text.
                            Icon(
                                imageVector = Icons.Outlined.Add,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.outline,
                            )
                            // The icon tint and the text color both use outline, so the row reads
                            // as one muted element.
                            Text(
                                text = "添加事件",
                                color = MaterialTheme.colorScheme.outline,
                            )
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Modules 12 and up were the runtime's slot-table operations that the shrinker merged in;
                // the app uses modules 0 to 11.
                return Unit
            }
        }
    }

    // Runs composable content with the composer and change flags this lambda receives
    @Suppress("UNCHECKED_CAST")
    private fun runContent(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as Any as ((Composer, Int) -> Unit))(composer, changed)
    }
}
