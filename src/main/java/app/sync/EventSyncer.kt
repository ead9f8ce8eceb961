/*
 * Merges the categories and events staged in SyncCache into the local repositories, then may point
 * every AppWidget at a pending event and wipe the staged data. Categories run first because they
 * build the map that translates each staged event's category id into a local one. Events are
 * created only when no local event matches, so running it again adds nothing new for data already
 * merged. The result is always success; any failure leaves as an exception.
 */
package app.sync

import android.content.ComponentName
import app.counter.auth.CategoryViewModel
import app.counter.auth.EventRepository
import app.counter.auth.RepoResult
import app.counter.event.GalleryUtil
import app.counter.result.successResult
import app.data.WidgetRepository
import com.mimetra.app.counter.appwidgets.receivers.AppWidget
import com.mimetra.app.counter.data.model.WidgetDataState

class EventSyncer(
    private val categoryRepo: CategoryViewModel,
    private val eventRepo: EventRepository,
    private val widgetUpdater: WidgetRepository
) {

    suspend fun sync(): RepoResult<Unit> {
        // 处理拉取的分类数据
        val categoryIdMap = mutableMapOf<String, String>()

        for (category in SyncCache.categories) {
            // Matched by name alone, so two staged categories sharing a name both map to one local
            // category.
            val existingCategory = categoryRepo.categories.find { it.name == category.name }
            if (existingCategory == null) {
                val savedCategory = categoryRepo.createCategory(
                    name = category.name,
                    icon = category.icon,
                    bg = category.bg,
                    isDefault = category.isDefault
                )
                categoryIdMap[category.id] = savedCategory.id
            } else {
                categoryIdMap[category.id] = existingCategory.id
            }
        }
        categoryRepo.ensureDefaultCategories(false)

        for (event in SyncCache.events) {
            // Ids missing from the map fall back to the repository's default category, which is
            // dereferenced with !!.
            val categoryId = categoryIdMap[event.category.id] ?: categoryRepo.defaultCategory!!.id
            // An event counts as present when title, isLunar flag and calendar date, compared via
            // GalleryUtil.isSameDate, all match; present events are not updated.
            val existingEvent = eventRepo.events.value.find {
                it.title == event.title && it.isLunar == event.isLunar &&
                        GalleryUtil.isSameDate(
                            with(GalleryUtil) { it.targetDay.toCalendarDate() },
                            with(GalleryUtil) { event.targetDay.toCalendarDate() }
                        )
            }
            if (existingEvent == null) {
                eventRepo.createEvent(
                    categoryId,
                    event.title,
                    event.targetDay,
                    event.isLunar,
                    event.isHome,
                    event.repeatType,
                    event.repeatInterval,
                    event.includeInit,
                )
            }
        }
        // The first event with that title wins; if none matches, every widget gets a null eventId.
        SyncCache.pendingEventTitle?.let { title ->
            val event = eventRepo.events.value.find { it.title == title }
            widgetUpdater.appWidgetManager.getAppWidgetIds(
                ComponentName(
                    widgetUpdater.context,
                    AppWidget::class.java
                )
            ).forEach { id ->
                WidgetDataState(
                    eventId = event?.id,
                    size = "4x1",
                ).let { state ->
                    widgetUpdater.run {
                        states[id.toString()] = state
                        WidgetRepository.persistState(state, state.size, id.toString())
                    }
                }
            }
        }
        // Clearing preferences and the staged lists after merging keeps the same data from being
        // merged a second time.
        if (SyncCache.needsClear) {
            SyncCache.run {
                flutterPref.edit().clear().apply()
                currentUser = null
                pendingError = null
                categories.clear()
                events.clear()
                needsClear = false
            }
        }
        return successResult(Unit)
    }

}
