/*
 * Loads a bitmap from the app's cache directory as a one-argument suspend function that completes
 * without suspending. A BackgroundPosition turns the file path into a key. That key is both the
 * name appended to BitmapLoader.instance.cacheDir() and the entry key in BitmapLoader.bitmapCache.
 * A missing file or a failed decode gives null.
 */
package app.counter.event;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class FileBitmapLoader extends SuspendLambda implements Function1<Continuation<? super Bitmap>, Object> {
    public final BackgroundPosition keySource;
    public final String filePath;

    public FileBitmapLoader(BackgroundPosition backgroundPosition, Continuation continuation, String filePath) {
        super(1, continuation);
        this.keySource = backgroundPosition;
        this.filePath = filePath;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new FileBitmapLoader(this.keySource, continuation, this.filePath);
    }

    @Override
    public final Object invoke(Continuation<? super Bitmap> continuation) {
        return ((FileBitmapLoader) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The key is joined to the cache directory by plain string concatenation, so one of the
        // two strings must supply the path separator.
        String dirName = this.keySource.keyFor(this.filePath);
        File file = new File(BitmapLoader.instance.cacheDir() + dirName);
        // A missing file returns null without decoding or touching the cache.
        if (!file.exists()) {
            return null;
        }
        Object bitmapFromFile;
        try {
            bitmapFromFile = BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (Throwable error) {
            // Any Throwable from decoding, including out-of-memory errors, becomes a Result
            // failure, which is then turned into a null bitmap.
            bitmapFromFile = ResultKt.createFailure(error);
        }
        if (bitmapFromFile instanceof Result.Failure) {
            bitmapFromFile = null;
        }
        Bitmap bitmap = (Bitmap) bitmapFromFile;
        // bitmaps loaded without a position are not cached
        if (bitmap != null && this.keySource != BackgroundPosition.None) {
            BitmapLoader.bitmapCache.put(dirName, bitmap);
        }
        return bitmap;
    }
}
