/*
 * Builds a ChooseEvent page over a repository holding two events, ticks one of them and runs
 * applyBackground. It then checks that only that event got the background and that a success toast
 * was shown.
 */
package app.counter.ui

import android.Manifest
import android.os.Looper
import androidx.navigation.NavHostController
import app.counter.auth.CategoryViewModel
import app.counter.auth.EventRepository
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import java.lang.ref.WeakReference
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** "设置事件背景": the background chosen in BgEdit goes to the ticked events only. */
@RunWith(RobolectricTestRunner::class)
class ApplyBackgroundTest {
    @Test
    fun chosenBackgroundGoesToTheTickedEvents() {
        // ACCESS_NETWORK_STATE is granted as it is on a device, before the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val category = Category("c1", false, "生活", "", "", 0)
        val eventRepo = EventRepository()
        // The events are set straight into the repository's state; the checks read them back
        // through eventsFlow.
        eventRepo.events.value = listOf(
            Event("e1", "生日", Date(), category),
            Event("e2", "纪念日", Date(), category),
        )
        val page = ChooseEvent(CategoryViewModel(eventRepo), eventRepo)
        page.activityRef = WeakReference(activity)
        page.navController = NavHostController(activity)

        // Only e2 is ticked; e1 is the control and must stay without a background.
        page.selectedEventIds += "e2"
        // applyBackground suspends, so it runs inside runBlocking.
        runBlocking { applyBackground("bg07.jpeg", page) }
        // Runs the work posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        val events = eventRepo.eventsFlow.value.associateBy { it.id }
        assertNull(events.getValue("e1").bg)
        assertEquals("bg07.jpeg", events.getValue("e2").bg?.bg)
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())
    }
}
