package app.parse

/** The form a ParseSettings alarm field stores: a one-item list holding the encoded text. */
fun String.toParseValue(): List<String> = listOf(this)
