/*
 * Static wrappers for account, login, verification-code, token and presence requests. Most methods
 * resolve an endpoint address from ConfigUtils by key and call the matching ApiService method on
 * the HttpManager singleton. They then unwrap the payload with HttpManager.DataUnwrapper, apply
 * the IoMainSchedulers transformer and hand the result to the caller's observer. Fire-and-forget
 * calls such as report, logout, updateLoginTime, reportAdvertDevice and keepUserOnline subscribe
 * their own observers, which only log or ignore the outcome. SessionManager is the shared state:
 * logout clears its token and updateLoginTime reads it first, while fetchData bypasses ApiService
 * with its own OkHttp client.
 */
package app.api;

import android.text.TextUtils;

import com.branebex.kuoquan.base.db.bean.HostUrlBean;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.ImToken;
import com.branebex.kuoquan.login.bean.BindPhoneBean;
import com.branebex.kuoquan.login.bean.RegisterInfo;
import com.branebex.kuoquan.login.bean.TokenBean;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.login.bean.UserLevelBean;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.config2.ConfigUtils;
import app.config2.HttpManager;
import app.rx.IoMainSchedulers;
import app.session.SessionManager;
import app.util.AppInfo;
import app.util.Logger;
import app.util.ObservableUtils;

import observer.ResultObserver;

import java.util.List;

import com.google.gson.JsonObject;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class UserApi {

    /**
     * 绑定手机
     */
    public static void bindMobile(String memberId, String mobile, String code, String country, final ResultObserver<BindPhoneBean> observer) {
        // memberId, mobile, code and country are forwarded unchanged; the observer receives a
        // BindPhoneBean on success.
        String url = ConfigUtils.getConfigValue("user_bind_mobile");
        HttpManager.getInstance().getApiService().bindMobile(url, memberId, mobile, code, country).map(new HttpManager.DataUnwrapper<BindPhoneBean>()).compose(IoMainSchedulers.<BindPhoneBean>getTransformer()).subscribe(observer);
    }

    /**
     * 获取自己的所有用户对象
     */
    public static void getUserList(final ResultObserver<List<User>> observer) {
        String url = ConfigUtils.getConfigValue("user_self_list");
        // The observer receives every user record tied to the current account as a List<User>.
        HttpManager.getInstance().getApiService().getUserList(url).map(new HttpManager.DataUnwrapper<List<User>>()).compose(IoMainSchedulers.<List<User>>getTransformer()).subscribe(observer);
    }

    /**
     * 根据id获取连接和token
     */
    public static void getHostUrl(String id, String memberId, final ResultObserver<HostUrlBean> observer) {
        // Unlike the other calls, no ConfigUtils lookup happens here: id goes straight to
        // getHostUrl as its first argument, together with memberId.
        HttpManager.getInstance().getApiService().getHostUrl(id, memberId).map(new HttpManager.DataUnwrapper<HostUrlBean>()).compose(IoMainSchedulers.<HostUrlBean>getTransformer()).subscribe(observer);
    }

    public static void getSelf(final ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("user_self");
        // The self record is unwrapped as an untyped Object, which leaves parsing to the observer.
        HttpManager.getInstance().getApiService().getSelf(url).map(new HttpManager.DataUnwrapper<Object>()).compose(IoMainSchedulers.<Object>getTransformer()).subscribe(observer);
    }

    /**
     * 请求本人所在房间
     */
    public static void getSelfRoom(final ResultObserver<RoomInfo> observer) {
        String url = ConfigUtils.getConfigValue("voice_self_room");
        // The room is looked up under "voice_self_room" and arrives as a RoomInfo.
        HttpManager.getInstance().getApiService().getSelfRoom(url).map(new HttpManager.DataUnwrapper<RoomInfo>()).compose(IoMainSchedulers.<RoomInfo>getTransformer()).subscribe(observer);
    }

    /**
     * 获取用户等级列表
     */
    public static void getLevelList(String type, final ResultObserver<List<UserLevelBean>> observer) {
        String url = ConfigUtils.getConfigValue("level_all");
        // type is sent as a String, and the full level list arrives as a List<UserLevelBean>.
        HttpManager.getInstance().getApiService()
                .getLevelList(url, type)
                .map(new HttpManager.DataUnwrapper<List<UserLevelBean>>())
                .compose(IoMainSchedulers.<List<UserLevelBean>>getTransformer())
                .subscribe(observer);
    }

    /**
     * 检测用户是否为白名单用户
     */
    public static void checkWhiteUser(String memberId, final ResultObserver<Boolean> observer) {
        String url = ConfigUtils.getConfigValue("user_white");
        // The whitelist answer is unwrapped as a Boolean.
        HttpManager.getInstance().getApiService().checkWhiteUser(url, memberId).map(new HttpManager.DataUnwrapper<Boolean>()).compose(IoMainSchedulers.<Boolean>getTransformer()).subscribe(observer);
    }

    /**
     * 发送短信验证码，memberId 为空时走登录验证码，否则走绑定验证码
     */
    public static void sendBindCode(String mobile, String memberId, final ResultObserver observer) {
        // TextUtils.isEmpty is true for both null and "", so a missing memberId selects the login
        // code endpoint and sends only the mobile. Any non-empty memberId, such as "42", selects
        // the bind endpoint and sends it along with the mobile.
        if (TextUtils.isEmpty(memberId)) {
            String url = ConfigUtils.getConfigValue("login_mobile_bind_code");
            HttpManager.getInstance().getApiService().sendMobileCode(url, mobile).map(new HttpManager.DataUnwrapper<Object>()).compose(IoMainSchedulers.<Object>getTransformer()).subscribe(observer);
        } else {
            String url = ConfigUtils.getConfigValue("user_bind_mobile_code");
            HttpManager.getInstance().getApiService().sendBindMobileCode(url, mobile, memberId).map(new HttpManager.DataUnwrapper<Object>()).compose(IoMainSchedulers.<Object>getTransformer()).subscribe(observer);
        }

    }

    //举报
    public static void report(String id, String content, int isScreenshot) {
        String url = ConfigUtils.getConfigValue("report");
        // The fixed value 14 is always sent in the second position alongside id, content and
        // isScreenshot. The observer's callbacks are empty, so callers learn nothing of success or
        // failure.
        HttpManager.getInstance().getApiService().report(url, 14, id, content, isScreenshot).map(new HttpManager.DataUnwrapper<Object>()).compose(IoMainSchedulers.<Object>getTransformer()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }


    /**
     * 退出登录
     */
    public static void logout() {
        String url = ConfigUtils.getConfigValue("login_logout");
        // The server logout is only logged on either outcome and is not waited for.
        HttpManager.getInstance().getApiService().request(url).map(new HttpManager.DataUnwrapper<Object>()).compose(IoMainSchedulers.<Object>getTransformer()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                Logger.log("退出登录-请求成功");
            }

            @Override
            public void onApiError(ApiException e) {
                Logger.log("退出登录-请求失败");
            }
        });
        // This runs right after subscribe returns, not after the response, so the stored token is
        // set to "" whatever the server answers.
        SessionManager.getInstance().saveToken("");
    }

    /**
     * 请求聊天Token
     */
    public static void getChatTokenWithThirdId(final ResultObserver<ImToken> observer) {
        // Returns an ImToken object, whereas getChatToken below uses a different key and yields
        // the token as a plain String.
        String url = ConfigUtils.getConfigValue("user_chat_token_with_third_id");
        HttpManager.getInstance()
                .getApiService()
                .getChatTokenWithThirdId(url)
                .map(new HttpManager.DataUnwrapper<ImToken>())
                .compose(IoMainSchedulers.<ImToken>getTransformer())
                .subscribe(observer);
    }

    public static void getChatToken(final ResultObserver<String> observer) {
        String url = ConfigUtils.getConfigValue("user_chat_token");
        HttpManager.getInstance().getApiService().getChatToken(url).map(new HttpManager.DataUnwrapper<String>()).compose(IoMainSchedulers.<String>getTransformer()).subscribe(observer);
    }

    /**
     * 设置用户属性
     *
     * @param info     填写的用户信息
     */
    public static void initUserAttr(RegisterInfo info, final ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("user_init_attr");
        // Each field is added only when present, in the order nickName, picUrl, birthday, sex.
        // Gson keeps insertion order, so nickName "Ann", an empty picUrl and birthday, and sex 2
        // give the body {"1":"Ann","2":"2"}.
        JsonObject builder = new JsonObject();
        if (!TextUtils.isEmpty(info.nickName)) {
            builder.addProperty("1", info.nickName);
        }

        if (!TextUtils.isEmpty(info.picUrl)) {
            builder.addProperty("3", info.picUrl);
        }

        if (!TextUtils.isEmpty(info.birthday)) {
            builder.addProperty("4", info.birthday);
        }

        // Only 1 or 2 is sent, as a String; 0 or any other value leaves this key out of the body
        // entirely.
        if (info.sex == 1 || info.sex == 2) {
            builder.addProperty("2", String.valueOf(info.sex));
        }
        // The attributes travel as JSON text in the second argument, with an empty string in the
        // third.
        HttpManager.getInstance()
                .getApiService()
                .initUserAttr(url, builder.toString(), "")
                .map(new HttpManager.DataUnwrapper<Object>())
                .compose(IoMainSchedulers.<Object>getTransformer())
                .subscribe(observer);
    }

    public static void resetUser(final ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("user_reset");
        // Uses the generic request call, which takes only the address, so nothing but the address
        // is passed from here.
        HttpManager.getInstance().getApiService().request(url).map(new HttpManager.DataUnwrapper<Object>()).compose(IoMainSchedulers.<Object>getTransformer()).subscribe(observer);
    }

    public static void selectUser(String step, final ResultObserver<User> observer) {
        String url = ConfigUtils.getConfigValue("user_select");
        // step is forwarded as given, and the chosen User is returned to the observer.
        HttpManager.getInstance().getApiService().selectUser(url, step).map(new HttpManager.DataUnwrapper<User>()).compose(IoMainSchedulers.<User>getTransformer()).subscribe(observer);
    }

    public static void sendMobileCode(String mobile, final ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("send_mobile_code");
        // This is the same ApiService call as the login branch of sendBindCode, but under the
        // "send_mobile_code" key.
        HttpManager.getInstance().getApiService().sendMobileCode(url, mobile).map(new HttpManager.DataUnwrapper<Object>()).compose(IoMainSchedulers.<Object>getTransformer()).subscribe(observer);
    }

    public static void skipUserAttr(final ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("user_skip_attr");
        // Sends an empty string where initUserAttr sends its JSON body.
        HttpManager.getInstance()
                .getApiService()
                .skipUserAttr(url, "")
                .map(new HttpManager.DataUnwrapper<Object>())
                .compose(IoMainSchedulers.<Object>getTransformer())
                .subscribe(observer);
    }

    public static void loginThird(String id, int type, final ResultObserver<TokenBean> observer) {
        String url = ConfigUtils.getConfigValue("login_third");
        // id and type are forwarded as given; success yields a TokenBean, which this method does
        // not store.
        HttpManager.getInstance().getApiService()
                .loginThird(url, id, type)
                .map(new HttpManager.DataUnwrapper<TokenBean>())
                .compose(IoMainSchedulers.<TokenBean>getTransformer())
                .subscribe(observer);
    }


    public static void submitDeviceToken(String token, final ResultObserver<String> observer) {
        String url = ConfigUtils.getConfigValue("submit_device_token");
        HttpManager.getInstance()
                .getApiService()
                .submitDeviceToken(url, token)
                .map(new HttpManager.DataUnwrapper<String>())
                .compose(IoMainSchedulers.<String>getTransformer())
                .subscribe(observer);
    }

    /**
     * 更新最后登录时间
     */
    public static void updateLoginTime() {
        // Without a saved token, as SessionManager reports it, the method returns before any
        // lookup or request.
        if (!SessionManager.getInstance().hasToken()) {
            return;
        }
        String url = ConfigUtils.getConfigValue("login_time");
        HttpManager.getInstance().getApiService().request(url).map(new HttpManager.DataUnwrapper<Object>()).compose(IoMainSchedulers.<Object>getTransformer()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                Logger.log("更新登录时间成功");
            }

            @Override
            public void onApiError(ApiException e) {
                Logger.log("更新登录时间失败");
            }
        });
    }

    // 上报广告设备
    public static void reportAdvertDevice() {
        String url = ConfigUtils.getConfigValue("advert_device");
        // Sends the device id and model from AppInfo, an empty string in the second slot and the
        // fixed value 2 last. Both callbacks are empty, so the outcome is dropped.
        HttpManager.getInstance()
                .getApiService()
                .reportAdvertDevice(url, AppInfo.getDeviceId(), "", AppInfo.getDeviceModel(), 2)
                .map(new HttpManager.DataUnwrapper<Object>())
                .compose(IoMainSchedulers.<Object>getTransformer())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onApiError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(Object o) {

                    }
                });
    }

    // 用户保活
    public static void keepUserOnline() {
        String url = ConfigUtils.getConfigValue("user_online_keep");
        // Performs a single request per call, so any repetition has to come from the caller; the
        // result is only logged.
        HttpManager.getInstance()
                .getApiService()
                .request(url)
                .map(new HttpManager.DataUnwrapper<Object>())
                .compose(IoMainSchedulers.<Object>getTransformer())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        Logger.log("用户保活成功");
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger.log("用户保活失败");
                    }
                });
    }

    public static void checkOldMobileCode(String oldMobileCode, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("user_check_old_mobile_code");
        // The code is forwarded as given, and success carries only an untyped Object.
        HttpManager.getInstance()
                .getApiService()
                .checkOldMobileCode(url, oldMobileCode)
                .map(new HttpManager.DataUnwrapper<Object>())
                .compose(IoMainSchedulers.<Object>getTransformer())
                .subscribe(observer);
    }

    // 在后台线程加载并把结果交给 observer
    // platformType is the address of a text document (the nav list, see HostUrlSource); its body
    // is handed to observer as text.
    public static void fetchData(String platformType, ResultObserver<Object> observer) {
        // The emitter body runs on the IO scheduler, so the blocking execute() below does not run
        // on the calling thread.
        ObservableUtils.subscribeOnIo(new ResultObserver<String>() {
            @Override
            public void onSuccess(final String result) {
                // Forwards the downloaded text unchanged to the outer observer.
                observer.onSuccess(result);
            }

            @Override
            public void onApiError(ApiException e) {
                // Errors reaching the inner observer are passed through to the caller's observer
                // as they arrive.
                observer.onApiError(e);
            }
        }, new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // execute() waits for the document before emitting it. Whether a thrown exception
                // reaches onApiError depends on ObservableUtils.subscribeOnIo.
                try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(
                        new okhttp3.Request.Builder().url(platformType).build()).execute()) {
                    // A non-2xx status or a missing body throws; for example, a 404 becomes an
                    // IOException with the message "HTTP 404".
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    // string() reads the whole body into memory, and the try-with-resources block
                    // then closes the response, which releases its connection.
                    emitter.onNext(response.body().string());
                }
            }
        });

    }
}
