/*
 * Runs with the result of a permission request made while saving an image, and connects it to the
 * suspended caller's SafeContinuation. A denial shows a toast and resumes the caller with false. A
 * grant launches SaveBitmapJob in the page's viewModelScope, passing the continuation, path,
 * format and bitmap. In that branch this method does not resume the caller itself.
 */
package app.counter.event;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModelKt;

import app.counter.ui3.PageViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ShareImageAction implements Function1<Boolean, Unit> {
    public final ImageSaver this$0;
    public final SafeContinuation continuation;
    public final String path;
    public final Bitmap.CompressFormat format;
    public final Bitmap bitmap;

    public ShareImageAction(ImageSaver imageSaver, SafeContinuation continuation, String path, Bitmap.CompressFormat compressFormat, Bitmap bitmap) {
        this.this$0 = imageSaver;
        this.continuation = continuation;
        this.path = path;
        this.format = compressFormat;
        this.bitmap = bitmap;
    }

    @Override
    public final Unit invoke(Boolean granted) {
        boolean isGranted = granted.booleanValue();
        PageViewModel pageViewModel = this.this$0.pageViewModel;
        SafeContinuation continuation = this.continuation;
        if (!isGranted) {
            PageViewModel.showToast(pageViewModel, "未获取到写入文件权限，请前往设置授权！");
            continuation.resumeWith(Boolean.FALSE);
        } else {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(pageViewModel);
            // viewModelScope is cancelled when the ViewModel is cleared, so a save still running
            // at that point is cancelled with it.
            BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, launched) -> new SaveBitmapJob(continuation, this.this$0, this.path, this.format, this.bitmap).run(launched));
        }
        return Unit.INSTANCE;
    }
}
