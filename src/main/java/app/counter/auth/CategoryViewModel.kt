/*
 * Keeps an observable list of categories in step with the Parse local datastore pin "categories"
 * and the server. Loads go through the private query helper, which sorts by sortIndex, refills the
 * list, picks the default category and moves it to the front. Create, edit, reorder and delete
 * calls change the Parse object first, using saveEventually, deleteEventually and pins. They then
 * patch the list in place so Compose observers see the change. Edits read the object from the
 * local datastore and pass the new model on to the event repository.
 */
package app.counter.auth

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import app.button.CallbackAdapter
import app.counter.event.GalleryUtil.findAllSuspend
import app.counter.event.GalleryUtil.randomUuid
import app.counter.event.ParseGetCallback
import com.parse.ParseACL
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.parse.ParseCategory
import com.mimetra.app.counter.data.parse.asModel
import kotlin.coroutines.suspendCoroutine

class CategoryViewModel(private val eventRepo: EventRepository) : ViewModel() {
    val categories = mutableStateListOf<Category>()
    var defaultCategory: Category? = null

    private suspend fun query(query: ParseQuery<ParseCategory>): RepoResult<List<ParseCategory>> {
        return try {
            // With no signed-in user this returns an empty success and clears the list, but leaves
            // defaultCategory as it was.
            if (ParseUser.getCurrentUser() == null) {
                val result = emptyList<ParseCategory>().successResult<List<ParseCategory>>()
                categories.clear()
                result
            } else {
                val queryWithSort = query.orderByAscending("sortIndex")
                val result = queryWithSort.findAllSuspend()
                if (result.success) {
                    val list = result.data?.map { it.asModel }
                    categories.clear()
                    if (!list.isNullOrEmpty()) {
                        categories.addAll(list)
                    }
                    // If the default's sortIndex is not 0, it is moved to the front and every
                    // index is renumbered. For example, [A, B, D] with D default becomes [D, A, B]
                    // with indexes 0, 1, 2.
                    defaultCategory = categories.find { it.isDefault }
                    defaultCategory?.let {
                        if (it.sortIndex != 0) {
                            moveToIndex(0, it.id)
                            saveSortIndexes()
                        }
                    }
                }
                result
            }
        } catch (tr: Throwable) {
            tr.fromThrowable()
        }
    }

    fun createCategory(name: String, icon: String, bg: String, isDefault: Boolean): Category {
        val pc = ParseCategory()
        pc.objectId = randomUuid()
        pc.acl = ParseACL(ParseUser.getCurrentUser())
        pc.name = name
        pc.icon = icon
        pc.bg = bg
        // The default takes 0, and others take one above the current maximum. A maximum of 4 gives
        // 5, and an empty list gives 1.
        val sortIndex = if (isDefault) {
            0
        } else {
            (categories.maxOfOrNull { it.sortIndex } ?: 0) + 1
        }
        pc.sortIndex = sortIndex
        pc.isDefault = isDefault
        // The category is pinned locally and queued for a server save before the model is built,
        // so it can be read offline at once.
        pc.pin("categories")
        pc.saveEventually()
        val model = pc.asModel
        // A default category goes to position 0 so it stays first in the list.
        if (model.isDefault) {
            defaultCategory = model
            categories.add(0, model)
        } else {
            categories.add(model)
        }
        return model
    }

    fun ensureDefaultCategories(withSamples: Boolean) {
        // The default is created only when none is known yet, so a load should run first. The four
        // samples are created on each call with withSamples set.
        if (defaultCategory == null) {
            createCategory("默认", "\uD83D\uDCC6", "bg01.jpeg", true)
        }
        if (withSamples) {
            createCategory("生活", "\uD83C\uDFE0", "bg05.jpeg", false)
            createCategory("工作", "\uD83D\uDCBC", "bg16.jpeg", false)
            createCategory("学习", "\uD83C\uDF93", "bg03.jpeg", false)
            createCategory("生日本", "\uD83C\uDF82", "bg08.jpeg", false)
        }
    }

    suspend fun getLocalCategories(): RepoResult<Unit> {
        val query = ParseQuery(ParseCategory::class.java).fromPin("categories")
        val result = query(query)
        return result.copyWithData(Unit)
    }

    fun getCategoryById(categoryId: String): Category? = categories.find { it.id == categoryId }

    fun moveToIndex(i: Int, categoryId: String) {
        val oldIndex = categories.indexOfFirst { it.id == categoryId }
        // oldIndex > 0 skips an item that is already first or not found (-1). Only then is the
        // item removed and reinserted at i.
        if (oldIndex > 0 && oldIndex != i) {
            val item = categories.removeAt(oldIndex)
            categories.add(i, item)
        }
    }

    suspend fun fetchCategories(): RepoResult<Unit> {
        val query = ParseQuery(ParseCategory::class.java).fromNetwork()
        val result = query(query)
        // On success the local pin is emptied and refilled with the server results, so later local
        // reads reflect this fetch.
        if (result.success) {
            ParseObject.unpinAll("categories")
            result.data?.let {
                if (it.isNotEmpty()) {
                    ParseObject.pinAll("categories", it)
                }
            }
        }
        return result.copyWithData(Unit)
    }

    fun saveSortIndexes() {
        // Data-less objects that carry only the new sortIndex are batch-saved in the background.
        // The list is then replaced with copies numbered by position, so the models match what was
        // saved.
        val objs = categories.mapIndexed { i, it ->
            ParseObject.createWithoutData(ParseCategory::class.java, it.id).apply {
                sortIndex = i
            }
        }
        ParseObject.saveAllInBackground(objs, CallbackAdapter(objs))
        with(categories) {
            val newCategories = mapIndexed { i, it ->
                it.copy(sortIndex = i)
            }
            clear()
            addAll(newCategories)
        }
    }

    suspend fun updateBackground(categoryId: String, bg: String, blur: Int) {
        // Suspends until the local datastore fetch calls back. A null result skips the edit, the
        // list patch and the repository update.
        suspendCoroutine<ParseCategory?> { continuation ->
            ParseObject.createWithoutData(ParseCategory::class.java, categoryId)
                .fetchFromLocalDatastoreInBackground(ParseGetCallback(continuation))
        }?.apply {
            this.bg = bg
            this.blur = blur
            saveEventually()
            val model = asModel
            categories.run {
                val index = indexOfFirst { c -> c.id == categoryId }
                // The model is reinserted at the same index so the order is kept.
                if (index >= 0) {
                    removeAt(index)
                    add(index, model)
                }
            }
            eventRepo.updateCategory(model)
        }
    }

    fun delete(categoryId: String) {
        (ParseObject.createWithoutData(ParseCategory::class.java, categoryId) as ParseCategory).apply {
            deleteEventually()
            unpin("categories")
        }
        // run yields the removed id, or null if the id is absent. If that id was the default, a
        // new default is searched for and moved to the front.
        categories.find { c -> c.id == categoryId }?.run {
            categories.remove(this)
            id
        }.also {
            if (it == defaultCategory?.id) {
                defaultCategory = categories.find { c -> c.isDefault }
                defaultCategory?.let { dc ->
                    if (dc.sortIndex != 0) {
                        moveToIndex(0, dc.id)
                        saveSortIndexes()
                    }
                }
            }
        }
    }

    suspend fun update(categoryId: String, name: String, icon: String, bg: String) {
        // Follows the same flow as updateBackground, but sets name, icon and bg.
        suspendCoroutine<ParseCategory?> { continuation ->
            ParseObject.createWithoutData(ParseCategory::class.java, categoryId)
                .fetchFromLocalDatastoreInBackground(ParseGetCallback(continuation))
        }?.apply {
            this.name = name
            this.icon = icon
            this.bg = bg
            saveEventually()
            val model = asModel
            categories.run {
                val index = indexOfFirst { c -> c.id == categoryId }
                if (index >= 0) {
                    removeAt(index)
                    add(index, model)
                }
            }
            eventRepo.updateCategory(model)
        }
    }
}
