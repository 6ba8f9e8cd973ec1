package http;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient that image loads share (Glide's OkHttp loader), created on first use so
 * that all of them use one connection pool and dispatcher.
 */
public class HttpClientProvider {

    private static volatile OkHttpClient okHttpClient;

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (HttpClientProvider.class) {
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient.Builder().build();
                }
            }
        }
        return okHttpClient;
    }
}
