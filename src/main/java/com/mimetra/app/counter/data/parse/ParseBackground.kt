/*
 * Reads a server Background row, and asModel maps it to the app's Background, matching the
 * categories by their stored text.
 */
package com.mimetra.app.counter.data.parse

import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.data.model.BgCategory
import com.parse.ParseClassName
import com.parse.ParseObject
import java.util.Date

@ParseClassName("Background")
class ParseBackground : ParseObject() {
    val thumbnail: String get() = getString("thumbnail") ?: ""
    val url: String get() = getString("url") ?: ""
    val isHot: Boolean get() = getBoolean("isHot")
    val category1: String? get() = getString("category1")
    val category2: String? get() = getString("category2")
    val name: String get() = getString("name") ?: ""
    /**
     * Falls back to the row's creation time and then to the epoch, so the date is never null.
     */
    val publishAt: Date get() = getDate("publishAt") ?: createdAt ?: Date(0)
}

/**
 * Unknown or missing category text maps to BgCategory.None, and isInitial is always false for a
 * server row.
 */
val ParseBackground.asModel: Background
    get() = Background(
        id = objectId,
        thumbnail = thumbnail,
        url = url,
        isHot = isHot,
        category1 = BgCategory.entries.find { it.value == category1 } ?: BgCategory.None,
        category2 = BgCategory.entries.find { it.value == category2 } ?: BgCategory.None,
        publishAt = publishAt,
        isInitial = false,
        name = name,
    )
