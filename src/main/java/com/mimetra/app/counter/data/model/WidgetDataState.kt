package com.mimetra.app.counter.data.model

import kotlinx.serialization.Serializable

/** A single-event home widget: the event shown, its background on or off, the day unit and size. */
@Serializable
data class WidgetDataState(
    val eventId: String? = null,
    val bgOpen: Boolean = false,
    val dataUnit: Int = 0,
    val size: String = "2x2",
)

/** A list home widget: its title, the events shown in order and whether rows show their date. */
@Serializable
data class ListWidgetDataState(
    val eventIds: List<String> = emptyList(),
    val title: String = "",
    val dateOpen: Boolean = false,
)
