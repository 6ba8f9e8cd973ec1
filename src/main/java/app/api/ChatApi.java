/*
 * Static wrappers for chat requests such as drawing goods in a room, reading cached voice data,
 * sending text and image messages, recalling a message and reporting chat text. Each method that
 * sends a request reads its endpoint URL from ConfigUtils by key and calls the matching ApiService
 * method on HttpManager's singleton. It then maps the result through HttpManager.DataUnwrapper,
 * applies the IoMainSchedulers transformer and subscribes the caller's observer, which receives
 * the outcome. The methods hold no state and do not depend on each other. Text and image messages
 * share the user_message endpoint and differ only in the multipart fields they build.
 */
package app.api;

import android.text.TextUtils;

import app.config2.ConfigUtils;
import app.config2.HttpManager;
import app.rx.IoMainSchedulers;
import app.util.FileUtils;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.chat.bean.CurrentRoomInfo;
import com.branebex.kuoquan.login.bean.UserInfo;

import observer.BeanObserver;
import observer.ResultObserver;
import app.upload.ProgressRequestBody;
import messaging.MessageSender.MessageParams;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChatApi {

    /**
     * 物品抽取
     */
    public static void drawGoods(String roomId, ResultObserver<Object> obs) {
        String url = ConfigUtils.getConfigValue("goods_draw");
        HttpManager.getInstance().getApiService()
                .drawGoods(url, roomId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(obs);
    }

    /**
     * 缓存用户语音
     */
    public static void getCacheUserVoice(String userId, ResultObserver<Integer> obs) {
        // The configured value is a format pattern with userId substituted in, so a pattern
        // without a specifier such as %s yields the URL unchanged and userId is ignored.
        String url = String.format(ConfigUtils.getConfigValue("cache_user_voice"), userId);
        HttpManager.getInstance().getApiService()
                .getCacheUserVoice(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(obs);
    }

    /**
     * 缓存语音 获取当前房间用户信息
     */
    public static void getCacheVoiceUserInfo(String userId, ResultObserver<CurrentRoomInfo> obs) {
        // Built like getCacheUserVoice, with userId formatted into the cache_voice_user_info
        // pattern; the unwrapped data arrives as a CurrentRoomInfo.
        String url = String.format(ConfigUtils.getConfigValue("cache_voice_user_info"), userId);
        HttpManager.getInstance().getApiService()
                .getCacheVoiceUserInfo(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(obs);
    }

    /**
     * 好友积分状态
     */
    public static void updateFriendIntegralState(int state, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("friend_integral_state");
        HttpManager.getInstance().getApiService()
                .updateFriendIntegralState(url, state)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }


    /**
     * 发送图片消息
     *
     */

    public static void sendImageMessage(MessageParams params, BeanObserver observer) {
        String url = ConfigUtils.getConfigValue("user_message");

        // For image messages params.content holds a local file path, not text; a missing file is
        // reported through onApiError with code -9, and the method returns before any request is
        // built.
        File file = new File(params.content);
        if (!file.exists()) {
            observer.onApiError(new ApiException(-9, "发送失败：文件不存在"));
            return;
        }

        // The media type is fixed to image/jpg whatever the file's real format or extension.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The observer is handed to ProgressRequestBody and is also subscribed below, so one
        // object serves both the body wrapper and the request result.
        ProgressRequestBody<Object> progressBody = new ProgressRequestBody<>(fileBody, observer);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("user_id", params.userId);
        builder.addFormDataPart("message_id", String.valueOf(params.messageId));
        builder.addFormDataPart("message_type", String.valueOf(params.messageType));
        builder.addFormDataPart("message_extern", params.extern);
        // The file name goes through FileUtils.escapeUnicode before it becomes the part's
        // filename; image messages carry no plain message text field.
        builder.addFormDataPart("message_file", FileUtils.escapeUnicode(file.getName()), progressBody);
        builder.setType(MultipartBody.FORM);

        MultipartBody multipartBody = builder.build();

        HttpManager.getInstance().getApiService()
                .sendUserMessage(url, multipartBody)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 发送消息
     *
     */
    public static void sendMessage(MessageParams params, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("user_message");

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("user_id", params.userId);
        builder.addFormDataPart("message_id", String.valueOf(params.messageId));
        builder.addFormDataPart("message_type", String.valueOf(params.messageType));
        // Here params.content is sent as the message text, unlike sendImageMessage where it is a
        // file path.
        builder.addFormDataPart("message", params.content);
        builder.addFormDataPart("message_extern", params.extern);
        // share_user_id is added only when shareUserId is neither null nor empty, so ordinary
        // messages omit the field.
        if (!TextUtils.isEmpty(params.shareUserId)) {
            builder.addFormDataPart("share_user_id", params.shareUserId);
        }

        // Setting FORM makes the body multipart/form-data instead of OkHttp's default mixed type.
        builder.setType(MultipartBody.FORM);

        MultipartBody part = builder.build();

        HttpManager.getInstance().getApiService()
                .sendUserMessage(url, part)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 消息撤回
     *
     */
    public static void rollbackMessage(String msgId, String toId, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("user_rollback_message");
        HttpManager.getInstance().getApiService()
                .rollbackMessage(url, msgId, toId, LantaRenApi.toUserJsonString(UserInfo.buildSelf()))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Reports recent chat text of a user: the same request as UserApi2.reportPrivateMessage, for
     * callers holding a plain Observer.
     */
    public static void reportChat(int userId, String text, io.reactivex.Observer<Object> observer) {
        // When the session has no self user, 0 is sent as the reporter id instead of failing.
        int selfId = app.session.SessionManager.getInstance().getSelfUser() != null
                ? app.session.SessionManager.getInstance().getSelfUser().userId : 0;
        String url = ConfigUtils.getConfigValue("report_private_message");
        // The constants 9 and 0 are passed as given, and the caller's plain RxJava Observer is
        // subscribed directly.
        HttpManager.getInstance().getApiService().reportPrivateMessage(url, 9, selfId, userId, text, 0)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }
}
