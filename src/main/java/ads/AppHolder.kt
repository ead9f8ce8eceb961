package ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.counter.auth.UserRepository
import app.counter.event.prefs

/**
 * Process-wide state: the application context, the user repository and the app's visibility.
 * MainApplication registers it for the activity callbacks that count the started activities.
 */
object AppHolder : Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0

    /** The application context; MainApplication sets it. */
    var context: Context? = null

    /** The user repository; it registers itself when created. */
    lateinit var userRepo: UserRepository

    /** The latest server time seen, in milliseconds. */
    var serverTimeMillis: Long = 0L

    val instance: AppHolder get() = this

    fun get(): AppHolder = this

    fun isInForeground(): Boolean = startedActivities > 0

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /** Ads are shown to users who are neither VIP nor within a bought or earned ad-free time. */
    fun shouldShowAds(): Boolean {
        if (userRepo.isVip()) return false
        val noAdsExpireTime = userRepo.currentUser.value?.noAdsExpireTime ?: 0L
        return noAdsExpireTime <= System.currentTimeMillis()
    }

    /** The prefs key of the placed calendar widgets' ids (CalendarWidgetRepository.KEY_IDS reads the same). */
    const val CALENDAR_WIDGET_IDS = "calendar_widget_ids"

    /** Keeps the ids of the placed calendar widgets. */
    fun updateCalendarWidgetIds(ids: List<String>) {
        prefs.edit().putString(CALENDAR_WIDGET_IDS, ids.joinToString(",")).apply()
    }
}
