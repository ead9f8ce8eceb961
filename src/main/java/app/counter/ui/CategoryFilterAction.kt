/*
 * Turns one two-argument callback into one of five actions on the receiver, chosen by kind. Kinds
 * 0 to 3 update selection state (category ids, event lists, selected event ids) on a view model, a
 * ChooseEvent or a WidgetEvents. Any other kind inspects a serial descriptor element instead. The
 * arguments are cast without checks, so the receiver and both arguments must match the type that
 * the kind expects.
 */
package app.counter.ui

import app.counter.lambdas.WidgetEvents
import decoding.SelectionHolder
import kotlinx.serialization.descriptors.SerialDescriptor

// Bound member reference; the target member is selected by kind.
class CategoryFilterAction(private val kind: Int, private val receiver: Any?) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Kinds 0 to 3 change the receiver and fall through to return Unit, while any other kind
        // returns a Boolean.
        when (kind) {
            0 -> {
                val categoryId = p1 as String
                val isSelected = p2 as Boolean
                val viewModel = receiver as CategoryBgViewModel
                if (isSelected) {
                    viewModel.selectedIds.add(categoryId)
                } else {
                    viewModel.selectedIds.remove(categoryId)
                }
            }

            // Selecting a category adds every event of that category from the repository's current
            // snapshot; deselecting removes them again.
            1 -> {
                val categoryId = p1 as String
                val selected = p2 as Boolean
                val chooseEvent = receiver as ChooseEvent
                val categoryIds = chooseEvent.categoryIds
                val eventItems = chooseEvent.events
                if (selected) {
                    categoryIds.add(categoryId)
                    eventItems.addAll(chooseEvent.eventRepo.eventsFlow.value.filter { it.category.id == categoryId })
                } else {
                    categoryIds.remove(categoryId)
                    // The ids are taken before the events are removed, because after removeAll
                    // they could no longer be found.
                    val itemsToRemove = eventItems.filter { it.category.id == categoryId }
                    val itemIds = itemsToRemove.map { it.id }
                    // Selection ids of the dropped events are cleared so that no selected id
                    // points to an event that is no longer listed.
                    chooseEvent.selectedEventIds.removeAll(itemIds)
                    eventItems.removeAll { it.category.id == categoryId }
                }
            }

            2 -> {
                val eventId = p1 as String
                val isSelected = p2 as Boolean
                val selectedEventIds = (receiver as ChooseEvent).selectedEventIds
                if (isSelected) {
                    selectedEventIds.add(eventId)
                } else {
                    selectedEventIds.remove(eventId)
                }
            }

            // Works like kind 1, but the pending selections lose the dropped ids and the single
            // widget selection is cleared too.
            3 -> {
                val categoryId = p1 as String
                val selected = p2 as Boolean
                val widget = receiver as WidgetEvents
                val categoryIds = widget.categoryIds
                val selectedEventId = widget.widgetState
                val eventItems = widget.eventItems
                if (selected) {
                    categoryIds.add(categoryId)
                    eventItems.addAll(widget.eventRepo.eventsFlow.value.filter { it.category.id == categoryId })
                } else {
                    categoryIds.remove(categoryId)
                    val itemsToRemove = eventItems.filter { it.category.id == categoryId }
                    val itemIds = itemsToRemove.map { it.id }
                    widget.pendingSelections.removeAll(itemIds)
                    // For example, if widgetState holds e5 and category c owns e5 and e6,
                    // deselecting c sets widgetState to null.
                    if (itemIds.contains(selectedEventId.value)) {
                        selectedEventId.value = null
                    }
                    eventItems.removeAll { it.category.id == categoryId }
                }
            }

            else -> {
                // The element index arrives as any Number and is narrowed with toInt().
                val descriptor = p1 as SerialDescriptor
                val index = (p2 as Number).toInt()
                val holder = receiver as SelectionHolder
                // A required element whose type is nullable
                val result = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
                // For example, a required String? element gives true, and an optional one gives
                // false.
                holder.isUnmarkedNull = result
                return result
            }
        }
        return Unit
    }
}
