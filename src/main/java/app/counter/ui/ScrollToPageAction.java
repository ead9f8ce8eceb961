/*
 * Wraps one of three deferred actions as a no-argument Function0, with kind fixed by the
 * constructor used: launching a pager scroll coroutine, building an array of count elements from a
 * package name, or resetting an HTTP/2 stream. Each constructor sets kind and spreads its
 * arguments over first, second and count, which invoke casts back.
 */
package app.counter.ui;

import androidx.compose.foundation.pager.PagerState;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

public final class ScrollToPageAction implements Function0 {
    public final int kind;
    /**
     * The int argument. It is passed to PagerScrollOffsetPage for kind 0, sets the array length
     * for kind 1 and is the stream id for kind 2.
     */
    public final int count;
    public final Object first;
    public final Object second;

    public ScrollToPageAction(int count, PagerState pagerState, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.kind = 0;
        this.second = coroutineScope;
        this.first = pagerState;
        this.count = count;
    }

    public ScrollToPageAction(int count, String packageName, M3.z metadata) {
        this.kind = 1;
        this.count = count;
        this.second = packageName;
        this.first = metadata;
    }

    public ScrollToPageAction(okhttp3.internal.http2.Http2Connection connection, int streamId, okhttp3.internal.http2.ErrorCode errorCode) {
        this.kind = 2;
        this.second = connection;
        this.count = streamId;
        this.first = errorCode;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Returns Unit at once; the scroll runs later in the coroutine, launched in the
                // given scope with EmptyCoroutineContext and the default start mode.
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.second, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PagerScrollOffsetPage((PagerState) this.first, this.count, null));
                return kotlin.Unit.INSTANCE;
            case 1:
                {
                    String packageName = (String) this.second;
                    M3.i0_2 metadata = (M3.z) this.first;
                    int size = this.count;
                    // A count of 0 gives an empty array, while a count above the length of
                    // metadata.e throws ArrayIndexOutOfBoundsException at the first index past the
                    // end. Each element gets the joined name: for example, package "a.b" and entry
                    // "c" give "a.b.c".
                    K3.g_2[] descriptors = new K3.g_2[size];
                    for (int i = 0; i < size; i++) {
                        descriptors[i] = n0.e_2.h(packageName + "." + metadata.e[i], K3.m.k, new K3.g_2[0]);
                    }
                    return descriptors;
                }
            default:
                {
                    okhttp3.internal.http2.Http2Connection connection = (okhttp3.internal.http2.Http2Connection) this.second;
                    int streamId = this.count;
                    okhttp3.internal.http2.ErrorCode errorCode = (okhttp3.internal.http2.ErrorCode) this.first;
                    try {
                        // keeps the IOException catch legal for the compiler
                        if (false) {
                            throw (IOException) null;
                        }
                        // Writes an RST_STREAM frame for the stream. If the write throws
                        // IOException, the whole connection is closed with PROTOCOL_ERROR as both
                        // codes and the exception as the cause, and Unit is still returned.
                        connection.getWriter().rstStream(streamId, errorCode);
                    } catch (IOException iOException) {
                        okhttp3.internal.http2.ErrorCode protocolError = okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR;
                        connection.close$okhttp(protocolError, protocolError, iOException);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
