package app.counter.event

/**
 * Where a background is shown, which sets the size it is decoded at: Low for grid thumbnails,
 * Middle for cards and widgets, High for full-screen pages. None loads the original (for saving)
 * and is never kept in the memory cache.
 */
enum class BackgroundPosition(val maxSize: Int) {
    None(0),
    Low(480),
    Middle(1080),
    High(2160);

    /** The file name, under BitmapLoader's cache directory, of [path] decoded for this position. */
    fun keyFor(path: String): String = name + "_" + Integer.toHexString(path.hashCode())
}
