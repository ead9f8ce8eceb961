/*
 * encode and decodeVersion turn a Version into a JSON string and back.
 */
package com.mimetra.app.counter.data.model

import org.json.JSONObject

/** A released app version. */
data class Version(val versionCode: Int, val versionName: String, val description: String)

fun Version.encode(): String = JSONObject()
    .put("versionCode", versionCode).put("versionName", versionName).put("description", description)
    .toString()

fun decodeVersion(text: String): Version {
    val json = JSONObject(text)
    /**
     * Missing keys read as 0 or as empty text rather than throwing.
     */
    return Version(json.optInt("versionCode"), json.optString("versionName"), json.optString("description"))
}
