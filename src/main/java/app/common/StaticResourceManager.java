/*
 * Keeps locally stored static resources in step with versions published by a resource server.
 * fetchResource builds a "?key=version" query and fetchFromNetwork sends it to the configured
 * resource domain. The app_custom_function resource is reshaped into a StaticResourceBean first,
 * and every other key goes straight through ActivityApi. saveResource then picks the item named by
 * the key from that bean and passes it to downloadItem. downloadItem either confirms that local
 * rows exist or replaces the item's database table on an io thread. It then records the new
 * version, posts the item on EventBus and reports true, false or a -9 failure to the observer.
 */
package app.common;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.branebex.kuoquan.base.bean.BaseBean;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.PolicyItemBean;
import com.branebex.kuoquan.common.bean.StaticResourceBean;

import app.config2.HttpManager;
import app.config2.ConfigUtils;
import app.api.ActivityApi;
import app.rx.MainThreadSchedulers;
import app.util.JsonUtil;
import app.util.Logger;

import contract.ResourceContract;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import observer.ResultObserver;

import org.json.JSONObject;

import org.greenrobot.greendao.AbstractDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.reflect.TypeToken;

public class StaticResourceManager implements ResourceContract.StaticResourceDataSource {

    @Override
    public void fetchResource(String key, ResultObserver<StaticResourceBean> observer) {
        // Builds only the query part; for example, key banner with stored version 12 gives
        // ?banner=12, and fetchFromNetwork adds the domain in front.
        StringBuilder builder = new StringBuilder();
        builder.append("?");
        builder.append(key);
        builder.append("=");
        builder.append(StaticResourceBean.getLastVersion(key));
        fetchFromNetwork(builder.toString(), observer);
    }

    @Override
    public void saveResource(String staticResourceKey, StaticResourceBean bean, ResultObserver<Boolean> resultObserver) {
        // Each key selects the bean field of the same name and hands that item to downloadItem; an
        // unknown key hits default and the observer is never called.
        switch (staticResourceKey) {
            case "global":
                downloadItem(bean.global, resultObserver);
                break;
            case "banner":
                downloadItem(bean.banner, resultObserver);
                break;
            case "banner_integral":
                downloadItem(bean.banner_integral, resultObserver);
                break;
            case "gift_section":
                downloadItem(bean.gift_section, resultObserver);
                break;
            case "gift":
                downloadItem(bean.gift, resultObserver);
                break;
            case "entrance":
                downloadItem(bean.entrance, resultObserver);
                break;
            case "yt_policy":
                downloadItem(bean.yt_policy, resultObserver);
                break;
            case "level":
                downloadItem(bean.level, resultObserver);
                break;
            case "face":
                downloadItem(bean.face, resultObserver);
                break;
            case "talk":
                downloadItem(bean.talk, resultObserver);
                break;
            case "personal_label":
                downloadItem(bean.personal_label, resultObserver);
                break;
            case "label":
                downloadItem(bean.label, resultObserver);
                break;
            case "voice_random":
                downloadItem(bean.voice_random, resultObserver);
                break;
            case "goods":
                downloadItem(bean.goods, resultObserver);
                break;
            case "personality_dress_up":
                downloadItem(bean.personality_dress_up, resultObserver);
                break;
            case "contract":
                downloadItem(bean.contract, resultObserver);
                break;
            case "turntable_room_context":
                downloadItem(bean.turntable_room_context, resultObserver);
                break;
            case "voice_type":
                downloadItem(bean.voice_type, resultObserver);
                break;
            case "voice_classify":
                downloadItem(bean.voice_classify, resultObserver);
                break;
            case "background":
                downloadItem(bean.background, resultObserver);
                break;
            case "recharge_android":
                downloadItem(bean.recharge_android, resultObserver);
                break;
            case "list_switch":
                downloadItem(bean.list_switch, resultObserver);
                break;
            case "recharge_bag_android":
                downloadItem(bean.recharge_bag_android, resultObserver);
                break;
            case "app_android":
                downloadItem(bean.app_android, resultObserver);
                break;
            case "voice_welcome_template":
                downloadItem(bean.voice_welcome_template, resultObserver);
                break;
            case "dress_shop":
                downloadItem(bean.dress_shop, resultObserver);
                break;
            case "goods_attr":
                downloadItem(bean.goods_attr, resultObserver);
                break;
            case "goods_package":
                downloadItem(bean.goods_package, resultObserver);
                break;
            case "dress_shop_section":
                downloadItem(bean.dress_shop_section, resultObserver);
                break;
            case "gold_shop":
                downloadItem(bean.gold_shop, resultObserver);
                break;
            case "gold_shop_section":
                downloadItem(bean.gold_shop_section, resultObserver);
                break;
            case "game":
                downloadItem(bean.game, resultObserver);
                break;
            case "lucky_house":
                downloadItem(bean.lucky_house, resultObserver);
                break;
            case "recharge_platform_config":
                downloadItem(bean.recharge_platform_config, resultObserver);
                break;
            case "voice_card_resource":
                downloadItem(bean.voice_card_resource, resultObserver);
                break;
            case "chuan_yun_jian":
                downloadItem(bean.chuan_yun_jian, resultObserver);
                break;
            case "emoticon_list":
                downloadItem(bean.emoticon_list, resultObserver);
                break;
            case "egg_machine":
                downloadItem(bean.egg_machine, resultObserver);
                break;
            case "goods_wall":
                downloadItem(bean.goods_wall, resultObserver);
                break;
            case "goods_cast_list":
                downloadItem(bean.goods_cast_list, resultObserver);
                break;
            case "goods_lock":
                downloadItem(bean.goods_lock, resultObserver);
                break;
            case "goods_shop":
                downloadItem(bean.goods_shop, resultObserver);
                break;
            case "app_custom_function":
                downloadItem(bean.app_custom_function, resultObserver);
                break;
            default:
                break;
        }
    }

    public final void fetchFromNetwork(String url, final ResultObserver<StaticResourceBean> observer) {
        // The base address comes from the "resource" config value, and url is the query from
        // fetchResource, so the request goes to that base followed by ?key=version.
        String domainPre = ConfigUtils.getConfigValue("resource");
        // Only app_custom_function takes the reshaping path. It appends &t= with the current
        // milliseconds, so each such request URL differs.
        if (url.contains("app_custom_function")) {
            HttpManager.getInstance().getApiService()
                    .getResource(domainPre + url + "&t=" + System.currentTimeMillis())
                    .map(new Function<BaseBean<Map<String, Map<String, String>>>, StaticResourceBean>() {
                        @Override
                        public StaticResourceBean apply(@NonNull BaseBean<Map<String, Map<String, String>>> bean) throws Exception {
                            // Expects dataInfo to hold an app_custom_function map with string
                            // entries version and data. A missing entry, or a data string that is
                            // not a JSON object, throws inside map, and RxJava delivers that to
                            // the observer's error path.
                            Map<String, Map<String, String>> mapMap = bean.dataInfo;
                            Map<String, String> appCustomFunction = mapMap.get("app_custom_function");
                            String version = appCustomFunction.get("version");
                            String data = appCustomFunction.get("data");
                            data = data.replace("\n", "");
                            appCustomFunction.put("data", data);

                            // The "data" field arrives as a JSON string; rebuild it as a nested object
                            JSONObject dataObj = new JSONObject();
                            dataObj.put("data", new JSONObject(data));
                            dataObj.put("version", version);

                            // Wraps the rebuilt object under the app_custom_function key so the
                            // JSON matches the bean field of that name when JsonUtil converts it.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("app_custom_function", dataObj);

                            TypeToken<BaseBean<StaticResourceBean>> tt= new TypeToken<BaseBean<StaticResourceBean>>(){};
                            StaticResourceBean resultBean = JsonUtil.fromJson(jsonObject.toString(), StaticResourceBean.class);
                            return resultBean;
                        }
                    }).compose(MainThreadSchedulers.getTransformer())
                    .subscribe(observer);
        } else {
            // All other keys use the plain address with no timestamp and hand the observer
            // straight to ActivityApi.
            ActivityApi.getStaticResource(domainPre + url, observer);
        }
    }

    @Override
    public void downloadItem(final StaticResourceBean.StaticResourceItem item, final ResultObserver<Boolean> observer) {
        // A null item, such as a field the fetched bean did not fill, ends the call without
        // notifying the observer.
        if (item == null) {
            return;
        }
        // Compares getLastVersion with getCurrentVersion, the value that updateVersion records
        // after a successful write. Last 5 and current 5 take the check-only branch, as does an
        // empty current version; last 4 and current 5 go to the rewrite below.
        final String newVersion = item.getLastVersion();
        // Version unchanged (or nothing to update to): only check that local data exists
        if ((!TextUtils.isEmpty(newVersion) && newVersion.equals(item.getCurrentVersion()))
                || TextUtils.isEmpty(item.getCurrentVersion())) {
            final AbstractDao dbDao = item.getDbDao();
            // Without a DAO there is nothing local to verify, so it reports false, meaning no
            // update was applied.
            if (dbDao == null) {
                Logger.log("StaticResourceManager__", "静态资源类型：" + item.getStaticResourceType() + "：无变化");
                observer.onSuccess(false);
                return;
            } else {
                // Loads every row only to test for non-emptiness; a single row counts as valid
                // local data.
                List items = dbDao.loadAll();
                if (items != null && items.size() > 0) {
                    Logger.log("StaticResourceManager__", "静态资源类型：" + item.getStaticResourceType() + "：无变化");
                    observer.onSuccess(false);
                    return;
                } else {
                    // An empty table despite a matching version calls updateVersion with an empty
                    // string and reports failure code -9 instead of success.
                    item.updateVersion("");
                    observer.onFailure(new ApiException(-9, "数据为空"));
                    return;
                }
            }
        } else {
            // The rewrite runs on an io thread and its result is delivered on the main thread. The
            // emitted type string is only a signal, since both consumers use the captured item.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    Object data = item.getData();
                    List list = null;
                    AbstractDao dbDao = item.getDbDao();
                    // Resources with no DAO only record the new version, yet still reach the
                    // success consumer and count as updated.
                    if (dbDao == null) {
                        item.updateVersion(item.getCurrentVersion());
                        emitter.onNext(item.getStaticResourceType());
                        return;
                    }
                    // Policy data is flagged show=true before storage whenever a payload is
                    // present.
                    if (item.getStaticResourceType().equals("yt_policy") && data != null) {
                        ((PolicyItemBean) data).show = true;
                    }

                    // Old rows are cleared before the null check, so a null payload leaves the
                    // table empty while still recording the new version.
                    dbDao.deleteAll();
                    if (data == null) {
                        item.updateVersion(item.getCurrentVersion());
                        emitter.onNext(item.getStaticResourceType());
                        return;
                    }
                    // A list payload is inserted in one transaction; any other object is stored as
                    // a single row.
                    if (data instanceof List) {
                        list = (List) data;
                        dbDao.insertOrReplaceInTx(list);
                    } else {
                        dbDao.insertOrReplace(data);
                    }
                    // The version is recorded only after the writes succeed. If a DAO call throws,
                    // this line is skipped, the error consumer reports failure, and the item's
                    // version stays as it was.
                    item.updateVersion(item.getCurrentVersion());
                    emitter.onNext(item.getStaticResourceType());
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String key) throws Exception {
                            Logger.log("StaticResourceManager__", "静态资源类型：" + item.getStaticResourceType() + "：更新数据库成功");
                            // The item is posted on the default EventBus before true is reported,
                            // so subscribers get the refreshed item; this also happens on the
                            // no-DAO path.
                            EventBus.getDefault().post(item);
                            observer.onSuccess(true);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.log("StaticResourceManager__", "静态资源类型：" + item.getStaticResourceType() + "：更新数据库失败：" + throwable.getMessage());
                            // Every failure is wrapped as an ApiException with code -9 that
                            // carries the throwable's message.
                            observer.onFailure(new ApiException(-9, throwable.getMessage()));
                        }
                    });
        }
    }

}
