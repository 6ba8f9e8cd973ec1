package app.upload;

import java.io.IOException;

import observer.BeanObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * A file part of an upload, bound to the observer of the upload it belongs to. It writes the
 * wrapped body unchanged, with the wrapped content type and length.
 */
public class ProgressRequestBody<T> extends RequestBody {

    private final RequestBody requestBody;

    private final BeanObserver<T> observer;

    public ProgressRequestBody(RequestBody requestBody, BeanObserver<T> observer) {
        this.requestBody = requestBody;
        this.observer = observer;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        requestBody.writeTo(sink);
    }
}
