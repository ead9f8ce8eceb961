package app.widget.core

import androidx.glance.action.ActionParameters

/**
 * A widget page whose tap opens MainActivity; [keys] names the action parameters the tap sets.
 */
interface GlanceWidgetPage {
    fun keys(): WidgetKeys
}

/**
 * Action-parameter keys of a widget tap. [targetKey] carries the widget's id (MainActivity reads it
 * as "glanceId"); [idKey] is the same key under the name the 4x1 row uses.
 */
class WidgetKeys(val targetKey: ActionParameters.Key<String>) {
    val idKey: ActionParameters.Key<String> get() = targetKey
}
