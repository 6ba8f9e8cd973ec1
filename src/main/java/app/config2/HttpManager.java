package app.config2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.api.ApiService;
import app.api.UserApi;
import app.core.ActivityLifecycleTracker;
import app.session.SessionManager;
import app.util.Logger;

import com.branebex.kuoquan.base.bean.BaseBean;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.activity.AccountSelectActivity;

import interceptor.RetryInterceptor;

import io.reactivex.functions.Function;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import net.ResponseInterceptor;
import net.TimeoutInterceptor;
import net.TraceInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求类
 */
public class HttpManager {

    /**
     * 10000 ms, used for the connect, read and write timeouts alike.
     */
    public static final int TIMEOUT_MS = 10 * 1000;
    public static final int LONG_TIMEOUT_MS = 60 * 1000;

    // 50 MB
    public static final int CACHE_SIZE = 50 * 1024 * 1024;

    /**
     * 60000 ms, so the keep-online request goes out one minute after the last reschedule.
     */
    public static final int HEARTBEAT_DELAY_MS = 60 * 1000;


    public ApiService apiService;

    /**
     * volatile so that getInstance callers on other threads see a fully constructed instance
     * through the unlocked first check.
     */
    public static volatile HttpManager instance;

    /**
     * If the SSL context cannot be created or initialised, the exception is only printed and
     * apiService stays null.
     */
    public HttpManager() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            final X509TrustManager x509TrustManager = Platform.get().platformTrustManager();
            // Server certificates are checked against the platform's trusted CAs
            sslContext.init(null, new TrustManager[]{x509TrustManager}, new SecureRandom());
            // Application interceptors see the request in the order they are added here: the
            // session token header (SessionManager's token, "" before login), trace, response,
            // timeout, then retry.
            OkHttpClient.Builder builder =
                    new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .followRedirects(true)
                            .followSslRedirects(true)
                            .sslSocketFactory(sslContext.getSocketFactory(),x509TrustManager)
                            .retryOnConnectionFailure(true)
                            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                                    .header("token", SessionManager.getInstance().getToken()).build()))
                            .addInterceptor(new TraceInterceptor())
                            .addInterceptor(new ResponseInterceptor())
                            .addInterceptor(new TimeoutInterceptor())
                    .addInterceptor(new RetryInterceptor());


            // Retrofit resolves relative endpoint paths against this base URL, which must end with
            // "/".
            Retrofit retrofit =
                    new Retrofit.Builder().client(builder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .baseUrl("https://203.0.113.99/")
                            .build();

            apiService = retrofit.create(ApiService.class);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                // The second check under the lock stops two threads that both saw null from
                // building two instances.
                if (instance == null) {
                    instance = new HttpManager();
                    Logger.info("HttpManager初始化成功");
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Bound to the looper of the thread that first runs getInstance, so heartbeat messages are
     * handled on that thread.
     */
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Without a token no request is sent, but the next beat is still scheduled.
            if (SessionManager.getInstance().hasToken()) {
                // This returns without rescheduling, so beats stop until resetHeartbeat is called
                // again, for example by any unwrapped response.
                if (ActivityLifecycleTracker.getInstance().getCurrentActivity() instanceof AccountSelectActivity){
                    return;
                }
                UserApi.keepUserOnline();
            }
            resetHeartbeat();
        }
    };

    // Schedules the next keep-online request
    public void resetHeartbeat() {
        // Removing the pending message first keeps at most one message 111 queued, so each call
        // pushes the next beat back instead of adding one.
        handler.removeMessages(111);
        handler.sendEmptyMessageDelayed(111, HEARTBEAT_DELAY_MS);
    }

    public void cancelHeartbeat() {
        handler.removeMessages(111);
    }

    public static class DataUnwrapper<T> implements Function<BaseBean<T>, T> {

        @Override
        public T apply(BaseBean<T> tBaseBean) {
            // Every response, failed or not, postpones the heartbeat, so keep-online is only sent
            // after a minute with no traffic.
            getInstance().resetHeartbeat();
            if (!tBaseBean.requestSuccess()) {
                throw new ApiException(tBaseBean.code, tBaseBean.timestamp, tBaseBean.dataInfo);
            }
            T data = tBaseBean.dataInfo;
            // A successful code with null dataInfo still fails, but the exception carries no data.
            if (data == null) {
                throw new ApiException(tBaseBean.code, tBaseBean.timestamp);
            }
            return data;
        }
    }

    /**
     * This makes the same checks as DataUnwrapper but passes on the whole bean instead of its
     * data.
     */
    public static class ResponseFilter<T> implements Function<BaseBean<T>, BaseBean<T>> {

        @Override
        public BaseBean<T> apply(@NonNull BaseBean<T> tBaseBean) throws Exception {
            getInstance().resetHeartbeat();
            if (!tBaseBean.requestSuccess()) {
                throw new ApiException(tBaseBean.code, tBaseBean.timestamp, tBaseBean.dataInfo);
            }
            if (tBaseBean.dataInfo == null) {
                throw new ApiException(tBaseBean.code, tBaseBean.timestamp);
            }
            return tBaseBean;
        }
    }
}
