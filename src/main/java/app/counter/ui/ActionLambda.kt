package app.counter.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.account.PayScreen
import app.account.VipUpgradeAction
import app.counter.bridge.CategoryEdit
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Goods
import kotlinx.coroutines.launch

/**
 * Click handler whose body is picked by kind; first and second must be the types that kind casts
 * to. Kinds 18 (WidgetEvents confirm button) and 20 (WidgetSetting menu item) are not written:
 * their caller reads WidgetEvents.checkedIds/currentId, which WidgetEvents lacks, and names the
 * menu item only through the missing WidgetSettingSingletons, so what they do is not known.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                // Delete button of the category editor: removes the selected category.
                val screen = first as CategoryEdit
                val category = (second as State<Category?>).value ?: return
                screen.viewModelScope.launch { screen.categoryRepo.delete(category.id) }
            }
            6 -> {
                // Menu item: closes the menu, then runs the item's action.
                (second as MutableState<Boolean>).value = false
                (first as () -> Unit)()
            }
            14 -> (second as MutableState<Goods?>).value = first as Goods
            15 -> {
                // Purchase button: buys the selected goods.
                val screen = first as PayScreen
                val goods = (second as State<Goods?>).value ?: return
                screen.viewModelScope.launch {
                    VipUpgradeAction(screen, goods, mutableStateOf<Boolean?>(null)).upgrade(this)
                }
            }
        }
    }
}
