package app.account

import app.counter.ui3.MainScreen
import app.ui.login.lastToast
import app.ui.login.type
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
     * From the main page, the chosen goods is ordered with WeChat Pay and with Alipay: each creates its order on the
     * server; neither pays, so the account stays non-VIP. Signed out (anonymous) the page asks to log in first.
     */
    @Test
    fun ordersAreCreatedAndStayUnpaid() {
        val activity = open(MainScreen::class.java)
        go(PayScreen::class.java)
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
        waitFor(activity) { "选择支付方式" in screenTexts(activity) }
        click(activity, "确认支付48.0元")
        waitForToast(activity, "支付失败") // no WeChat app: WeChat Pay answers unpaid
        assertEquals("weixin", orders().single().getString("payType"))

        click(activity, "确认协议并开通")
        waitFor(activity) { "选择支付方式" in screenTexts(activity) }
        click(activity, "支付宝")
        click(activity, "确认支付48.0元")
        waitFor(activity) { orders().size == 2 }
        val alipay = orders().first()
        assertEquals("zhifubao", alipay.getString("payType"))
        assertEquals(4800, alipay.getInt("amount"))
        assertTrue(orders().all { it.getInt("state") == 0 })
        assertTrue("您当前为非会员状态" in screenTexts(activity))
    }
}

/** Coupons, signed in with a phone number (each job in a process of its own: the app keeps process-wide state). */
@RunWith(RobolectricTestRunner::class)
class CouponPagesTest {
    /**
     * The main page offers the server's coupon: claiming it opens the pay page, which lists it and takes it off the
     * price; once signed in, the order is made with it and stays unpaid.
     */
    @Test
    fun couponIsClaimedListedAndUsedInTheOrder() {
        val day = 86_400_000L
        fun date(ms: Long) = JSONObject().put("__type", "Date").put("iso", Instant.ofEpochMilli(ms).toString())
        val now = System.currentTimeMillis()
        master("POST", "classes/Coupon", JSONObject().put("name", "会员券").put("amount", 900).put("minPrice", 1000).put("period", 48)
            .put("minLoginDays", -1).put("startDate", date(now - day)).put("endDate", date(now + day)))
        val activity = open(MainScreen::class.java)
        waitFor(activity) { "领取并使用" in screenTexts(activity) }
        click(activity, "领取并使用")
        waitForToast(activity, "领取成功,请尽快使用")
        // The page preselects goods[sortIndex] of the first above minPrice; the shared server holds each goods twice,
        // so the quarter (the one the coupon's 10元 minimum fits) is chosen by hand.
        waitFor(activity) { "季度会员" in screenTexts(activity) }
        click(activity, "季度会员")
        waitFor(activity) { "立减9元" in screenTexts(activity) }

        signUp(activity) // the phone is bound to this (anonymous) account, whose coupon it is
        go(PayScreen::class.java)
        waitFor(activity) { "季度会员" in screenTexts(activity) }
        click(activity, "季度会员")
        waitFor(activity) { "立减9元" in screenTexts(activity) }
        click(activity, "确认协议并开通")
        waitFor(activity) { "选择支付方式" in screenTexts(activity) }
        click(activity, "确认支付6.0元")
        waitForToast(activity, "支付失败")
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
        type(activity, "填写邀请码", code.lowercase())
        click(activity, "确认")
        assertEquals("邀请码应为6位大写", lastToast())
        click(activity, "填写邀请码")
        type(activity, "填写邀请码", code)
        click(activity, "确认")
        waitFor(activity) { "免广告特权剩余71小时" in screenTexts(activity) }
        assertEquals(inviter, serverUser().getString("fromUser"))
    }
}
