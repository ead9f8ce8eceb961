/*
 * Downloads a URL to a local file path as a one-argument suspend function, blocking on the shared
 * HttpClientHolder.client. It reports progress to a WidgetCallback as it goes. invokeSuspend sends
 * the request, creates missing parent directories, streams the body to the file in 2048-byte
 * chunks and closes both streams. Request errors, non-2xx statuses, a missing body and stream
 * errors come back as RepoResult failures. Completion comes back as a Unit success.
 */
package app.counter.event;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.counter.auth.RepoResult;

import app.counter.ui2.WidgetCallback;

import app.sdk.SdkInitUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FileDownloader extends SuspendLambda implements Function1<Continuation<? super RepoResult<? extends Unit>>, Object> {
    public final String url;
    public final String path;
    /**
     * Receives a Float equal to bytes written over content length, once per chunk, and only when
     * the length is known.
     */
    public final WidgetCallback progressWidget;

    public FileDownloader(String url, String path, WidgetCallback widgetCallback, Continuation continuation) {
        super(1, continuation);
        this.url = url;
        this.path = path;
        this.progressWidget = widgetCallback;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new FileDownloader(this.url, this.path, this.progressWidget, continuation);
    }

    @Override
    public final Object invoke(Continuation<? super RepoResult<? extends Unit>> continuation) {
        return ((FileDownloader) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Response response;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            response = HttpClientHolder.client.newCall(new Request.Builder().url(this.url).get().build()).execute();
        } catch (Throwable error) {
            return SdkInitUtils.fromThrowable(error);
        }
        if (!response.isSuccessful()) {
            response.close();
            return SdkInitUtils.newFailure(response.code(), response.message());
        }
        File file = new File(this.path);
        File parentFile = file.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            // If the directories cannot be created, the FileOutputStream below throws and the
            // catch turns that into a failure result.
            parentFile.mkdirs();
        }
        ResponseBody body = response.body();
        if (body == null) {
            // A missing body fails with code -1 and a fixed message rather than with the HTTP
            // status.
            return SdkInitUtils.newFailure(-1, "下载失败");
        }
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = body.byteStream();
            fileOutputStream = new FileOutputStream(file);
            // contentLength() is -1 when the server sends no length, which is why progress is
            // reported only when it is positive.
            long length = body.contentLength();
            byte[] buffer = new byte[2048];
            int read = inputStream.read(buffer);
            int written = 0;
            while (read > 0) {
                fileOutputStream.write(buffer, 0, read);
                // With length 8192, the first chunk gives total 2048 and progress 0.25, and the
                // fourth chunk gives 1.0.
                int total = written + read;
                // progress is the share of the content length written so far
                float progress = (total * 1.0f) / length;
                // The next chunk is read before progress is reported, and the loop stops once read
                // returns -1 at end of stream.
                read = inputStream.read(buffer);
                if (length > 0) {
                    this.progressWidget.invoke(new Float(progress));
                }
                written = total;
            }
        } catch (Throwable error) {
            // On any stream error the failure is returned, while the finally block still closes
            // whichever streams were opened.
            try {
                error.printStackTrace();
                return SdkInitUtils.fromThrowable(error);
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (Throwable closeError) {
                    ResultKt.createFailure(closeError);
                }
            }
        }
        // Both streams are open here, because a failure to open either one returned above; close
        // errors are dropped and the download still counts as a success.
        try {
            inputStream.close();
            fileOutputStream.close();
        } catch (Throwable closeError) {
            ResultKt.createFailure(closeError);
        }
        return SdkInitUtils.successResult(Unit.INSTANCE);
    }
}
