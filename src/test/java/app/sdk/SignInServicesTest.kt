/*
 * Runs two sign-in paths under Robolectric. An anonymous Parse sign-in comes first, then
 * CosCredentialProvider must yield valid credentials. Next, a client made as SdkInitUtils.initSdks
 * makes it is set into GalleryUtil.tencent, and its login outcome is captured through
 * GalleryUtil.cacheStore.
 */
package app.sdk

import android.app.Activity
import android.os.Looper
import app.counter.auth.RepoResult
import app.counter.event.CosCredentialProvider
import app.counter.event.GalleryUtil
import bolts.Task
import com.parse.ParseAnonymousUtils
import com.parse.ParseUser
import com.tencent.tauth.Tencent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInServicesTest {
    /**
     * Blocks until the Bolts task completes, idling the main looper every 10 ms so callbacks Parse
     * posts there can run, then rethrows the task's error or returns its result.
     */
    private fun <T> Task<T>.await(): T {
        while (!isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        error?.let { throw it }
        return result
    }

    /** COS signs with temporary keys from the server; a QQ sign-in comes back refused through QqLoginListener. */
    @Test
    fun cosGetsCredentialsAndQqSignInIsRefused() {
        ParseUser.logOut()
        ParseAnonymousUtils.logInInBackground().await()
        assertTrue(CosCredentialProvider().credentials.isValid)

        // The client SdkInitUtils.initSdks makes.
        GalleryUtil.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", RuntimeEnvironment.getApplication())
        var answer: Any? = null
        // The lambda keeps whatever the login flow hands to cacheStore; the cast below needs it to
        // be set by the time login returns, so the refusal must be reported synchronously.
        GalleryUtil.cacheStore = { answer = it }
        GalleryUtil.tencent.login(Robolectric.buildActivity(Activity::class.java).setup().get(), "all", GalleryUtil.weekStartMonday)
        val result = answer as RepoResult<*>
        assertFalse(result.success)
        assertEquals(-6, result.code)
    }
}
