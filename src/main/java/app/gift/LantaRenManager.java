/*
 * Holds the client-side state of the current voice room as a singleton created on first use: the
 * room info, the seat (mic) list, the own seat id, pause flags and volumes. It also turns
 * signaling callbacks into seat changes, listener calls and EventBus posts. Entry runs enterRoom,
 * then JoinRoomCallback, then JoinVoiceCallback, then joinRoomRequest, and it completes when a
 * RoomEnterEvent is received: the mic list loads (except for room type 1), roomId is set,
 * keep-alive starts and onRoomJoined fires. leaveRoomInternal, which resetRoomState calls,
 * notifies listeners, stops the signaling and RTC parts and clears the room fields. Fields are
 * public and are also written by both join callbacks.
 */
package app.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.KeepAliveRespBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.MicInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.service.RoomService;

import app.api.LantaRenApi;
import app.core.ActivityLifecycleTracker;
import app.dialog2.BaseDialog;
import app.dialog2.TwoButtonDialog;
import app.goods.StaticResourceManager;
import app.message.RoomMicrophoneMessage;
import app.model.payload.RoomJoinedEvent;
import app.model.payload.RoomLeftEvent;
import app.model.payload.RoomOnlineCountEvent;
import app.model.payload.ConnectRoomEvent;
import app.model.payload.RoomEnterEvent;
import app.model.payload.MicListRefreshEvent;
import observer.ResultObserver;
import app.report.RoomReporter;
import app.event2.FirstMicUpEvent;
import app.event2.MicNameChangedEvent;
import app.event2.DisplayStatusChangedEvent;
import app.event2.RoomReverberationEvent;
import app.event2.RoomPasswordStateEvent;
import app.event2.RoomVoiceChangeEvent;
import app.event2.MicVoiceStateEvent;
import app.event2.GiftEffectSwitchEvent;
import app.event2.CustomGiftEffectSwitchEvent;
import app.session.SessionManager;
import push.PushChannelManager;
import app.stats.MicDownReporter;
import app.stats.MicUpReporter;
import app.stats.RoomJoinReporter;
import app.status.RoomStatusReporter;
import app.util.AppUtils;
import app.util.ColorUtils;
import app.util.EventBusUtils;
import app.util.FuncSwitchUtils;
import app.util.RoomNavigator;
import app.util.ToastHelper;
import app.lantaren.LantaRenControl;
import app.lantaren.ZegoSdkStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import app.util.Logger;

public class LantaRenManager {

    /**
     * Counts keep-alive replies in a row whose seat map disagrees with micList. At 2 the mic list
     * is reloaded, and a successful reload sets it back to 0.
     */
    public int retryCount = 0;
    public static final int MAX_MIC_COUNT = 3;
    /**
     * Counts keep-alive replies in which the own seat's state differs from a reported state 3.
     * Replies one and two only increment it (0 to 1, then 1 to 2). The third applies
     * onSpeakerChanged and resets the count to 0.
     */
    public int retryCountAlt = 0;
    /**
     * Id of the seat at position 0 in loadMicList's fixed layouts. isOnMic counts holding it as
     * being on a seat, while hasEmptyMic never offers it as free.
     */
    public static final int NO_MIC_ID = -1;
    /**
     * Serves as the zero value: a roomId above it means in a room, and a currentMicId above it
     * means on a numbered seat.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ACTIVE = 1;
    /**
     * The notify methods call these in registration order over the live list, so only onLeaveRoom,
     * which leaveRoom calls on a copy, may add or remove listeners.
     */
    public List<LantaRenManager.RoomListener> listeners = new ArrayList<>();
    /**
     * Set by getInstance on first use and never cleared here.
     */
    public static LantaRenManager instance;
    /**
     * Value stored from the join reply. A keep-alive reply carrying a different value stores it and
     * opens the room-type-changed dialog.
     */
    public int organType;
    /**
     * 是否已经暂停推流拉流
     **/
    public boolean rtcPaused;
    /**
     * Null until initRoomClient runs, and set back to null by JoinVoiceCallback on error -2.
     * requestMic, leaveMic, loadMicList and the RoomEnterEvent handler call it directly, so
     * initRoomClient must have run first.
     */
    public RoomSignalManager roomClient;

    public boolean isRoomFlag() {
        return roomFlag;
    }

    /**
     * 首次上麦标识
     **/
    public boolean initialPrompt = true;

    public String getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    /**
     * Holds the getMicShowState digit of each seat in the fixed layouts, in seat order, as rebuilt
     * by loadMicList; it is empty for room type 7. For example, show states 1, 0 and 1 give "101".
     * In type 5 rooms keep-alive compares it with the server's string.
     */
    public String displayStatus;

    public int getCurrentMicId() {
        return currentMicId;
    }

    public LantaRenControl getRtcEngine() {
        return rtcEngine;
    }

    /**
     * This gives the same answer as isRoomOwner, and it is false while roomInfo is null.
     */
    public boolean isSelfRoomOwner() {
        return isOwnerId(SessionManager.getInstance().getSelfUser().userId);
    }

    /**
     * 房间id
     **/
    public int roomId = STATE_NONE;
    /**
     * joinRoomRequest replaces it with a new engine on each entry, and leaveRoomInternal releases
     * it but does not clear it. pauseRtc, resumeRtc, switchMic and onSeatChanged call it directly,
     * so a joinRoomRequest must come first.
     */
    public LantaRenControl rtcEngine;

    /**
     * 房间可以操作状态
     **/
    public boolean canOperate;
    /**
     * Set by JoinVoiceCallback when the RTC connect starts. leaveRoomInternal reports usage only
     * while it is positive, then sets it to -100.
     */
    public long joinTime;
    /**
     * 上麦请求进行中
     **/
    public boolean operating;

    public void setRoomFlag(boolean roomFlag) {
        this.roomFlag = roomFlag;
    }

    /**
     * Receives the result of one enterRoom call. onFailed can come from enterRoom itself (-2 when
     * the signaling client had to be created, 1234 for a room type outside 0 to 8), from either
     * join stage or from the mic-list load. onSuccess comes from the RoomEnterEvent handler.
     */
    public abstract static class RoomEnterCallback {
        /**
         * 进入房间时是否自动上麦
         **/
        public boolean autoUpMicrophone = false;

        public abstract void onSuccess(RoomInfo info);

        public abstract void onFailed(int code, Object extra);
    }

    /**
     * 是否打开静音
     **/
    public boolean muted;
    public boolean roomFlag;

    public void setCanOperate(boolean canOperate) {
        this.canOperate = canOperate;
    }

    public static LantaRenManager getInstance() {
        if (instance == null) {
            instance = new LantaRenManager();
        }
        return instance;
    }

    /**
     * 保存当前麦上的id
     **/
    public int currentMicId;

    /**
     * Null outside a room, so most getters return a default then (0, false, -1 or ""). The
     * RoomEnterEvent handler sets it before the mic list loads, and leaveRoomInternal clears it.
     */
    public RoomInfo roomInfo;
    //用户麦序列表
    public List<MicInfo> micList = new ArrayList<>();

    /**
     * roomId is set only after the mic list loads, so this is still false during entry even though
     * roomInfo is already set.
     */
    public boolean isInRoom() {
        return roomId > STATE_NONE;
    }

    public boolean isGameRoom() {
        if (roomInfo == null) return false;
        int type = roomInfo.getRoomType();

        // Only room type 6 counts.
        return roomInfo.getRoomType() == 6;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public boolean isOnMic() {
        // True for a numbered seat and for NO_MIC_ID; 0 means no seat.
        return currentMicId > STATE_NONE || currentMicId == NO_MIC_ID;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * 是否已经暂停推流
     **/
    public boolean paused;

    public boolean isPaused() {
        return paused;
    }

    public boolean isRtcPaused() {
        return rtcPaused;
    }

    /**
     * 获取当前的麦位
     **/
    public MicInfo getCurrentMic() {
        // currentMicId 0 means no seat. In type 7 rooms findMic may add an entry for the own id.
        if (roomInfo == null || currentMicId == 0) return null;
        return findMic(currentMicId);
    }

    public List<MicInfo> getMicList() {
        return micList;
    }

    /**
     * 根据mic id获取mic info
     */
    public MicInfo findMic(int micId) {
        if (roomInfo == null) return null;
        // In type 7 rooms an unknown id gets a new empty MicInfo appended, and the list is
        // re-sorted by MicInfo's natural order, so lookups there do not miss while roomInfo is
        // set. For example, asking for seat 12 when it is absent creates seat 12 and returns it.
        // Other room types return null for unknown ids.
        if (getRoomType() == 7 && findMicById(micId) == null) {
            MicInfo micInfo = new MicInfo();
            micInfo.setMicId(micId);
            micList.add(micInfo);
            Collections.sort(micList);
        }
        for (MicInfo o : micList) {
            if (o.getMicId() == micId) {
                return o;
            }
        }
        return null;
    }

    /**
     * 根据mic id查找麦位，不自动创建
     */
    public MicInfo findMicById(int micId) {
        // This is a plain lookup that never creates a seat and needs no roomInfo; findMic uses it
        // to decide whether to create.
        for (MicInfo o : micList) {
            if (o.getMicId() == micId) {
                return o;
            }
        }
        return null;
    }

    public MicInfo setMicUser(int micId, UserInfo userInfo) {
        // Goes through findMic, so type 7 rooms may gain the seat. The take-up time is stamped
        // only when a seat is found.
        MicInfo micInfo = findMic(micId);
        if (micInfo != null) {
            micInfo.setMicUser(userInfo);
            micInfo.setTakeUpTime(System.currentTimeMillis());
        }
        return micInfo;
    }

    public int findMicIdByUser(int uid) {
        // The first seat in list order that holds the user wins. Returns 0 when no seat holds the
        // user or there is no room.
        if (roomInfo == null) return 0;
        for (MicInfo m : micList) {
            if (m.isOnMic(uid)) {
                return m.getMicId();
            }
        }
        return 0;
    }

    public int findMicIdByUserId(int userId) {
        // Runs the same search as findMicIdByUser.
        if (roomInfo == null) return 0;
        for (MicInfo m : micList) {
            if (m.isOnMic(userId)) {
                return m.getMicId();
            }
        }
        return 0;
    }

    /**
     * 是否有空闲的麦位
     **/
    public boolean hasEmptyMic() {
        if (micList != null) {
            for (MicInfo info : micList) {
                // A seat is free only with show state 1 and no user, and the NO_MIC_ID seat is
                // skipped.
                if (info.getMicId() != NO_MIC_ID &&
                        info.getMicShowState() == 1 &&
                        info.getMicUser() == null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 清理麦位上的用户
     */
    public MicInfo clearMicUser(int micId) {
        // Also zeroes the seat's giffits and leaves its state unchanged; callers that need a state
        // change make it themselves.
        MicInfo micInfo = findMic(micId);
        if (micInfo != null) {
            micInfo.setMicUser(null);
            micInfo.setGiffits(0);
        }
        return micInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public List<UserInfo> getMicUsers() {
        // Returns a new list in seat order that skips empty seats.
        List<UserInfo> list = new ArrayList<>();
        for (MicInfo micInfo : micList) {
            if (micInfo.getMicUser() != null) {
                list.add(micInfo.getMicUser());
            }
        }
        return list;
    }

    public final void notifyUserLeft() {
        for (LantaRenManager.RoomListener o : listeners) {
            o.onUserLeft();
        }
    }

    public void notifyMicReset() {
        for (LantaRenManager.RoomListener o : listeners) {
            o.onMicReset();
        }
    }

    public final void notifyTimeTick(long m) {
        for (LantaRenManager.RoomListener o : listeners) {
            o.onTimeTick(m);
        }
    }

    public final void notifyMicCleared() {
        for (LantaRenManager.RoomListener o : listeners) {
            o.onMicCleared();
        }
    }

    public void clearGiffits() {
        if (micList == null) return;
        for (MicInfo mc : micList) {
            mc.setGiffits(0);
        }
    }

    public void clearProfits() {
        if (micList == null) return;
        for (MicInfo mc : micList) {
            mc.setProfits(0);
        }
    }


    public final void notifyMicUpdated(int micid) {
        for (LantaRenManager.RoomListener listener : listeners) {
            listener.onMicUpdated(micid);
        }
    }

    public void notifyGiftCount(int code) {
        for (LantaRenManager.RoomListener o : listeners) {
            o.onGiftCount(code);
        }
    }


    /**
     * The action is 0 when a user takes a seat, 1 when a seat is vacated and 2 for state or time
     * changes. The third argument carries onSeatChanged's new position and is 0 in every other
     * call.
     */
    public final void notifyMicChanged(MicInfo w, int action, int giftCount) {
        for (LantaRenManager.RoomListener listener : listeners) {
            listener.onMicChanged(w, action, giftCount);
        }
    }

    public final void notifyUserJoined(UserInfo userInfo, RoomInfo roomInfo) {
        for (LantaRenManager.RoomListener listener : listeners) {
            listener.onUserJoined(userInfo, roomInfo);
        }
    }


    public final void applyMicNames(List<MicInfo> list) {
        //设置麦位名称和麦位图
        for (MicInfo m : list) {
            if (roomInfo.getRoomMicrophoneInfoBeanList() != null) {
                for (RoomInfo.RoomMicrophoneInfoBean mic : roomInfo.getRoomMicrophoneInfoBeanList()) {
                    if (m.getMicId() == mic.microphoneIndex) {
                        m.setMiccustomName(mic.microphoneName);
                        m.setMicPic(mic.microphonePic);
                    }
                }
            }
        }
    }

    public final void onRoomJoined(RoomInfo info, boolean isRoomOwner) {
        // Runs from the RoomEnterEvent handler after roomId is set and keep-alive has started. It
        // resets room-scoped managers, preloads four resource configs and then calls listeners.
        EventBus.getDefault().post(new RoomJoinedEvent());
        RoomMessageManager.getInstance().resetForRoom(isRoomOwner);
        RoomUserCache.getInstance().refresh();
        GiftHistoryManager.getInstance().register();
        StaticResourceManager.getInstance().preloadConfig("goods");
        StaticResourceManager.getInstance().preloadConfig("turntable_room_context");
        StaticResourceManager.getInstance().preloadConfig("gift");
        StaticResourceManager.getInstance().preloadConfig("gift_section");
        HornMessageManager.INSTANCE.requestMessages();
        for (LantaRenManager.RoomListener listener : listeners) {
            listener.onRoomJoined(info);
        }
        // Binds RoomService with BIND_AUTO_CREATE; leaveRoom later calls stopService for the same
        // class.
        App.appContext.bindService(RoomService.newIntent(), RoomService.createConnection(),
                Context.BIND_AUTO_CREATE);
    }

    public void notifyMicSpeaking(int uid, boolean speaking) {
        // The argument is looked up as a seat id and then passed to listeners as uid. Nothing is
        // sent when no seat has that id.
        MicInfo micInfo = findMic(uid);
        if (micInfo == null) return;
        for (LantaRenManager.RoomListener listener : listeners) {
            listener.onMicSpeaking(uid, speaking);
        }
    }

    public final void leaveRoom(boolean show) {
        // With the switch on, stores the leave time under user id and room id, for example
        // "1001-52". roomId is still set here because leaveRoomInternal calls this before clearing
        // it.
        if (FuncSwitchUtils.isBindMobileEnabled()) {
            App.appContext.getSharedPreferences("INSPECTION_HISTORY", Context.MODE_PRIVATE).edit()
                    .putLong(UserInfo.buildSelf().getUserId() + "-" + getRoomId(), System.currentTimeMillis()).apply();
        }

        // Only notifies and clears helper managers: roomId, roomInfo, micList and the engines are
        // left for leaveRoomInternal to reset.
        EventBus.getDefault().post(new RoomLeftEvent());
        RoomMessageManager.getInstance().clearMessages();
        GiftHistoryManager.getInstance().unregister();
        RoomUserCache.getInstance().clearUsers();
        HornMessageManager.INSTANCE.clearMessages();
        // The copy lets listeners unregister inside onLeaveRoom without disturbing the loop.
        ArrayList<LantaRenManager.RoomListener> clone = new ArrayList<>(listeners);
        for (LantaRenManager.RoomListener listener : clone) {
            listener.onLeaveRoom(show);
        }
        //关闭RoomService
        Intent intent = new Intent();
        intent.setClass(App.appContext, RoomService.class);
        App.appContext.stopService(intent);
    }

    public void addRoomListener(RoomListener listener) {
        // There is no duplicate check, so a listener added twice gets every call twice, and one
        // remove drops only one entry.
        listeners.add(listener);
    }

    public void removeRoomListener(RoomListener listener) {
        listeners.remove(listener);
    }

    public static interface RoomListener {
        void onRoomJoined(RoomInfo roomInfo);

        void onTimeTick(long m);

        void onMicCleared();

        void onMicSpeaking(int uid, boolean speaker);

        void onMicUpdated(int micid);

        void onGiftCount(int code);

        void onMicReset();

        void onLeaveRoom(boolean show);

        void onMicChanged(MicInfo info, int action, int giftCount);

        void onUserJoined(UserInfo userInfo, RoomInfo roomInfo);

        void onUserLeft();
    }

    /**
     * 麦序操作，必须设置监听者
     */
    public void requestMic(int micId, boolean verifyOnly, MicOperationCallback callback) {
        // Stops with a toast, before operating is set, when the fallback channel lacks mic
        // permission. callback must be non-null because both reply paths call it.
        if (!PushChannelManager.getInstance().getFallbackChannel().hasMicPermission()) {
            MicUpReporter.INSTANCE.reportRequestResult("-1", "权限不足");
            ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
            return;
        }
        // operating blocks repeat requests until the reply arrives. Both reply paths clear it, and
        // so does leaveRoomInternal.
        if (operating) {
            MicUpReporter.INSTANCE.reportRequestResult("-2", "操作频繁");
            ToastHelper.showShort("操作过于频繁");
            return;
        }
        operating = true;
        long now = System.currentTimeMillis();
        MicUpReporter.INSTANCE.reportRequest(String.valueOf(micId));
        // The seat request goes through sendGift with verifyOnly passed as is; the reply carries
        // the seat id actually granted.
        roomClient.sendGift(micId, verifyOnly, new ResultObserver<Integer>() {
            @Override
            public void onApiError(ApiException e) {
                MicUpReporter.INSTANCE.reportRequestResult(String.valueOf(e.getCode()), e.getMessage());
                operating = false;
                callback.onError(e.getCode());

            }

            @Override
            public void onSuccess(Integer micId) {
                MicUpReporter.INSTANCE.reportRequestResult("0", "");
                // FirstMicUpEvent is posted only on the first successful seat after each
                // enterRoom, which resets initialPrompt.
                if (initialPrompt) {
                    EventBus.getDefault().post(new FirstMicUpEvent());
                    initialPrompt = false;
                }
                operating = false;
                // Uses the seat id from the server, not the requested one. switchMic runs before
                // callback.onSuccess so the seat is already set when the caller hears.
                switchMic(micId);
                callback.onSuccess(micId);
                RoomMessageManager.getInstance().sendMicUpWelcome(UserInfo.buildSelf());
            }
        });
    }

    public interface MicOperationCallback {
        void onSuccess(int micid);

        void onError(int errorCode);
    }

    //退麦
    public void leaveMic() {
        // Does nothing off a seat. paused is cleared so the next seat starts streaming.
        if (!isOnMic()) return;
        if (paused) paused = false;
        // The signaling leave and close come before the RTC stop; the local seat is cleared
        // afterwards.
        roomClient.leaveMic();
        roomClient.onClose();
        if (rtcEngine != null) {
            rtcEngine.stopAll();
        }
        clearMicUser(currentMicId);
        MicInfo old = findMic(currentMicId);
        if (old != null) {
            // A seat left in state 3 goes back to 2 in room types 1, 2, 3 and 7; other types keep
            // 3.
            if (old.getMicState() == 3 && (getRoomType() == 1
                    || getRoomType() == 2 || getRoomType() == 3 || getRoomType() == 7)) {
                old.setMicState(2);
            }
        }
        if (rtcEngine != null) rtcEngine.restartStream();
        // currentMicId becomes 0 before listeners hear action 1, so isOnMic is already false in
        // their handlers.
        currentMicId = 0;
        notifyMicChanged(old, 1, 0);
    }

    public void pause() {
        if (rtcEngine != null) {
            // Skipped without an engine, but paused is still set. switchMic, onMicMuted and
            // onSeatChanged read it, and onEnterComplete, leaveMic and leaveRoomInternal clear it.
            rtcEngine.pauseAll();
        }
        paused = true;
    }

    /**
     * 暂停推流拉流，保留上麦状态
     **/

    public void pauseRtc() {
        // rtcPaused is separate from paused; resumeRtc only restarts publishing and clears it.
        rtcEngine.pauseStream();
        rtcPaused = true;
    }


    public void resumeRtc() {
        rtcEngine.startPublish();
        rtcPaused = false;
    }


    /**
     * 麦序清空的时候获取对应房间的麦序名称
     **/
    public final void loadMicList(int roomId, ResultObserver callback) {
        // Replaces micList with the server's seats. roomInfo must be set on entry because the room
        // type is read before the request, and a reply arriving after the room is left is dropped.
        roomClient.getMicList(roomId, roomInfo.getRoomType(), new ResultObserver<List<MicInfo>>() {
            @Override
            public void onSuccess(List<MicInfo> list) {
                if (roomInfo == null) return;
                micList.clear();
                // micType is the seat count of the fixed layout: 10 by default, 6 for type 3, 2
                // for type 2, 4 for type 8, 15 for type 5 and 9 for type 6. Type 7 uses the server
                // list as returned.
                int micType = 10;
                if (roomInfo.getRoomType() == 3) {
                    micType = 6;
                } else if (roomInfo.getRoomType() == 2) {
                    micType = 2;
                } else if (roomInfo.getRoomType() == 8) {
                    micType = 4;
                } else if (roomInfo.getRoomType() == 5) {
                    micType = 15;
                } else if (roomInfo.getRoomType() == 6) {
                    micType = 9;
                } else if (roomInfo.getRoomType() == 7) {
                    micType = -1;
                }
                StringBuilder builder = new StringBuilder();
                // 集合房没有循环
                if (roomInfo.getRoomType() == 7) {
                    // Keeps every seat the server returned, sorted, with no fixed count and an
                    // empty display string.
                    for (MicInfo micInfo : list) {
                        if (TextUtils.isEmpty(micInfo.getMiccustomName())) {
                            micInfo.setMicName("号麦");
                        }
                        // A seat that shows the own user while currentMicId is 0 is stale. It is
                        // emptied locally and the server is told to leave the seat, after a state
                        // of 3 is turned back to 2 where the room type calls for it.
                        if (micInfo.getMicUser() != null && micInfo.getMicUser().getUserId() == SessionManager.getInstance().getSelfUser().userId && currentMicId == 0) {
                            if (micInfo.getMicState() == 3 && (getRoomType() == 1 || getRoomType() == 2 || getRoomType() == 3 || getRoomType() == 7)) {
                                micInfo.setMicState(2);
                            }
                            micInfo.setMicUser(null);
                            roomClient.leaveMic();
                        }
                        micList.add(micInfo);
                        Collections.sort(micList);
                    }
                } else {
                    // Builds exactly micType seats, with ids NO_MIC_ID, 1, 2 and so on. For
                    // example, type 3 gives -1, 1, 2, 3, 4 and 5.
                    for (int i = 0; i < micType; i++) {
                        //找出对应的麦位
                        MicInfo mic = null;
                        // The last server entry with a matching id wins. Ids the server omitted
                        // become empty MicInfo objects, so the layout keeps its size.
                        for (MicInfo m : list) {
                            if (m.getMicId() == (i == 0 ? NO_MIC_ID : i))
                                mic = m;
                        }
                        if (mic == null) {
                            mic = new MicInfo();
                            mic.setMicId(i == 0 ? NO_MIC_ID : i);
                        }
                        if (TextUtils.isEmpty(mic.getMiccustomName())) {
                            mic.setMicName("号麦");
                        }
                        // The same stale-seat rule as in the type 7 branch, except that here the
                        // seat-down is also reported.
                        if (mic.getMicUser() != null && mic.getMicUser().getUserId() == SessionManager.getInstance().getSelfUser().userId && currentMicId == 0) {
                            if (mic.getMicState() == 3 && (getRoomType() == 1 || getRoomType() == 2 || getRoomType() == 3 || getRoomType() == 7)) {
                                mic.setMicState(2);
                            }
                            mic.setMicUser(null);
                            MicDownReporter.INSTANCE.reportTrigger(MicDownReporter.MicDownScene.KEEP_LIVE, "", buildStatKey());
                            roomClient.leaveMic();
                        }
                        micList.add(mic);
                        Collections.sort(micList);
                        //获取状态
                        builder.append(mic.getMicShowState());
                    }
                }
                setDisplayStatus(builder.toString());
                //自己已不在当前麦位上时下麦
                if (currentMicId != 0 && (getCurrentMic() == null || getCurrentMic().getMicUser() == null
                        || getCurrentMic().getMicUser().getUserId() != SessionManager.getInstance().getSelfUser().userId)) {
                    leaveMic();
                }
                // Applied last, so custom names and pictures from roomInfo override those from the
                // server list.
                applyMicNames(micList);
                // The callback receives micList itself, not a copy.
                callback.onSuccess(micList);
            }

            @Override
            public void onApiError(ApiException e) {
                // On error micList is left as it was.
                callback.onApiError(e);
            }
        });
    }

    public void setRecordVolume(int value) {
        // Without an engine the value is neither applied nor stored; the same rule holds for the
        // two setters below.
        if (rtcEngine == null) return;
        recordVolume = value;
        rtcEngine.setMuteMode(value);
    }

    public void setEffectVolume(int value) {
        if (rtcEngine == null) return;
        effectVolume = value;
        rtcEngine.setMicMode(value);
    }

    public void setMicVolume(int value) {
        if (rtcEngine == null) return;
        micVolume = value;
        rtcEngine.setCaptureMode(value);
    }

    public int getRecordVolume() {
        return recordVolume;
    }

    public int getEffectVolume() {
        return effectVolume;
    }

    public int getMicVolume() {
        return micVolume;
    }

    public boolean canOperateFlag() {
        return canOperate;
    }

    public String getRoomPlayDesc() {
        if (roomInfo == null) {
            return "";
        }
        return roomInfo.getRoomPlayDesc();
    }

    //用到了混音和静音增麦
    public int recordVolume = 0;
    public int effectVolume = 0;
    public int micVolume = 80;

    public int getRoomType() {
        // Returns 0 outside a room, a value no real room type in this file's checks matches.
        if (roomInfo == null) return 0;
        return roomInfo.getRoomType();
    }

    public boolean isRoomOwner() {
        if (roomInfo == null) return false;
        else
            return SessionManager.getInstance().getSelfUser().userId == roomInfo.getUserId();
    }

    public int getRoomOwnerId() {
        // Returns -1 outside a room.
        if (roomInfo == null) return -1;
        else
            return roomInfo.getUserId();
    }


    public boolean isOwnerId(int userId) {
        if (roomInfo == null) return false;
        else return userId == roomInfo.getUserId();
    }

    public int getRoomId() {
        return roomId;
    }

    public void initRoomClient() {
        // Registers this object with EventBus through EventBusUtils on every call, which the two
        // event handlers need. A client is created only when none exists, and it is wired to
        // roomEventListener.
        EventBusUtils.register(this);
        if (roomClient == null) {
            roomClient = new RoomSignalManager();
            roomClient.setListener(roomEventListener);
        }
    }


    /**
     * Turns signaling client callbacks into changes on this manager. Several handlers end the room
     * through resetRoomState and only then notify listeners, so listeners see the state already
     * cleared.
     */
    public RoomSignalManager.RoomListener roomEventListener = new RoomSignalManager.RoomListener() {
        @Override
        public void onLeftMic() {
            // Acts only while on a seat: the seat-down is reported as a kick, the seat is left and
            // listeners hear onUserLeft.
            if (getInstance().isOnMic()) {
                MicDownReporter.INSTANCE.reportTrigger(MicDownReporter.MicDownScene.KICK, "", buildStatKey());
                leaveMic();
                notifyUserLeft();
            }
        }

        @Override
        public void onBanTimeChanged(long time) {
            if (getInstance().isInRoom()) {
                // Keep-alive is stopped before the reset. Listeners get the time through
                // onTimeTick after the room state is already cleared.
                roomClient.stopKeepAlive();
                AppUtils.reportEvent("210-0-0-6");
                resetRoomState();
                notifyTimeTick(time);
            }
        }

        @Override
        public void onGiftCountChanged(Map<Integer, Integer> giftCountInfo) {
            // Keys are user ids. Each seat held by that user takes the value as giffits and gets
            // its own update notice.
            for (Map.Entry<Integer, Integer> info : giftCountInfo.entrySet()) {
                for (MicInfo mic : getInstance().getMicList()) {
                    UserInfo userInfo = mic.getMicUser();
                    if (userInfo != null && userInfo.getUserId() == info.getKey()) {
                        mic.setGiffits(info.getValue());
                        notifyMicUpdated(mic.getMicId());
                    }
                }
            }
        }

        @Override
        public void onMicKicked(int temp) {
            // The seat keeps its user; only its state becomes 2 before listeners get action 2.
            MicInfo old = findMic(temp);
            //踢麦
            if (old != null) {
                old.setMicState(2);
                notifyMicChanged(old, 2, 0);
            }
        }

        @Override
        public void onMicMuted(int temp) {
            MicInfo old = findMic(temp);
            if (old != null) {
                //判断拉流是否是自己，只能是自己
                if (temp == currentMicId) {
                    if (!paused) {
                        rtcEngine.restartStream();
                    }
                }
                old.setMicState(2);
                notifyMicChanged(old, 2, 0);
            }
        }

        @Override
        public void onMicFreed(int userId) {
            // For the own user id the whole room is reset. For anyone else their seat is vacated
            // with new position 0, and if they hold no seat the id passed on is 0.
            if (userId == SessionManager.getInstance().getSelfUser().userId) {
                AppUtils.reportEvent("210-0-0-3");
                resetRoomState();
                notifyMicCleared();
                return;
            }
            onSeatChanged(findMicIdByUser(userId), 0);
        }

        @Override
        public void onKeepAliveUpdate(KeepAliveRespBean respBean) {
            // Ignored outside a room. A changed organType opens a dialog and skips every other
            // check in this reply.
            if (!isInRoom()) return;
            // Only posts the event; displayStatus itself changes when loadMicList runs next.
            if (getRoomType() == 5 && !TextUtils.isEmpty(respBean.getDisplayStatusStr())) {
                if (TextUtils.isEmpty(getDisplayStatus()) || !getDisplayStatus().equals(respBean.getDisplayStatusStr())) {
                    EventBus.getDefault().post(new DisplayStatusChangedEvent(respBean.getDisplayStatusStr()));
                }
            }
            //重新创建房间
            if (respBean.getOrganType() != organType) {
                // Stored before the dialog opens, so further replies with the same value do not
                // open another one.
                organType = respBean.getOrganType();
                //给用户提示，确定后退出房间并重新进入
                BaseDialog twoButtonDialog = new TwoButtonDialog(ActivityLifecycleTracker.getInstance().getCurrentActivity())
                        .setExtraText(R.string.text_room_type_changed).setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirm(TwoButtonDialog dialog) {
                                // The room id is saved first because leaveRoomInternal sets roomId
                                // to 0; the room is then entered again with it.
                                int temp = roomId;
                                leaveRoomInternal(true);
                                RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.ROOM_TO_ROOM;
                                RoomNavigator.enterRoomWithOptions(ActivityLifecycleTracker.getInstance().getCurrentActivity(), temp, 0, "", "", false, true);
                            }
                        }).setCancelListener(new TwoButtonDialog.OnCancelClickListener() {
                            @Override
                            public void onCancel(TwoButtonDialog dialog) {
                                // Cancelling also leaves the room, without entering again.
                                resetRoomState();
                            }
                        });
                // Touches outside the dialog do not close it.
                twoButtonDialog.setCanceledOnTouchOutside(false);
                twoButtonDialog.show();


            } else {
                EventBus.getDefault().post(new RoomOnlineCountEvent(respBean.getOnline()));
                //另外加一个判断看用于静麦和用戶是否一致
                boolean listeq = false;
                // The reply's microphones map seat ids to user ids. A mismatch is a mapped seat
                // that is empty or held by another user, or an unmapped seat that has a user. For
                // example, a map {1: 1001} with local seat 1 empty is a mismatch.
                for (MicInfo micInfo : micList) {
                    if (respBean.getMicrophones().containsKey(micInfo.getMicId())) {
                        if (micInfo.getMicUser() == null || micInfo.getMicUser().getUserId() != respBean.getMicrophones().get(micInfo.getMicId())) {
                            listeq = true;
                            break;
                        }
                    } else {
                        if (micInfo.getMicUser() != null) {
                            listeq = true;
                            break;
                        }
                    }
                }
                if (listeq) {
                    // A matching reply resets the count, so only two mismatching replies in a row
                    // trigger a reload.
                    retryCount++;
                } else retryCount = 0;
                if (retryCount >= 2) {
                    //重新刷新用戶列表
                    List<MicInfo> list = new ArrayList<>();
                    list.addAll(getInstance().getMicList());
                    loadMicList(roomId, new ResultObserver() {
                        @Override
                        public void onApiError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(Object o) {
                            EventBus.getDefault().post(new MicListRefreshEvent(false));
                            RoomStatusReporter.getInstance().reportMicList(roomId, getRoomType(), list, getInstance().getMicList());
                            retryCount = 0;

                        }
                    });
                }
                // 如果麦位状态不对，上报并重试
                if (getCurrentMic() != null && respBean.getMicrophoneState() == 3) {
                    RoomStatusReporter.getInstance().reportMicState(respBean.getMicrophoneState(), getCurrentMic().getMicState(), retryCountAlt);
                    if (getCurrentMic().getMicState() != respBean.getMicrophoneState()) {
                        if (retryCountAlt < 2) {
                            retryCountAlt++;
                            return;
                        } else {
                            retryCountAlt = 0;
                            onSpeakerChanged(currentMicId);
                        }
                    }
                }
            }
        }

        @Override
        public void onUserJoined(UserInfo userInfo, Map<String, String> keyand) {
            // Applies room setting changes keyed by numeric string ids; roomInfo must be non-null.
            // Listeners are notified once, after all keys have been handled, unless a key leaves
            // the room.
            for (String key : keyand.keySet()) {
                // Keys are handled in the map's iteration order, so settings met before a key that
                // ends the room are applied and those after it are not.
                if (key.equals("1")) {
                    //房间名称
                    String s = keyand.get(key);
                    //更新界面
                    roomInfo.setRoomName(s);
                    // When the own user owns the room, SessionManager's copy of the room info is
                    // kept in step.
                    if (getInstance().isRoomOwner()) {
                        RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();
                        if (roomInfo != null)
                            roomInfo.setRoomName(s);
                    }
                } else if (key.equals("3")) {
                    //房间描述
                    String s = keyand.get(key);
                    //更新界面
                    roomInfo.setRoomDesc(s);
                } else if (key.equals("8")) {
                    //麦位模式
                    Integer state = ColorUtils.parseInt(keyand.get(key));
                    //更新界面
                    roomInfo.setMicrophoneType(state);
                } else if (key.equals("54")) {
                    //密码状态
                    Integer state = ColorUtils.parseInt(keyand.get(key));

                    // A lock (state 1) in a room the channel restricts ends the room before the
                    // new state is stored.
                    if (PushChannelManager.getInstance().getFallbackChannel().isRoomLockRestricted() && (state == 1)) {
                        //当前不具备权限并且房间设置为 密码
                        ToastHelper.showShortResource(R.string.text_room_lock);
                        AppUtils.reportEvent("210-0-0-4");
                        resetRoomState();
                        notifyMicCleared();
                        return;
                    }
                    //更新界面
                    roomInfo.setPasswordState(state);
                    // The event is posted only for changes made by other users, and the same holds
                    // for keys 108 and 109.
                    if (userInfo.getUserId() != SessionManager.getInstance().getSelfUser().userId) {
                        EventBus.getDefault().post(new RoomPasswordStateEvent(userInfo, state));
                    }
                } else if (key.equals("password")) {
                    //密码
                    String s = keyand.get(key);
                    //更新界面
                    roomInfo.setRoomPassword(s);
                } else if (key.equals("108")) {
                    //方位混响
                    Integer state = ColorUtils.parseInt(keyand.get(key));
                    //更新界面
                    roomInfo.setRoomReverberationStatus(state);
                    if (userInfo.getUserId() != SessionManager.getInstance().getSelfUser().userId) {
                        EventBus.getDefault().post(new RoomReverberationEvent(userInfo, state));
                    }
                } else if (key.equals("109")) {
                    //变声状态
                    Integer state = ColorUtils.parseInt(keyand.get(key));
                    //更新界面
                    roomInfo.setRoomVoiceChangeStatus(state);
                    if (userInfo.getUserId() != SessionManager.getInstance().getSelfUser().userId) {
                        EventBus.getDefault().post(new RoomVoiceChangeEvent(userInfo, state));
                    }
                } else if (key.equals("55")) {
                    //房间公告
                    roomInfo.setRoomPlayDesc(keyand.get(key));

                    if (getInstance().isRoomOwner()) {
                        RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();
                        if (roomInfo != null)
                            roomInfo.setRoomPlayDesc(keyand.get(key));
                    }
                } else if (key.equals("56")) {
                    //礼物特效开关 true 打开 ，false 关闭
                    boolean state = "true".equals(keyand.get(key));
                    // Any value other than "true", including a missing one, turns the switch off.
                    // The event carries 1 for on and 2 for off, and key 71 follows the same rule.
                    roomInfo.setShowFire(state);
                    EventBus.getDefault().post(new GiftEffectSwitchEvent(state ? 1 : 2));
                } else if (key.equals("71")) {
                    //自定义礼物特效开关 true 打开 ，false 关闭
                    boolean state = "true".equals(keyand.get(key));
                    roomInfo.setShowGif(state);
                    EventBus.getDefault().post(new CustomGiftEffectSwitchEvent(state ? 1 : 2));
                } else if (key.equals("50")) {
                    //房间背景图
                    roomInfo.setRoomBackground(keyand.get(key));
                } else if (key.equals("9")) {
                    //房间状态
                    Boolean state = !keyand.get(key).equals("1");
                    //房间被锁
                    if (state) {
                        // Any value other than "1" ends the room here.
                        AppUtils.reportEvent("210-0-0-5");
                        resetRoomState();
                        notifyMicCleared();
                        return;
                    }
                } else if (key.equals("68")) {
                    //房间关注数
                    int state = ColorUtils.parseInt(keyand.get(key));
                    roomInfo.setRoomFollowNum(state);
                } else if (key.equals("63")) {
                    //房间关闭文字消息  true 只显示礼物消息  false 可发言
                    boolean state = Boolean.parseBoolean(keyand.get("63"));
                    //更新界面
                    roomInfo.setCloseMessage(state);
                } else if (key.equals("2")) {
                    int state = ColorUtils.parseInt(keyand.get("2"));
                    //房间类型
                    if (getInstance().getRoomType() != state) {
                        // A room type different from the current one leaves with show false and
                        // returns before listeners are notified.
                        leaveRoomInternal(false);
                        return;
                    }
                } else if (key.equals("113")) {
                    //进房欢迎语
                    roomInfo.setJoinWelcome(keyand.get("113"));
                } else if (key.equals("114")) {
                    //上麦欢迎语
                    roomInfo.setMicrophoneUpWelcome(keyand.get("114"));
                } else if (key.equals("115")) {
                    //关注欢迎语
                    roomInfo.setFollowWelcome(keyand.get("115"));
                } else if (key.equals("116")) {
                    //进房欢迎语是否开启 1是开启，0 是关闭
                    int state = ColorUtils.parseInt(keyand.get("116"));
                    roomInfo.setJoinWelcomeState(state);
                } else if (key.equals("117")) {
                    //上麦欢迎语是否开启 1是开启，0 是关闭
                    int state = ColorUtils.parseInt(keyand.get("117"));
                    roomInfo.setMicrophoneUpWelcomeState(state);
                } else if (key.equals("118")) {
                    //关注欢迎语是否开启 1是开启，0 是关闭
                    int state = ColorUtils.parseInt(keyand.get("118"));
                    roomInfo.setFollowWelcomeState(state);
                } else if (key.equals("119")) {
                    //房间展示数据类型 1是房间等级，2是排行榜, 3是关注数量
                    int state = ColorUtils.parseInt(keyand.get("119"));
                    roomInfo.setRoomShowDataType(state);
                } else if ("12".equals(key)) {
                    //correct game id error
                    String correctGameId = keyand.get("12");
                    roomInfo.updateRoomGameId(correctGameId, "message");
                }
            }
            notifyUserJoined(userInfo, roomInfo);
        }

        @Override
        public void onMicStatusChanged(int targetRoomId, int roomType, int speaking, int userId) {
            // Events for another room are dropped unless the event's room type is 7.
            if (targetRoomId != roomId && roomType != 7) {
                //房间id不同放弃
                return;
            }
            int temp = findMicIdByUser(userId);
            // The seat is found by user, and that seat id goes into MicVoiceStateEvent.
            MicInfo micInfo = findMic(temp);
            if (micInfo != null) {
                micInfo.setUserVoiceState(speaking);
                MicVoiceStateEvent event = new MicVoiceStateEvent(temp);
                EventBus.getDefault().post(event);
            }
        }

        @Override
        public void onUserMicChanged(int micId, UserInfo userInfo, int gIfits) {
            // A user already seated elsewhere is first moved off that seat; a user not seated
            // before gets the seat welcome message instead.
            int old = findMicIdByUserId(userInfo.getUserId());
            if (old != 0) {
                onSeatChanged(old, 0);
            } else {
                RoomMessageManager.getInstance().sendMicUpWelcome(userInfo);
            }
            // The user then takes micId with the given giffits, and listeners get action 0.
            MicInfo mic = setMicUser(micId, userInfo);
            if (mic != null) {
                mic.setGiffits(gIfits);
                notifyMicChanged(mic, 0, 0);
            }
        }

        @Override
        public void onUserLeft(int temp) {
            // Empties the seat, going through leaveMic for the own seat so streaming stops too.
            // State 1 is set afterwards, so it overrides any 2 written by leaveMic.
            MicInfo old = findMic(temp);
            if (old != null) {
                //把麦位保留，变为锁麦
                if (temp == currentMicId) {
                    // 自己在被锁的麦位上，下麦
                    MicDownReporter.INSTANCE.reportTrigger(MicDownReporter.MicDownScene.MIC_LOCK, "", buildStatKey());
                    leaveMic();
                } else {
                    // 清理被锁麦位上的用户
                    clearMicUser(temp);
                }
                old.setMicState(1);
                notifyMicChanged(old, 2, 0);
            }
        }

        @Override
        public void onMicListChanged(List<RoomMicrophoneMessage.MicrophoneMember> members, int temp) {
            // Changes for another room id are ignored. Each member's name and picture go to the
            // seat whose id equals member.index, and the members are then posted.
            if (roomId != temp) {
                return;
            }
            for (RoomMicrophoneMessage.MicrophoneMember member : members) {
                for (MicInfo micInfo : micList) {
                    if (micInfo.getMicId() == member.index) {
                        micInfo.setMiccustomName(member.userName);
                        micInfo.setMicPic(member.picUrl);
                    }
                }
            }
            MicNameChangedEvent event = new MicNameChangedEvent(members);
            EventBus.getDefault().post(event);
        }

        @Override
        public void onRoomError(int errerType) {
            // Codes 1 to 3 end the room only while in one, and 1 and 2 also stop keep-alive first.
            // Codes 4 to 6 leave the own seat and pass the code to onGiftCount. Code 7 silences
            // local publishing when the weak-network switch is on. Other codes are ignored.
            switch (errerType) {
                case 1: {
                    if (getInstance().isInRoom()) {
                        roomClient.stopKeepAlive();
                        String er = "";
                        if (errerType == 1) {
                            er = "210-0-0-8";
                        } else if (errerType == 2) {
                            er = "210-0-0-9";
                        }
                        AppUtils.reportEvent(er + "-" + errerType);
                        resetRoomState();
                        notifyMicReset();
                    }
                }
                break;
                case 2: {
                    if (getInstance().isInRoom()) {
                        roomClient.stopKeepAlive();
                        String er1 = "";
                        if (errerType == 1) {
                            er1 = "210-0-0-8";
                        } else if (errerType == 2) {
                            er1 = "210-0-0-9";
                        }
                        AppUtils.reportEvent(er1 + "-" + errerType);
                        resetRoomState();
                        notifyMicReset();
                    }
                }
                break;
                case 3:
                    if (getInstance().isInRoom()) {
                        AppUtils.reportEvent("210-0-0-10-" + errerType);
                        resetRoomState();
                        notifyMicReset();
                    }
                    break;
                case 4:
                    if (getInstance().isOnMic()) {
                        leaveMic();
                        notifyGiftCount(errerType);
                    }
                    break;
                case 5:
                    if (getInstance().isOnMic()) {
                        leaveMic();
                        notifyGiftCount(errerType);
                    }
                    break;

                case 6:
                    if (getInstance().isOnMic()) {
                        // Unlike codes 4 and 5, this also reports the seat-down and closes the
                        // signaling stream before leaveMic.
                        MicDownReporter.INSTANCE.reportTrigger(MicDownReporter.MicDownScene.KEEP_LIVE, "", buildStatKey());
                        //心跳包的逻辑一样，退麦
                        roomClient.onClose();
                        leaveMic();
                        notifyGiftCount(errerType);
                    }
                    break;
                case 7:
                    //当前弱网可以拉流，但是不可以推流
                    if (FuncSwitchUtils.isWeakNetMicMuteEnabled()) {
                        // The volume is set to 0 only while publishing; onReconnected puts it back
                        // to 100.
                        if (rtcEngine != null && rtcEngine.isPublishing()) {
                            rtcEngine.setLocalVolume(0);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onMicGiftsUpdated(Map<Integer, Integer> incomes) {
            //更新麦上收礼和总收礼收益
            Iterator<Integer> iterator = incomes.keySet().iterator();
            while (iterator.hasNext()) {
                int micId = iterator.next();
                MicInfo mic = findMic(micId);
                // Keys are seat ids. A seat is updated and notified only when its stored profits
                // differ.
                if (mic != null && mic.getProfits() != incomes.get(micId)) {
                    mic.setProfits(incomes.get(micId));
                    notifyMicUpdated(micId);
                }
            }
        }

        @Override
        public void onSpeakerChanged(int micId) {
            // For the own seat all RTC is paused. Any seat keeps its user and becomes state 3.
            // Keep-alive also calls this after repeated state mismatches.
            MicInfo old = findMic(micId);
            if (old != null) {
                //判断拉流是否是自己，只能是自己
                if (micId == currentMicId) {
                    rtcEngine.pauseAll();
                }
                //把麦位保留，并且保留状态，变为禁麦
                old.setMicState(3);
                notifyMicChanged(old, 2, 0);
            }
        }

        @Override
        public void onReconnected() {
            //弱网重新连接,增加声音
            if (isOnMic() && FuncSwitchUtils.isWeakNetMicMuteEnabled()) {
                if (rtcEngine != null) {
                    rtcEngine.setLocalVolume(100);
                }
            }
        }

        @Override
        public void onRoomRecovered() {
            // Ignored outside a room. The recovery report is sent at once, before the reload
            // answers, and a failed reload is ignored.
            if (!isInRoom()) return;
            //更新麦位
            loadMicList(roomId, new ResultObserver() {
                @Override
                public void onApiError(ApiException e) {

                }

                @Override
                public void onSuccess(Object o) {
                    EventBus.getDefault().post(new MicListRefreshEvent(true));
                }
            });
            RoomStatusReporter.getInstance().reportRoomRecover(roomId, getRoomType());
        }

        @Override
        public void onKickedFromMic(int micid) {
            // Only when not on a seat: puts the own user on micid through switchMic.
            if (!isOnMic()) {
                switchMic(micid);
            }
        }

        @Override
        public void onMicTimeUpdated(int micId, long time) {
            MicInfo old = findMic(micId);
            if (old != null) {
                // Stores the time on the seat and sends action 2 to listeners.
                old.setTime(time);
                notifyMicChanged(old, 2, 0);
            }
        }

        @Override
        public void onSeatChanged(int oldPosition, int newPosition) {
            MicInfo oldMic = findMic(oldPosition);
            // Unknown or empty seats are ignored, so vacating twice has no effect.
            if (oldMic == null || oldMic.getMicUser() == null) return;
            clearMicUser(oldPosition);
            if (oldMic.getMicState() == 3 && (getRoomType() == 1
                    || getRoomType() == 2 || getRoomType() == 3 || getRoomType() == 7)) {
                oldMic.setMicState(2);
            }
            //下麦
            if (oldMic.getMicId() == currentMicId) {
                // While a seat request is running paused is kept, so the switchMic after a granted
                // request pauses the stream instead of restarting it.
                if (paused) {
                    if (!operating) {
                        paused = false;
                    }
                }
                rtcEngine.restartStream();
                rtcEngine.stopAll();
                // Only for the own seat are the stream restarted, then stopped, and currentMicId
                // cleared.
                currentMicId = 0;
            }
            // Listeners get action 1 with the new position; the calls in this listener all pass 0.
            notifyMicChanged(oldMic, 1, newPosition);
        }

        @Override
        public void onOwnerChanged(UserInfo user) {
            // Moves the given user off their seat; with no seat found the id passed on is 0.
            int oldMicId = findMicIdByUser(user.getUserId());
            onSeatChanged(oldMicId, 0);
        }
    };

    public String buildStatKey() {
        int roomType = 0;
        if (roomInfo != null) roomType = roomInfo.getRoomType();
        // Joins room id, room type and seat with "#", for example "52#3#4"; the type is 0 without
        // room info.
        return roomId + "#" + roomType + "#" + currentMicId;
    }

    //切换麦序
    public final void switchMic(int micId) {
        //清除掉上个麦位上的信息
        if (currentMicId != 0) {
            // The previous seat's user is cleared and listeners get action 1. If that seat was in
            // state 3 in room types 1, 2, 3 or 7, state 3 moves to the new seat and the old seat
            // returns to 2.
            clearMicUser(currentMicId);
            MicInfo old = findMic(currentMicId);
            if (old != null) {
                if (old.getMicState() == 3 && (getRoomType() == 1
                        || getRoomType() == 2 || getRoomType() == 3 || getRoomType() == 7)) {
                    old.setMicState(2);
                    findMic(micId).setMicState(3);
                }
            }
            notifyMicChanged(old, 1, 0);
        }
        // currentMicId changes before setMicUser and publishOnMic so both use the new seat, and
        // keep-alive restarts for it.
        currentMicId = micId;
        setMicUser(currentMicId, UserInfo.buildSelf());
        roomClient.restartKeepAlive();
        rtcEngine.publishOnMic(currentMicId);
        MicInfo micInfo = findMic(micId);
        if (micInfo != null) {
            // The stream restarts only for a seat not in state 3 while not paused; otherwise
            // everything is paused.
            if (micInfo.getMicState() != 3 && !paused) {
                rtcEngine.restartStream();
            } else {
                rtcEngine.pauseAll();
            }
        }
        //更新UI,通知房间内麦位变化，
        notifyMicChanged(findMic(micId), 0, 0);
    }


    public void enterRoom(final int roomId,
                          final int roomType,
                          final String password,
                          final String joinBy,
                          final JSONObject extra,
                          int joinRoomFrom,
                          final RoomEnterCallback callback) {
        // Both flags are reset before the room type is checked, so even a rejected call sets them.
        initialPrompt = true;
        canOperate = false;
        switch (roomType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // With no signaling client one is created and the call fails with -2 at once. This
                // call does not retry, so the caller has to call again.
                if (roomClient == null) {
                    initRoomClient();
                    callback.onFailed(-2, null);
                    return;
                }
                final long time = System.currentTimeMillis();

                // The timestamp is taken just before the request and passed to JoinRoomCallback
                // for its report.
                this.roomClient.getRoomInfo(roomId, roomType, new JoinRoomCallback(LantaRenManager.this, roomId, time, roomType, password, joinBy, extra, joinRoomFrom, callback));
                break;
            default:
                callback.onFailed(1234, null);
                break;
        }

    }


    //房间内加入RTC房间
    public final void joinRoomRequest(RoomInfo info, int roomId, int roomType, String token, long agoraId, boolean everJoined, RoomEnterCallback callback) {
        Bundle extras = new Bundle();
        // Each entry builds a new engine from the room info and binds it to the home activity. The
        // join token and first-tips flag travel in the extras bundle under "token" and
        // "firstTips".
        rtcEngine = new ZegoSdkStrategy(info);
        rtcEngine.bindActivity(ActivityLifecycleTracker.getInstance().getHomeActivity());
        extras.putString("token", token);
        extras.putBoolean("firstTips", everJoined);
        rtcEngine.connectRoom(roomId, roomType, extras, callback);
    }


    public void onEnterComplete() {
        // The stream restarts only for a seat already held that is not in state 3. paused is
        // cleared at the end in every case.
        if (getCurrentMic() != null && getCurrentMic().getMicState() != 3) {
            rtcEngine.restartStream();
        }
        if (rtcEngine != null)
            LantaRenApi.setUserVoiceState(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance()
                    .getRoomType(), SessionManager.getInstance().getSelfUser().userId, true);
        paused = false;
    }


    //设置静音
    public void setMuted(boolean on) {
        // The flag is stored only when an engine exists, and then passed to setLoopbackEnabled.
        if (rtcEngine == null) return;
        muted = on;
        rtcEngine.setLoopbackEnabled(on);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectRoomEvent payload) {
        // code 0 repeats the RTC connect with the payload's values; any other code fails the callback
        // with that code.
        if (payload.code == 0) {
            // Needs rtcEngine from joinRoomRequest; this handler is reached only after
            // initRoomClient registered this object.
            rtcEngine.connectRoom(payload.roomId, payload.organId, payload.extras, payload.callback);
        } else {
            payload.callback.onFailed(payload.code, null);
        }
    }


    public void resetRoomState() {
        // Always a full leave with show set to true.
        leaveRoomInternal(true);
    }

    //这里重置房间号状态
    public void leaveRoomInternal(boolean existLive) {
        // leaveRoom runs first, while roomId and roomInfo are still set, so listeners and the
        // stored leave time see the room being left.
        leaveRoom(existLive);

        // A paused stream is restarted before the engine is released, and paused is cleared.
        if (paused) {
            paused = false;
            if (rtcEngine != null) {
                rtcEngine.restartStream();
            }
        }

        if (roomClient != null) {
            roomClient.stopKeepAlive();
            roomClient.leaveRoom();
        }
        if (rtcEngine != null) {
            rtcEngine.release();
        }

        currentMicId = 0;
        micList.clear();

        // The room type is read before roomInfo is cleared, for the usage report.
        int roomType = getRoomType();
        roomInfo = null;
        roomId = 0;
        rtcPaused = false;
        operating = false;
        //清空缓存用戶数据
        RoomUserCache.getInstance().clearUsers();
        PendingInviteManager.getInstance().clearRecords();
        TimingGiftManager.getInstance().stop();
        // For example, joinTime 1000 and leaving at 61000 reports 60000 ms. Setting -100
        // afterwards stops a second leave from reporting again.
        if (joinTime > 0) {
            RoomReporter.INSTANCE.reportRoomUseTime(roomType + "", System.currentTimeMillis() - joinTime);
        }
        joinTime = -100;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomEnterEvent event) {
        RoomInfo info = event.roomInfo;
        int enterRoomId = info.getRoomId();
        RoomStatusReporter.getInstance().reportEnterRoom(event.seatIndex, enterRoomId, 0);
        // roomInfo is stored first because loadMicList reads the room type from it.
        roomInfo = info;
        // Type 1 rooms skip the mic list and finish entry at once.
        if (info.getRoomType() == 1) {
            roomId = enterRoomId;
            currentMicId = 0;
            roomClient.startKeepAlive();
            event.callback.onSuccess(roomInfo);
            onRoomJoined(roomInfo, event.isOwner);
        } else {
            loadMicList(enterRoomId, new ResultObserver() {
                @Override
                public void onApiError(ApiException e) {
                    RoomJoinReporter.INSTANCE.reportLoadMicInfo(e.getCode(), enterRoomId, e.getMessage());
                    AppUtils.reportEvent("210-0-0-7" + e.getCode());
                    // On error the signaling room is left, the state is reset and the callback, if
                    // given, fails with the code.
                    roomClient.leaveRoom();
                    resetRoomState();
                    RoomEnterCallback callback = event.callback;
                    if (callback != null) {
                        callback.onFailed(e.getCode(), null);
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    RoomJoinReporter.INSTANCE.reportLoadMicInfo(0, enterRoomId, "");
                    // roomId is set only here, after the seats load, then keep-alive starts and
                    // the caller hears of success before onRoomJoined runs.
                    roomId = enterRoomId;
                    currentMicId = 0;
                    RoomStatusReporter.getInstance().reportMicListLoaded(enterRoomId, micList);
                    roomClient.startKeepAlive();
                    event.callback.onSuccess(roomInfo);
                    onRoomJoined(roomInfo, event.isOwner);
                }
            });
        }
    }


    public boolean hasRoomGame(int uid) {
        // Given a room, the result depends only on whether RoomUserCache knows the user.
        if (roomInfo == null) return false;
        UserInfo userInfo = RoomUserCache.getInstance().findUser(uid);
        return userInfo != null;
    }

    /** The room's seat layout (RoomInfo.microphoneType: 1 = 1v1, 2 = 6, 3 = 10, 4 = 15 seats); 0 outside a room. */
    public int getMicMode() {
        return roomInfo == null ? 0 : roomInfo.getMicrophoneType();
    }

    /** Seats carry numbers in the multi-seat layouts; a 1v1 room has none. */
    public boolean isMicIndexMode() {
        int mode = getMicMode();
        return mode > 1;
    }

    /** Position of the user's seat in the mic list, or -1 when the user holds no seat. */
    public int getMicIndex(int userId) {
        if (roomInfo == null || micList == null) return -1;
        // Returns the list position, not the seat id. In fixed layouts position 0 holds NO_MIC_ID,
        // so position i holds seat i.
        for (int i = 0; i < micList.size(); i++) {
            if (micList.get(i).isOnMic(userId)) {
                return i;
            }
        }
        return -1;
    }
}
