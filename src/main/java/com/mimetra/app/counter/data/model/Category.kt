package com.mimetra.app.counter.data.model

/** An event category; bg is a bundled asset name or an image path, blur its blur radius. */
data class Category(
    val id: String,
    val isDefault: Boolean,
    val name: String,
    val icon: String,
    val bg: String,
    val sortIndex: Int,
    val blur: Int? = null,
)

/** The emoji a category can take; older data stored the index into this list. */
val categoryIcons: List<String> = listOf(
    "\uD83D\uDCC6", "\uD83C\uDFE0", "\uD83D\uDCBC", "\uD83C\uDF93", "\uD83C\uDF82", "\u2764\uFE0F",
    "\u2708\uFE0F", "\uD83C\uDF89", "\uD83D\uDCDA", "\uD83C\uDFC3", "\uD83D\uDCB0", "\uD83C\uDF81",
    "\uD83D\uDC76", "\uD83D\uDC8D", "\uD83C\uDF84", "\uD83C\uDFAE", "\uD83C\uDFB5", "\uD83D\uDCA1",
    "\uD83C\uDF1F", "\uD83C\uDF38", "\uD83D\uDC36", "\uD83D\uDC31", "\uD83C\uDF7D\uFE0F", "\u2615",
)
