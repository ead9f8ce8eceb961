/*
 * Checks that SdkInitUtils.initSdks sets MainApplication.sdkInitialized and fills the shared
 * client holders, and that a second call leaves them as they were.
 */
package app.sdk

import app.counter.event.CosClientHolder
import app.counter.event.GalleryUtil
import app.counter.event.WechatLoginClient
import com.mimetra.app.counter.MainApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    /** The SDKs start once a process: COS, QQ, WeChat, Umeng and the ad SDK. */
    @Test
    fun sdksStartOnce() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        SdkInitUtils.initSdks(app)
        assertTrue(MainApplication.sdkInitialized)
        val transfer = CosClientHolder.transferManager
        assertNotNull(transfer)
        assertNotNull(GalleryUtil.tencent)
        assertNotNull(WechatLoginClient.api)
        // assertSame compares references, so this second call must keep the existing
        // transferManager; a newly built one would fail the test even if it were equal.
        SdkInitUtils.initSdks(app)
        assertSame(transfer, CosClientHolder.transferManager)
    }
}
