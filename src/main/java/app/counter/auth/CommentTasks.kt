package app.counter.auth

import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.EventComment
import com.mimetra.app.counter.data.parse.ParseEvent

/** Matches the cached event that target stands for (kind 1). */
class EventTask(private val target: ParseEvent, private val kind: Int) : (Event) -> Boolean {
    override fun invoke(event: Event): Boolean = event.id == target.objectId
}

/** Adds comment to a cached event (kind 1), as the comment was added to the stored one. */
class CommentTask(private val comment: EventComment, private val kind: Int) : (Event) -> Event {
    override fun invoke(event: Event): Event = event.copy(comments = event.comments + comment)
}
