/*
 * Asks the launcher to pin a Glance widget whose receiver class is chosen by size, then shows a
 * confirmation dialog with steps for adding the widget by hand. The dialog is shown whether or not
 * a pin request was made. PinWidgetCoroutine wraps the same call as a suspend invokable object
 * bound to one settings page and one size.
 */
package app.counter.lambdas

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.counter.event.GalleryUtil
import com.mimetra.app.counter.appwidgets.receivers.AppWidget
import com.mimetra.app.counter.appwidgets.receivers.ListWidgetReceiver
import com.mimetra.app.counter.appwidgets.receivers.WidgetReceiver2x2
import com.mimetra.app.counter.appwidgets.receivers.WidgetReceiver4x3

internal suspend fun WidgetSettingContent2.pinWidget(widgetSize: String) {
    val glanceAppWidgetManager = GlanceAppWidgetManager(activity)
    // Pin requests need Android O or later; older releases skip straight to the hint dialog.
    if (SDK_INT >= O) {
        // Unknown sizes fall back to the list widget
        val receiver: Class<out GlanceAppWidgetReceiver> = when (widgetSize) {
            "4x1" -> AppWidget::class.java
            "2x2" -> WidgetReceiver2x2::class.java
            "4x3" -> WidgetReceiver4x3::class.java
            else -> ListWidgetReceiver::class.java
        }
        // requestPinGlanceAppWidget is a suspend call, which is why pinWidget must be suspend.
        glanceAppWidgetManager.requestPinGlanceAppWidget(receiver)
    }

    // The hint names the widget by GalleryUtil.daysKey so the user can find it in the launcher's
    // widget list.
    val tip = buildString {
        append("如果桌面组件添加失败，请按如下操作手动添加：")
        append("手机桌面->长按空白处(或双指缩放屏幕)->添加小工具(服务卡片)->找到[")
        append(GalleryUtil.daysKey)
        append("]并添加")
    }
    showConfirmDialog("操作提示", tip, "好的")
}

/** pinWidget in the form the widget save action (ui2.WidgetCallback) starts it. */
internal class PinWidgetCoroutine(val setupState: WidgetSettingContent2, val widgetKind: String) {
    suspend operator fun invoke() = setupState.pinWidget(widgetKind)
}
