package observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.branebex.kuoquan.base.request.exception.ApiException;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * How a failed request reaches the app: a business error keeps its code and data, code 0 is a
 * success without data, and any other failure becomes code -9 with its message.
 */
public class ResultObserverTest {

    private static class Recorder extends ResultObserver<String> {
        final List<Object> results = new ArrayList<>();
        final List<ApiException> errors = new ArrayList<>();

        @Override
        public void onSuccess(String data) {
            results.add(data);
        }

        @Override
        public void onApiError(ApiException e) {
            errors.add(e);
        }
    }

    @Test
    public void errorCodeOfTheReplyReachesOnApiError() {
        Recorder recorder = new Recorder();
        Observable.<String>error(new ApiException(40032, 1700000000000L, 3600000.0)).subscribe(recorder);
        assertEquals(1, recorder.errors.size());
        assertEquals(40032, recorder.errors.get(0).getCode());
        assertEquals(1700000000000L, recorder.errors.get(0).getTimestamp());
        assertEquals(3600000.0, recorder.errors.get(0).getDataInfo());
        assertEquals(0, recorder.results.size());
    }

    @Test
    public void codeZeroWithoutDataIsASuccessWithNull() {
        Recorder recorder = new Recorder();
        Observable.<String>error(new ApiException(0, 1700000000000L)).subscribe(recorder);
        assertEquals(1, recorder.results.size());
        assertNull(recorder.results.get(0));
        assertEquals(0, recorder.errors.size());
    }

    @Test
    public void networkFailureBecomesCodeMinus9() {
        Recorder recorder = new Recorder();
        Observable.<String>error(new IOException("timeout")).subscribe(recorder);
        assertEquals(-9, recorder.errors.get(0).getCode());
        assertEquals("timeout", recorder.errors.get(0).getMessage());
    }

    @Test
    public void onFailureIsReportedLikeARequestError() {
        Recorder recorder = new Recorder();
        ApiException e = new ApiException(-9, "userid < 0");
        recorder.onFailure(e);
        assertSame(e, recorder.errors.get(0));
    }
}
