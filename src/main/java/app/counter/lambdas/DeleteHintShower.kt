/*
 * Suspend block that, when launched, asks the host to show a fixed confirm message with a null
 * cancel text.
 */
package app.counter.lambdas

import app.counter.lambdas.WidgetSettingContent2
import kotlinx.coroutines.CoroutineScope

class DeleteHintShower(val host: WidgetSettingContent2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.showConfirmDialog(
            message = "在桌面长按小组件即可删除小组件", cancelText = null
        )
    }
}
