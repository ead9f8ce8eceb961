package com.mimetra.app.counter.data.model

import java.util.Date

/** A purchasable item; prices are in cents. */
data class Goods(
    val id: String,
    val name: String,
    val description: String,
    val price: Int,
    val originPrice: Int,
    val sortIndex: Int,
)

/** A coupon offer; amount and minPrice in cents, period in hours. */
data class Coupon(
    val id: String,
    val name: String,
    val amount: Int,
    val minPrice: Int,
    val period: Int,
    val description: String = "",
    val vip: Boolean = false,
) {
    /** The user holds it already (CouponRepository.getCouponStatus marks an owned coupon with vip). */
    val isFromUser: Boolean get() = vip
}

/** A coupon the user holds; order is set once it paid for one. */
data class UserCoupon(
    val id: String,
    val coupon: Coupon,
    val order: PayOrder?,
    val expiredAt: Date,
)

/** A payment order; state 2 means paid. */
data class PayOrder(val id: String, val state: Int)

/** WeChat pay request parameters as the server signs them. */
data class WxPayData(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val `package`: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String,
)

/** The prepay answer: the order id and the data for the chosen pay SDK. */
data class Prepay(val orderId: String, val zfbData: String?, val wxData: WxPayData?)
