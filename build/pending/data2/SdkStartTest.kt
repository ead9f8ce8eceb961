package app.sdk

import android.app.Activity
import android.os.Looper
import app.counter.auth.RepoResult
import app.counter.event.CosClientHolder
import app.counter.event.CosCredentialProvider
import app.counter.event.GalleryUtil
import app.counter.event.WechatLoginClient
import bolts.Task
import com.mimetra.app.counter.MainApplication
import com.parse.ParseAnonymousUtils
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication

    private fun <T> Task<T>.await(): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (!isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        error?.let { throw it }
        return result
    }

    /** The SDKs start once a process; COS signs with credentials from the server; QQ sign-in is refused. */
    @Test
    fun sdksStartOnceCosGetsCredentialsQqIsRefused() {
        SdkInitUtils.initSdks(app)
        assertTrue(MainApplication.sdkInitialized)
        val transfer = CosClientHolder.transferManager
        assertNotNull(transfer)
        assertNotNull(WechatLoginClient.api)
        SdkInitUtils.initSdks(app)
        assertSame(transfer, CosClientHolder.transferManager)

        ParseUser.logOut()
        ParseAnonymousUtils.logInInBackground().await()
        val credentials = CosCredentialProvider().credentials
        assertTrue(credentials.isValid)

        var answer: Any? = null
        GalleryUtil.cacheStore = { answer = it }
        GalleryUtil.tencent.login(Robolectric.buildActivity(Activity::class.java).setup().get(), "all", GalleryUtil.weekStartMonday)
        val result = answer as RepoResult<*>
        assertFalse(result.success)
        assertEquals(-6, result.code)
    }
}
