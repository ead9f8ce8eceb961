package app.counter.widgets

/**
 * What an InputField's trailing icon does: Clear empties the field, Password toggles the masking,
 * VerifyCode sends a code and counts down until it may be sent again.
 */
enum class InputFieldKind { Clear, Password, VerifyCode }
