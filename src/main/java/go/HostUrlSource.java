/*
 * Keeps the app's named host urls in three places: the in-memory config in ConfigUtils, the
 * HostUrlData database table and a version string cached under "host_url_version". fetchHostUrl
 * sends the cached version with its request. postForm then takes the returned version and map, and
 * only when the version differs pushes the map into ConfigUtils and hands it to saveHosts, which
 * rewrites the table and records the version. fetchHostList goes the other way, loading the stored
 * rows through queryHostUrls back into ConfigUtils, while fetchDomain reads host text from a
 * bundled asset.
 */
package go;

import android.content.res.AssetManager;
import android.text.TextUtils;
import app.api.UserApi;
import app.cache.DbManager;
import app.cache.HttpCache;
import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import com.greendao.gen.HostUrlDataDao;
import app.util.Logger;
import app.util.ObservableUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.db.bean.HostUrlBean;
import com.branebex.kuoquan.base.db.bean.HostUrlData;
import com.branebex.kuoquan.base.request.exception.ApiException;
import androidx.annotation.NonNull;
import login.HostUrlContract;
import observer.ResultObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HostUrlSource implements HostUrlContract.Model{
    /**
     * Version read from the cache by fetchHostUrl. postForm calls equals on it, so postForm cannot
     * run until fetchHostUrl has set it on the same instance.
     */
    public String hostVersion;

    @Override
    public void fetchAppConfig(ResultObserver<Object> l) {
        // Passes the observer unchanged to UserApi.fetchData with a fixed address.
        UserApi.fetchData("https://config.example/hosts.txt", l);
    }

    @Override
    public void fetchDomain(ResultObserver<String> l) {
        // Reads the whole asset named by the UI config in one read sized by available(), decodes
        // it as UTF-8 and emits it once. The read runs on the io scheduler, and the observer is
        // called on the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                AssetManager asset = App.appContext.getAssets();
                InputStream open = asset.open(AppConfigHolder.getInstance().getUiConfig().getHostConfigFile());
                byte[] bytes = new byte[open.available()];
                open.read(bytes);
                String json = new String(bytes, StandardCharsets.UTF_8);
                // Empty text counts as a failure and goes to l.onError rather than l.onSuccess.
                if (!TextUtils.isEmpty(json)) {
                    emitter.onNext(json);
                } else {
                    emitter.onError(null);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        l.onSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        l.onError(throwable);
                    }
                });
    }

    @Override
    public void postForm(String version, Map<String, String> l, ResultObserver t) {
        // Only a changed, non-null map is stored. With hostVersion "3", a reply of "4" plus a map
        // is written, while a reply of "3" only logs that nothing changed and never calls t.
        if (!hostVersion.equals(version) && l != null) {
            Logger.debug("SplashActivity__", "" + l.size());
            Logger.info("SplashActivity__", "" + l.size());
            // The in-memory config takes the new map before the database write starts, so it holds
            // the new urls even if saveHosts later fails.
            ConfigUtils.putConfig(l);
            saveHosts(version, l, t);
        } else {
            Logger.debug("SplashActivity__", "本次请求数据无变化，无需更新入库");
            Logger.info("SplashActivity__", "本次请求数据无变化，无需更新入库");
        }
    }

    /**
     * Builds a map keyed by url name from all stored rows, so a repeated name keeps the later
     * row's value. With no rows it reports error -9 to l directly and emits nothing.
     */
    public static void queryHostUrls(ResultObserver l, ObservableEmitter<Map<String, String>> emitter) throws Exception {
        List<HostUrlData> hostUrlDatas = DbManager.getInstance().getDaoSession().getHostUrlDataDao().loadAll();
        if (hostUrlDatas != null && hostUrlDatas.size() != 0) {
            Map<String, String> map = new HashMap<>();
            for (HostUrlData hostUrlData : hostUrlDatas) {
                map.put(hostUrlData.getUrlName(), hostUrlData.getUrlValue());
            }
            emitter.onNext(map);
        } else {
            Logger.info("SplashActivity__", "数据库无数据");
            Logger.debug("SplashActivity__", "数据库无数据");
            l.onApiError(new ApiException(-9, "数据库无数据"));
        }
    }

    @Override
    public void fetchHostList(ResultObserver l) {
        Logger.info("SplashActivity__", "开始获取DB数据");
        Logger.debug("SplashActivity__", "开始获取DB数据");

        ObservableUtils.subscribeOnIo(new ResultObserver<Map<String, String>>() {
            @Override
            public void onSuccess( Map<String, String> result) {
                // A missing or empty map fails the caller and clears the cached version, so the
                // next fetchHostUrl reads an empty version.
                if (result != null && result.size() != 0) {
                    Logger.info("SplashActivity__", "DB数据获取成功，长度：" + result.size());
                    Logger.debug("SplashActivity__", "DB数据获取成功，长度：" + result.size());
                    ConfigUtils.putConfig(result);
                    // Success carries an empty string, because the urls reach callers only through
                    // ConfigUtils.
                    l.onSuccess("");
                } else {
                    l.onError(new Throwable(""));
                    Logger.info("SplashActivity__", "");
                    Logger.debug("SplashActivity__", "");
                    HttpCache.putString2("host_url_version", "");
                }
            }

            @Override
            public void onApiError( ApiException e) {
                // The error is re-wrapped with code -9 and keeps only the original message.
                l.onApiError(new ApiException(-9, e.getMessage()));
            }
        }, emitter -> queryHostUrls(l, emitter));
    }

    @Override
    public void fetchHostUrl(String platform, ResultObserver<HostUrlBean> l) {
        // hostVersion is refreshed before the request so that postForm can compare the reply's
        // version with the one that was sent.
        hostVersion = HttpCache.getString2("host_url_version");
        UserApi.getHostUrl(platform, hostVersion, l);
    }

    // Replaces the stored host urls and keeps the version only when the write succeeds
    public final void saveHosts(String version, Map<String, String> result, ResultObserver l) {
        // Each entry becomes one HostUrlData row, and toList gathers them so the table is
        // rewritten in one step. An empty map still clears the table and records the version.
        Observable
                .fromIterable(result.entrySet())
                .subscribeOn(Schedulers.io())
                .map(new Function<Map.Entry<String, String>, HostUrlData>() {
                    @Override
                    public HostUrlData apply(@NonNull Map.Entry<String, String> entry) {
                        return new HostUrlData(entry.getKey(), entry.getValue());
                    }
                })
                .toList()
                .map(new Function<List<HostUrlData>, String>() {
                    @Override
                    public String apply(List<HostUrlData> hostUrlDatas) throws Exception {
                        HostUrlDataDao urlDao = DbManager.getInstance().getDaoSession().getHostUrlDataDao();
                        // Deleting first drops names the new map no longer has. insertInTx then
                        // writes every new row in one transaction.
                        urlDao.deleteAll();
                        urlDao.insertInTx(hostUrlDatas);
                        return "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // 跟新 urls 的版本号到缓存
                        HttpCache.putString2("host_url_version", version);
                        l.onSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Clearing the version on failure stops a later fetchHostUrl from sending
                        // the version of urls that were never stored.
                        HttpCache.putString2("host_url_version", "");
                        l.onError(throwable);
                    }
                });
    }
}
