package app.counter.widgets

import android.graphics.Bitmap
import com.mimetra.app.counter.data.model.Background

/** The background chosen in BgPicker: its file name, and its image once BgPicker has loaded it. */
class BackgroundResult(val background: Background) {
    val path: String? get() = background.fileName
    var bitmap: Bitmap? = null
}
