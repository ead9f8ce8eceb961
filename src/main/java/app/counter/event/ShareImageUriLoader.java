/*
 * Writes a bitmap to a new PNG file in the app's cache and returns a content Uri for it through
 * FileProvider. It is a one-argument suspend function that does all its work without suspending.
 * Any exception while writing the file or building the Uri is printed and gives null instead of a
 * Uri.
 */
package app.counter.event;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ShareImageUriLoader extends SuspendLambda implements Function1<Continuation<? super Uri>, Object> {
    public final Context appContext;
    public final Bitmap bitmap;

    public ShareImageUriLoader(Context context, Bitmap bitmap, Continuation continuation) {
        super(1, continuation);
        this.appContext = context;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ShareImageUriLoader(this.appContext, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Continuation<? super Uri> continuation) {
        return ((ShareImageUriLoader) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            // Files go under the cache's images directory, so the FileProvider paths configuration
            // must cover it or getUriForFile throws and null is returned.
            File imagesDir = new File(this.appContext.getCacheDir(), "images");
            if (!imagesDir.exists()) {
                imagesDir.mkdirs();
            }
            // A random UUID name means each call writes a new file rather than overwriting an
            // earlier one.
            String fileName = UUID.randomUUID() + ".png";
            File imageFile = new File(imagesDir, fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The authority is GalleryUtil.appId followed by ".fileprovider", so it must equal the
            // authority declared for the provider.
            return FileProvider.getUriForFile(this.appContext, GalleryUtil.appId.concat(".fileprovider"), imageFile);
        } catch (Exception error) {
            error.printStackTrace();
            return null;
        }
    }
}
