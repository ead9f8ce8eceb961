package app.counter.bridge

import app.counter.event.joinRoute
import app.counter.event.routeName

/** Click actions of the category list page. Kind 0, the add button: opens the editor for a new category ("新增"). */
class CategoryScreenAction(private val page: CategoryList, private val kind: Int) : () -> Unit {
    override fun invoke() {
        page.navController.navigate(joinRoute(routeName(CategoryEdit::class.java), "/", "新增"))
    }
}
