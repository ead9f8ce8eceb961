package app.counter.auth

import app.counter.event.PreferenceProperty
import app.counter.event.GalleryUtil.randomUuid
import kotlin.properties.ReadWriteProperty

// The repositories' names for a preference-backed property.

fun <T> pref(key: String, default: T): ReadWriteProperty<Any?, T> = PreferenceProperty(key, default)

fun <T> storeD(key: String, default: T): ReadWriteProperty<Any?, T> = PreferenceProperty(key, default)

fun storeString(key: String): ReadWriteProperty<Any?, String?> = PreferenceProperty(key, null)

private var anonymousIdPref by storeString("anonymous_id")

/** This install's anonymous account id, made once and kept in preferences. */
val anonymousIdLazy: Lazy<String>? = lazy {
    anonymousIdPref ?: randomUuid().also { anonymousIdPref = it }
}
