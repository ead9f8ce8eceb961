package com.mimetra.app.counter.data.model

import java.util.Date

/** The market's background categories; value is the text stored on the server and shown. */
enum class BgCategory(val value: String) {
    None(""),
    Picture("图片"),
    Music("音乐"),
}

/**
 * A background image. Bundled ones (isInitial) have negative ids and an asset name as url.
 */
data class Background(
    val id: String,
    val thumbnail: String,
    val url: String,
    val isHot: Boolean,
    val category1: BgCategory,
    val category2: BgCategory,
    val publishAt: Date,
    val isInitial: Boolean,
    val name: String = "",
) {
    /** The name the image is loaded and cached under. */
    val fileName: String get() = url

    /** Bundled backgrounds are free; market ones need VIP. */
    val isFree: Boolean get() = isInitial

    val isVip: Boolean get() = !isFree
}
