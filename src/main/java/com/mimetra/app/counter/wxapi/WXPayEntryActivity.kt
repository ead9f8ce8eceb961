package com.mimetra.app.counter.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.counter.auth.RepoResult
import app.counter.event.WechatLoginClient
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat opens this activity with the answer to a PayReq sent by VipPurchaseContinuation; the
 * answer goes to r (true when WeChat reports the payment made). The order itself is confirmed
 * with the server afterwards.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatLoginClient.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WechatLoginClient.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val result: RepoResult<Boolean> = when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> RepoResult.success(true)
                BaseResp.ErrCode.ERR_USER_CANCEL -> RepoResult.failure(resp.errCode, "支付已取消")
                else -> RepoResult.failure(resp.errCode, resp.errStr ?: "支付失败")
            }
            r?.invoke(result)
            r = null
        }
        finish()
    }

    companion object {
        @JvmStatic
        var r: ((RepoResult<Boolean>) -> Unit)? = null
    }
}
