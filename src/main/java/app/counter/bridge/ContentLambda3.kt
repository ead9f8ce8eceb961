/*
 * A single two-argument function object that picks its behaviour from kind, and it reads its four
 * untyped fields by casting them. Kind 0 handles a drag step in a reorderable list, including
 * auto-scroll. Kind 1 records a dropdown choice and trims a label to fit it. Kinds 2, 3 and the
 * rest treat their two arguments as a Composer and change flags and run composable content: an
 * event-list share view, a widget setting dropdown and a Glance widget row. The secondary
 * constructors pass their arguments in a shuffled order, and each invoke branch reads the fields
 * in that same order.
 */
package app.counter.bridge

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.background
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding

import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.data.model.Event

import app.counter.calendar.CalendarDate

import app.counter.event.EventOccurrence
import app.counter.event.EventUtil
import app.counter.event.GalleryUtil
import app.counter.lambdas.ActionHandler
import app.counter.lambdas.WidgetSettingContent2
import app.counter.lambdas.WidgetSettingContent3
import app.counter.ui.MenuContent
import app.counter.ui2.EventListScreen
import app.counter.widgets.LazyDragState
import app.widget.AppWidgetRowLambda
import app.widget.AppWidgetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The parameter order is first, second, fourth, third; no secondary constructor creates kind 0, so
 * that kind is built through this constructor.
 */
internal class ContentLambda3(
	private val first: Any?,
	private val second: Any?,
	private val fourth: Any?,
	private val third: Any?,
	private val kind: Int,
) : Function2<Any?, Any?, Any?> {

	// ─── Factory constructors ────────────────────────────────────────────────

	constructor(
		s1: EventListScreen,
		s2: String,
		s3: State<*>,
		s4: MutableState<*>,
	) : this(s1, s2, s4, s3, 2)

	/**
	 * The first MutableState becomes fourth (the selected setting) and the second becomes first
	 * (the menu-open flag).
	 */
	constructor(
		s1: MutableState<*>,
		s2: MutableState<*>,
		s3: WidgetSettingContent2,
		s4: Event,
	) : this(s2, s3, s1, s4, 3)

	/**
	 * The first MutableState<String> becomes fourth (the chosen value) and the second becomes
	 * third (the label that gets trimmed).
	 */
	constructor(
		s1: (Int, String) -> Unit,
		s2: MutableState<String>,
		s3: MutableIntState,
		s4: MutableState<String>,
	) : this(s1, s3, s2, s4, 1)

	// ─── invoke ──────────────────────────────────────────────────────────────

	override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {

		// kind == 0  →  drag callback of the reorderable list (change, dragAmount)
		0 -> {
			// For kind 0, first is the drag state, fourth holds the auto-scroll job and third is
			// the scope that launches it.
			this.first as LazyDragState
			this.fourth as MutableState<Job?>
			val coroutineScope = this.third as CoroutineScope
			p1 as PointerInputChange
			val dragAmount = p2 as Offset

			val listState = first.listState
			val cachedIndex = first.dropTarget
			val deltaX = first.deltaX
			// Only the vertical part of the drag is added to the accumulated offset.
			deltaX.floatValue += dragAmount.y
			val draggedItemRect = first.draggedItem.value?.let {
				Pair(it.offset, it.offset + it.size)
			}
			if (draggedItemRect != null) {
				val (top, bottom) = draggedItemRect
				val start = deltaX.floatValue + top
				val end   = deltaX.floatValue + bottom
				// Maps the drop-target index to a visible item by subtracting the first visible
				// index; if that item is off screen the result is null and no swap is tried.
				val currentDragging = cachedIndex.value?.let { idx ->
					listState.layoutInfo.visibleItemsInfo.getOrNull(
						idx - listState.layoutInfo.visibleItemsInfo.first().index
					)
				}
				if (currentDragging != null) {
					val visibleItems = listState.layoutInfo.visibleItemsInfo
					// Candidates are the visible items that overlap the shifted span from start to
					// end, leaving out the item currently at the drop target.
					val candidatesList = mutableListOf<LazyListItemInfo>().apply {
						visibleItems.forEach { item ->
							if (!(item.offset + item.size < start) && !(item.offset > end)
								&& currentDragging.index != item.index
							) {
								add(item)
							}
						}
					}
					val targetItem = candidatesList.firstOrNull { item ->
						val threshold = if (start - currentDragging.offset > 0f) {
							// When moving down, the dragged bottom must pass two thirds of the
							// candidate; integer division applies, so a size of 100 gives 33 * 2 =
							// 66.
							end > item.offset + item.size / 3 * 2
						} else {
							start < item.offset + item.size / 3
						}
						threshold
					}
					// The first and last list positions are never accepted as targets.
					if (targetItem != null
						&& targetItem.index != 0
						&& targetItem.index != listState.layoutInfo.totalItemsCount - 1
					) {
						// onScroll gets the old and new index before dropTarget is updated, so the
						// list mutation and the cached index stay in step.
						cachedIndex.value?.let { from ->
							first.onScroll?.invoke(from, targetItem.index)
						}
						cachedIndex.value = targetItem.index
					}
				}
			}
			// A new auto-scroll step starts only when no scroll job is running.
			val existingJob = this.fourth.value
			if (existingJob == null || !existingJob.isActive) {
				val dragging = first.draggedItem.value
				// Overscroll is how far the dragged item extends past the viewport in the drag
				// direction; for example, end 1050 against viewportEndOffset 1000 gives a scroll
				// of 50, and moving up gives a negative amount.
				val overscroll = if (dragging == null) {
					0f
				} else {
					val start = deltaX.floatValue + dragging.offset
					val end   = deltaX.floatValue + (dragging.offset + dragging.size)
					(when {
						deltaX.floatValue > 0f -> (end - listState.layoutInfo.viewportEndOffset).takeIf { it > 0f }
						deltaX.floatValue < 0f -> (start - listState.layoutInfo.viewportStartOffset).takeIf { it < 0f }
						else -> null
					}) ?: 0f
				}
				if (overscroll != 0f) {
					this.fourth.value = coroutineScope.launch { first.listState.scrollBy(overscroll) }
				} else {
					// When the item is back inside the viewport, any stored job is cancelled.
					this.fourth.value?.cancel()
				}
			}
			Unit
		}

		// kind == 1  →  selection callback (value, index) → Unit
		1 -> {
			val onConfirm   = this.first as (Int, String) -> Unit
			val rememberedValue = this.fourth as MutableState<String>
			val selectedIndex = this.second as MutableIntState
			val labelState  = this.third as MutableState<String>
			// Stores the chosen value and index before trimming, so onConfirm sees the updated
			// index.
			rememberedValue.value = p1 as String
			selectedIndex.intValue = p2 as Int
			// Indexes 1 and 2 cap the label at 6 characters, 3 at 5 and 4 at 4, so with index 3
			// "Birthday" becomes "Birth"; other indexes leave it unchanged.
			when (selectedIndex.intValue) {
				1 -> labelState.value = labelState.value.take(6)
				2 -> labelState.value = labelState.value.take(6)
				3 -> labelState.value = labelState.value.take(5)
				4 -> labelState.value = labelState.value.take(4)
			}
			onConfirm(selectedIndex.intValue, labelState.value)
			Unit
		}

		// kind == 2  →  event list content
		2 -> runContent(p1, p2) {
			// This branch and the two below it run their content with p1 as the Composer and p2 as
			// the change flags.
			val screen       = this.first as EventListScreen
			val shareMessage = this.second as String
			val imageState   = this.third as State<*>
			val calendarObj  = this.fourth as State<*>
			val photoParam   = imageState.value
			val eventsParam  = calendarObj.value
			// The State values are cast here, third to a list of events and fourth to a Boolean;
			// today's date goes through formatDateLabel first.
			screen.shareView(
				shareMessage,
				GalleryUtil.formatDateLabel(EventUtil.todayState.value),
				photoParam as List<Event>,
				eventsParam as Boolean,
			)
			Unit
		}

		// kind == 3  →  widget setting selector with its dropdown menu
		3 -> runContent(p1, p2) {
			// The row shows the selected setting's label with an arrow, and the menu opens
			// according to the Boolean state in first.
			val colorState = this.fourth as MutableState<WidgetSettingContent3>
			val stateBool  = this.first as MutableState<Boolean>
			val settingObj = this.second as WidgetSettingContent2
			val eventObj   = this.third as Event
			androidx.compose.foundation.layout.Column(modifier = Modifier) {
				Row(
					horizontalArrangement = Arrangement.spacedBy(8.dp),
					verticalAlignment     = Alignment.CenterVertically
				) {
					Text(
						text  = colorState.value.label,
						color = MaterialTheme.colorScheme.primaryContainer,
						style = MaterialTheme.typography.labelLarge,
					)
					Icon(
						imageVector     = Icons.Outlined.ArrowDropDown,
						contentDescription = null,
						tint            = MaterialTheme.colorScheme.outline
					)
				}
				DropdownMenu(
					expanded         = stateBool.value,
					onDismissRequest = { ActionHandler(stateBool as MutableState<Any?>, 5)() },
					content          = MenuContent(settingObj, eventObj, stateBool, colorState, 3)
				)
			}
			Unit
		}

		// else  →  app widget row that opens MainActivity when clicked
		else -> runContent(p1, p2) {
			// Clicking anywhere on the row starts MainActivity with a size parameter of "4x1" and
			// the widget's id key mapped to the string in second.
			val widgetState = this.first as AppWidgetState
			val redirectUrl = this.second as String
			val eventData   = this.fourth as Event
			val dateObj     = this.third as EventOccurrence
			androidx.glance.layout.Row(
				modifier = GlanceModifier
					.fillMaxSize()
					.background(GlanceTheme.colors.background)
					.cornerRadius(6.dp)
					.clickable(
						actionStartActivity<MainActivity>(
							actionParametersOf(
								ActionParameters.Key<String>("size")         to "4x1",
								widgetState.keys().idKey to redirectUrl
							)
						)
					)
					.padding(start = 8.dp),
				horizontalAlignment = androidx.glance.layout.Alignment.CenterHorizontally,
				verticalAlignment   = androidx.glance.layout.Alignment.CenterVertically,
				content = AppWidgetRowLambda(eventData, dateObj, 0)
			)
			Unit
		}
	}

	// Runs composable content with the composer and change flags this lambda receives
	@Suppress("UNCHECKED_CAST")
	private fun runContent(composer: Any?, changed: Any?, content: @Composable () -> Unit): Unit =
		(content as Any as ((Composer, Int) -> Unit))(composer as Composer, changed as Int)
}
