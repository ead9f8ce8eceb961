/*
 * Exposes a server Category row as typed properties. asModel copies them into Category, and
 * putOrRemove lets nullable fields clear their key.
 */
package com.mimetra.app.counter.data.parse

import com.mimetra.app.counter.data.model.Category
import com.parse.ParseClassName
import com.parse.ParseObject

@ParseClassName("Category")
class ParseCategory : ParseObject() {
    /**
     * The text getters give an empty string for a missing key, so Category never holds null text.
     */
    var name: String
        get() = getString("name") ?: ""
        set(value) = put("name", value)
    var icon: String
        get() = getString("icon") ?: ""
        set(value) = put("icon", value)
    var bg: String
        get() = getString("bg") ?: ""
        set(value) = put("bg", value)
    var sortIndex: Int
        get() = getInt("sortIndex")
        set(value) = put("sortIndex", value)
    var isDefault: Boolean
        get() = getBoolean("isDefault")
        set(value) = put("isDefault", value)
    /**
     * The has check keeps a missing blur as null instead of reading it as 0. Setting null removes
     * the key.
     */
    var blur: Int?
        get() = if (has("blur")) getInt("blur") else null
        set(value) = putOrRemove("blur", value)
}

val ParseCategory.asModel: Category
    get() = Category(objectId, isDefault, name, icon, bg, sortIndex, blur)

/** ParseObject.put refuses null; a null value removes the key instead. */
internal fun ParseObject.putOrRemove(key: String, value: Any?) {
    if (value == null) remove(key) else put(key, value)
}
