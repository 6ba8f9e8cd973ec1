package app.gift;

import app.api.FriendApi;
import app.service.ImChatMessageBridge;
import app.session.SessionManager;
import app.util.SpUtils;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.chat.bean.StationMessageData;

import holder.ChatRefreshEvent;

import observer.ResultObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * Station messages (站内信, the system notices of the helper conversation "-8"). After the IM
 * connects (sync) and on each system command 512 (refresh), the notices newer than the last seen
 * version are fetched from the server and stored in the helper conversation as system mails.
 */
public class ChatSessionManager {
    private static final String KEY_VERSION = "station_message_version_";
    private static volatile ChatSessionManager instance;

    public static ChatSessionManager getInstance() {
        if (instance == null) {
            synchronized (ChatSessionManager.class) {
                if (instance == null) {
                    instance = new ChatSessionManager();
                }
            }
        }
        return instance;
    }

    public void sync() {
        load();
    }

    public void refresh() {
        load();
    }

    /** The version is kept per user, so each account fetches only what it has not seen. */
    private String versionKey() {
        return KEY_VERSION + SessionManager.getInstance().getUserIdString();
    }

    private void load() {
        final String key = versionKey();
        long version = SpUtils.getInstance().getLongOrDefault(key, 0L);
        FriendApi.getStationMessages(version, new ResultObserver<StationMessageData>() {
            @Override
            public void onSuccess(StationMessageData data) {
                if (data.getData() != null) {
                    for (StationMessageData.DataInfo info : data.getData()) {
                        CustomChatHistoryBean bean = CustomChatHistoryBean.createSystemMessage(info.getMessageId(),
                                info.getTitle(), info.getMessageContents(), info.getMessageLink(), info.getSendTime());
                        ImChatMessageBridge.INSTANCE.sendLocal(bean.toSystemMessage(), info.getSendTime(), null);
                    }
                }
                SpUtils.getInstance().putLong(key, data.getVersion());
                EventBus.getDefault().post(new ChatRefreshEvent("-8"));
            }

            @Override
            public void onApiError(ApiException e) {
                // 下次连接或收到新通知时再取
            }
        });
    }
}
