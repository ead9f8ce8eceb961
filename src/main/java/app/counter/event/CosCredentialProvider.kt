/*
 * Supplies short-lived session credentials to the Tencent COS SDK. It calls the Parse cloud
 * function GetCosCredential and copies the fields of its reply into SessionQCloudCredentials.
 */
package app.counter.event

import com.parse.ParseCloud
import com.parse.ParseException
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.tencent.qcloud.core.common.QCloudClientException

internal class CosCredentialProvider : BasicLifecycleCredentialProvider() {
    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        try {
            val result = ParseCloud.callFunction<Map<String, Any>>("GetCosCredential", emptyMap<String, Any>())
            val tmpSecretId = result["tmpSecretId"] as String
            val tmpSecretKey = result["tmpSecretKey"] as String
            val sessionToken = result["sessionToken"] as String
            // Both times must arrive as Int values. A missing key or a value of another type
            // throws a cast exception, which the catch below does not convert.
            val expiredTime = result["expiredTime"] as Int
            val startTime = result["startTime"] as Int
            // The constructor takes startTime before expiredTime, the reverse of the order they
            // are read in above.
            return SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime, expiredTime)
        } catch (e: ParseException) {
            // Parse failures are rethrown as the SDK's own client exception type.
            throw QCloudClientException(e)
        }
    }
}
