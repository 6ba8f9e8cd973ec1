/*
 * Wraps the Rong IM client as a lazily created singleton that connects with a token, receives
 * messages and tracks connection state. init must run first: it sets push options, starts the SDK,
 * installs the connection, chat-room and read-receipt listeners, registers the three custom
 * content types and adds this object as the receive listener. applyTokenAndConnect or sendText
 * then calls onErrorMessage, which connects and reports to connectListener, while failures loop
 * back through handler as a delayed retry message. Incoming messages are routed by content type to
 * the chat, system or room dispatcher, and room traffic also restarts a 40-second keep-alive
 * timer. connectedAt, token and connectListener are shared across these paths and reset by
 * clearSession2 and reset.
 */
package app.im2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.ActivityLifecycleTracker;
import app.callback.CompletionCallback;
import app.callback.DataCallback;
import app.constants.ImConfig;
import callback.FriendApplyCallbacks;
import app.dialog2.ConfirmDialog;
import app.gift.ChatSessionManager;
import app.gift.DialogQueue;
import app.gift.LantaRenManager;
import app.conversation.ConversationCallback;
import app.listener.Callback2;
import app.mapping.OriginCallback;
import app.model.payload.ImConnectedEvent;
import app.net.ImFailEntity;
import app.net.ImLogger;
import app.rongcloud.RongCloudTokenPresenter;
import app.service.ImRoomBridge;
import app.service.ImTokenStore;
import app.service.WelcomeMessageSender;
import app.session.SessionManager;
import app.stats.YunxinEvents;
import app.util.AppUtils;
import app.util.Logger;
import app.util.ToastHelper;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage;
import com.branebex.kuoquan.bussinessModel.api.message.room.BaseRoomMessage;
import com.branebex.kuoquan.bussinessModel.api.message.system.BaseSystemMessage;

import holder.MessageReadEvent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.ReadReceiptMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import messaging.ChatView;

import org.greenrobot.eventbus.EventBus;

public class RongImManager extends OnReceiveMessageWrapperListener implements
        FriendApplyCallbacks.ApplyEventListener, ChatView {
    public static final String TAG = "ImSdk";
    public static volatile RongImManager instance;
    public CompletionCallback connectListener;
    public String token;
    /**
     * Handling this does not fetch a token itself; it reports code -4 to connectListener, so the
     * caller decides how to get a new token.
     */
    public static final short MSG_RETRY_TOKEN_FETCH = 101;
    //发送心跳包检测是否在线
    public static final short MSG_KEEP_ALIVE = 102;
    public static final int RETRY_DELAY_MS = 5000;

    /**
     * Double-checked locking on the volatile field ensures concurrent first calls create only one
     * instance.
     */
    public static RongImManager getInstance() {
        if (instance == null) {
            synchronized (RongImManager.class) {
                if (instance == null) {
                    instance = new RongImManager();
                }
            }
        }
        return instance;
    }

    /**
     * 0 means no connection since start or since clearSession2; the first CONNECTED after that
     * runs the session sync once and stamps the time.
     */
    public static long connectedAt = 0; // 建立连接时间

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RETRY_TOKEN_FETCH:
                    // Clears any other queued retries so that several pending failures produce a
                    // single error report.
                    removeMessages(MSG_RETRY_TOKEN_FETCH);
                    if (null != connectListener) {
                        connectListener.onError(new ImFailEntity(-4, "WHAT_RE_GET_TOKEN", null));
                    }
                    break;
                case MSG_KEEP_ALIVE:
                    // The keep-alive loop only continues while in a room. Each round queries room
                    // auth and reschedules itself 40 s later, and it stops as soon as isInRoom is
                    // false.
                    if (LantaRenManager.getInstance().isInRoom()) {
                        ImRoomBridge.INSTANCE.queryAuth(String.valueOf(LantaRenManager.getInstance().getRoomId()),null);
                        // 递归调用
                        handler.sendEmptyMessageDelayed(MSG_KEEP_ALIVE, 40000L);
                    }
                    break;
            }
        }
    };


    public FriendApplyCallbacks.ActionCallback sdkClient = new RongCloudTokenPresenter(this);


    /**
     * onErrorMessage stores the token again and starts the connection, so this only adds the field
     * write before it.
     */
    public final void applyTokenAndConnect(String token) {
        this.token = token;
        onErrorMessage(token);
    }

    public final void clearSession2() {
        token = "";
        // Resetting to 0 makes the next CONNECTED run ChatSessionManager sync again.
        connectedAt = 0;
        RongIMClient.getInstance().logout();
    }

    @Override
    public void init(@NonNull Context context) {
        ImLogger.INSTANCE.log("rongyun init sdk ------");
        initRongSdk(context);
        // Set only after initRongSdk returns, so isSending stays false if SDK setup throws.
        mInit = true;
    }

    public boolean mInit = false;

    public final void initRongSdk(Context context) {
        Logger.log(TAG, "小米AppId:" + AppUtils.getStringRes(R.string.XIAOMI_APP_ID));
        PushConfig config = new PushConfig.Builder()
                .enableMiPush(AppUtils.getStringRes(R.string.XIAOMI_APP_ID), AppUtils.getStringRes(R.string.XIAOMI_APP_KEY))
                .enableHWPush(true)
                .enableMeiZuPush(AppUtils.getStringRes(R.string.Flyme_APP_ID), AppUtils.getStringRes(R.string.Flyme_APP_KEY))
                .enableOppoPush(AppUtils.getStringRes(R.string.OPPO_APP_KEY), AppUtils.getStringRes(R.string.OPPO_APP_SECRET))
                .enableVivoPush(true)
                .build();
        RongPushClient.setPushConfig(config);
        final String appKey = ImConfig.INSTANCE.getAppKey();
        // Prefers the application-wide context and falls back to the caller's application context
        // when App.appContext is not yet set.
        if (null == App.appContext) {
            RongIMClient.init(context.getApplicationContext(), appKey);
        } else {
            RongIMClient.init(App.appContext, appKey);
        }


        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {

            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus arg0) {
                // Statuses not listed here only reach the report call after the switch.
                switch (arg0) {
                    case CONNECTED:

                        // Reconnects skip the sync and keep the original timestamp, but each
                        // CONNECTED still sends the welcome message and posts ImConnectedEvent.
                        if (connectedAt == 0) {
                            ChatSessionManager.getInstance().sync();
                            connectedAt = System.currentTimeMillis();
                        }
                        Logger.log(TAG, "融云连接成功");
                        WelcomeMessageSender.INSTANCE.sendWelcomeMessage();
                        EventBus.getDefault().post(new ImConnectedEvent());
                        break;
                    case CONNECTING:

                        Logger.log(TAG, "融云连接中");
                        break;
                    case NETWORK_UNAVAILABLE:

                        Logger.log(TAG, "融云连接网络不可用");
                        break;
                    case KICKED_OFFLINE_BY_OTHER_CLIENT:
                        Logger.log(TAG, "融云单点登录触发");

                        // With a live foreground activity the user confirms a queued dialog before
                        // logout; otherwise a toast is shown and logout is forced at once.
                        Activity topActivity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                        if (topActivity != null && !topActivity.isFinishing()) {
                            ConfirmDialog dialog = new ConfirmDialog(topActivity);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setMessage(AppUtils.getStringRes(R.string.kicked_offline_by_other_login));
                            dialog.setOnConfirmListener(() -> SessionManager.getInstance().forceLogout(true));
                            DialogQueue.getInstance().enqueueDialog(dialog, -1);
                        } else {
                            ToastHelper.showShortResource(R.string.kicked_offline_by_other_login);
                            SessionManager.getInstance().forceLogout(true);
                        }
                        break;
                }

                // Runs for every status change, including those not handled above.
                YunxinEvents.INSTANCE.reportYunxinStatus(arg0.getValue(), arg0.getMessage());
            }
        });

        RongIMClient.setChatRoomActionListener(new RongIMClient.ChatRoomActionListener() {
            @Override
            public void onError(String s, RongIMClient.ErrorCode errorCode) {

                Logger.log(TAG, "融云房间：onError：" + s + "----errorCode:" + errorCode.getValue());
            }

            @Override
            public void onJoined(String s) {

                Logger.log(TAG, "融云房间：onJoined：" + s);
            }

            @Override
            public void onJoining(String s) {

                Logger.log(TAG, "融云房间：onJoining：" + s);
            }

            @Override
            public void onQuited(String s) {

                Logger.log(TAG, "融云房间：onQuited：" + s);
            }
        });

        // Registering these classes lets the SDK decode them, so onReceivedMessage can route them
        // with instanceof.
        List<Class<? extends MessageContent>> ms = new ArrayList<>();
        ms.add(BaseChatMessage.class);
        ms.add(BaseSystemMessage.class);
        ms.add(BaseRoomMessage.class);
        RongIMClient.registerMessageType(ms);

        // Removing first keeps a single registration of this listener if initRongSdk runs more
        // than once.
        RongIMClient.removeOnReceiveMessageListener(this);
        RongIMClient.addOnReceiveMessageListener(this);

        RongIMClient.setReadReceiptListener(new RongIMClient.ReadReceiptListener() {
            @Override
            public void onReadReceiptReceived(io.rong.imlib.model.Message message) {

                Logger.log(TAG, "单聊消息回执：" + message.toString());
                final String targetId = message.getTargetId();
                // The cast assumes every receipt here carries ReadReceiptMessage content.
                final ReadReceiptMessage readReceiptMessage = (ReadReceiptMessage) message.getContent();
                final long mLastMessageSendTime = readReceiptMessage.getLastMessageSendTime();

                // Subscribers get the peer id and the send time up to which that peer has read.
                EventBus.getDefault().post(new MessageReadEvent(targetId, mLastMessageSendTime));
            }

            @Override
            public void onMessageReceiptRequest(Conversation.ConversationType conversationType, String s, String s1) {
            }

            @Override
            public void onMessageReceiptResponse(Conversation.ConversationType conversationType, String s, String s1, HashMap<String, Long> map) {
            }
        });
    }

    @Override
    public void onMessageReceived(@NonNull OriginCallback message) {

    }

    @Override
    public void updateMessage(String s, @NonNull Object o) {
        // The cast requires a Long; any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        long timer = (long) o;
        // Sends a private-chat read receipt to conversation s, marking messages up to that
        // timestamp as read.
        RongIMClient.getInstance().sendReadReceiptMessage(Conversation.ConversationType.PRIVATE, s, timer);
    }


    @Override
    public void onErrorCode(int code) {
        Logger.log(TAG, "从自己的Server端获取Token失败，5000毫秒后重新获取");
        // Takes the same retry path as a failed connect: after 5000 ms connectListener receives
        // the -4 error.
        handler.sendEmptyMessageDelayed(MSG_RETRY_TOKEN_FETCH, RETRY_DELAY_MS);
        YunxinEvents.INSTANCE.reportYunxinTokenResult(String.valueOf(code));
    }


    @Override
    public void hideLoading() {
        // Only disconnects; token and connectedAt are kept, unlike clearSession2.
        disconnect2();
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onReceivedMessage(final io.rong.imlib.model.Message message, final ReceivedProfile profile) {
        //先打印
        Logger.log(TAG, message.toString());
        //分发
        if (message.getContent() instanceof BaseChatMessage) {                    //聊天消息
            ChatMessageDispatcher.INSTANCE.onResult("YT:IM", message);
        } else if (message.getContent() instanceof BaseSystemMessage) {        //系统消息
            SystemMessageDispatcher.INSTANCE.onResult("YT:SYSTEM", message);
        } else if (message.getContent() instanceof BaseRoomMessage) {            //房间消息
            // Removing first keeps at most one pending keep-alive, so each room message pushes the
            // next auth query 40 s further out.
            handler.removeMessages(MSG_KEEP_ALIVE);
            handler.sendEmptyMessageDelayed(MSG_KEEP_ALIVE, 40000L);
            RoomMessageDispatcher.instance.onResult("YT:ROOM", message);
        }
    }


    /** The conversation list in front (between its onAppear and onDisappear): told of the conversations read. */
    public ConversationCallback conversationList;

    @Override
    public void onAppear(@NonNull ConversationCallback event) {
        // Keeps only the latest list; an earlier one is replaced, not queued.
        conversationList = event;
    }

    @Override
    public void onSessionChanged(@NonNull Callback2 event) {

    }

    @Override
    public void onDisappear(@NonNull ConversationCallback event) {
        // Clears only when the same instance leaves, so a newer list that appeared before the old
        // one disappeared stays registered.
        if (conversationList == event) {
            conversationList = null;
        }
    }

    @Override
    public void queryUnread(@Nullable final DataCallback<Integer> callback) {


        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {

            @Override
            public void onSuccess(Integer s) {

                if (null != callback) {
                    callback.onSuccess(s);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

                if (null != callback) {
                    // SDK errors are wrapped in ImFailEntity with the SDK's numeric code and
                    // message.
                    callback.onError(new ImFailEntity(e.code, e.getMessage(), null));
                }
            }
        });
    }

    @Override
    public void sendText(String toUserId, @Nullable CompletionCallback callback) {
        connectListener = callback;
        applyTokenAndConnect(toUserId);
    }


    @Override
    public void onErrorMessage(String token) {
        // Reports a token result of "0" before connecting.
        YunxinEvents.INSTANCE.reportYunxinTokenResult("0");
        Logger.log(TAG, "start login rong sdk ----- ");
        this.token = token;
        YunxinEvents.INSTANCE.reportYunxinLink(token);
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
                YunxinEvents.INSTANCE.reportYunxinLinkResult(String.valueOf(e.getValue()));
                Logger.log(TAG, "connect-连接融云失败：" + e.getValue());

                // A rejected token is cleared in memory and in ImTokenStore, so a later attempt
                // cannot reuse it. Every error, this one included, then schedules the retry
                // message.
                if (e.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    RongImManager.this.token = "";
                    ImTokenStore.INSTANCE.clearToken();
                    Logger.log(TAG, "connect-连接融云失败：Token已失效,5000毫秒后重新获取Token");
                }
                handler.sendEmptyMessageDelayed(MSG_RETRY_TOKEN_FETCH, RETRY_DELAY_MS);
            }

            @Override
            public void onSuccess(String userId) {
                YunxinEvents.INSTANCE.reportYunxinLinkResult("0");
                Logger.log(TAG, "connect-连接融云成功");
                // connectListener may be null when the connect began through applyTokenAndConnect
                // without a callback set.
                if (null != connectListener) {
                    connectListener.onSuccess();
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus s) {

            }
        });
    }

    @Override
    public void reset() {
        // Unlike clearSession2, this keeps the SDK session and connectedAt and only forgets the
        // token.
        token = "";
        ImTokenStore.INSTANCE.clearToken();
    }


    public void disconnect2() {
        RongIMClient.getInstance().disconnect();
    }


    @Override
    public boolean isSending() {
        // Returns whether init has finished, not any sending state.
        return mInit;
    }

    @Override
    public void clearSession() {
        clearSession2();
    }

    /**
     * Passes straight to the SDK; callback receives the outcome.
     */
    public void quitChatRoom2(String roomId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().quitChatRoom(roomId, callback);
    }
}
