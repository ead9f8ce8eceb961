package app.sdk

import ads.KsControllerConfig
import ads.KsCustomControllerImpl
import ads.TtCustomControllerImpl
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.view.View
import android.view.ViewParent
import app.counter.auth.RepoResult
import app.counter.event.CosClientHolder
import app.counter.event.CosCredentialProvider
import app.counter.event.GalleryUtil
import app.counter.event.WechatLoginClient
import biz.BizContext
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
import config.ConfigFlags
import diag.DiagUtils
import app.render.Home
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.ProtocolException
import java.util.Locale
import java.util.regex.Pattern
import net.ComposeNodeHelper
import okhttp3.Protocol
import result.ResultStatus
import stats.MapUtils
import storage.StorageUtils
import stream.StreamUtils
import text.StringUtils2
import ui.AppSettings
import ui.ComposableLambdaAlt
import ui.ComposableLambdaWrapper
import variant.LambdaVariant

object SdkInitUtils {
    @JvmField
    var miuiChecked = false

    @Volatile
    @JvmField
    var workerThread: HandlerThread? = null

    @Volatile
    @JvmField
    var workerHandler: Handler? = null

    // Detects MIUI once by probing for its build class
    @JvmStatic
    fun isMiui(): Boolean {
        // The probe runs only once: the flag is set even when the class is missing. A detection
        // result stays stored in DiagUtils.miuiDetected.
        if (!miuiChecked) {
            try {
                Class.forName("miui.os.Build")
                DiagUtils.miuiDetected = true
            } catch (e: Exception) {
            }
            miuiChecked = true
        }
        return DiagUtils.miuiDetected
    }

    @JvmStatic
    fun isHuawei(systemProperty: String?): Boolean {
        // An empty argument falls back to reading the EMUI version property. Any text starting
        // with "emotionui" in any case counts as Huawei.
        var systemProperty = systemProperty
        if (TextUtils.isEmpty(systemProperty)) {
            systemProperty = getEmuiVersion()
        }
        if (!TextUtils.isEmpty(systemProperty) && systemProperty!!.lowercase(Locale.getDefault())
                .startsWith("emotionui")
        ) {
            return true
        }
        // When the property doesn't match, brand or manufacturer starting with "huawei" decides.
        // Any throwable yields false.
        try {
            if (!TextUtils.isEmpty(Build.BRAND)
                && Build.BRAND.lowercase(Locale.getDefault()).startsWith("huawei")
            ) {
                return true
            }
            return if (TextUtils.isEmpty(Build.MANUFACTURER)) {
                false
            } else Build.MANUFACTURER.lowercase(Locale.getDefault())
                .startsWith("huawei")
        } catch (throwable: Throwable) {
        }
        return false
    }

    @JvmStatic
    fun getEmuiVersion(): String? {
        val str = "ro.build.version.emui"
        var str3: String? = null
        var bufferedReader: BufferedReader? = null
        try {
            // Only the first output line of getprop is kept. The result is null when the command
            // fails or prints nothing.
            bufferedReader = BufferedReader(
                InputStreamReader(
                    Runtime.getRuntime().exec("getprop $str")
                        .getInputStream()
                ), 1024
            )
            str3 = bufferedReader.readLine()
            bufferedReader.close()
        } catch (th: Throwable) {
            StreamUtils.closeQuietly(bufferedReader)
            return str3
        }
        StreamUtils.closeQuietly(bufferedReader)
        return str3
    }

    @JvmStatic
    fun newFailure(code: Int, message: String): RepoResult {
        return RepoResult(null, message, code, false)
    }

    @JvmStatic
    fun copyWithData(data: RepoResult, value: Any?): RepoResult {
        // Message, code and success flag are carried over, and only the data is replaced.
        return RepoResult(value, data.message, data.code, data.success)
    }

    @JvmStatic
    fun formatResult(repoResult: BizContext?, result: String?): HashMap<String, String> {
        // These defaults, built from status 6001 with an empty result, are returned only when
        // parsing throws.
        val resultOfOAuth = ResultStatus.resolve(6001)
        val resultMap = HashMap<String, String>()
        resultMap["resultStatus"] = ResultStatus.statusOf(resultOfOAuth).toString()
        resultMap["memo"] = ResultStatus.memoOf(resultOfOAuth)
        resultMap["result"] = ""
        try {
            return parseResultMap(result)
        } catch (e: Throwable) {
            MapUtils.record(repoResult, "biz", "FormatResultEx", e)
        }
        return resultMap
    }

    // Parses "key={value};key={value}" into a map
    @JvmStatic
    fun parseResultMap(result: String?): HashMap<String, String> {
        val localHashMap = HashMap<String, String>()
        // For "resultStatus={9000};memo={};result={ok}" this gives three entries, with memo empty.
        // Null input or a segment missing "={" or "}" throws, and formatResult relies on that to
        // fall back. Empty trailing segments are dropped.
        val fields = result!!.split(";".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        for (field in fields) {
            val key = field.substring(0, field.indexOf("={"))
            localHashMap[key] =
                field.substring(field.indexOf("={") + "={".length, field.lastIndexOf("}"))
        }
        return localHashMap
    }

    @JvmStatic
    fun extractExternalSdkData(bizContent: String): String? {
        var externalSdkData: String? = null
        try {
            val fields: Array<String> =
                bizContent.split(";".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            for (field in fields) {
                // Splitting only at the first "=" keeps any "=" inside the value. The first and
                // last characters are stripped, which removes the braces. If the key repeats, the
                // last occurrence wins.
                val pair =
                    field.split("=".toRegex(), limit = 2).toTypedArray()
                if (pair.size == 2) {
                    val key = pair[0].trim { it <= ' ' }
                    val value = pair[1].trim { it <= ' ' }
                    if (TextUtils.equals(key, "externalSdkData")) {
                        externalSdkData = value.substring(1, value.length - 1)
                    }
                }
            }
            return externalSdkData
        } catch (th: Throwable) {
            DiagUtils.report(th)
            return externalSdkData
        }
    }

    // Reads the braced value of a field from "name={value}" pairs, "?" if absent
    @JvmStatic
    fun extractField(content: String, fieldName: String): String {
        var str: String? = null
        return try {
            // The match must start the text or follow ";", and the lazy group stops at the first
            // "}". extractField("a={1};b={2}", "b") returns "2".
            val matcher =
                Pattern.compile("(^|;)$fieldName=\\{([^}]*?)\\}").matcher(content)
            if (matcher.find()) {
                str = matcher.group(2)
            }
            if (str != null) str else "?"
        } catch (e: Throwable) {
            DiagUtils.report(e)
            "?"
        }
    }

    @JvmStatic
    fun ensureWorkerThread(): HandlerThread? {
        // Double-checked under the class lock, with volatile fields, so only one worker thread is
        // ever created. The handler is bound to its looper only after start().
        if (workerThread == null) {
            synchronized(SdkInitUtils::class.java) {
                if (workerThread == null) {
                    val handlerThread =
                        HandlerThread("default_npth_thread")
                    workerThread = handlerThread
                    handlerThread.start()
                    workerHandler = Handler(handlerThread.looper)
                }
            }
        }
        return workerThread
    }

    @JvmStatic
    fun getWorkerHandler(): Handler? {
        // A null handler triggers lazy creation of the thread and its handler.
        if (workerHandler == null) {
            ensureWorkerThread()
        }
        return workerHandler
    }

    @JvmStatic
    fun updateElevation(view: View, appSettings: AppSettings) {
        val backgroundDecorator = appSettings.state.decorator
        if (backgroundDecorator != null && backgroundDecorator.enabled) {
            var parent: ViewParent? = view.parent
            var elevation = 0.0f
            // Adds up the elevation of every View ancestor. Elevation is reapplied only when that
            // sum changes, and only while the decorator is enabled.
            while (parent is View) {
                elevation += parent.elevation
                parent = parent.getParent()
            }
            if (appSettings.state.parentElevation != elevation) {
                appSettings.state.parentElevation = elevation
                appSettings.applyElevation()
            }
        }
    }

    const val defaultCode = 0
    const val defaultType = 0
    const val defaultLevel = 0

    @JvmStatic
    fun getCachedValue(): String? {
        return Home.currentScreen.value as String?
    }

    // Clear system property and its config file
    @JvmStatic
    fun clearSystemConfig(configName: String): String? {
        try {
            System.clearProperty(configName)
        } catch (ignored: Throwable) {
        }

        // Try to clear the property from file
        return if (ConfigFlags.isEnabled("")) {
            val relativePath = ".SystemConfig" + File.separator + configName
            try {
                if (StorageUtils.hasExternalStorage()) { // if has external storage
                    val externalStorage = Environment.getExternalStorageDirectory().absolutePath
                    val configFile = File(externalStorage, relativePath)
                    if (configFile.exists()) { // delete the file
                        configFile.delete()
                        return ""
                    }
                }
            } catch (ignored: Exception) {
            }
            null
        } else ""
    }

    @JvmStatic
    fun successResult(data: Any?): RepoResult {
        // Success is always code 0 with an empty message.
        return RepoResult(data, "", 0, true)
    }

    @JvmStatic
    fun initSdks(context: Context) {
        if (MainApplication.sdkInitialized) {
            return
        }
        // The flag is set before any SDK starts, so later calls return at once, even if this call
        // throws part-way.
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
        // The transfer manager is built on the simple service, so the service must exist first.
        CosClientHolder.transferManager = TransferManager(
            CosClientHolder.simpleService!!,
            TransferConfig.Builder().build()
        )

        // The consent flag is set before the Tencent client is created.
        Tencent.setIsPermissionGranted(
            true,
            Build.MODEL
        )
        GalleryUtil.tencentClient = Tencent.createInstance("YOUR_QQ_APP_ID", context)

        val wxApi: IWXAPI = WXAPIFactory.createWXAPI(
            context,
            "YOUR_WECHAT_APP_ID",
            false
        )
        WechatLoginClient.api = wxApi
        // The WeChat API object is stored first and then registered with the same app id.
        wxApi.registerApp("YOUR_WECHAT_APP_ID")

        val umengKey = context.getString(R.string.umeng_key)
        UMConfigure.init(
            context, "YOUR_UMENG_APP_KEY",
            umengKey, UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        ATSDK.init(context, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY")
        // SDK network logging is on only for debuggable builds.
        ATSDK.setNetworkLogDebug((context.applicationInfo.flags
                and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        TTATInitManager.getInstance().setTtCustomController(TtCustomControllerImpl())
        KSATInitManager.getInstance().setKSATCustomController(KsCustomControllerImpl(KsControllerConfig()))
        GlobalSetting.setEnableCollectAppInstallStatus(false)
    }


    @JvmStatic
    fun fromThrowable(e: Throwable): RepoResult {
        // ParseException keeps its own code, and any other throwable gets -1. Unmapped parse codes
        // use the exception message, while others use the message or, failing that, the class
        // name.
        val code = if (e is ParseException) e.code else -1
        var message = if (e is ParseException) {
            val parseException = e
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
    fun copyWithoutData(data: RepoResult): RepoResult {
        return RepoResult(null, data.message, data.code, data.success)
    }

    @JvmStatic
    fun createByType(type: Int): LambdaVariant {
        // Unknown types fall back to ComposableLambdaWrapper, the same as type 0.
        return when (type) {
            C_PLACEMENT -> ComposableLambdaWrapper()
            C_REPLACE_NODE -> ComposableLambdaAlt()
            else -> ComposableLambdaWrapper()
        }
    }

    private val C_PLACEMENT = 0
    private val C_REPLACE_NODE = 1

    @JvmStatic
    fun parseStatusLine(statusLine: String): ComposeNodeHelper {
        val protocol: Protocol
        val statusStart: Int
        val code: Int
        val reasonPhrase: String

        if (StringUtils2.startsWith(statusLine, "HTTP/1.", false)) {
            // HTTP/1.
            val i = 9
            // The HTTP/1.x form needs at least 9 characters, with a space at index 8. Index 7
            // holds the minor version digit, and the status code starts at index 9, as in
            // "HTTP/1.1 200 OK".
            if (statusLine.length < i || statusLine[8] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            protocol =
                when (statusLine[i - 2].code - '0'.code) {
                    0 -> Protocol.HTTP_1_0
                    1 -> Protocol.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $statusLine")
                }
            statusStart = i
        } else if (StringUtils2.startsWith(
                statusLine,
                "ICY ",
                false,
            )
        ) {
            protocol = Protocol.HTTP_1_0
            statusStart = 4
        } else if (StringUtils2.startsWith(
                statusLine,
                "SOURCETABLE ",
                false,
            )
        ) {
            protocol = Protocol.HTTP_1_1
            statusStart = 12
        } else {
            throw ProtocolException("Unexpected status line: $statusLine")
        }

        // All three status digits must be present, so "HTTP/1.1 20" throws.
        if (statusLine.length < statusStart + 3) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }

        code = StringUtils2.toIntOrNull(statusLine.substring(statusStart, statusStart + 3))
            ?: throw ProtocolException("Unexpected status line: $statusLine")

        // A line that ends right after the code gets an empty reason. Otherwise a single space
        // must follow the code, and the reason starts after it. For "ICY 200 OK" this gives
        // HTTP_1_0, code 200 and reason "OK".
        if (statusLine.length <= statusStart + 3) {
            reasonPhrase = ""
        } else if (statusLine[statusStart + 3] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        } else {
            reasonPhrase = statusLine.substring(statusStart + 4)
        }

        return ComposeNodeHelper(protocol, code, reasonPhrase)
    }
}
