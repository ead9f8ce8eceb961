package app.counter.ui2

import androidx.compose.runtime.MutableState
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.EventComment

/**
 * The delete action of a comment row in the event detail's comment list (the compiled list
 * content, bridge/CategoryListItemContent kind 1): removes the comment from the event the state
 * holds, as EventDetail's own comment list does.
 */
class RemoveCommentAction(
    private val page: EventDetail,
    private val comment: EventComment,
    private val event: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        (event.value as Event?)?.let { page.eventRepo.deleteComment(it.id, comment) }
    }
}
