/*
 * Downloads a URL's body as a String as a one-argument suspend function, blocking on the shared
 * HttpClientHolder.client. Request exceptions, non-2xx statuses, and a missing or unreadable body
 * become RepoResult failures through SdkInitUtils. Only a decoded string becomes a success.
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

public final class TextDownloader extends SuspendLambda implements Function1<Continuation<? super RepoResult<String>>, Object> {
    public final String url;

    public TextDownloader(String url, Continuation continuation) {
        super(1, continuation);
        this.url = url;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new TextDownloader(this.url, continuation);
    }

    @Override
    public final Object invoke(Continuation<? super RepoResult<String>> continuation) {
        return ((TextDownloader) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Response response;
        Object textResult;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            // execute() is blocking, so this must run off the main thread; connecting is capped by
            // the client's 15-second timeout.
            response = HttpClientHolder.client.newCall(new Request.Builder().url(this.url).get().build()).execute();
        } catch (Throwable error) {
            return SdkInitUtils.fromThrowable(error);
        }
        if (!response.isSuccessful()) {
            response.close();
            // The status code and message come from the response line, so they can still be read
            // after the body is closed.
            return SdkInitUtils.newFailure(response.code(), response.message());
        }
        ResponseBody body = response.body();
        if (body != null) {
            try {
                // string() reads the whole body into memory and closes it, decoding with the
                // Content-Type charset or UTF-8 when none is given.
                textResult = body.string();
            } catch (Throwable error) {
                textResult = ResultKt.createFailure(error);
            }
            String text = (String) (textResult instanceof Result.Failure ? null : textResult);
            if (text != null) {
                return SdkInitUtils.successResult(text);
            }
        }
        // Reached only when the body was null or unreadable, so the failure carries the successful
        // status, such as 200.
        return SdkInitUtils.newFailure(response.code(), response.message());
    }
}
