/*
 * One OkHttpClient shared by the downloaders, built once at class load with a 15-second connect
 * timeout and default settings otherwise.
 */
package app.counter.event;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public abstract class HttpClientHolder {

    public static final OkHttpClient client;

    static {
        OkHttpClient.Builder builderConnectTimeout = new OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS);
        client = builderConnectTimeout.build();
    }
}
