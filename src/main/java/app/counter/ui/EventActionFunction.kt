/*
 * Packs several one-argument actions into one function object chosen by kind: category tests
 * against key, typed preference writes under key, and removal of the event whose id equals key.
 */
package app.counter.ui

import app.counter.event.prefs
import com.mimetra.app.counter.data.model.Event

class EventActionFunction(val key: String, val kind: Int) :

    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when(kind){
            // Kinds 5 and 6 were library code merged in here; nothing in the app creates them.
            0-> (p1 as Event).category.id==key
            1-> (p1 as Event).category.id==key
            2->prefs.edit().putBoolean(key,p1 as Boolean).apply()
            3->prefs.edit().putLong(key,p1 as  Long).apply()
            4->prefs.edit().putString(key,p1 as String).apply()
            else->{
                // The caller's list is changed in place; break removes only the first event with a
                // matching id.
                val it = p1 as MutableList<Event>
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    if ( iterator.next().id== key) {
                        iterator.remove()
                        break
                    }
                }
                // Unit gives this branch a return value like the preference writes.
                Unit
            }
        }
    }
}
