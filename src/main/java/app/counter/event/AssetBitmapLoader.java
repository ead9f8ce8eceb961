/*
 * Loads a bitmap from the app's bundled assets as a one-argument suspend function that finishes in
 * one call without suspending. invoke uses create to make a fresh copy bound to the caller's
 * continuation, then runs invokeSuspend on it. invokeSuspend opens the asset, decodes it and
 * closes the stream. On success it also stores the bitmap in the shared BitmapLoader.bitmapCache,
 * keyed by the asset path.
 */
package app.counter.event;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class AssetBitmapLoader extends SuspendLambda implements Function1<Continuation<? super Bitmap>, Object> {

    public final String assetPath;

    public AssetBitmapLoader(String assetPath, Continuation continuation) {
        super(1, continuation);
        this.assetPath = assetPath;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new AssetBitmapLoader(this.assetPath, continuation);
    }

    @Override
    public final Object invoke(Continuation<? super Bitmap> continuation) {
        return ((AssetBitmapLoader) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        InputStream inputStream = null;
        Bitmap bitmap = null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any asset is opened.
        ResultKt.throwOnFailure(result);
        try {
            inputStream = BitmapLoader.appContext().getAssets().open(this.assetPath);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Throwable error) {
            // Open and decode errors are only printed, so bitmap stays null and the caller gets
            // null rather than an exception.
            error.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    // A failure to close is wrapped and dropped, so it never replaces a bitmap
                    // that was already decoded.
                    ResultKt.createFailure(closeError);
                }
            }
        }
        // Only a decoded bitmap goes into the cache, so a failed path leaves no entry under its
        // key.
        if (bitmap != null) {
            BitmapLoader.bitmapCache.put(this.assetPath, bitmap);
        }
        return bitmap;
    }
}
