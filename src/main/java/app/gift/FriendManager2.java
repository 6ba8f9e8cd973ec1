/*
 * Holds the signed-in user's friend list as one shared in-memory list in an eagerly created
 * singleton. The list is filled from the server, patched by EventBus events and friend-apply IM
 * messages, and each change is announced with EventBus events. It also keeps, per user key in
 * SpUtils, the ids whose new-friend animation has been shown, reloading them when the signed-in
 * user changes. A main-looper Handler runs a polling loop: startActiveCheck arms it, each
 * refreshActiveTimes call re-arms it, and clearAll cancels it. Each poll merges active time,
 * last-login time and online flags into the list.
 */
package app.gift;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.chat.view.CpNumView;
import com.branebex.kuoquan.chat.view.chatTip.ChatTipManager;
import com.branebex.kuoquan.chat.view.chatTip.ChatTipView;
import com.branebex.kuoquan.friend.bean.resp.FriendActiveTimeBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.friend.bean.resp.FriendListInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;

import app.api.FriendApi;
import app.api.UserApi2;
import app.callback.DataCallback;
import app.config2.ConfigUtils;
import app.core.ActivityLifecycleTracker;
import app.dialog3.FriendApplyDialog;
import app.event.FriendListChangedEvent;
import app.im.FriendApplyMessage;
import app.model.FriendIntegralChangedEvent;
import app.model.FriendRemovedEvent;
import app.model.PlaceholderMarker;
import app.model.FriendAddedEvent;
import app.model.payload.FriendTitleChangedEvent;
import app.model.payload.FriendRemarksChangedEvent;
import app.model.payload.FriendTitleClearedEvent;
import app.net.ImFailEntity;
import app.notify.NotificationHelper;
import observer.ResultObserver;
import app.pinyin.StringUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.service.ImChatMessageBridge;
import app.service.ImConversationBridge;
import app.service.ImSwitchManager;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.ColorUtils;
import app.util.EventBusUtils;
import app.util.LocalDbUtils;
import app.util.ObservableUtils;
import app.util.SpUtils;
import app.event.FriendChangeEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendManager2 {
    /**
     * The Handler message code used to schedule, re-arm and cancel the active-time poll.
     */
    public static final int MSG_ACTIVE_CHECK = 876;
    /**
     * Created when the class initializes, so the constructor's EventBus registration happens once
     * and lasts for the process.
     */
    public static final FriendManager2 INSTANCE = new FriendManager2();
    /**
     * 2 * 60 * 1000 = 120000 ms, so each poll runs two minutes after the previous one was
     * scheduled.
     */
    public static final int ACTIVE_CHECK_DELAY_MS = 2 * 60 * 1000;
    /**
     * The live list shared with callers. The getters and sort methods hand out this same instance,
     * not a copy.
     */
    public List<FriendInfoBean> friendList = new ArrayList<>();
    /**
     * Ids for which the new-friend animation has already been marked as shown. It is persisted
     * under "NEW_FRIEND_GIF_SHOW_LIST" plus the current user id.
     */
    public List<Integer> gifShownIds = new ArrayList<>();
    /**
     * The SpUtils key that gifShownIds was last loaded from. Null means the next access must
     * reload.
     */
    private String gifShownKey;
    /**
     * Set while a full list request is in flight, so repeated loadFriendList calls do not start a
     * second request.
     */
    public boolean loading;

    /**
     * Every message delivered to this main-looper Handler triggers a poll, whatever its code, and
     * the poll itself re-arms the next message.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@androidx.annotation.NonNull Message msg) {
            refreshActiveTimes();
        }
    };

    /**
     * Registers for EventBus events and preloads the animation ids when a user is already signed
     * in. gifShownKey stays null, so the first loadGifShownIds call still clears and reloads this
     * list.
     */
    public FriendManager2() {
        EventBusUtils.register(this);
        if (SessionManager.getInstance().getSelfUser() != null) {
            List<Double> list = SpUtils.getInstance().getObject("NEW_FRIEND_GIF_SHOW_LIST" + SessionManager.getInstance().getSelfUser().userId, List.class);
            if (list != null && list.size() > 0) {
                // The stored list is read back as Double values, so each one is narrowed to int.
                for (double id : list) {
                    gifShownIds.add((int) id);
                }
            }
        }
    }

    public static FriendManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Ignored while a request is pending. Both callbacks clear loading, so a failed request does
     * not block later reloads.
     */
    public void loadFriendList() {
        if (loading) return;
        loading = true;
        FriendApi.getFriendAllList(0, new ResultObserver<FriendListInfoBean>() {
            @Override
            public void onSuccess(FriendListInfoBean o) {
                loading = false;
                if (o == null) return;
                // On success the whole list is replaced, then OnlineCpManager is refreshed against
                // the new list.
                updateFriendList(o.getFriendList());
                OnlineCpManager.getInstance().refresh();
            }

            @Override
            public void onApiError(ApiException e) {
                loading = false;
                AppUtils.showRequestFailedToast(e.getCode());
                // The same event is posted on failure as on success, so listeners redraw in either
                // case.
                EventBus.getDefault().post(new PlaceholderMarker());
            }
        });
    }


    /**
     * Clears first, so null or empty input leaves an empty list and only posts the change event.
     * Blocked users are filtered out before anything is added.
     */
    public void updateFriendList(List<FriendInfoBean> friends) {
        friendList.clear();
        if (friends == null || friends.size() == 0) {
            EventBus.getDefault().post(new PlaceholderMarker());
            return;
        }
        List<FriendInfoBean> process=BlacklistManager.getInstance().filterBlockedUsers(friends);
        for (FriendInfoBean item : process) {
            item.changeFriendTime();
            // Starts with "#" so that names whose pinyin does not begin with A–Z, or whose
            // conversion throws, sort under "#".
            item.setPinYinIndex("#");
            String name;
            if (TextUtils.isEmpty(item.getRemarks())) {
                name = item.getUser().getNickName();
            } else {
                name = item.getRemarks();
            }
            try {
                // The remark wins over the nickname. For example, a name converted to "zhang-san"
                // splits into "zhang", and its uppercased first letter "Z" becomes the index.
                name = StringUtils.toPinyin(name, "-");
                String tag = name.split("-")[0].substring(0, 1).toUpperCase();
                if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(tag)) {
                    item.setPinYinIndex(tag);
                }
            } catch (Exception e) {
                //ignore
            }
        }
        friendList.addAll(process);
        EventBus.getDefault().post(new PlaceholderMarker());
        // Records every id from the unfiltered input, blocked users included, through
        // LocalDbUtils. It iterates over a copy of the list taken inside subscribe.
        ObservableUtils.subscribeWithDefaultRetry(Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                List<FriendInfoBean> cacheList = new ArrayList<>(friends);
                for (FriendInfoBean cacheUser : cacheList) {
                    LocalDbUtils.insertDressUpHistory(cacheUser.getUserId() + "");
                }
                emitter.onComplete();
            }
        }));
    }


    /**
     * The id is recorded before the removal, matching what updateFriendList records for listed
     * friends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendRemovedEvent event) {
        //把这个人插入add过的表
        LocalDbUtils.insertDressUpHistory(event.value + "");
        removeFriend(event.value);
    }

    /**
     * Builds a tip showing the user's thumbnail, nickname and text with its action hidden, then
     * queues it in ChatTipManager rather than showing it directly.
     */
    public final void showChatTip(UserInfo toUserInfo, String content) {
        ChatTipView.ChatTipInfo tipInfo = new ChatTipView.ChatTipInfo();
        tipInfo.picUrl = ConfigUtils.toThumbnailUrl(toUserInfo.getHeadPic());
        tipInfo.nickname = toUserInfo.getNickName();
        tipInfo.content = new SpannableStringBuilder(content);
        tipInfo.userId = toUserInfo.getUserId() + "";
        tipInfo.hideAction = true;
        ChatTipManager.getInstance().enqueue(tipInfo);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendAddedEvent friendAddedEvent) {
        // reloadList selects a full reload. Otherwise only this user's state is fetched and
        // merged.
        if (friendAddedEvent.reloadList) {
            loadFriendList();
        } else {
            refreshFriendState(friendAddedEvent.userId);
        }
    }


    /**
     * The local remark changes only after the server accepts it, and only if the friend is already
     * in the list. The caller's observer is notified on both success and error.
     */
    public void setRemarks(int userId, String remarks, ResultObserver observer) {
        FriendApi.setFriendRemarks(userId, remarks, new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                FriendInfoBean friendInfoBean = getFriendByUserId(userId);
                if (friendInfoBean != null) {
                    friendInfoBean.setRemarks(remarks);
                    EventBus.getDefault().post(new FriendRemarksChangedEvent(friendInfoBean.getUserId(), remarks));
                }
                observer.onSuccess(o);
            }

            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }
        });
    }


    /**
     * Calls loadGifShownIds first so that a user switch is noticed, then does a linear scan that
     * needs just one matching id.
     */
    public boolean isGifShown(int userId) {
        loadGifShownIds();
        if (gifShownIds.size() == 0) return false;
        for (Integer id : gifShownIds) {
            if (id == userId) return true;
        }
        return false;
    }

    /**
     * Duplicates are not filtered, so marking the same id twice stores it twice. removeGifShown
     * takes out one occurrence per call.
     */
    public void markGifShown(int userId) {
        loadGifShownIds();
        gifShownIds.add(userId);
        SpUtils.getInstance().putObject("NEW_FRIEND_GIF_SHOW_LIST" + SessionManager.getInstance().getSelfUser().userId, gifShownIds);
    }

    /**
     * A friend missing from the list is built from the user detail and appended. A known friend
     * whose state is unchanged returns early without posting. Errors are ignored.
     */
    public void refreshFriendState(int userId) {
        UserApi2.getCacheUserDetail(String.valueOf(userId), new ResultObserver<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean userDetailBean) {
                FriendInfoBean friendInfoBean = getFriendByUserId(userId);
                if (friendInfoBean == null) {
                    FriendInfoBean tmp = FriendInfoBean.conversionBean(userDetailBean);
                    getFriendList().add(tmp);
                } else {
                    if (friendInfoBean.getFriendState() == userDetailBean.friendState) return;
                    friendInfoBean.setFriendState(userDetailBean.friendState);
                }
                EventBus.getDefault().post(new PlaceholderMarker());
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    public void sendTextMessage(String userId, String text, boolean isSelfSendMsg, long timestamp) {
        // reloadList is true, so this class's own subscriber reloads the full list.
        EventBus.getDefault().post(new FriendAddedEvent(ColorUtils.parseInt(userId), true));
        // With the IM switch on, both directions are inserted, using timed content for own
        // messages and scheduled sends for the other side's. With it off, only the other side's
        // messages are inserted.
        if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
            if (isSelfSendMsg) { //是自己给主动发送
                ImChatMessageBridge.INSTANCE.sendTimedContent(userId, CustomChatHistoryBean.createSelfTextMessage(text).toChatMessage(), timestamp, null);
            } else { //对方发送
                ImChatMessageBridge.INSTANCE.sendScheduled(userId, CustomChatHistoryBean.createOtherTextMessage(text).toChatMessage(), timestamp, null);
            }
        } else { //不走ImSDK得设置手动不是自己发生得消息
            if (!isSelfSendMsg) {
                ImChatMessageBridge.INSTANCE.sendScheduled(userId, CustomChatHistoryBean.createOtherTextMessage(text).toChatMessage(), timestamp, null);
            }
        }
        EventBus.getDefault().post(new FriendListChangedEvent());
    }


    /**
     * 成为好友后，在会话中插入系统消息和成为好友提示
     */
    public void sendBecomeFriendMessage(int userId, long time) {
        // reloadList is false, so only this user's friend state is refreshed.
        EventBus.getDefault().post(new FriendAddedEvent(userId, false));
        //给自己发送系统消息
        BaseChatMessage selfMessage = CustomChatHistoryBean.createSystemMessage(AppUtils.getStringRes(R.string.chat_safe_tip)).toChatMessage();
        ImChatMessageBridge.INSTANCE.sendTimedContent(String.valueOf(userId), selfMessage, time, null);
        //对方发送的成为好友提示
        BaseChatMessage otherMessage = CustomChatHistoryBean.createOtherTextMessage(AppUtils.getStringRes(R.string.become_friend_tip)).toChatMessage();
        //记录该好友的动画
        FriendManager2.getInstance().markGifShown(userId);
        // The tip is stamped 500 after the system message, so it always orders after it. For time
        // 1000 the tip gets 1500.
        ImChatMessageBridge.INSTANCE.sendScheduled(String.valueOf(userId), otherMessage, time + 500, null);
        EventBus.getDefault().post(new FriendListChangedEvent());
    }


    /**
     * Only the first friend with this id is updated, and the event is posted only when one is
     * found. For example, before 90 and num 20 gives after 110, and a positive result from
     * CpNumView.findCrossedLimit(90, 110) is stored as the play value.
     */
    public void addFriendIntegral(int userId, int num) {
        for (FriendInfoBean bean : friendList) {
            if (bean.getUserId() != userId) continue;
            int before = bean.getFriendIntegral();
            int after = num + before;
            int check = CpNumView.findCrossedLimit(before, after);
            if (check > 0) {
                bean.setFriendIntegralPlay(check);
            }
            bean.setFriendIntegral(after);
            EventBus.getDefault().post(new FriendIntegralChangedEvent(userId));
            break;
        }
    }

    public FriendInfoBean getFriendByUserId(int userId) {
        for (FriendInfoBean bean : friendList) {
            if (bean.getUserId() == userId) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Sorts the shared list in place, so every holder of friendList sees the new order. The same
     * holds for the other two sort methods.
     */
    public List<FriendInfoBean> getFriendsSortedByActiveTime() {
        Collections.sort(friendList, new FriendInfoBean.CompareByActiveTime());
        return friendList;
    }

    public List<FriendInfoBean> getFriendsSortedByCpNum() {
        Collections.sort(friendList, new FriendInfoBean.CompareByCpNum());
        return friendList;
    }

    public List<FriendInfoBean> getFriendsSortedByPinyin() {
        Collections.sort(friendList, new FriendInfoBean.PinyinComparator());
        return friendList;
    }


    /**
     * 获取状态为2或3的好友列表
     */
    public List<FriendInfoBean> getConfirmedFriends() {
        // With an empty list the shared list itself is returned. Otherwise a new filtered list is
        // returned.
        if (friendList.size() == 0) return friendList;
        List<FriendInfoBean> list = new ArrayList<>();
        for (FriendInfoBean bean : friendList) {
            if (bean.getFriendState() == 2 || bean.getFriendState() == 3) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 获取状态为4的好友列表
     */
    public List<FriendInfoBean> getFriendsByStateFour() {
        // As with the 2/3 filter, an empty list returns the shared instance rather than a new one.
        if (friendList.size() == 0) return friendList;
        List<FriendInfoBean> list = new ArrayList<>();
        for (FriendInfoBean bean : friendList) {
            if (bean.getFriendState() == 4) {
                list.add(bean);
            }
        }
        return list;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyMessage message) {
        // Dispatches on friendState. States other than 1 to 5 are ignored.
        switch (message.friendState) {
            case 2:
                int toUserId = message.userInfo.getUserId();
                // The message may describe the signed-in user, so the other party is then taken
                // from toUserId.
                if (toUserId == SessionManager.getInstance().getSelfUser().userId) {
                    toUserId = message.toUserId;
                }
                //同意成为对方的好友，就往会话列表插入一条系统消息
                if (TextUtils.isEmpty(message.applyMessage)) {
                    sendBecomeFriendMessage(toUserId, message.timestamp);
                    showChatTip(message.userInfo, AppUtils.getStringRes(R.string.become_friend_tip));
                } else {
                    sendTextMessage(String.valueOf(toUserId), message.applyMessage, true, message.timestamp);
                    showChatTip(message.userInfo, "我同意了与你的复合");
                }
                break;
            case 3:
                CustomChatHistoryBean inviteMessage = CustomChatHistoryBean.createOtherInviteDepthFriend();
                inviteMessage.sendUserId = message.userInfo.getUserId() + "";
                inviteMessage.setTargetUid(inviteMessage.sendUserId);
                BaseChatMessage chatMessage = inviteMessage.toChatMessage();
                // With the IM switch on, the invite is always inserted and the bean is also posted
                // on EventBus. With it off, invites the signed-in user sent are skipped.
                if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
                    ImChatMessageBridge.INSTANCE.sendScheduled(inviteMessage.sendUserId, chatMessage, message.timestamp, null);
                    EventBus.getDefault().post(inviteMessage);
                } else {
                    //发送者是自己时不插入
                    if (!SessionManager.getInstance().isSelf(message.userInfo.getUserId())) {
                        ImChatMessageBridge.INSTANCE.sendScheduled(inviteMessage.sendUserId, chatMessage, message.timestamp, null);
                    }
                }
                break;
            case 4:
                int userId = message.userInfo.getUserId();
                if (userId == SessionManager.getInstance().getSelfUser().userId) {
                    userId = message.toUserId;
                }
                // Without apply text only the state is refreshed. With it, the text is inserted
                // like in state 2, but no tip is shown.
                if (TextUtils.isEmpty(message.applyMessage)) {
                    refreshFriendState(userId);
                } else {
                    sendTextMessage(String.valueOf(userId), message.applyMessage, true, message.timestamp);
                }
                break;
            case 5:
                //对方删除好友
                ImConversationBridge.INSTANCE.removeDraft(String.valueOf(message.userInfo.getUserId()));
                removeFriend(message.userInfo.getUserId());
                ImConversationBridge.INSTANCE.checkDraft(String.valueOf(message.userInfo.getUserId()), new DataCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        EventBus.getDefault().post(new FriendListChangedEvent());
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull ImFailEntity error) {

                    }
                });
                break;
            case 1: {
                // In the foreground the dialog shows only when the applicant is among
                // RoomUserCache's users. An empty cache returns from the whole handler. In the
                // background a notification is shown instead.
                if (ActivityLifecycleTracker.getInstance().isForeground()) {
                    List<UserInfo> list = RoomUserCache.getInstance().getUsers();
                    if (list == null || list.size() == 0) return;
                    for (UserInfo u : list) {
                        if (u.getUserId() == message.userInfo.getUserId()) {
                            FriendApplyDialog.showForUser(message);
                        }
                    }
                } else {
                    NotificationHelper.getInstance().showCpApplyNotification();
                }

            }
        }
    }


    public FriendInfoBean findFriendByUserId(int userId) {
        for (FriendInfoBean item : friendList) {
            if (item.getUserId() == userId) return item;
        }
        return null;
    }

    /**
     * Stops right after removing the first match, because continuing the for-each after remove
     * would make the iterator throw. The event is posted only when something was removed.
     */
    public void removeFriend(int userId) {
        for (FriendInfoBean item : friendList) {
            if (item.getUserId() == userId) {
                friendList.remove(item);
                EventBus.getDefault().post(new PlaceholderMarker());
                break;
            }
        }
    }

    /**
     * Also nulls gifShownKey so the next access reloads from storage. Removing the pending message
     * stops the poll loop, but a request already in flight still re-arms it when its callback
     * runs.
     */
    public void clearAll() {
        friendList.clear();
        gifShownIds.clear();
        gifShownKey = null;
        handler.removeMessages(MSG_ACTIVE_CHECK);
    }

    /**
     * Reloads only when the current user's key differs from the cached one, which covers the first
     * call and any account switch.
     */
    private void loadGifShownIds() {
        String key = "NEW_FRIEND_GIF_SHOW_LIST" + SessionManager.getInstance().getSelfUser().userId;
        if (key.equals(gifShownKey)) return;
        gifShownKey = key;
        gifShownIds.clear();
        List<Double> list = SpUtils.getInstance().getObject(key, List.class);
        if (list != null) {
            for (double id : list) {
                gifShownIds.add((int) id);
            }
        }
    }

    public void clearInvites() {
        for (FriendInfoBean bean : friendList) {
            bean.setInvite(false);
        }
    }

    /**
     * Replaces any pending poll with one due in two minutes, and reloads the list immediately.
     */
    public void startActiveCheck() {
        handler.removeMessages(MSG_ACTIVE_CHECK);
        handler.sendEmptyMessageDelayed(MSG_ACTIVE_CHECK, ACTIVE_CHECK_DELAY_MS);
        //刷新好友列表
        loadFriendList();
    }

    public boolean hasFriend(int userId) {
        for (FriendInfoBean item : friendList) {
            if (item.getUserId() == userId) return true;
        }
        return false;
    }


    public void onFriendUpdated(int userId) {
    }

    public void onUserUpdated(int userId) {
    }

    public List<FriendInfoBean> getFriendList() {
        return friendList;
    }

    /**
     * 刷新 Time数据
     */
    public final void refreshActiveTimes() {
        // Without a token or user the request is skipped but the next poll is still scheduled, so
        // the loop survives being signed out.
        if (!SessionManager.getInstance().hasToken() || SessionManager.getInstance().getSelfUser() == null) {
            handler.sendEmptyMessageDelayed(MSG_ACTIVE_CHECK, ACTIVE_CHECK_DELAY_MS);
            return;
        }
        // The server time stored after the previous poll is sent back, and the reply's time
        // replaces it.
        long time = SpUtils.getInstance().getLong("LAST_FRIEND_ACTIVE_TIME" + SessionManager.getInstance().getSelfUser().userId);
        FriendApi.getFriendActiveTime(time, new ResultObserver<FriendActiveTimeBean>() {
            @Override
            public void onSuccess(FriendActiveTimeBean o) {
                // Re-armed before the early returns, so every success path keeps the loop running.
                handler.sendEmptyMessageDelayed(MSG_ACTIVE_CHECK, ACTIVE_CHECK_DELAY_MS);
                if (SessionManager.getInstance().getSelfUser() == null) return;
                if (o == null) return;
                SpUtils.getInstance().putLong("LAST_FRIEND_ACTIVE_TIME" + SessionManager.getInstance().getSelfUser().userId, o.time);
                if (friendList == null) return;
                if (o.userTime != null) {
                    // Each map entry is matched against the list by the nested user's id. Ids not
                    // in the list are skipped, and only the first match is updated.
                    for (Map.Entry<Integer, Long> item : o.userTime.entrySet()) {
                        for (FriendInfoBean i : friendList) {
                            if (i.getUser().getUserId() == item.getKey()) {
                                i.getUser().setLastActiveTime(item.getValue());
                                break;
                            }
                        }
                    }
                }
                if (o.userLastLoginTime != null) {
                    for (Map.Entry<Integer, Long> item : o.userLastLoginTime.entrySet()) {
                        for (FriendInfoBean i : friendList) {
                            if (i.getUser().getUserId() == item.getKey()) {
                                i.getUser().setLastLogin(item.getValue());
                                break;
                            }
                        }
                    }
                }
                if (o.userOnline != null) {
                    for (Map.Entry<Integer, Boolean> item : o.userOnline.entrySet()) {
                        for (FriendInfoBean i : friendList) {
                            if (i.getUser().getUserId() == item.getKey()) {
                                i.getUser().setOnline(item.getValue());
                                break;
                            }
                        }
                    }
                }
                // Posted after all three maps are merged, followed by a refresh of
                // OnlineCpManager.
                EventBus.getDefault().post(new FriendChangeEvent());
                OnlineCpManager.getInstance().refresh();
            }

            @Override
            public void onApiError(ApiException e) {
                handler.sendEmptyMessageDelayed(MSG_ACTIVE_CHECK, ACTIVE_CHECK_DELAY_MS);
            }
        });
    }

    public void removeGifShown(int userId) {
        loadGifShownIds();
        // Boxing selects remove(Object), so the id value is removed rather than the element at
        // that index. Storage is written only when something was removed.
        if (gifShownIds.remove(Integer.valueOf(userId))) {
            SpUtils.getInstance().putObject("NEW_FRIEND_GIF_SHOW_LIST" + SessionManager.getInstance().getSelfUser().userId, gifShownIds);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleChangedEvent payload) {
        // Updates the first friend with the given user id. Events for users not in the list change
        // nothing.
        for (FriendInfoBean item : friendList) {
            if (item.getUserId() == payload.userId) {
                item.setFriendTitle(payload.title);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleClearedEvent payload) {
        for (FriendInfoBean item : friendList) {
            // payload.friendId is compared with the user id, and the first match gets its title
            // cleared.
            if (item.getUserId() == payload.friendId) {
                item.setFriendTitle("");
                break;
            }
        }
    }


}
