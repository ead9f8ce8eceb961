package app.counter.widgets

/** What a wheel of WheelPicker lists; suffix is the unit shown after a plain number. */
enum class WheelPickerState(val suffix: String) {
    Year("年"),
    Month("月"),
    Day("日"),
    Repeat(""),
}

/** The repeat sheet's state under the name StateListProvider uses. */
typealias EventToggleAction = RepeatState
