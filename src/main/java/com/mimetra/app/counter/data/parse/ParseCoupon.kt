package com.mimetra.app.counter.data.parse

import com.mimetra.app.counter.data.model.Coupon
import com.mimetra.app.counter.data.model.PayOrder
import com.mimetra.app.counter.data.model.UserCoupon
import com.parse.ParseClassName
import com.parse.ParseObject
import java.util.Date

/** A coupon offer, readable by everyone; startDate, endDate and minLoginDays decide who gets it. */
@ParseClassName("Coupon")
class ParseCoupon : ParseObject() {
    val name: String get() = getString("name") ?: ""
    val amount: Int get() = getInt("amount")
    val minPrice: Int get() = getInt("minPrice")
    val period: Int get() = getInt("period")
    val description: String get() = getString("description") ?: ""
}

val ParseCoupon.asModel: Coupon
    get() = Coupon(objectId, name, amount, minPrice, period, description)

/** A coupon a user claimed; order points at the payment it was used for. */
@ParseClassName("UserCoupon")
class ParseUserCoupon : ParseObject() {
    var coupon: ParseCoupon?
        get() = getParseObject("coupon") as ParseCoupon?
        set(value) = putOrRemove("coupon", value)
    val order: ParseObject? get() = getParseObject("order")
    var expiredAt: Date
        get() = getDate("expiredAt") ?: Date(0)
        set(value) = put("expiredAt", value)
}

val ParseUserCoupon.asModel: UserCoupon
    get() = UserCoupon(
        id = objectId,
        coupon = coupon!!.asModel,
        order = order?.takeIf { it.isDataAvailable }?.let { PayOrder(it.objectId, it.getInt("state")) },
        expiredAt = expiredAt,
    )
