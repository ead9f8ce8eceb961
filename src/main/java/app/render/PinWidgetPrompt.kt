/*
 * Asks the launcher to pin the calendar widget and then shows a dialog with steps for adding it by
 * hand. The dialog names the widget through GalleryUtil.daysKey. It appears whether or not pinning
 * works.
 */
package app.render

import android.os.Build
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.mimetra.app.counter.appwidgets.receivers.CalendarWidgetReceiver
import app.counter.event.GalleryUtil
import kotlinx.coroutines.CoroutineScope

class PinWidgetPrompt(
    private val viewModel: CalendarViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val manager = GlanceAppWidgetManager(viewModel.activity)
        // Widget pinning requests exist only from API 26, so older devices get only the dialog.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.requestPinGlanceAppWidget(CalendarWidgetReceiver::class.java)
        }
        val s = "如果桌面组件添加失败，请按如下操作手动添加：手机桌面->长按空白处(或双指缩放屏幕)->添加小工具(服务卡片)->找到[" +
            GalleryUtil.daysKey + "]并添加"
        viewModel.showConfirmDialog(
            "操作提示",
            s,
            "好的",
            null
        )
    }
}
