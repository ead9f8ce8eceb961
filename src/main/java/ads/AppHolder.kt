package ads

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.counter.auth.UserRepository
import app.counter.event.prefs
import app.data.CalendarWidgetRepository

/** Process-wide state: the application context, the user repository and the app's visibility. */
object AppHolder {
    /** The application context; MainApplication sets it. */
    var context: Context? = null

    /** The user repository; it registers itself when created. */
    lateinit var userRepo: UserRepository

    /** The latest server time seen, in milliseconds. */
    var serverTimeMillis: Long = 0L

    val instance: AppHolder get() = this

    fun get(): AppHolder = this

    fun isInForeground(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /** Ads are shown to users who are neither VIP nor within a bought or earned ad-free time. */
    fun shouldShowAds(): Boolean {
        if (userRepo.isVip()) return false
        val noAdsExpireTime = userRepo.currentUser.value?.noAdsExpireTime ?: 0L
        return noAdsExpireTime <= System.currentTimeMillis()
    }

    /** Keeps the ids of the placed calendar widgets. */
    fun updateCalendarWidgetIds(ids: List<String>) {
        prefs.edit().putString(CalendarWidgetRepository.KEY_IDS, ids.joinToString(",")).apply()
    }
}
