/*
 * Decides which coupon offer to show a signed-in, non-VIP user, and manages that user's claimed
 * coupons through Parse queries. getCouponStatus first calls pickBestCoupon, which reads claimed
 * coupons through loadUserCoupons. Only when no usable claimed coupon exists does it query for a
 * new campaign coupon, leaving out ids already in cachedCoupons. cachedCoupons is shared state
 * filled by loadUserCoupons and reused without a network call until a forced reload, which
 * claimCoupon triggers after a successful save. Times come from ServerClock rather than the device
 * clock.
 */
package app.counter.auth

import android.os.SystemClock
import app.counter.event.GalleryUtil
import app.counter.event.awaitTaskResult
import app.counter.event.GalleryUtil.findAllSuspend
import app.counter.result.copyWithData
import app.counter.result.newFailure
import app.counter.result.successResult
import com.parse.ParseACL
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.mimetra.app.counter.data.model.Coupon
import com.mimetra.app.counter.data.model.UserCoupon
import com.mimetra.app.counter.data.parse.ParseCoupon
import com.mimetra.app.counter.data.parse.ParseUserCoupon
import com.mimetra.app.counter.data.parse.asModel
import java.util.Date

class CouponRepository(private val timeRepo: ServerClock, private val userRepo: UserRepository) {
    /**
     * Server-time millis of the last call that passed the hourly check; it is written before any
     * query runs, so a query that then fails still counts toward the hour.
     */
    private var lastQueryCouponSuccessTime by storeD("last_query_coupon_success_time", 0L)
    /**
     * Device uptime of the last successful user-coupon load; zero means nothing has loaded yet,
     * which is what lets the first call reach the network.
     */
    private var lastQueryTime: Long = 0
    val cachedCoupons = mutableListOf<UserCoupon>()

    suspend fun getCouponStatus(): TotalResult {
        val cur = userRepo.currentUser.value ?: return newFailure(-1, "")
        if (userRepo.isVip()) return newFailure(-2, "")
        val now = timeRepo.getServerTime()
        // At most one coupon query per hour
        if (lastQueryCouponSuccessTime > now - 60 * 60 * 1000L) return newFailure(-4, "")
        lastQueryCouponSuccessTime = now
        // This call also fills cachedCoupons, which the exclusion filter in the campaign query
        // below depends on.
        val exits = pickBestCoupon(null)
        val exitsCoupon = exits.takeIf { it.success }?.data as UserCoupon?
        if (exitsCoupon != null) {
            // Integer division truncates: a coupon expiring in 90 minutes gives 5,400,000 /
            // 3,600,000 = 1 hour, and the amount is divided by 100 for the text, so 500 shows as
            // 5.
            val hourLeft = (exitsCoupon.expiredAt.time - timeRepo.getServerTime()) / 3600000
            return successResult(
                exitsCoupon.coupon.copy(
                    description = "您有一张${exitsCoupon.coupon.amount / 100}元优惠券将在${hourLeft}小时后过期，请您尽快使用。",
                    vip = true
                )
            )
        }
        val nowDate = Date(now)
        // Whole days since the account was created, truncated; an account 36 hours old counts as 1
        // day, and the query keeps only coupons whose minLoginDays is below that.
        val days = (nowDate.time - cur.createdAt.time) / (86400000)
        val coupons = ParseQuery(ParseCoupon::class.java)
            .whereLessThan("startDate", nowDate)
            .whereGreaterThan("endDate", nowDate)
            .whereLessThan("minLoginDays", days)
            .whereNotContainedIn("objectId", cachedCoupons.map { it.coupon.id })
            .orderByDescending("amount")
            .getFirstInBackground()
            .awaitTaskResult(10000L)
        return if (coupons.success) {
            val coupon = coupons.data as ParseCoupon?
            successResult(coupon?.asModel)
        } else {
            coupons.copyWithData(null)
        }
    }

    suspend fun pickBestCoupon(price: Int?): TotalResult {
        if (userRepo.currentUser.value == null) return newFailure(-1, "")
        val userCoupons = loadUserCoupons(false)
        val list = if (userCoupons.success) {
            userCoupons.data as List<UserCoupon>?
        } else {
            return newFailure(-1, "查询失败")
        } ?: return newFailure(-1, "查询失败")
        val nowDate = Date(timeRepo.getServerTime())
        // Without a price the cap is 999999, so nearly any minimum price passes; only coupons with
        // no order that have not expired count, and the largest amount wins.
        val coupon = list.filter {
            it.order == null && it.coupon.minPrice <= (price ?: 999999) && it.expiredAt.after(nowDate)
        }.maxByOrNull {
            it.coupon.amount
        }
        return coupon?.let { successResult(it) } ?: newFailure(-2, "没有可用的优惠券")
    }

    suspend fun loadUserCoupons(force: Boolean): TotalResult {
        if (userRepo.currentUser.value == null) return newFailure(-1, "")
        // Any earlier successful load is served from the cache; only force bypasses it.
        if (!force && lastQueryTime > 0) {
            return successResult(cachedCoupons)
        }
        val query = ParseQuery(ParseUserCoupon::class.java)
            .include("coupon")
            .include("order")
        val result = query.findAllSuspend()
        return if (result.success) {
            // The cache is cleared only on success, so a failed query leaves the previous coupons
            // in place.
            cachedCoupons.clear()
            val items = result.data as List<ParseUserCoupon>?
            if (items != null) {
                cachedCoupons.addAll(items.map { item -> item!!.asModel })
            }
            lastQueryTime = SystemClock.elapsedRealtime()
            successResult(cachedCoupons)
        } else {
            result.copyWithData(null)
        }
    }

    suspend fun claimCoupon(coupon: Coupon): TotalResult {
        if (userRepo.currentUser.value == null) return newFailure(-1, "")
        val userCoupon = ParseUserCoupon()
        userCoupon.objectId = GalleryUtil.randomUuid()
        userCoupon.acl = ParseACL(ParseUser.getCurrentUser())
        userCoupon.coupon = ParseObject.createWithoutData(ParseCoupon::class.java, coupon.id)
        // period is in hours: a period of 48 sets expiry 172,800,000 ms after the current server
        // time.
        userCoupon.expiredAt = Date(timeRepo.getServerTime() + coupon.period * (3600000))
        val result = userCoupon.saveInBackground().awaitTaskResult(10000L)
        if (result.success) {
            // Refresh the cached coupons after a successful claim
            loadUserCoupons(true)
        }
        // The reload's own result is ignored; the returned value reflects only the save.
        return result.copyWithData(Unit)
    }
}
