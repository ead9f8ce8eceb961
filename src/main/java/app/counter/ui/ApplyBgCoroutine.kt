/*
 * Gives each category whose id is in vm.selectedIds the background bgName, releasing its old
 * bitmap first, then toasts success and navigates up; a null bgName only shows a failure toast and
 * stays on this screen.
 */
package app.counter.ui

import androidx.compose.ui.util.fastForEach

import app.counter.event.BitmapLoader

suspend fun applyBackground(bgName:String?, vm: CategoryBgViewModel) {
    if (bgName==null) {
        vm.showToast("设置失败")
    } else {
        // Indexed iteration: the repository may update the list while backgrounds are applied
        vm.categoryRepo.categories.fastForEach { store ->
            if (vm.selectedIds.contains(store.id)) {
                BitmapLoader.releaseBg(store.bg)
                vm.categoryRepo.updateBackground(store.id, bgName, 0)
            }
        }
        vm.showToast("设置成功")
        vm.navController!!.navigateUp()
    }
}
