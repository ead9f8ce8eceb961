package com.mimetra.app.counter.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.counter.auth.RepoResult
import app.counter.event.WechatLoginClient
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat opens this activity with the answer to a SendAuth request sent by
 * WechatLoginClient.requestWechatAuth; the answer goes to authCallback (the code on success).
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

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
        if (resp is SendAuth.Resp) {
            val result: RepoResult<String> = if (resp.errCode == BaseResp.ErrCode.ERR_OK) RepoResult.success(resp.code)
            else RepoResult.failure(resp.errCode, resp.errStr ?: "微信授权失败")
            // The callback answers one request only.
            authCallback?.invoke(result)
            authCallback = null
        }
        finish()
    }

    companion object {
        @JvmStatic
        var authCallback: ((RepoResult<String>) -> Unit)? = null
    }
}
