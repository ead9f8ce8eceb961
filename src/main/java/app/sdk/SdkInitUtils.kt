/*
 * Builds RepoResult values for success and failure, turns thrown errors into a code and message,
 * and initializes the app's third-party SDKs once per process. Every failure carries a null value
 * and success false, and fromThrowable ends in newFailure. initSdks stores clients in shared
 * holders (CosClientHolder, GalleryUtil.tencent, WechatLoginClient.api) that other code reads, so
 * it must run before those holders are used.
 */
package app.sdk

import ads.KsControllerConfig
import ads.KsCustomControllerImpl
import ads.TtCustomControllerImpl
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import app.counter.auth.RepoResult
import app.counter.event.CosClientHolder
import app.counter.event.CosCredentialProvider
import app.counter.event.GalleryUtil
import app.counter.event.WechatLoginClient
import com.anythink.core.api.ATSDK
import com.anythink.network.ks.KSATInitManager
import com.anythink.network.toutiao.TTATInitManager
import com.parse.ParseException
import com.qq.e.comm.managers.setting.GlobalSetting
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure
import com.mimetra.app.counter.MainApplication
import com.mimetra.app.counter.R
import androidx.compose.runtime.mutableStateOf

object SdkInitUtils {
    @JvmStatic
    fun <T> newFailure(code: Int, message: String): RepoResult<T> {
        return RepoResult(null, message, code, false)
    }

    @JvmStatic
    fun <T> copyWithData(data: RepoResult<*>, value: T): RepoResult<T> {
        // Keeps message, code and success from the source and swaps in the new value, which lets a
        // result change its type parameter.
        return RepoResult(value, data.message, data.code, data.success)
    }

    /** The drawer's choice of events on Home (Home.currentScreen): "home", "all" or a category id. */
    val currentScreen = mutableStateOf("home")

    @JvmStatic
    fun getCachedValue(): String? {
        // Reads the drawer selection, which starts as "home".
        return currentScreen.value as String?
    }


    @JvmStatic
    fun <T> successResult(data: T): RepoResult<T> {
        // An empty message and code 0 mark success.
        return RepoResult(data, "", 0, true)
    }

    @JvmStatic
    fun initSdks(context: Context) {
        // The flag is set before any SDK call, so every call after the first returns here, however
        // the first call ended.
        if (MainApplication.sdkInitialized) {
            return
        }
        MainApplication.sdkInitialized = true

        val cosConfig = CosXmlServiceConfig.Builder()
            .setRegion("ap-guangzhou")
            .isHttps(true)
            .builder()
        val credentialProvider = CosCredentialProvider()
        CosClientHolder.simpleService = CosXmlSimpleService(
            context,
            cosConfig,
            credentialProvider
        )
        // TransferManager wraps simpleService, so it must be built after the assignment above; the
        // !! relies on that order.
        CosClientHolder.transferManager = TransferManager(
            CosClientHolder.simpleService!!,
            TransferConfig.Builder().build()
        )

        // Permission is granted before createInstance so the QQ instance can be created.
        Tencent.setIsPermissionGranted(
            true,
            Build.MODEL
        )
        GalleryUtil.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context)

        val wxApi: IWXAPI = WXAPIFactory.createWXAPI(
            context,
            "YOUR_WECHAT_APP_ID",
            false
        )
        WechatLoginClient.api = wxApi
        // The api is stored before registerApp, so the holder is already filled when registration
        // runs.
        wxApi.registerApp("YOUR_WECHAT_APP_ID")

        val umengKey = context.getString(R.string.umeng_key)
        UMConfigure.init(
            context, "YOUR_UMENG_APP_KEY",
            umengKey, UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        ATSDK.init(context, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY")
        // Network logging is on only when the FLAG_DEBUGGABLE bit is set in the app's flags.
        ATSDK.setNetworkLogDebug((context.applicationInfo.flags
                and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        TTATInitManager.getInstance().setTtCustomController(TtCustomControllerImpl())
        KSATInitManager.getInstance().setKSATCustomController(KsCustomControllerImpl(KsControllerConfig()))
        GlobalSetting.setEnableCollectAppInstallStatus(false)
    }


    @JvmStatic
    fun <T> fromThrowable(e: Throwable): RepoResult<T> {
        // A ParseException with code 209 gives code 209 and its mapped text; any other Throwable
        // gives -1 with its message, or its class name when the message is null.
        val code = if (e is ParseException) e.code else -1
        var message = if (e is ParseException) {
            val parseException = e
            // Unlisted codes fall back to e.message.toString(), which gives the text "null" when
            // there is no message.
            when (parseException.code) {
                100 -> "链接失败"
                101 -> "查询不到数据"
                124 -> "请求超时"
                206 -> "登录态不存在"
                208 -> "已被其他用户绑定"
                209 -> "登录态失效"
                else -> e.message.toString()
            }
        } else {
            e.message ?: e.javaClass.name
        }
        return newFailure(code, message)
    }

    @JvmStatic
    fun <T> copyWithoutData(data: RepoResult<*>): RepoResult<T> {
        // Drops the value but keeps success, so a successful source stays successful with null
        // data.
        return RepoResult(null, data.message, data.code, data.success)
    }

}
