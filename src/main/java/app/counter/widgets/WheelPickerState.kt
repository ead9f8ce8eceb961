package app.counter.widgets

/** What a wheel of WheelPicker lists; suffix is the unit shown after a plain number. */
enum class WheelPickerState(val suffix: String) {
    Year("年"),
    Month("月"),
    Day("日"),
    Repeat(""),
}

/** The date and repeat sheets' states under the names DatePickerKt2 and StateListProvider use. */
typealias BackgroundPicker = DatePickerState2
typealias EventToggleAction = RepeatState
