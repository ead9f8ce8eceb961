/*
 * Builds a ParseEvent with its category in memory, appends one encoded comment and sets a
 * background. It then checks that asModel gives back an equal comment, the same EventBg and the
 * category's name.
 */
package com.mimetra.app.counter.data

import com.mimetra.app.counter.data.model.EventBg
import com.mimetra.app.counter.data.model.EventComment
import com.mimetra.app.counter.data.parse.ParseCategory
import com.mimetra.app.counter.data.parse.ParseEvent
import com.mimetra.app.counter.data.parse.asModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class EventCommentsTest {
    /** A comment added to the stored event, as the detail screen adds it, comes back on the event. */
    @Test
    fun commentAndBackgroundComeBackOnTheEvent() {
        val category = ParseCategory().apply {
            objectId = "c1"; name = "生活"; icon = "🏠"; bg = "bg05.jpeg"; sortIndex = 1; isDefault = false
        }
        val event = ParseEvent().apply {
            objectId = "e1"; title = "生日"; targetDay = Date(0); this.category = category
            bg = EventBg("a.png", true, 3)
        }
        val comment = EventComment(1000L, "记得买蛋糕")
        // Only the encoded form goes in, appended to the "comments" array, so the first assertion
        // holds only if asModel decodes each entry back to an equal EventComment.
        event.add("comments", comment.encode())

        val model = event.asModel
        assertEquals(listOf(comment), model.comments)
        assertEquals(EventBg("a.png", true, 3), model.bg)
        assertEquals("生活", model.category.name)
    }
}
