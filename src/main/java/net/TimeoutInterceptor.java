/*
 * Gives requests that carry the upload_or_download marker header 60-second connect, read and write
 * timeouts for that call only. The marker is removed before sending, and other requests pass
 * through with their timeouts unchanged.
 */
package net;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor {

    public final static String HEADER_KEY = "upload_or_download";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String header = request.header(HEADER_KEY);
        if (!TextUtils.isEmpty(header)) {
            Request.Builder resMsg = request.newBuilder();
            // The marker is only a local flag, so it is stripped and the server never sees it.
            resMsg.removeHeader(HEADER_KEY);
            return chain
                    .withConnectTimeout(60000, TimeUnit.MILLISECONDS)
                    .withReadTimeout(60000, TimeUnit.MILLISECONDS)
                    .withWriteTimeout(60000, TimeUnit.MILLISECONDS)
                    .proceed(resMsg.build());
        } else {
            return chain.proceed(request);
        }
    }
}
