package app.account

import com.mimetra.app.counter.data.model.UserCoupon
import androidx.compose.runtime.MutableState
import com.mimetra.app.counter.data.model.Goods

/**
 * Loads the member goods and picks a default selection against the best coupon.
 */
internal suspend fun selectBestGoods(
    nav: CouponListDestination,
    goodsList: MutableState<List<Goods>?>,
    selectedGoods: MutableState<Goods?>
) {
    val goodsResp = nav.paymentRepo.getGoods("会员")
    goodsList.value = goodsResp.data
    goodsList.value?.also { goods ->
        nav.couponRepo.pickBestCoupon(null).also { c ->
            nav.selectedCoupon.value = c.data as UserCoupon?
        }
        // With minPrice 30 and prices 10, 25, 40, this matches 40. With no coupon the bound is
        // 99999.
        val bestGoods = goods.firstOrNull {
            val condition = (nav.getSelectedCoupon()?.coupon?.minPrice ?: 99999)
            return@firstOrNull it.price > condition
        }
        // Takes the match itself. With no match it takes index 1, or the first item if there is no index 1.
        selectedGoods.value = bestGoods ?: goods.getOrNull(1) ?: goods.firstOrNull()
    }
}
