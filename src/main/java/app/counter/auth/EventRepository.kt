/*
 * Keeps the signed-in user's events in a state flow and keeps it in step with Parse. Reads go
 * through query, which fills events from the local pin or the network; writes change a ParseEvent,
 * queue it with saveEventually and then patch the in-memory list through put or change, so screens
 * see an edit before the server confirms it. Constructing a repository publishes it to the
 * companion's instance flow, which waitThenInitialize waits on.
 */
package app.counter.auth

import app.counter.event.EventUtil
import app.counter.event.GalleryUtil
import app.counter.event.GalleryUtil.findAllSuspend
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.EventBg
import com.mimetra.app.counter.data.model.EventComment
import com.mimetra.app.counter.data.parse.ParseCategory
import com.mimetra.app.counter.data.parse.ParseEvent
import com.mimetra.app.counter.data.parse.asModel
import com.parse.ParseACL
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

/**
 * The signed-in user's events (ParseEvent, pinned under "events"), kept in [events] in stored
 * order.
 */
class EventRepository {
    /**
     * The mutable flow is public, so other code can also write the list; eventsFlow is a read-only
     * view of the same flow.
     */
    val events = MutableStateFlow<List<Event>>(emptyList())
    val eventsFlow: StateFlow<List<Event>> = events

    init {
        instance.value = this
    }

    /**
     * The flow is written only on success; a failed query leaves the previous list in place, and
     * any exception becomes a failed RepoResult through fromThrowable.
     */
    private suspend fun query(query: ParseQuery<ParseEvent>): RepoResult<List<ParseEvent>> {
        return try {
            // Signed out: nothing is queried and the list is emptied.
            if (ParseUser.getCurrentUser() == null) {
                events.value = emptyList()
                emptyList<ParseEvent>().successResult()
            } else {
                // The category is included so that asModel can read it.
                val result = query.include("category").orderByAscending("createdAt").findAllSuspend()
                if (result.success) {
                    // Events whose category is null or not available are dropped from the flow,
                    // yet they stay in the returned result.
                    events.value = result.data.orEmpty().filter { it.category?.isDataAvailable == true }.map { it.asModel }
                }
                result
            }
        } catch (tr: Throwable) {
            tr.fromThrowable()
        }
    }

    suspend fun getLocalEvents(): RepoResult<Unit> {
        val query = ParseQuery(ParseEvent::class.java).fromPin("events")
        // copyWithData(Unit) keeps the success flag and error but drops the list, which callers
        // read from events instead.
        return query(query).copyWithData(Unit)
    }

    suspend fun refreshRemoteEvents(): RepoResult<Unit> {
        val result = query(ParseQuery(ParseEvent::class.java).fromNetwork())
        if (result.success) {
            // The pin is replaced only on success.
            withContext(Dispatchers.IO) {
                // The old pin is cleared even when the server returns no events, so the local
                // store ends up empty too; pinAll is skipped for an empty list.
                ParseObject.unpinAll("events")
                result.data?.let { if (it.isNotEmpty()) ParseObject.pinAll("events", it) }
            }
        }
        return result.copyWithData(Unit)
    }

    /** The first events of a new account, in the default category. */
    suspend fun addDefaultEvents(categoryId: String) {
        val now = Calendar.getInstance()
        // Calendar months are zero-based, so January is passed as 1 here and the current month
        // needs +1 below: March is 2 in Calendar and goes in as 3.
        val newYear = GalleryUtil.toDate(now.get(Calendar.YEAR) + 1, 1, 1)
        createEvent(categoryId, "元旦", newYear, false, true, 1, 1, false)
        val today = GalleryUtil.toDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
        createEvent(categoryId, "开始使用mDays", today, false, false, 0, 0, false)
    }

    /**
     * Unlike localEvent this fetch is not wrapped in runCatching, so a failure propagates out of
     * createEvent or changeCategory.
     */
    private suspend fun localCategory(categoryId: String): ParseCategory = withContext(Dispatchers.IO) {
        ParseObject.createWithoutData(ParseCategory::class.java, categoryId).apply { fetchFromLocalDatastore() }
    }

    /**
     * Any failure in either fetch yields null, which makes update and changeCategory return
     * without doing anything.
     */
    private suspend fun localEvent(eventId: String): ParseEvent? = withContext(Dispatchers.IO) {
        runCatching {
            ParseObject.createWithoutData(ParseEvent::class.java, eventId).apply {
                fetchFromLocalDatastore()
                category?.fetchFromLocalDatastore()
            }
        }.getOrNull()
    }

    /** Replaces the event with this id in the list, or adds it. */
    private fun put(event: Event) {
        // A fresh list is built so the flow receives a new instance; mutating the current list in
        // place would not be seen as a change.
        val list = events.value.toMutableList()
        val index = list.indexOfFirst { it.id == event.id }
        // An id not yet present is appended at the end, which is how createEvent's new event joins
        // the list.
        if (index >= 0) list[index] = event else list.add(event)
        events.value = list
    }

    private fun change(eventId: String, change: (Event) -> Event) {
        events.value = events.value.map { if (it.id == eventId) change(it) else it }
    }

    suspend fun createEvent(
        categoryId: String,
        title: String,
        targetDay: Date,
        isLunar: Boolean,
        isHome: Boolean,
        repeatType: Int,
        repeatInterval: Int,
        includeInit: Boolean,
    ): Event {
        val pe = ParseEvent()
        // The id is made on the client, so the event can be pinned, shown and edited before the
        // server has seen it.
        pe.objectId = GalleryUtil.randomUuid()
        pe.acl = ParseACL(ParseUser.getCurrentUser())
        pe.category = localCategory(categoryId)
        pe.title = title
        pe.targetDay = targetDay
        pe.isLunar = isLunar
        pe.isHome = isHome
        pe.repeatType = repeatType
        pe.repeatInterval = repeatInterval
        pe.includeInit = includeInit
        // Pinned before saving, so local queries see it while offline.
        withContext(Dispatchers.IO) { pe.pin("events") }
        // saveEventually queues the save and Parse retries it when the network is back, so this
        // never waits on the server.
        pe.saveEventually()
        val model = pe.asModel
        put(model)
        return model
    }

    suspend fun update(
        eventId: String,
        title: String,
        targetDay: Date,
        isLunar: Boolean,
        isHome: Boolean,
        repeatType: Int,
        repeatInterval: Int,
        includeInit: Boolean,
    ): Event? {
        // Only these fields change; the category is kept, and changeCategory handles it
        // separately.
        val pe = localEvent(eventId) ?: return null
        pe.title = title
        pe.targetDay = targetDay
        pe.isLunar = isLunar
        pe.isHome = isHome
        pe.repeatType = repeatType
        pe.repeatInterval = repeatInterval
        pe.includeInit = includeInit
        pe.saveEventually()
        val model = pe.asModel
        put(model)
        return model
    }

    suspend fun changeCategory(categoryId: String, eventId: String) {
        val pe = localEvent(eventId) ?: return
        // Choosing the category the event already has saves nothing.
        if (pe.category?.objectId == categoryId) return
        val category = localCategory(categoryId)
        pe.category = category
        pe.saveEventually()
        change(eventId) { it.copy(category = category.asModel) }
    }

    fun updateEventBg(eventId: String, bg: EventBg?) {
        // No fetch here: a pointer with only the bg change is saved, and a null bg removes the
        // field instead of storing null.
        val pe = ParseObject.createWithoutData(ParseEvent::class.java, eventId)
        if (bg == null) {
            pe.remove("bg")
        } else {
            pe.bg = bg
        }
        pe.saveEventually()
        change(eventId) { it.copy(bg = bg) }
    }

    fun deleteComment(eventId: String, comment: EventComment) {
        val pe = ParseObject.createWithoutData(ParseEvent::class.java, eventId)
        // The server removes stored comments equal to the encoded form, while the list drops the
        // comment by equality.
        pe.removeAll("comments", listOf(comment.encode()))
        pe.saveEventually()
        change(eventId) { it.copy(comments = it.comments - comment) }
    }

    /** Shows a category's new name, icon or background on its events. */
    fun updateCategory(category: Category) {
        // Only the in-memory list changes; nothing is saved.
        events.value = events.value.map { if (it.category.id == category.id) it.copy(category = category) else it }
    }

    fun delete(event: Event) {
        // The server delete is queued and the unpin runs in the background, while the list drops
        // the event at once.
        ParseObject.createWithoutData(ParseEvent::class.java, event.id).apply {
            deleteEventually()
            unpinInBackground("events")
        }
        events.value = events.value.filter { it.id != event.id }
    }

    fun deleteByCategory(categoryId: String) {
        // The filter makes a separate list first, so delete can replace events.value during the
        // loop.
        events.value.filter { it.category.id == categoryId }.forEach { delete(it) }
    }

    companion object {
        /**
         * Null until the first repository is constructed; a later one replaces it.
         */
        private val instance = MutableStateFlow<EventRepository?>(null)

        /**
         * Waits until the repository exists, then works out today's occurrence of every event, so
         * the first screens find them cached.
         */
        suspend fun waitThenInitialize() {
            // Suspends until a repository exists, and then covers only the events in the list at
            // that moment.
            val repo = instance.filterNotNull().first()
            withContext(Dispatchers.Default) {
                repo.eventsFlow.value.forEach { EventUtil.getOccurrenceForToday(it) }
            }
        }
    }
}
