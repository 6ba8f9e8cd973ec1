/*
 * Tracks the current voice room and mic seat, drives room entry and exit through LantaRenApi, and
 * turns IM events into RoomListener callbacks. Entry has two steps: joinRoom enters the IM room,
 * then joinLantaRen asks the server. A failed server step resets roomId and calls leaveVoiceRtc. A
 * keep-alive loop on keepAliveHandler pings the server with message 1, which reschedules itself,
 * and stops on message 2. The @Subscribe handlers run on the main thread and drop events while no
 * listener is set. roomId, roomType and micIndex are shared by all of these paths.
 */
package app.gift;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.CacheUserContractInfo;
import com.branebex.kuoquan.bussinessModel.api.bean.JoinVoiceBean;
import com.branebex.kuoquan.bussinessModel.api.bean.KeepAliveRespBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.bussinessModel.bean.JoinRoomBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.MicInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.bean.resp.MicInfoListRespBean;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.Subscribe;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.api.LantaRenApi;
import app.callback.CompletionCallback;
import app.im2.RongImManager;
import app.message.IndexTimeMessage;
import app.message.GiftSendMessage;
import app.message.MicrophoneIndexMapMessage;
import app.message.MicrophoneStateMessage;
import app.message.OperationMessage;
import app.message.RoomMicrophoneMessage;
import app.message.UserBanMessage;
import app.message.UserMessage;
import app.message.UserOperateMessage;
import app.message.VoiceStateMessage;
import app.model.payload.EmptyEventR;
import app.net.ImFailEntity;
import app.report.LantaRenReporter;
import app.service.ImClient;
import app.service.ImRoomBridge;
import app.session.SessionManager;
import app.stats.MicDownReporter;
import app.stats.RoomJoinReporter;
import app.util.EventBusUtils;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.ToastHelper;
import observer.ResultObserver;

/**
 * 语音房间信令管理器
 *
 * 功能：房间生命周期管理 + IM消息分发
 * 依赖：LantaRenApi, RongIMClient Session 管理, EventBus 消息分发
 */
public class RoomSignalManager {
    /**
     * 0 means no room. It is set when the server join starts and reset by a failed join and by
     * leaveRoom. A keep-alive tick that finds 0 leaves the room instead of pinging.
     */
    public int roomId = 0;
    public RoomListener listener;
    public int roomState;
    /**
     * Filled from getRoomInfo. It is sent with keep-alive and leave requests and forms part of the
     * mic-down report key.
     */
    public int roomType = 0;   //房间类型
    /**
     * 0 means not on a mic. It is set by sendGift and cleared by leaveMic, leaveRoom and a seat
     * release of the same index. The keep-alive interval and the retry counting depend on it.
     */
    public int micIndex = 0;
    /**
     * Counts consecutive keep-alive errors -9 or -13 while on a mic. A successful ping and the
     * other handled error codes reset it.
     */
    public int retryCount = 0;

    public static final int CODE_MIC_FULL_TIMEOUT = 8;
    /**
     * Sent to onRoomError on every -9 or -13 keep-alive error.
     */
    public static final int CODE_MIC_RETRY_LIMIT = 7;

    /**
     * 房间连接状态
     */
    public static final int STATE_JOINING = 1;
    public static final int STATE_JOINED = 2;
    /**
     * Only STATE_KICKED and STATE_RECONNECTING are sent to onRoomError in this class.
     */
    public static final int STATE_KICKED = 3;
    public static final int STATE_LEFT = 4;
    public static final int STATE_BANNED = 5;
    public static final int STATE_RECONNECTING = 6;

    public static final int ROLE_HOST = 1;
    public static final int ROLE_GUEST = 2;

//    房间状态码
    public static final int ERR_ROOM_CLOSED = 40015;
    /**
     * Unlike ERR_ROOM_CLOSED and ERR_ROOM_FULL, this code leaves the IM room joined and the loop
     * running, and reports STATE_RECONNECTING.
     */
    public static final int ERR_USER_NOT_IN_ROOM = 40022;
    public static final int ERR_ROOM_FULL = 40032;

    // 保活间隔：无麦上麦时40秒，上麦后10秒
    public static final int KEEP_ALIVE_INTERVAL_IDLE = 40000;
    /**
     * The interval is chosen when the next tick is scheduled, so a change of micIndex takes effect
     * from the following tick.
     */
    public static final int KEEP_ALIVE_INTERVAL_ACTIVE = 10000;

    @SuppressLint("HandlerLeak")
    public Handler keepAliveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Returning here skips the rescheduling below, so the loop ends after leaving
                    // the room.
                    if (roomId == 0) {
                        ToastHelper.showShortResource(R.string.text_room_error);
                        LantaRenManager.getInstance().leaveRoomInternal(true);
                        return;
                    }
                    // The request is asynchronous. The next tick is scheduled below right away,
                    // whatever the response turns out to be.
                    LantaRenApi.keepVoiceAlive(roomId, roomType, micIndex, new ResultObserver<KeepAliveRespBean>() {
                        @Override
                        public void onApiError(ApiException e) {
                            Logger.d("ZegoSdkStrategy_", "keepAlive onError:" + e.getCode());
                            // Each error is reported before the listener check, so reports
                            // continue with no listener set.
                            LantaRenReporter.getInstance().reportKeepAlive(roomId, micIndex, e.getCode(), "");
                            if (listener == null) {
                                return;
                            }
                            if (e.getCode() == ERR_ROOM_CLOSED || e.getCode() == ERR_ROOM_FULL) {
                                retryCount = 0;
                                // The result of quitting the IM chat room is ignored.
                                RongImManager.getInstance().quitChatRoom2(roomId + "", new RongIMClient.OperationCallback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode e) {
                                    }
                                });
                                // Message 2 removes pending ticks, which ends the loop after the
                                // room is closed or full.
                                keepAliveHandler.sendEmptyMessage(2);
                                listener.onRoomError(STATE_KICKED);
                            } else if (e.getCode() == ERR_USER_NOT_IN_ROOM) {
                                retryCount = 0;
                                listener.onRoomError(STATE_RECONNECTING);
                            } else if (e.getCode() == -9 || e.getCode() == -13) {
                                // When off a mic, only this callback happens. On a mic, the errors
                                // count 1, 2, 3, and the third resets the count, leaves the mic
                                // and reports STATE_RECONNECTING.
                                listener.onRoomError(CODE_MIC_RETRY_LIMIT);
                                if (micIndex != 0)
                                    if (++retryCount >= 3) {
                                        retryCount = 0;
                                        leaveMic();
                                        listener.onRoomError(STATE_RECONNECTING);
                                    }
                            }
                        }

                        @Override
                        public void onSuccess(KeepAliveRespBean data) {
                            Logger.d("ZegoSdkStrategy_", "keepAlive onSuccess");
                            // Any success clears the error streak and calls onReconnected, even
                            // when nothing was wrong before.
                            retryCount = 0;
                            if (listener != null)
                                listener.onReconnected();
                            // The seat data is forwarded and reported only when the response
                            // carries a microphone list.
                            if (data != null && data.getMicrophones() != null) {
                                if (listener != null)
                                    listener.onKeepAliveUpdate(data);
                                LantaRenReporter.getInstance().reportKeepAlive(roomId, micIndex, 0, data.toString());
                            }
                        }
                    });
                    // Example: with micIndex 3, the next ping runs 10000 ms later. After leaving
                    // the mic, it runs 40000 ms later.
                    if (micIndex == 0) {
                        sendEmptyMessageDelayed(1, KEEP_ALIVE_INTERVAL_IDLE);
                    } else {
                        sendEmptyMessageDelayed(1, KEEP_ALIVE_INTERVAL_ACTIVE);
                    }
                    break;
                case 2:
                    // Only pending ticks are removed. A ping request already in flight still
                    // delivers its callbacks.
                    removeMessages(1);
                    break;
            }
        }
    };

    /**
     * Callbacks are fired from the EventBus handlers on the main thread and from keep-alive
     * responses. Each handler below names the event that triggers each callback.
     */
    public interface RoomListener {
        void onUserJoined(final UserInfo target, final Map<String, String> ATTRS);

        void onUserLeft(final int userId);

        void onUserMicChanged(final int videoWall, final UserInfo target, final int micState);

        void onMicStatusChanged(final int roomId, final int roomType, final int voiceState, final int userId);

        void onMicFreed(final int userId);

        void onMicKicked(final int index);

        void onMicMuted(final int index);

        void onSeatChanged(final int index, final int type);

        void onKickedFromMic(final int index);

        void onLeftMic();

        void onRoomRecovered();

        void onBanTimeChanged(long time);

        void onOwnerChanged(UserInfo roomHost);

        void onMicTimeUpdated(int microphone, long millis);

        void onMicGiftsUpdated(Map<Integer, Integer> giftMap);
        void onGiftCountChanged(Map<Integer, Integer> origin);
        void onMicListChanged(final List<RoomMicrophoneMessage.MicrophoneMember> list, int roomId);
        void onSpeakerChanged(int index);
        void onRoomError(int state);
        void onReconnected();
        void onKeepAliveUpdate(KeepAliveRespBean data);
    }

    public RoomSignalManager() {
        // Registration makes the @Subscribe methods receive events from construction on.
        EventBusUtils.register(this);
    }

    /**
     * Quits the IM room joined by joinRoom. It does nothing before joinRoom has set lantaRenId.
     */
    public final void leaveVoiceRtc() {
        // This passes lantaRenId to ImRoomBridge.queryStatus with a null callback. lantaRenId is
        // not cleared, so repeated calls pass the same id.
        if (!TextUtils.isEmpty(lantaRenId)) {
            ImRoomBridge.INSTANCE.queryStatus(lantaRenId, null);
        }
    }

    /**
     * Set by joinRoom before the IM step, so a later failure or leave can use it.
     */
    public String lantaRenId;

    /**
     * Sets roomId before the request so that keep-alive and other paths see the new room. It then
     * sends the self profile, including contract entries and banTime, to the server.
     */
    public final void joinLantaRen(long banTime, final int roomId, final int type, final String inviteCode, final String handle, JSONObject info, int joinType, final ResultObserver<JoinVoiceBean> observer) {
        RoomJoinReporter.INSTANCE.reportJoinRongRoom(0, roomId, "");
        LantaRenReporter.getInstance().reportJoinStart(roomId, 0);
        this.roomId = roomId;
//        向服务器进入房间
        UserInfo selfInfo = UserInfo.buildSelf();
        List<UserContractInfoBean> userContractList = ContractManager2.getInstance().getContracts();
        // Each contract becomes a cache entry from this user to the contract partner. With no
        // contracts, the profile's contract list is left unchanged.
        if (userContractList.size() > 0) {
            List<CacheUserContractInfo> list = new ArrayList<>();
            for (UserContractInfoBean item : userContractList) {
                CacheUserContractInfo cvoItem = new CacheUserContractInfo();
                cvoItem.setUserId(selfInfo.getUserId());
                cvoItem.setToUserId(item.getUser().getUserId());
                cvoItem.setContractType(item.getContractType());
                cvoItem.setContractLevel(item.getContractLevel());
                cvoItem.setCreatTime(item.getCreateTime());
                list.add(cvoItem);
            }
            selfInfo.setContractList(list);
        }
        selfInfo.messageBanTime = banTime;
        System.currentTimeMillis();
        LantaRenApi.joinLantaRen(roomId, type, inviteCode, handle, selfInfo, info, joinType, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                RoomJoinReporter.INSTANCE.reportRequestServerEnter(0, roomId, "");
                // The untyped response is serialized back to JSON and parsed into JoinVoiceBean,
                // so any map-shaped data becomes the typed bean.
                JoinVoiceBean bean = JsonUtil.fromJson(JsonUtil.toJson(data), JoinVoiceBean.class);
                LantaRenReporter.getInstance().reportJoinResult(roomId, 0);
                observer.onSuccess(bean);
            }

            @Override
            public void onApiError(ApiException e) {
                RoomJoinReporter.INSTANCE.reportRequestServerEnter(e.getCode(), roomId, e.getMessage());
                LantaRenReporter.getInstance().reportJoinResult(roomId, e.getCode());
                // Clearing roomId marks that no room is joined. leaveVoiceRtc then uses the
                // lantaRenId stored by joinRoom.
                RoomSignalManager.this.roomId = 0;
                leaveVoiceRtc();
                observer.onApiError(e);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBanMessage event) {
        if (listener == null) {
            return;
        }
        if (event.userId != SessionManager.getInstance().getSelfUser().userId) {
            LantaRenReporter.getInstance().reportUserBanned(roomId, event.userId);
            listener.onOwnerChanged(event.userInfo);
        }
    }

    /**
     * Order matters. The IM room is joined first and the server join only after it succeeds.
     * lantaRenId is stored first so a later failure can quit it.
     */
    public void joinRoom(long banTime, JoinRoomBean bean, final String inviteCode, final String handle, JSONObject info, int joinType, ResultObserver<JoinVoiceBean> observer) {
        lantaRenId = bean.getLantaRenId();
        // The server join starts only from this success callback.
        ImRoomBridge.INSTANCE.queryAuth(bean.getLantaRenId(), new CompletionCallback() {
            @Override
            public void onSuccess() {
                joinLantaRen(banTime, bean.getRoomId(), bean.getRoomType(), inviteCode, handle, info, joinType, observer);
            }

            @Override
            public void onError(@NonNull ImFailEntity error) {
                int code = error.getCodeOrDefault();
                RoomJoinReporter.INSTANCE.reportJoinRongRoom(code, bean.getRoomId(), error.getReason());
                LantaRenReporter.getInstance().reportJoinStart(bean.getRoomId(), code);
                // Only the not-connected IM error is passed on to ImClient for its own handling.
                if (code == RongIMClient.ErrorCode.APP_NOT_CONNECT.getValue()) {
                    ImClient.INSTANCE.onError(error);
                }
                // IM error codes are offset by 1000000 to keep them apart from server codes. For
                // example, IM code 5 becomes 1000005.
                observer.onApiError(new ApiException(1000000 + code, error.getReason()));
            }
        });
    }

    public void leaveRoom() {
        // The room id is copied because roomId is reset below before the asynchronous response
        // arrives.
        final int leftRoomId = roomId;
        LantaRenApi.leaveVoice(roomId, roomType, UserInfo.buildSelf(), new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                Logger.i("SignalingChannel", "leaveRoom");
                LantaRenReporter.getInstance().reportLeave(leftRoomId, 0);
            }

            @Override
            public void onApiError(ApiException e) {
                LantaRenReporter.getInstance().reportLeave(leftRoomId, e.getCode());
            }
        });
        // The IM room is released, and roomId and micIndex are cleared, without waiting for the
        // server's reply.
        leaveVoiceRtc();
        micIndex = 0;
        roomId = 0;
    }

    public void leaveMic() {
        // The seat is saved and micIndex is cleared first. The request then uses the old seat, and
        // the next keep-alive tick already uses the idle interval.
        final int seat = micIndex;
        micIndex = 0;
        // Example: room 123 of type 2 gives the key "123#2", which pairs the request and result
        // reports.
        final String key = roomId + "#" + roomType;
        MicDownReporter.INSTANCE.reportRequest(key);
        LantaRenApi.downMicrophone(roomId, seat, UserInfo.buildSelf(), new ResultObserver() {
            @Override
            public void onApiError(ApiException e) {
                MicDownReporter.INSTANCE.reportResult(String.valueOf(e.getCode()), key);
                // roomId is read when the response arrives, so it can already be 0 if the room was
                // left.
                LantaRenReporter.getInstance().reportLeaveMic(roomId, e.getCode());
            }

            @Override
            public void onSuccess(Object data) {
                MicDownReporter.INSTANCE.reportResult("0", key);
                LantaRenReporter.getInstance().reportLeaveMic(roomId, 0);
            }
        });
    }

    public void restartKeepAlive() {
        // Removing the pending tick first keeps only one ping loop running.
        keepAliveHandler.removeMessages(1);
        keepAliveHandler.sendEmptyMessage(1);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserMessage event) {
        if (listener == null) {
            return;
        }
        LantaRenReporter.getInstance().reportUserJoined(roomId, event.userId);
        listener.onMicFreed(event.userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicrophoneStateMessage event) {
        if (listener == null) {
            return;
        }
        // State 1 maps to onUserLeft, 2 to onMicKicked, 3 to onSpeakerChanged and 4 to onMicMuted,
        // each with the seat index. Events about this user and any other states are ignored.
        switch (event.microphoneState) {
            case 2:
                if (event.userId != SessionManager.getInstance().getSelfUser().userId) {
                    listener.onMicKicked(event.index);
                }
                break;
            case 1:
                if (event.userId != SessionManager.getInstance().getSelfUser().userId) {
                    listener.onUserLeft(event.index);
                }
                break;
            case 3:
                if (event.userId != SessionManager.getInstance().getSelfUser().userId) {
                    listener.onSpeakerChanged(event.index);
                }
                break;
            case 4:
                if (event.userId != SessionManager.getInstance().getSelfUser().userId) {
                    listener.onMicMuted(event.index);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage event) {
        if (listener == null) {
            return;
        }
        // Only operations done by another user count. Type 1 sends onBanTimeChanged when this user
        // is the target, and onMicFreed for the target otherwise. Type 3 sends onLeftMic when this
        // user is the target, and onSeatChanged for the target's mic otherwise.
        switch (event.operateType) {
            case 1:
                if (event.userId != SessionManager.getInstance().getSelfUser().userId) {
                    if (event.toUserId == SessionManager.getInstance().getSelfUser().userId) {
                        LantaRenReporter.getInstance().reportSelfLeft(roomId);
                        listener.onBanTimeChanged(event.time);
                        return;
                    }
                    if (event.userId != SessionManager.getInstance().getSelfUser().userId) {
                        LantaRenReporter.getInstance().reportUserJoined(roomId, event.toUserId);
                        listener.onMicFreed(event.toUserId);
                    }
                }
                break;
            case 3:
                if (event.userId != SessionManager.getInstance().getSelfUser().userId) {
                    if (event.toUserId == SessionManager.getInstance().getSelfUser().userId) {
                        // A displayStatus of 2 suppresses the onLeftMic callback for this user.
                        if (event.displayStatus == 2) {
                            return;
                        }
                        LantaRenReporter.getInstance().reportMicKicked(roomId, micIndex);
                        listener.onLeftMic();
                        return;
                    }
                    if (event.userId != SessionManager.getInstance().getSelfUser().userId) {
                        LantaRenReporter.getInstance().reportMicUser(roomId, LantaRenManager.getInstance().findMicIdByUser(event.toUserId), event.toUserId);
                        // The target's seat is found by user id through LantaRenManager, and 0 is
                        // passed as the seat change type.
                        listener.onSeatChanged(LantaRenManager.getInstance().findMicIdByUser(event.toUserId), 0);
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperationMessage event) {
        if (listener == null) {
            return;
        }
        // Forwards the user's info and attribute map as a user-joined callback.
        listener.onUserJoined(event.userInfo, event.attrMap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicrophoneIndexMapMessage encodeIndexMapMsg) {
        if (listener == null) {
            return;
        }
        // Both callbacks depend on fireMap being non-empty. giftMap is forwarded whenever fireMap
        // has entries.
        if (encodeIndexMapMsg.fireMap.size() > 0) {
            listener.onMicGiftsUpdated(encodeIndexMapMsg.fireMap);
        }
        if (encodeIndexMapMsg.fireMap.size() > 0) {
            listener.onGiftCountChanged(encodeIndexMapMsg.giftMap);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexTimeMessage event) {
        if (listener == null) {
            return;
        }
        // Forwards a seat's time, as the event's index and time, to the listener.
        listener.onMicTimeUpdated(event.index, event.time);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomMicrophoneMessage event) {
        if (listener == null) {
            return;
        }
        // The message's own roomId is used, not the manager's roomId.
        LantaRenReporter.getInstance().reportMicList(event.roomId, event.microphoneList);
        listener.onMicListChanged(event.microphoneList, event.roomId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VoiceStateMessage event) {
        if (listener == null) {
            return;
        }
        // Forwards the event's room id, room type, voice state and user id as a mic status change.
        listener.onMicStatusChanged(event.roomId, event.roomType, event.userVoiceState, event.userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSendMessage event) {
        if (listener == null) {
            return;
        }
        // State 4 releases a seat. If it is this user's seat, micIndex is cleared, so the
        // keep-alive interval goes back to idle.
        if (event.state == 4) {
            if (micIndex == event.index) {
                micIndex = 0;
            }
            LantaRenReporter.getInstance().reportMicUser(roomId, event.index, event.toUserId);
            listener.onSeatChanged(event.index, event.type);
            return;
        }
        // State 1 is forwarded only when the target is another user. For this user, nothing
        // happens.
        if (event.state == 1) {
            if (event.toUserId != SessionManager.getInstance().getSelfUser().userId) {
                UserInfo info = event.userInfo;
                LantaRenReporter.getInstance().reportUserMicChanged(roomId, event.index, info.getUserId());
                listener.onUserMicChanged(event.index, info, event.giftNum);
                return;
            }
            return;
        }
        // Only states 2 and 3 go on. When this user is the target, onKickedFromMic is called.
        // Otherwise the change is forwarded unless this user did it.
        if (event.state != 2 && event.state != 3) {
            return;
        }
        if (event.toUserId == SessionManager.getInstance().getSelfUser().userId) {
            listener.onKickedFromMic(event.index);
            return;
        }
        if (event.userId != SessionManager.getInstance().getSelfUser().userId) {
            UserInfo toUser = event.userInfo;
            LantaRenReporter.getInstance().reportUserMicChanged(roomId, event.index, toUser.getUserId());
            listener.onUserMicChanged(event.index, toUser, event.giftNum);
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyEventR event) {
        if (listener == null) {
            return;
        }
        // The event carries no data and only triggers onRoomRecovered.
        listener.onRoomRecovered();
    }

    /**
     * Each server item is converted with toMicInfo in response order. Errors pass through
     * unchanged.
     */
    public void getMicList(final int roomId, int voiceType, ResultObserver<List<MicInfo>> observer) {
        LantaRenApi.getMicrophoneList(roomId, voiceType, new ResultObserver<List<MicInfoListRespBean>>() {
            @Override
            public void onSuccess(List<MicInfoListRespBean> data) {
                List<MicInfo> list = new ArrayList<>();
                for (MicInfoListRespBean item : data) {
                    list.add(item.toMicInfo());
                }
                observer.onSuccess(list);
            }

            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }
        });
    }

    public void getRoomInfo(final int roomId, final int voiceType, ResultObserver<RoomInfo> observer) {
        LantaRenApi.getVoiceInfo(roomId, voiceType, new ResultObserver<RoomInfo>() {
            @Override
            public void onSuccess(RoomInfo data) {
                // roomType is stored before the caller hears of the success. It is then used for
                // keep-alive, leave requests and mic-down report keys.
                roomType = data.getRoomType();

                observer.onSuccess(data);
            }

            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }
        });
    }

    /**
     * Passing null stops all event forwarding, because every handler checks the listener first.
     */
    public void setListener(RoomListener eventListener) {
        listener = eventListener;
    }

    public void startKeepAlive() {
        // Unlike restartKeepAlive, this does not clear a pending tick first.
        keepAliveHandler.sendEmptyMessage(1);
    }

    public void stopKeepAlive() {
        // The cancel message runs on the handler's thread in queue order with the ping ticks.
        keepAliveHandler.sendEmptyMessage(2);
    }

    public void onClose() {

    }


    public void sendGift(int txtMicIndex, boolean toWall, final ResultObserver<Integer> observer) {
        // Takes a seat with a gift for the current user and adopts the seat index returned by the
        // server.
        LantaRenApi.upMicrophoneWithGift(roomId, txtMicIndex, SessionManager.getInstance().getUserId(), toWall, UserInfo.buildSelf(), new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                Map data_map = (Map) data;
                // The numbers arrive as generic objects and are read through their text via
                // Double. For example, "2.0" becomes 2.
                int giffits = Double.valueOf(data_map.get("giftNum").toString()).intValue();
                int index = Double.valueOf(data_map.get("microPhoneIndex").toString()).intValue();
                MicInfo micInfo = LantaRenManager.getInstance().findMic(index);
                // The seat's gift count is updated only when LantaRenManager knows that index.
                if (micInfo != null)
                    micInfo.setGiffits(giffits);
                LantaRenReporter.getInstance().reportSendGift(roomId, index, 0);
                // Setting micIndex here switches the keep-alive loop to the 10-second interval
                // from its next tick.
                micIndex = index;
                observer.onSuccess(index);
            }

            @Override
            public void onApiError(ApiException e) {
                LantaRenReporter.getInstance().reportSendGift(roomId, txtMicIndex, e.getCode());
                observer.onApiError(e);
            }
        });
    }
}
