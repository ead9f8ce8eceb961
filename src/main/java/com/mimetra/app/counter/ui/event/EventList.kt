/*
 * Shows the events that match an optional category and time navigation argument as a share card
 * with a gradient background. Content collects the repository's events, derives the filtered list
 * and a title, and passes both to ShareView twice: once inside a separate ComposeView hosted by
 * AndroidView, whose View is kept in shareViewRef, and once in the visible scrolling Scaffold
 * body. ShareView stacks the title, the event count between divider lines, the events and a
 * branding footer. The listLayout setting, toggled by the top-bar switch, chooses single-column
 * rows or a two-column grid for both copies.
 */
package com.mimetra.app.counter.ui.event

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.mimetra.app.counter.R
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.ui.Page
import components.DividerLine
import components.EventCard
import components.EventRow
import components.compact
import components.gradientBackground
import components.roundedShadow
import repository.CategoryRepository
import repository.EventRepository
import repository.SettingsRepository
import theme.AccentColor
import theme.BrandColor
import widget.ListWidgetRepository
import java.lang.ref.WeakReference

class EventList(
	val eventRepo: EventRepository,
	val categoryRepo: CategoryRepository,
	val settingsRepo: SettingsRepository,
	val listWidgetRepo: ListWidgetRepository
) : Page() {

	/**
	 * Assigned in the AndroidView update callback, so reading it before the first composition
	 * throws UninitializedPropertyAccessException; the weak reference does not keep the hosted
	 * View alive.
	 */
	lateinit var shareViewRef: WeakReference<View>

	@Composable
	override fun Content() {
		// A null categoryId disables the category filter, and a null or blank time disables the
		// time filter.
		val categoryId = navArg("categoryId")
		val time = navArg("time")

		val eventsState = eventRepo.events.collectAsState()
		val categoryState = remember {
			// remember has no keys, so the categoryId captured on first composition is used for
			// the life of this composition.
			derivedStateOf { categoryRepo.getCategory(categoryId) }
		}
		// The title is computed once, on first composition
		val title = remember {
			// The name falls back in order: the category's name if one is found, else a non-blank
			// time, else the fixed label, and the result is prefixed with "mDays · ".
			val name = categoryState.value?.name ?: if (!time.isNullOrBlank()) time else "全部"
			"${"mDays"} · $name"
		}
		val filteredEvents = remember {
			derivedStateOf {
				// Reading eventsState.value makes this recompute when the repository emits; with
				// categoryId "a" and a blank time, every event whose categoryId is "a" is kept,
				// whatever its time.
				eventsState.value.filter { event ->
					(categoryId == null || event.categoryId == categoryId) &&
						(time.isNullOrBlank() || event.time == time)
				}
			}
		}
		// A true value is passed to ShareView as isSingle, giving one row per event; false gives
		// the two-column grid.
		val listLayout = settingsRepo.listLayout

		// Renders the share card into a view that can be captured for sharing
		AndroidView(
			factory = { context ->
				ComposeView(context).apply {
					// The factory runs once, but this content lambda reads filteredEvents and
					// listLayout itself, so the hosted copy still follows later changes to either.
					setContent {
						ShareView(
							title,
							filteredEvents.value.size.toString(),
							filteredEvents.value,
							listLayout.value
						)
					}
				}
			},
			update = { shareViewRef = WeakReference(it) }
		)

		Scaffold(
			topBar = {
				Row(
					modifier = Modifier
						.fillMaxWidth()
						.statusBarsPadding()
						.padding(12.dp),
					verticalAlignment = Alignment.CenterVertically
				) {
					Text(
						title,
						modifier = Modifier.weight(1f),
						style = MaterialTheme.typography.titleLarge
					)
					// Writing listLayout updates the visible card and the hosted share copy
					// together.
					Switch(
						checked = listLayout.value,
						onCheckedChange = { listLayout.value = it }
					)
				}
			},
			containerColor = MaterialTheme.colorScheme.surfaceVariant
		) { paddingValues ->
			Column(
				modifier = Modifier
					.padding(paddingValues)
					.fillMaxSize()
					.verticalScroll(rememberScrollState())
			) {
				ShareView(
					title,
					filteredEvents.value.size.toString(),
					filteredEvents.value,
					listLayout.value
				)
			}
		}
	}

	/**
	 * desc carries the event count as text, and isSingle picks row layout over the grid.
	 */
	@Composable
	fun ShareView(
		label: String, desc: String, events: List<Event>, isSingle: Boolean
	) {
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.gradientBackground(
					0f to Color(0xFFE1F2FC),
					0.6F to Color(0xFFC0E2FB)
				)
				.padding(vertical = 24.dp, horizontal = 12.dp),
			verticalArrangement = Arrangement.spacedBy(12.dp),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Text(
				label,
				color = MaterialTheme.colorScheme.primaryContainer
			)
			// Shared by the count row, the grid rows and the footer so each spans the full width.
			val modifier = Modifier.fillMaxWidth()
			Row(
				modifier = modifier,
				horizontalArrangement = Arrangement.spacedBy(12.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				DividerLine(Modifier.weight(1f))
				Text(
					text = desc,
					color = MaterialTheme.colorScheme.onPrimaryContainer
				)
				DividerLine(Modifier.weight(1f))
			}
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.roundedShadow(8.dp)
					.background(
						MaterialTheme.colorScheme.surfaceContainer,
						RoundedCornerShape(8.dp)
					)
					.padding(12.dp),
				verticalArrangement = Arrangement.spacedBy(12.dp),
				horizontalAlignment = Alignment.Start
			) {
				// When the list is empty only this placeholder appears, since the layout branch
				// below has nothing to draw.
				if (events.isEmpty()) {
					Column(
						modifier = Modifier.fillMaxWidth(),
						verticalArrangement = Arrangement.spacedBy(12.dp),
						horizontalAlignment = Alignment.CenterHorizontally
					) {
						// A saturation of 0 renders the icon in grayscale.
						Image(
							painter = painterResource(R.drawable.app_icon),
							contentDescription = null,
							modifier = Modifier.clip(
								RoundedCornerShape(20.dp)
							),
							colorFilter = ColorFilter.colorMatrix(
								ColorMatrix().apply { setToSaturation(0f) }
							)
						)
						Text(
							"mDays",
							color = MaterialTheme.colorScheme.outline,
							style = MaterialTheme.typography.titleMedium
						)
					}
				}
				if (!isSingle) {
					// Five events give rows of 2, 2 and 1; the lone last card has weight 1f by
					// itself, so it takes the whole row width.
					val chunked = events.chunked(2)
					chunked.forEach {
						Row(
							modifier = modifier,
							horizontalArrangement = Arrangement.spacedBy(12.dp),
							verticalAlignment = Alignment.Top
						) {
							it.forEach {
								Box(
									modifier = Modifier.weight(1f),
									contentAlignment = Alignment.TopStart
								) {
									// The click handler is empty, so cards in this view do nothing
									// when tapped.
									EventCard(it) { }
								}
							}
						}
					}
				} else {
					events.forEach {
						EventRow(it) { }
					}
				}
			}
			// The footer with the app icon, name, prompt and QR code is drawn whether or not there
			// are events, so the shared image always carries it.
			Row(
				modifier = modifier,
				horizontalArrangement = Arrangement.spacedBy(8.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				Image(
					painterResource(R.drawable.app_icon),
					null,
					modifier = Modifier
						.size(52.dp)
						.clip(RoundedCornerShape(12.dp)),
					contentScale = ContentScale.Crop
				)
				Column(
					modifier = Modifier.weight(1f),
					verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
					horizontalAlignment = Alignment.Start
				) {
					Text(
						text = "mDays-纪念日与倒计时",
						style = MaterialTheme.typography.titleMedium.compact(),
						color = BrandColor
					)
					Text(
						"立即免费获取 \uD83D\uDC49",
						color = AccentColor,
						style = MaterialTheme.typography.labelLarge.compact()
					)
				}
				Image(
					painterResource(R.drawable.qr_code),
					null,
					modifier = Modifier.size(64.dp)
				)
			}
		}
	}


}
