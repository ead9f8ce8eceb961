package app.counter.ui2

import com.mimetra.app.counter.data.model.Event

import java.util.Date

/**
 * Creates [event] when it is null, otherwise moves it to [categoryId] and updates it.
 * Afterwards the top event setting is adjusted, a toast is shown and the screen is left.
 */
suspend fun EventEditScreen.saveEvent(
    event: Event?,
    categoryId: String,
    title: String,
    targetDay: Date,
    isLunar: Boolean,
    isHome: Boolean,
    repeatType: Int,
    repeatInterval: Int,
    includeInit: Boolean,
    setAsTop: Boolean,
) {
    // A new event is created here; otherwise the existing one is moved to categoryId first and
    // then updated.
    if (event == null) {
        val created = eventRepo.createEvent(
            categoryId, title, targetDay, isLunar, isHome, repeatType, repeatInterval, includeInit
        )
        if (setAsTop) {
            settingsRepo.setTopEvent(created)
        }
    } else {
        eventRepo.changeCategory(categoryId, event.id)
        val updated = eventRepo.update(
            event.id, title, targetDay, isLunar, isHome, repeatType, repeatInterval, includeInit
        )
        // When unchecked, the top setting is cleared only if it pointed at this event, so another
        // event's top setting is kept.
        if (setAsTop) {
            settingsRepo.setTopEvent(updated)
        } else if (topEvent?.id == event.id) {
            settingsRepo.setTopEvent(null)
        }
    }
    showToast("保存成功")
    // Throws if no nav controller is set.
    navController!!.navigateUp()
}
