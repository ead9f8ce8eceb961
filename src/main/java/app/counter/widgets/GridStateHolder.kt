package app.counter.widgets

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * Paging state of a grid that loads more as it is scrolled to its end. loadMore returns whether a
 * full page came (more may follow), or null on failure.
 */
class GridStateHolder(
    @JvmField val gridState: LazyGridState,
    private val loadMore: suspend () -> Boolean?,
) {
    @JvmField
    val isLoading = mutableStateOf(false)

    @JvmField
    val hasMore = mutableStateOf(true)

    /** The error of the last load; empty when it succeeded. */
    val message = mutableStateOf("")

    val loading: State<Boolean> get() = isLoading
    val canLoadMore: State<Boolean> get() = hasMore

    fun hasError(): Boolean = message.value.isNotEmpty()

    suspend fun load() {
        if (isLoading.value) return
        isLoading.value = true
        message.value = ""
        try {
            val result = loadMore()
            if (result == null) message.value = "加载出错" else hasMore.value = result
        } finally {
            isLoading.value = false
        }
    }

    /** Loads again after an error (a tap on the footer). */
    suspend fun retry() {
        message.value = ""
        load()
    }
}
