/*
 * Downloads a URL's full body into a byte array as a one-argument suspend function, blocking on
 * the shared HttpClientHolder.client. invokeSuspend maps every outcome to a RepoResult through
 * SdkInitUtils. A thrown request error, a non-2xx status, and a missing or unreadable body each
 * become a failure. Only bytes actually read become a success.
 */
package app.counter.event;

import app.counter.auth.RepoResult;

import app.sdk.SdkInitUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class BytesDownloader extends SuspendLambda implements Function1<Continuation<? super RepoResult<byte[]>>, Object> {
    public final String url;

    public BytesDownloader(String url, Continuation continuation) {
        super(1, continuation);
        this.url = url;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new BytesDownloader(this.url, continuation);
    }

    @Override
    public final Object invoke(Continuation<? super RepoResult<byte[]>> continuation) {
        return ((BytesDownloader) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Response response;
        Object bytesResult;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            // execute() blocks until the response arrives, so this must run off the main thread;
            // connecting is capped by the client's 15-second timeout.
            response = HttpClientHolder.client.newCall(new Request.Builder().url(this.url).get().build()).execute();
        } catch (Throwable error) {
            return SdkInitUtils.fromThrowable(error);
        }
        if (!response.isSuccessful()) {
            // The body is closed before the failure is built, which is fine because the status
            // code and message come from the response line, not the body.
            response.close();
            return SdkInitUtils.newFailure(response.code(), response.message());
        }
        ResponseBody body = response.body();
        if (body != null) {
            try {
                bytesResult = body.bytes();
            } catch (Throwable error) {
                // A read error is wrapped as a Kotlin Result failure and then treated as null
                // below, so it falls through to the status-based failure.
                bytesResult = ResultKt.createFailure(error);
            }
            byte[] bytes = (byte[]) (bytesResult instanceof Result.Failure ? null : bytesResult);
            if (bytes != null) {
                return SdkInitUtils.successResult(bytes);
            }
        }
        // Reached when the body is null or could not be read, so the failure carries the
        // successful status, e.g. 200 and its message, not an error code.
        return SdkInitUtils.newFailure(response.code(), response.message());
    }
}
