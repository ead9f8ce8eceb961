/*
 * Checks that SyncRepository.pickImage starts the image picker for a result and resolves to the
 * picked file's bytes, or to a failed result when the pick is cancelled. The pick helper launches
 * the suspending call, hands the picker's recorded start a result through Robolectric's activity
 * shadow, and runs the main looper so the call can finish before its result is returned.
 */
package app.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.unit.IntSize
import app.counter.auth.RepoResult
import app.counter.event.SyncRepository
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The avatar's image comes from the image picker as bytes; a cancelled pick is refused. */
@RunWith(RobolectricTestRunner::class)
class AvatarPickTest {
    /**
     * Each call needs a fresh start of the picker: it takes the next started-for-result intent, so
     * two picks on one activity each read their own start.
     */
    private fun pick(activity: ComponentActivity, resultCode: Int, data: Intent?): RepoResult<ByteArray>? {
        var result: RepoResult<ByteArray>? = null
        // An unconfined dispatcher runs the coroutine on this thread up to its first suspension,
        // so the picker's start is already recorded when the next line reads it.
        CoroutineScope(Dispatchers.Unconfined).launch {
            result = SyncRepository.pickImage(activity, false, IntSize(1, 1), 256, 128)
        }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, started.intent.component!!.className)
        // The result goes back to the intent that started the picker, which is how the waiting
        // call is matched to it.
        shadowOf(activity).receiveResult(started.intent, resultCode, data)
        // Idling the main looper lets the delivered result be handled so the coroutine can set
        // result before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun pickedImageBytesComeBackAndCancelIsRefused() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val file = File(activity.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        // A file URI as the picker's data stands for a gallery pick; its three bytes are what the
        // call must give back.
        val picked = pick(activity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertArrayEquals(byteArrayOf(1, 2, 3), picked!!.data)

        // A cancelled pick carries no data; the call still returns a result, but one that is not a
        // success.
        val cancelled = pick(activity, Activity.RESULT_CANCELED, null)
        assertFalse(cancelled!!.success)
    }
}
