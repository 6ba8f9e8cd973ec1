package interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;

/**
 * A read that fails with an I/O error is tried again, at most MAX_RETRIES more times; a write is
 * sent once, so it is never repeated.
 */
public class RetryInterceptorTest {

    private static int attemptsFor(Request request) {
        final AtomicInteger attempts = new AtomicInteger();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RetryInterceptor())
                .addInterceptor(chain -> {
                    attempts.incrementAndGet();
                    throw new IOException("connection reset");
                })
                .build();
        try {
            client.newCall(request).execute();
            fail("the last I/O error must reach the caller");
        } catch (IOException expected) {
            assertEquals("connection reset", expected.getMessage());
        }
        return attempts.get();
    }

    @Test
    public void getIsRetried() {
        Request get = new Request.Builder().url("http://localhost/room/list").build();
        assertEquals(1 + RetryInterceptor.MAX_RETRIES, attemptsFor(get));
    }

    @Test
    public void postIsSentOnce() {
        Request post = new Request.Builder().url("http://localhost/gift/send")
                .post(RequestBody.create(new byte[0], null)).build();
        assertEquals(1, attemptsFor(post));
    }
}
