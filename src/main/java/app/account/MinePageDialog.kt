/*
 * Shows a dialog in one of two variants, chosen by index. Index 0 asks the user for a five-star
 * rating, and any other value asks them to join a group chat to give feedback. The key, title,
 * buttons, first-line text indent and confirm behaviour all branch on that same index.
 */
package app.account

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.sp
import app.counter.widgets.DialogItem

class MinePageDialog(val index: Int) : DialogItem() {
    /**
     * Only the rating variant gets a fixed key, and the other falls back to DialogItem's default.
     */
    override val key: String? get() = if (index == 0) "CommentDialog" else super.key
    override val title = if (index == 0) "五星鼓励" else "问题反馈"
    override val positiveText = if (index == 0) "支持一下" else "加入群聊"
    override val negativeText = if (index == 0) "我要反馈" else "取消"
    override val isCancelable = true

    @Composable
    override fun ColumnScope.Content() {
        Text(
            when (index) {
                0 -> "非常感谢您对『mDays』的使用和支持，如果您觉得产品还不错的话，希望能前往应用市场给我们一个五星好评⭐，您的鼓励将是我们继续努力的方向和动力💪。\n如果您对我们的产品有任何不满意的地方，也欢迎随时给我们反馈您宝贵的意见和建议。\n再次感谢~🙏"
                else -> "为能快速有效的解决您在使用软件过程中遇到的问题，请您加入QQ群聊反馈，我们会第一时间为您解决！"
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = if (index == 0) MaterialTheme.typography.bodyMedium.copy(textIndent = TextIndent(firstLine = 28.sp))
            else MaterialTheme.typography.bodyMedium,
        )
    }

    override fun cancel() {
        if (index == 0) dismiss(false)
        else dismiss(false)
    }

    override fun confirm() {
        if (index == 0) dismiss(true)
        else {
            // Starts an activity for a fixed URI. Any exception, such as no app being able to
            // handle it, is ignored, and the dialog is closed as confirmed either way.
            val Activity = page.activity
            val intent = Intent()
            intent.data =
                Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DQQ_GROUP_KEY")
            try {
                Activity.startActivity(intent)
            } catch (e: Exception) {
            }
            dismiss(true)
        }
    }
}
