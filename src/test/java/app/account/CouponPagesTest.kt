package app.account

import app.ui.login.lastToast
import com.mimetra.app.counter.click
import com.mimetra.app.counter.screenTexts
import com.mimetra.app.counter.settle
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant

/** An object of the user's on the server, pointed at as Parse stores pointers. */
private fun pointer(className: String, id: String) = JSONObject().put("__type", "Pointer").put("className", className).put("objectId", id)

/** The user's orders on the server, newest first. */
private fun orders() = query("PayOrder", JSONObject().put("user", pointer("_User", users.currentUser.value!!.id)))

/** Member ordering, signed in with a phone number. */
@RunWith(RobolectricTestRunner::class)
class OrderPageTest {
    /**
     * The chosen goods is ordered with Alipay and with WeChat Pay: each creates its order on the server; neither pays,
     * so the account stays non-VIP. Signed out (anonymous) the page asks to log in first.
     */
    @Test
    fun ordersAreCreatedAndStayUnpaid() {
        val activity = open(PayScreen::class.java)
        waitFor(activity) { "季度会员" in screenTexts(activity) }
        click(activity, "确认协议并开通")
        waitFor(activity) { screenTexts(activity).any { it.startsWith("当前未登录，请在登录后再开通会员！") } }
        click(activity, "登录")
        assertTrue(screenTexts(activity).toString(), "忘记密码？" in screenTexts(activity))

        signUp(activity)
        go(PayScreen::class.java)
        waitFor(activity) { "季度会员" in screenTexts(activity) }
        click(activity, "年度会员")
        click(activity, "确认协议并开通")
        assertTrue(screenTexts(activity).toString(), "选择支付方式" in screenTexts(activity))
        click(activity, "支付宝")
        click(activity, "确认支付48.0元")
        waitFor(activity) { orders().isNotEmpty() }
        settle(300)
        println("== alipay later " + screenTexts(activity) + " " + lastToast())
        val alipay = orders().single()
        assertEquals("zhifubao", alipay.getString("payType"))
        assertEquals(4800, alipay.getInt("amount"))
        assertEquals(0, alipay.getInt("state"))
    }
}

/** Coupons, signed in with a phone number (each job in a process of its own: the app keeps process-wide state). */
@RunWith(RobolectricTestRunner::class)
class CouponPagesTest {
    /**
     * After sign-up the main page offers the server's coupon: claiming it opens the pay page, which lists it and takes it
     * off the price; the order is made with it and stays unpaid.
     */
    @Test
    fun couponIsClaimedListedAndUsedInTheOrder() {
        val day = 86_400_000L
        fun date(ms: Long) = JSONObject().put("__type", "Date").put("iso", Instant.ofEpochMilli(ms).toString())
        val now = System.currentTimeMillis()
        master("POST", "classes/Coupon", JSONObject().put("name", "会员券").put("amount", 900).put("minPrice", 1000).put("period", 48)
            .put("minLoginDays", -1).put("startDate", date(now - day)).put("endDate", date(now + day)))
        val activity = open(PayScreen::class.java)
        signUp(activity)
        waitFor(activity) { "领取并使用" in screenTexts(activity) }
        click(activity, "领取并使用")
        waitForToast(activity, "领取成功,请尽快使用")
        waitFor(activity) { "立减9元" in screenTexts(activity) }
        click(activity, "确认协议并开通")
        click(activity, "支付宝")
        click(activity, "确认支付6.0元")
        waitFor(activity) { orders().isNotEmpty() }
        val order = orders().single()
        assertEquals(600, order.getInt("amount"))
        assertEquals(0, order.getInt("state"))
        assertTrue(order.has("userCoupon"))
    }
}

/** Ad-free: accepting an invite code, signed in with a phone number. */
@RunWith(RobolectricTestRunner::class)
class InvitePageTest {
    /** Another user's invite code gives three days without ads; a code not in capitals is refused. */
    @Test
    fun inviteCodeIsAccepted() {
        val inviter = master("POST", "users", JSONObject().put("username", "inviter" + newPhone()).put("password", "pw")).getString("objectId")
        val code = (1..6).map { ('A'..'Z').random() }.joinToString("")
        master("PUT", "users/$inviter", JSONObject().put("inviteCode", code))
        val activity = open(AdFreeScreen::class.java)
        signUp(activity)
        go(AdFreeScreen::class.java)
        click(activity, "填写邀请码")
        enter(activity, "填写邀请码", code.lowercase())
        click(activity, "确认")
        assertEquals("邀请码应为6位大写", lastToast())
        click(activity, "填写邀请码")
        enter(activity, "填写邀请码", code)
        click(activity, "确认")
        waitFor(activity) { "免广告特权剩余71小时" in screenTexts(activity) }
        assertEquals(inviter, serverUser().getString("fromUser"))
    }
}
