/*
 * Gives every selected event the chosen background image name, then shows a toast and navigates
 * back; a null name stops early with a failure toast.
 */
package app.counter.ui

import app.counter.event.BitmapLoader
import com.mimetra.app.counter.data.model.EventBg

suspend  fun applyBackground( outputName: String?,viewModel:   ChooseEvent ) {
    if (outputName==null){
        viewModel.showToast("设置失败")
        return
    }
    val events = viewModel.events
    for (i in events.indices){
        val event = events[i]
        if(event.id !in viewModel.selectedEventIds) continue
        val bg=event.bg
        val newBg=if (bg!=null){
            // Releases the old bitmap before its record is replaced, keeping the other background
            // fields through copy.
            BitmapLoader.release(bg.bg)
            bg.copy(outputName)
        }else EventBg(outputName,true,0)
        viewModel.eventRepo.updateEventBg(event.id,newBg)
    }
    viewModel.showToast("设置成功")
    viewModel.navController!!.navigateUp()
}
