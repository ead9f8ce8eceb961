package app.counter.widgets

/**
 * Shared by every wheel picker's ScrollSoundEffect: when the last click sound played, so clicks
 * come at most every 50 ms whichever picker scrolls.
 */
internal object WheelPickerSound {
    @JvmStatic
    var lastPlayTime: Long = 0L
}
