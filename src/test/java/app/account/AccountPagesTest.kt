package app.account

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Context
import app.ui.login.lastToast
import app.ui.login.openPage
import app.ui.login.press
import app.ui.login.toggle
import app.ui.login.type
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mimetra.app.counter.click
import com.mimetra.app.counter.nodes
import com.mimetra.app.counter.screenTexts
import com.mimetra.app.counter.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog

/** The account's pages, each opened as the app navigates to it, with the anonymous account of the first start. */
@RunWith(RobolectricTestRunner::class)
class AccountPagesTest {
    /** About: the personalised-ads switch turns off after its confirmation; the privacy policy opens as a web page. */
    @Test
    fun aboutTurnsPersonalisedAdsOffAndOpensThePolicy() {
        val activity = openPage(AboutAppScreen::class.java)
        toggle(activity)
        click(activity, "确定")
        settle(50)
        assertEquals("个性化广告推荐已关闭", lastToast())
        press(activity, "《隐私政策》")
        assertTrue(screenTexts(activity).toString(), "隐私政策" in screenTexts(activity))
    }

    /** Feedback is saved on the server and the page thanks the user. */
    @Test
    fun feedbackIsSubmitted() {
        val activity = openPage(QuestionScreen::class.java)
        type(activity, "问题描述", "打开分类时闪退")
        press(activity, "提交")
        repeat(200) { if (lastToast() == null) settle() }
        assertEquals("提交成功，感谢您的反馈", lastToast())
    }

    /** Setting today's reminder time schedules the daily alarm. */
    @Test
    fun dailyReminderSchedulesTheAlarm() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true) // the user's grant of SCHEDULE_EXACT_ALARM
        val activity = openPage(ClockScreen::class.java)
        press(activity, "今天闹钟时间")
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(7, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(20)
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertNotNull(alarms.nextScheduledAlarm)
        // With today's alarm on, the tomorrow row takes taps and opens a time picker of its own.
        val tomorrow = nodes(activity).single { "明天闹钟时间" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertFalse(SemanticsProperties.Disabled in tomorrow.parent!!.config)
        press(activity, "明天闹钟时间")
        assertNotSame(picker, ShadowDialog.getLatestDialog())
    }

    /** Ad-free: the user's invite code is fetched and shown, and shared as an image. */
    @Test
    fun inviteCodeIsShownAndShared() {
        val activity = openPage(AdFreeScreen::class.java)
        settle(100)
        assertTrue(screenTexts(activity).toString(), "我的邀请码" in screenTexts(activity))
        press(activity, "分享邀请码")
        settle(100)
        assertNotNull(shadowOf(activity).nextStartedActivity)
    }

    /** Pay: the goods come from the server (GoodsRepository) and the account stays as the server has it, not VIP. */
    @Test
    fun payShowsTheServersGoodsAndNoVip() {
        val activity = openPage(PayScreen::class.java)
        repeat(200) { if (screenTexts(activity).none { it.startsWith("限时") && it.endsWith("折") }) settle() }
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).any { it.startsWith("限时") && it.endsWith("折") })
        assertTrue("您当前为非会员状态" in screenTexts(activity))
    }
}
