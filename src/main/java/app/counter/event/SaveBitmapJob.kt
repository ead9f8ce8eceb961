/*
 * Saves a bitmap to the gallery through saveBitmapToGallery, then resumes a stored continuation
 * with whatever that call returns.
 */
package app.counter.event

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import z3.O_2

/** Saves [bitmap] and resumes [completion] with the result. */
class SaveBitmapJob(
    private val completion: Continuation<Any?>,
    private val galleryState: ImageSaver,
    private val fileName: String,
    private val format: Bitmap.CompressFormat,
    private val bitmap: Bitmap,
) {
    suspend fun run() {
        // withDispatcher only switches context when the dispatcher of O_2.b differs from the
        // caller's dispatcher.
        val result = O_2.b.withDispatcher {
            saveBitmapToGallery(format, galleryState, fileName, bitmap)
        }
        // A continuation can be resumed only once, so calling run a second time throws.
        completion.resume(result)
    }
}
