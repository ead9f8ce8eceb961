/*
 * Reads a server Version row, and asModel copies it into Version.
 */
package com.mimetra.app.counter.data.parse

import com.mimetra.app.counter.data.model.Version
import com.parse.ParseClassName
import com.parse.ParseObject

@ParseClassName("Version")
class ParseVersion : ParseObject() {
    val versionCode: Int get() = getInt("versionCode")
    /**
     * Missing text reads as empty, and a missing versionCode reads as 0.
     */
    val versionName: String get() = getString("versionName") ?: ""
    val description: String get() = getString("description") ?: ""
}

val ParseVersion.asModel: Version
    get() = Version(versionCode, versionName, description)
