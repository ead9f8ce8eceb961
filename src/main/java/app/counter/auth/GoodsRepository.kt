/*
 * Wraps three Parse cloud functions and turns their loosely typed map answers into app models.
 * Each call waits on its task through awaitTask, and a failed call returns the result without data
 * so the caller sees the error. The orderId that prepay returns is the key getPayOrder takes to
 * read the order's state.
 */
package app.counter.auth

import com.mimetra.app.counter.data.model.Goods
import com.mimetra.app.counter.data.model.PayOrder
import com.mimetra.app.counter.data.model.Prepay
import com.mimetra.app.counter.data.model.WxPayData
import com.parse.ParseCloud
import com.parse.ParseObject

/**
 * Goods and payment through the cloud functions GetGoods, Prepay and GetPayOrder. Prices are in
 * cents.
 */
class GoodsRepository {
    suspend fun getGoods(type: String): RepoResult<List<Goods>> {
        val r = ParseCloud.callFunctionInBackground<List<Map<String, Any?>>>(
            "GetGoods",
            mapOf("type" to type)
        ).awaitTask()
        if (!r.success) return r.copyWithoutData()
        // A missing objectId or price throws out of getGoods instead of giving a failed result.
        // originPrice falls back to price, so a price of 990 with no originPrice gives 990 for
        // both; a missing sortIndex counts as 0, and the stable sort keeps server order among
        // ties.
        val goods = r.data.orEmpty().map {
            Goods(
                id = it["objectId"] as String,
                name = it["name"] as? String ?: "",
                description = it["description"] as? String ?: "",
                price = (it["price"] as Number).toInt(),
                originPrice = (it["originPrice"] as? Number ?: it["price"] as Number).toInt(),
                sortIndex = (it["sortIndex"] as? Number)?.toInt() ?: 0,
            )
        }.sortedBy { it.sortIndex }
        return r.copyWithData(goods)
    }

    /** payType is "weixin" or "zhifubao". */
    suspend fun prepay(payType: String, goodsId: String, couponId: String?): RepoResult<Prepay> {
        val params = mutableMapOf<String, Any>("payType" to payType, "goodsId" to goodsId)
        // A null couponId leaves the key out altogether, so it is never sent as null.
        if (couponId != null) params["couponId"] = couponId
        val r = ParseCloud.callFunctionInBackground<Map<String, Any?>>("Prepay", params).awaitTask()
        val data = r.data
        if (!r.success || data == null) return r.copyWithoutData()
        @Suppress("UNCHECKED_CAST")
        val wx = (data["wxData"] as? Map<String, Any?>)?.let {
            WxPayData(
                appid = it["appid"].toString(),
                partnerid = it["partnerid"].toString(),
                prepayid = it["prepayid"].toString(),
                `package` = it["package"].toString(),
                noncestr = it["noncestr"].toString(),
                timestamp = it["timestamp"].toString(),
                sign = it["sign"].toString(),
            )
        }
        // orderId must be present and a String, or the cast throws; zfbData is optional.
        return r.copyWithData(Prepay(data["orderId"] as String, data["zfbData"] as? String, wx))
    }

    suspend fun getPayOrder(orderId: String): RepoResult<PayOrder> {
        // The server answers with the PayOrder object itself.
        val r = ParseCloud.callFunctionInBackground<ParseObject>(
            "GetPayOrder",
            mapOf("orderId" to orderId)
        ).awaitTask()
        val data = r.data
        if (!r.success || data == null) return r.copyWithoutData()
        // The order's state comes from getInt, which gives 0 when the field is missing.
        return r.copyWithData(PayOrder(orderId, data.getInt("state")))
    }
}
