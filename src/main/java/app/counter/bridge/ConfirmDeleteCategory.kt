/*
 * Deletes a category by id only when the given count is zero or below and the user confirms;
 * otherwise it shows a notice.
 */
package app.counter.bridge

import com.mimetra.app.counter.data.model.Category

suspend fun confirmDeleteCategory(collection: CategoryList, category: Int, category2: Category) {
    if (category <= 0) {
        val boolean = collection.showConfirmDialog("删除分类", "确定要删除此分类吗？此操作不可恢复")
        // Only an explicit true answer deletes.
        if (boolean == true) {
            val categoryList4 = collection.categoryRepo
            val long = category2.id
            categoryList4.delete(long)
        }
    } else {
        // A category that still holds events cannot be deleted
        collection.showConfirmDialog("温馨提示", "分类中还有事件，无法删除")
    }
}
