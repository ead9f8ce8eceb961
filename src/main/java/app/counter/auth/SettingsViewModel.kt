/*
 * Keeps the signed-in user's Parse settings as Compose state, next to four display options backed
 * by preferences. Settings are read either from the local "settings" pin or from the network. Both
 * paths go through query, which includes topEvent and favBgs and publishes the model into
 * settings. The mutators need settings to be loaded first. They build a Parse pointer from the
 * loaded id, change it, queue a saveEventually, and update the state in place without refetching.
 */
package app.counter.auth

import ads.BackgroundUpdater
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.counter.event.GalleryUtil
import app.counter.event.preferenceOf
import app.render.ThemeMode
import app.sdk.SdkInitUtils
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.Settings
import com.mimetra.app.counter.data.parse.ParseBackground
import com.mimetra.app.counter.data.parse.ParseEvent
import com.mimetra.app.counter.data.parse.ParseSettings
import com.mimetra.app.counter.data.parse.asModel

class SettingsViewModel : ViewModel() {
    val settings = mutableStateOf<Settings?>(null)

    /**
     * This preference is public, but the UI state for it is localPersonalRecommendState, which
     * changes through enablePersonalizedRecommend.
     */
    var personalRecommend by preferenceOf("settings_personal_recommend", true)
    private var localIsList by preferenceOf("settings_is_list_show", true)
    private var localThemeType by preferenceOf("settings_theme", ThemeMode.Light.label)
    private var localShowComment by preferenceOf("settings_show_comment", false)

    /**
     * Seeded once from preferences; the setters below write each change back to its preference.
     */
    val localIsListState = mutableStateOf(localIsList)
    val localPersonalRecommendState = mutableStateOf(personalRecommend)
    val localThemeTypeState = mutableStateOf(localThemeType)
    val showComment = mutableStateOf(localShowComment)

    /**
     * With no current user, this clears settings and reports success with null data. A failed
     * query leaves settings as they were. Any exception becomes a failure result through
     * fromThrowable.
     */
    private suspend fun query(query: ParseQuery<ParseSettings>): RepoResult<ParseSettings?> {
        return try {
            if (ParseUser.getCurrentUser() == null) {
                val result = SdkInitUtils.successResult<ParseSettings?>(null)
                settings.value = null
                result
            } else {
                val q2 = query
                    .include("topEvent")
                    .include("favBgs")
                val result = with(GalleryUtil) { q2.findFirstSuspend() }
                if (!result.success) {
                    result
                } else {
                    val value = result.data
                    // A success with no matching row sets settings to null.
                    settings.value = value?.let { it.asModel }
                    result
                }
            }
        } catch (t: Throwable) {
            SdkInitUtils.fromThrowable(t)
        }
    }

    suspend fun loadSettingsFromPin(): RepoResult<Unit> {
        val query = ParseQuery<ParseSettings>(ParseSettings::class.java).fromPin("settings")
        val result = this.query(query)
        // Callers only get the outcome. The ParseSettings is replaced by Unit and reaches them
        // through the settings state.
        return SdkInitUtils.copyWithData(result, Unit)
    }

    suspend fun refreshSettingsFromNetwork(): RepoResult<Unit> {
        val query = ParseQuery<ParseSettings>(ParseSettings::class.java).fromNetwork()
        val result = this.query(query)
        if (result.success) {
            // Unpinning first leaves one object under "settings". A success with null data, such
            // as when no user is signed in, clears the pin and pins nothing.
            ParseObject.unpinAll("settings")
            result.data?.pin("settings")
        }
        return SdkInitUtils.copyWithData(result, Unit)
    }

    /**
     * Each setter updates the Compose state for recomposition and the preference, which seeds the
     * state of the next view model.
     */
    fun setThemeType(themeType: ThemeMode) {
        val label = themeType.label
        this.localThemeTypeState.value = label
        localThemeType = label
    }

    fun setIsList(isList: Boolean) {
        localIsListState.value = isList
        localIsList = isList
    }

    fun setShowComment(show: Boolean) {
        showComment.value = show
        localShowComment = show
    }

    /**
     * Reads come from the state, not the preference. Writes update both.
     */
    var enablePersonalizedRecommend: Boolean
        get() = localPersonalRecommendState.value
        set(value) {
            localPersonalRecommendState.value = value
            personalRecommend = value
        }

    fun addFavoriteBackground(bg: Background) {
        // This is a pointer made from the id alone. No fetch happens.
        val parseBg = ParseObject.createWithoutData(ParseBackground::class.java, bg.id) as ParseBackground
        val ps = currentParseSettings() ?: return
        // addUnique keeps a single entry when the same background is added twice.
        ps.addUnique("favBgs", parseBg)
        ps.saveEventually()
        GalleryUtil.updateState(
            settings,
            BackgroundUpdater(bg, 5)
        )
    }

    fun setSortType(sortType: Int) {
        // Does nothing until settings have loaded.
        val ps = currentParseSettings() ?: return
        // Only 0 and 1 are accepted. For example, 2 or -1 returns without saving.
        if (sortType < 0 || sortType >= 2) return
        ps.sortType = sortType
        ps.saveEventually()
        settings.value = settings.value?.copy(sortType = sortType)
    }

    fun setTopEvent(event: Event?) {
        val ps = currentParseSettings() ?: return
        if (event == null) {
            // Null clears the top event by removing the field, rather than setting a pointer.
            ps.remove("topEvent")
        } else {
            val parseEvent = ParseObject.createWithoutData(ParseEvent::class.java, event.id) as ParseEvent
            ps.topEvent = parseEvent
        }
        ps.saveEventually()
        settings.value = settings.value?.copy(topEvent = event)
    }

    /**
     * Returns null until query has set settings. Otherwise it returns a pointer object built from
     * the loaded id.
     */
    fun currentParseSettings(): ParseSettings? {
        val id = settings.value?.id ?: return null
        return ParseObject.createWithoutData(ParseSettings::class.java, id) as ParseSettings
    }
}
