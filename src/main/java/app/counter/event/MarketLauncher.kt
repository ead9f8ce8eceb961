package app.counter.event

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.mimetra.app.counter.MainActivity

class MarketLauncher {

    var launcher: ActivityResultLauncher<Intent>? = null
    var loginHandler: LoginResultHandler? = null
    private val marketByBrand: Map<String, List<String>> = mapOf(
        "huawei" to listOf("com.huawei.appmarket"),   //"huawei"  华为手机
        "xiaomi" to listOf("com.xiaomi.market"),      //"Xiaomi"  小米手机
        "redmi" to listOf("com.xiaomi.market"),       //"Xiaomi"  红米手机
        "oppo" to listOf("com.oppo.market", "com.heytap.market"),  //"oppo"    OPPO手机
        "oneplus" to listOf("com.oppo.market", "com.heytap.market"),//"OnePlus"  一加手机,基本和OPPO手机一致
        "realme" to listOf("com.oppo.market", "com.heytap.market"),//"Realme"   真我手机,基本和OPPO手机一致
        "vivo" to listOf("com.bbk.appstore"),         //"vivo" vivo手机
        "iqoo" to listOf("com.bbk.appstore"),         //"vivo" 爱酷手机,基本和vivo手机一致
        "honor" to listOf("com.hihonor.appmarket", "com.huawei.appmarket"),        //"Honor"  荣耀手机
        "tengxun" to listOf("com.tencent.android.qqdownloader"),      //腾讯应用宝
        "baidu" to listOf("com.baidu.appsearch")      //百度手机助手
    )


    /**
     * Collects the package of every activity answering MAIN with the LAUNCHER category. A package
     * with several launcher activities appears more than once, which contains() below tolerates.
     * On Android 11 and later, only packages visible to this app are returned.
     */
    private fun getLauncherPackages(context: Context): ArrayList<String> {

        val intent = Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }

        val resolveInfoList = context.packageManager.queryIntentActivities(intent, 0)

        val packageList = ArrayList<String>(resolveInfoList.size)

        resolveInfoList.forEach {
            packageList.add(it.activityInfo.applicationInfo.packageName)
        }

        return packageList
    }


    /**
     * 打开应用市场
     */
    fun openMarket(context: MainActivity, brand: String?) {

        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val chosenMarket = context.packageName

        try {

            val launcherPackages = getLauncherPackages(context)

            // The lookup is exact and case-sensitive, and a null or unknown brand yields null.
            // Candidates are tried in list order: for "honor", the first entry wins if it is a
            // launcher package, and otherwise the second one is tried.
            val targetPackage = marketByBrand[brand]?.firstOrNull {
                launcherPackages.contains(it)
            }

            if (targetPackage != null) {
                intent.data = Uri.parse("market://details?id=$chosenMarket")
                intent.setPackage(targetPackage)
            } else {
                intent.data = Uri.parse("market://details?id=$chosenMarket")
            }

            context.startActivity(intent)

        } catch (e: Exception) {

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.appmaker.example/apps/counter.html"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }
}
