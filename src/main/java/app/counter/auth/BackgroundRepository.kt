/*
 * Serves pages of backgrounds, 100 at a time, from an in-memory list kept per key, and queries
 * Parse only when that list cannot fill the requested page. The key is "hot" when hot is set,
 * otherwise the category value, or BgCategory.None when no category is given. Network pages keep
 * only items whose publishAt is not in the future, sorted newest first. They are pinned locally
 * and appended to the key's list. The initialBackgrounds list is built once per repository and is
 * separate from the paged data.
 */
package app.counter.auth

import app.sdk.SdkInitUtils
import app.counter.event.GalleryUtil
import com.parse.ParseObject
import com.parse.ParseQuery
import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.data.model.BgCategory
import com.mimetra.app.counter.data.parse.ParseBackground
import com.mimetra.app.counter.data.parse.asModel
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

class BackgroundRepository {
    val initialBackgrounds: ArrayList<Background>
    val pageSize: Int = 100
    val cacheByCategory = LinkedHashMap<String, SyncState>()

    init {
        val publishAt = Date()
        // Builds 24 local entries with negative ids "-1" to "-24", and image names from the index
        // padded to two digits, each marked isInitial.
        this.initialBackgrounds = (1..24).mapTo(ArrayList()) { index -> Background(
            id = (-index).toString(),
            thumbnail = "",
            url = "bg${GalleryUtil.padTwoDigits(index)}.jpeg",
            isHot = false,
            category1 = BgCategory.None,
            category2 = BgCategory.None,
            publishAt = publishAt,
            isInitial = true
        ) }
    }

    suspend fun fetchBackgrounds(category: BgCategory?, hot: Boolean, skip: Int): RepoResult<List<Background>> {
        val categoryName = if (hot) "hot" else (category ?: BgCategory.None).value
        // Each key gets its own SyncState, so hot and per-category pages never share cached items.
        val cacheState = cacheByCategory.getOrPut(categoryName) { SyncState() }
        val items = cacheState.pending
        val currentTimeMillis = System.currentTimeMillis()
        val offsetMillis = cacheState.offsetMillis
        // The first page drops a cache older than 30 minutes
        if (skip == 0 && currentTimeMillis - offsetMillis > 1800000) {
            items.clear()
            // Restarts the 30 minute window, so later pages and first-page calls within it are
            // served from the list.
            cacheState.offsetMillis = System.currentTimeMillis()
        }
        val size = pageSize
        val fromIndex = skip
        // A cache hit needs the list to reach past skip. For example, with 150 items, skip 100
        // gives indices 100 until 150, so 50 items. Skip 150 falls through to the network.
        if (items.size > fromIndex) {
            val endIndex = fromIndex + size
            val toIndex = if (endIndex > items.size) items.size else endIndex
            return SdkInitUtils.successResult(items.slice(fromIndex until toIndex))
        }

        var parseQuery = ParseQuery(ParseBackground::class.java)
        if (!hot) {
            if (category != null) {
                parseQuery = parseQuery.whereEqualTo("category1", category.value)
                // Matches a background whose category sits in either the category1 or the
                // category2 slot.
                parseQuery = ParseQuery.or(listOf(parseQuery, ParseQuery(ParseBackground::class.java).whereEqualTo("category2", category.value)))
            }
        } else {
            parseQuery.whereEqualTo("isHot", true)
        }

        parseQuery.whereLessThanOrEqualTo("publishAt", Date())
            .orderByDescending("publishAt")
            .addDescendingOrder("createdAt")
            .setSkip(fromIndex)
            .setLimit(size)

        val bgs = run {
            val findInBackground = parseQuery.findInBackground()
            // Waits at most 10 000 ms. Because run is inline, the return on failure leaves
            // fetchBackgrounds itself, so a failed or timed-out query adds nothing to the cache.
            val result = GalleryUtil.awaitTask(findInBackground, 10000L)
            if (result.success) {
                val bgs = result.data as List<ParseBackground?>?
                if (bgs != null && bgs.isNotEmpty()) {
                    ParseObject.pinAllInBackground(bgs)
                }
                // A null result becomes an empty page. An empty page is still returned as success.
                bgs?.map { it!!.asModel } ?: emptyList()
            } else {
                return SdkInitUtils.newFailure(result.code, result.message)
            }
        }

        // The size check comes before the add, so the list can pass 1000 by up to one page. For
        // example, 950 items plus a page of 100 gives 1050.
        if (cacheState.pending.size < 1000) {
            cacheState.pending.addAll(bgs)
        }
        return SdkInitUtils.successResult(bgs)
    }
}
