/*
 * Builds the list of friends shown with their CP connect state, sorts it into sections that have
 * placeholder header rows, and hands it to weakly held listeners. Data flows from loadCpList
 * through buildCombinations, which filters friends and attaches beans. It then asks the server for
 * room info, and mergeAndRebuild copies that info in. rebuildCombinations classifies and sorts the
 * rows, prunes empty headers and sets button states, and dispatchCombinations delivers the result.
 * EventBus messages on the main thread update beans, create float views in every attached activity
 * for incoming invites, and queue head pictures. A Handler shows each queued picture with a fade
 * for 5000 ms. combinations, pendingInvites, activityEntries and pendingHeadPics are shared
 * mutable state; only playNextHeadPic is synchronized.
 */
package app.gift;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.bean.ConnectCpBean;
import com.branebex.kuoquan.main.bean.ConnectCpBeanCombination;
import com.branebex.kuoquan.main.bean.InviteMeLianMicBean;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import androidx.annotation.NonNull;
import app.api.ActivityApi;
import app.config2.ConfigUtils;
import app.core.ActivityLifecycleTracker;
import app.im.CpConnectMessage;
import app.im.FriendApplyMessage;
import app.im.RoomInviteMessage;
import app.im.UserSimpleInfo;
import app.model.PlaceholderMarker;
import app.notify.NotificationHelper;
import app.report.ClientClickTracker;
import app.session.SessionManager;
import app.stats.RoomJoinReporter;
import app.util.AppUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.ObservableUtils;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;
import banner.ConnectCpFloatView;
import org.greenrobot.eventbus.Subscribe;
import observer.ResultObserver;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OnlineCpManager {

    /**
     * Each attached activity, held weakly, maps to the float views created for it. WeakReference
     * does not override equals, so keys compare by identity, and attaching the same activity twice
     * makes two entries.
     */
    public Map<WeakReference<Activity>, List<WeakReference<ConnectCpFloatView>>> activityEntries = new HashMap<>();
    /**
     * The list handed to listeners by reference. After rebuildCombinations it mixes friend rows
     * with header placeholders (sortType 0, 2, 4 or 8, with no friend and no bean), so readers
     * must allow null friend data.
     */
    public List<ConnectCpBeanCombination> combinations = new ArrayList<>();
    /**
     * Invites received with command 10004 that still need a float view; attachActivity replays
     * each of them into every newly attached activity.
     */
    public List<PendingInvite> pendingInvites = new ArrayList<>();

    /**
     * Created lazily by getInstance with no locking; the instance is kept for the life of the
     * process.
     */
    public static OnlineCpManager instance;
    public static final String TAG = "OnlineCpManager";

    public OnlineCpManager() {
        EventBusUtils.register(this);
    }

    public static OnlineCpManager getInstance() {
        if (instance == null) {
            instance = new OnlineCpManager();
        }
        return instance;
    }

    /**
     * Only starts the asynchronous reload, so listeners see new data later through
     * dispatchCombinations.
     */
    public void refresh() {
        loadCpList();
    }

    /**
     * Listeners are held weakly, so a collected listener is skipped rather than called. Cleared
     * references are not pruned here and stay until removeListener matches them.
     */
    public List<WeakReference<CombinationListener>> listeners = new ArrayList<>();

    /**
     * Rows sort by ascending sortType, so the order is 0, 1, 2, 3, 4, 5, 7, 8. Headers 0, 2 and 4
     * sit just before pending (1), voice (3) and online (5) rows. Header 8 is greater than
     * SORT_OFFLINE (7), so it sorts after every offline row.
     */
    public static final int SORT_SELF = 0;
    public static final int SORT_PENDING = 1;
    public static final int SORT_SLOT_2 = 2;
    public static final int SORT_VOICE = 3;
    public static final int SORT_SLOT_4 = 4;
    public static final int SORT_ONLINE = 5;
    public static final int SORT_SLOT_8 = 8;
    public static final int SORT_OFFLINE = 7;

    /**
     * Sends only onRefresh, with no data; the animation start and stop paths use it so listeners
     * can redraw their head-picture views.
     */
    public void notifyListeners() {
        for (WeakReference<CombinationListener> listenerElement : listeners) {
            CombinationListener listener = listenerElement.get();
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }


    /**
     * Derives the two flags from the current list. For example, rows with sortTypes [0, 1, 4, 5,
     * 5, 8] give online 2 and offline 0, so hasOnline is true and hasOffline is false. Headers
     * never count, because they are never 5 or 7.
     */
    public final void dispatchCombinations(ResultObserver... callbackOb) {

        //判断是否有在线的，是否有离线的
        int onlineCount = 0;
        int offlineCount = 0;
        for (ConnectCpBeanCombination combination : combinations) {
            if (combination.sortType == SORT_ONLINE) {
                onlineCount++;
            }
            if (combination.sortType == SORT_OFFLINE) {
                offlineCount++;
            }
        }

        // Each call is wrapped so that a listener that throws is logged and the remaining
        // listeners still receive the update.
        for (Iterator<WeakReference<CombinationListener>> iterator = listeners.iterator(); iterator.hasNext(); ) {
            WeakReference<CombinationListener> listenerElement = iterator.next();
            try {
                CombinationListener listener = listenerElement.get();
                if (listener != null) {
                    listener.onCombinationsUpdated(combinations, onlineCount > 0, offlineCount > 0, callbackOb);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Only the first observer is told of success. This happens after all listeners have run,
        // even when none are registered, and any extra observers are ignored.
        if (callbackOb.length > 0) {
            callbackOb[0].onSuccess(null);
        }
    }

    /**
     * Views are stored weakly and playback is refreshed at once. startAnimations casts each view's
     * tag to boolean, so a tag must be null or a Boolean.
     */
    public void addAnimViews(OvalImageView... views) {
        for (OvalImageView view : views) {
            animViews.add(new WeakReference<>(view));
        }
        startAnimations();
    }

    /**
     * Drops every queued invite for this friend, not just the first, using the iterator to avoid a
     * ConcurrentModificationException. Each invite's combination must carry a FriendInfoBean.
     */
    public final void removePendingInvite(int userId) {
        for (Iterator<PendingInvite> iterator = pendingInvites.iterator(); iterator.hasNext(); ) {
            PendingInvite pendingInvite = iterator.next();
            if (pendingInvite.combination.getFriendInfoBean().getUserId() == userId) {
                iterator.remove();
            }
        }
    }

    /**
     * Clears everything shown for one friend: queued invites first, then every float view for that
     * friend in every attached activity is dismissed and removed from its list.
     */
    public final void removeUserEverywhere(int userId) {
        //先全部挂件清除
        removePendingInvite(userId);
        for (Iterator<Map.Entry<WeakReference<Activity>, List<WeakReference<ConnectCpFloatView>>>> iterator = activityEntries.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<WeakReference<Activity>, List<WeakReference<ConnectCpFloatView>>> next = iterator.next();
            if (next.getKey() != null) {
                if (next.getValue() != null) {
                    for (Iterator<WeakReference<ConnectCpFloatView>> iterator1 = next.getValue().iterator(); iterator1.hasNext(); ) {
                        WeakReference<ConnectCpFloatView> weakRefFloatView = iterator1.next();
                        // Views that are already collected fail the first check and stay in the
                        // list; only live views for this user are dismissed and removed.
                        if (weakRefFloatView.get() != null && weakRefFloatView.get().combination.getFriendInfoBean().getUserId() == userId) {
                            weakRefFloatView.get().dismiss(false);
                            iterator1.remove();
                        }
                    }
                }
            } else {
                // An entry whose key is itself a null reference is removed from the map.
                iterator.remove();
            }
        }
    }

    //同步连麦bean
    public final void syncConnectCpBeans(ArrayList<ConnectCpBeanCombination> cpBeanCombinations) {
        // Collects the beans currently held (header rows have none) and rebuilds everything
        // through buildCombinations. That re-reads the friend list and repeats the room-info
        // request, so the resorted list arrives only after that asynchronous call.
        ArrayList<ConnectCpBean> connectCpBeans = new ArrayList<>();
        for (ConnectCpBeanCombination combination : cpBeanCombinations) {
            if (combination.getConnectCpBean() != null) {
                connectCpBeans.add(combination.getConnectCpBean());
            }
        }
        buildCombinations(connectCpBeans);
    }

    public final void showCpRequestNotification(ConnectCpBeanCombination connectCpBeanCombination) {

        // The system notification is shown only while the app is in the background; in the
        // foreground the method returns without doing anything.
        if (ActivityLifecycleTracker.getInstance().isForeground()) {
            return;
        }

        FriendInfoBean friendInfoBean = connectCpBeanCombination.getFriendInfoBean();
        if (friendInfoBean != null) {
            UserInfo inviterUserInfo = friendInfoBean.getUser();
            NotificationHelper.getInstance().showRoomInvitationNotification(inviterUserInfo.getUserId(), inviterUserInfo.getHeadPic(), inviterUserInfo.getNickName() + " 喊你连麦", "要不要现在连？");
        }

    }

    //单独的发送全部邀请
    public void sendInvites(ArrayList<Integer> userIds, ResultObserver resultOb) {
        // startTime is passed to the report calls in both callbacks.
        long startTime = System.currentTimeMillis();
        ActivityApi.batchInviteCpConnect(userIds, new ResultObserver<Map<Integer, JSONObject>>() {
            @Override
            public void onSuccess(Map<Integer, JSONObject> data) {
                // Counts result entries whose key is 0 and divides by the number of ids sent. For
                // example, 3 such keys out of 4 ids reports "0.75". An empty userIds list gives
                // 0/0, which float arithmetic makes NaN.
                float inviteSuccess = 0.0f;
                for (Map.Entry<Integer, JSONObject> entry : data.entrySet()) {
                    if (entry.getKey() == 0) {
                        inviteSuccess += 1;
                    }
                }
                inviteSuccess = inviteSuccess / (float) userIds.size();
                ClientClickTracker.INSTANCE.reportInviteAll(inviteSuccess + "", startTime);
                ToastHelper.showWithIcon(" 邀请已发送，对方接受后将自动进入你的房间",
                        BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.ic_invite_mx_6), ScreenUtils.dpToPx(42.0f), 3);
                resultOb.onSuccess(null);

                // Reloading after the toast lets the rows pick up the new invite states from the
                // server.
                loadCpList();
            }

            @Override
            public void onApiError(ApiException exception) {
                // On failure the report carries the error code instead of a ratio, and the list is
                // still reloaded so it matches the server.
                ClientClickTracker.INSTANCE.reportInviteAll(exception.getCode() + "", startTime);
                loadCpList();
                if (exception.getCode() == 30025) {
                    ToastHelper.showShort("防骚扰错误");
                }
            }
        });
    }


    /**
     * A row becomes SORT_PENDING only when all of these hold: the bean was created by someone
     * else, activeState is 1, state is 0 and handleState is not 2. For example, a friend's invite
     * with state 0, handleState 0 and activeState 1 is pending. The same invite with handleState 2
     * falls back to setSortTypeFor, giving voice, online or offline.
     */
    public final void classifyCombination(ConnectCpBeanCombination connectCpBeanCombination) {
        ConnectCpBean connectCpBean = connectCpBeanCombination.getConnectCpBean();
        if (connectCpBean != null) {
            if ((connectCpBean.getUserId() == SessionManager.getInstance().getSelfUser().userId || connectCpBean.getActiveState() != 1)) {
                setSortTypeFor(connectCpBeanCombination);
            } else {
                //实现一下别人邀请你连麦还是未处理的话，也需要放在待处理的cp连麦里面去
                if (connectCpBean.getState() == 0 && connectCpBean.getHandleState() != 2) {
                    connectCpBeanCombination.setSortType(SORT_PENDING);
                } else {
                    setSortTypeFor(connectCpBeanCombination);
                }
            }
        } else {
            setSortTypeFor(connectCpBeanCombination);
        }
    }

    /**
     * A FIFO queue of head picture URLs waiting to be shown. Entries are added by the online and
     * friend-apply events and consumed one at a time by playNextHeadPic.
     */
    public List<String> pendingHeadPics = new ArrayList<>();
    public List<WeakReference<OvalImageView>> animViews = new ArrayList<>();

    /**
     * The URL currently loaded into every animation view.
     */
    public String currentHeadPic = "";
    /**
     * The last successful room-info response. It is kept across builds, so when the room-info
     * request fails, mergeAndRebuild reuses the previous data.
     */
    public List<ConnectCpBeanCombination> lastCpList;

    /**
     * True from startPlayback until stopAnimations. The event handlers check it to decide whether
     * to start playback themselves or leave the next picture to the Handler timer.
     */
    public boolean animating;

    /**
     * Does nothing to the views unless playback is active. Each live view is loaded with the
     * current picture's thumbnail. Views whose tag is true fade repeatedly; the others have their
     * animation cleared and are hidden. Listeners are notified in every case.
     */
    public void startAnimations() {
        Logger.debug("OnlineCpManager", "开始播放动画");
        if (animating) {
            for (Iterator<WeakReference<OvalImageView>> iterator = animViews.iterator(); iterator.hasNext(); ) {
                OvalImageView view = iterator.next().get();
                if (view != null) {
                    ImageLoader2.loadImage(view, ConfigUtils.toThumbnailUrl(currentHeadPic));
                    if (view.getTag() != null && (boolean) view.getTag()) {
                        view.setVisibility(View.VISIBLE);
                        Animation animHeadPic = new AlphaAnimation(1.0f, 0.0f);
                        animHeadPic.setDuration(2000);
                        // Each view keeps fading from 1 to 0 every 2000 ms until clearAnimation in
                        // stopAnimations.
                        animHeadPic.setRepeatCount(Animation.INFINITE);
                        view.startAnimation(animHeadPic);
                    } else {
                        view.clearAnimation();
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }
        notifyListeners();
    }

    /**
     * Called by onEvent after updateCpBean has placed this very bean object on the matching rows,
     * which is why the identity comparison below finds them. A repeated invite for the same friend
     * adds another queued invite and another float view per activity.
     */
    public void onConnectInvite(CpConnectMessage message) {

        //只有是待处理的情况下才能收到这个消息
        if (message.cpConnectInfo.getHandleState() != 0) {
            return;
        }

        // For each row holding this bean, the method shows a background notification, queues the
        // invite for activities attached later, and adds a float view to each activity whose
        // reference is still live.
        for (ConnectCpBeanCombination combination : combinations) {
            if (combination.getConnectCpBean() == message.cpConnectInfo) {
                //在状态栏弹个提示
                showCpRequestNotification(combination);
                PendingInvite pendingInvite = new PendingInvite(combination, message.roomId, message.roomType);
                ClientClickTracker.INSTANCE.reportAcceptedShow("0", System.currentTimeMillis());
                pendingInvites.add(pendingInvite);
                for (Map.Entry<WeakReference<Activity>, List<WeakReference<ConnectCpFloatView>>> entry : activityEntries.entrySet()) {
                    WeakReference<Activity> key = entry.getKey();
                    if (key.get() != null) {
                        ConnectCpFloatView connectCpFloatView = new ConnectCpFloatView(key.get());
                        connectCpFloatView.bind(combination, message.roomId, message.roomType, true);
                        entry.getValue().add(new WeakReference<>(connectCpFloatView));
                    }
                }
            }
        }

    }

    /**
     * The room to join for a queued invite, together with the row it belongs to. As a non-static
     * inner class, each instance also holds a reference to the manager.
     */
    public class PendingInvite {
        public ConnectCpBeanCombination combination;
        public int roomId;
        public int roomType;

        public PendingInvite(ConnectCpBeanCombination combination, int roomId, int roomType) {
            this.combination = combination;
            this.roomId = roomId;
            this.roomType = roomType;
        }
    }

    /**
     * Created while the singleton is constructed, so it uses the looper of the thread that first
     * called getInstance. Each message advances to the next queued picture; startPlayback posts it
     * 5000 ms ahead, so each picture shows for about five seconds.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            playNextHeadPic();
            return false;
        }
    });

    //重新构造combinations
    public final void rebuildCombinations(ArrayList<ConnectCpBeanCombination> cpBeanCombinations) {

        // Header placeholders have a sortType and no friend or bean. Each one marks a section and
        // is pruned below when its section is empty.
        ConnectCpBeanCombination bean_0 = new ConnectCpBeanCombination();
        bean_0.setSortType(SORT_SELF);

        ConnectCpBeanCombination bean_2 = new ConnectCpBeanCombination();
        bean_2.setSortType(SORT_SLOT_2);

        ConnectCpBeanCombination bean_4 = new ConnectCpBeanCombination();
        bean_4.setSortType(SORT_SLOT_4);

        ConnectCpBeanCombination bean_8 = new ConnectCpBeanCombination();
        bean_8.setSortType(SORT_SLOT_8);

        // The list is cleared and refilled in place, so a listener holding the reference from an
        // earlier dispatch sees it change.
        combinations.clear();
        combinations.add(bean_0);
        combinations.add(bean_2);
        combinations.add(bean_4);
        combinations.add(bean_8);

        // Every friend row needs its sortType before the sort, because the sort's first key is
        // that value.
        for (ConnectCpBeanCombination cpConnectBeanCombination : cpBeanCombinations) {
            classifyCombination(cpConnectBeanCombination);
        }
        combinations.addAll(cpBeanCombinations);
        // Rows are ordered first by sortType. Pending rows put the newest createTime first. Voice
        // rows (both with room info) put a friend who is the room's user first, then guests on
        // mic. Other rows put online before offline, then the later lastLogin first; offline ties
        // fall back to the later lastActiveTime.
        Collections.sort(combinations, new Comparator<ConnectCpBeanCombination>() {
            @Override
            public int compare(ConnectCpBeanCombination o1, ConnectCpBeanCombination o2) {
                int sortType_1 = o1.sortType;
                int sortType_2 = o2.sortType;
                if (sortType_1 > sortType_2) {
                    return 1;
                }
                if (sortType_1 < sortType_2) {
                    return -1;
                }

                // Only classifyCombination assigns SORT_PENDING, and only when a bean is present,
                // so both beans exist here.
                if (sortType_1 == SORT_PENDING && sortType_2 == SORT_PENDING) {
                    if (o1.getConnectCpBean().getCreateTime() > o2.getConnectCpBean().getCreateTime()) {
                        return -1;
                    }
                    if (o1.getConnectCpBean().getCreateTime() < o2.getConnectCpBean().getCreateTime()) {
                        return 1;
                    }

                    return 0;
                }

                // Voice info and in-room info are copied together in mergeAndRebuild, so
                // cacheUserInVoiceInfo is read on the assumption that it is set whenever
                // cacheVoiceSimpleInfo is.
                if (o1.cacheVoiceSimpleInfo != null && o2.cacheVoiceSimpleInfo != null) {
                    //如果自己主播的就居上
                    if (o1.getFriendInfoBean().getUserId() == o1.cacheVoiceSimpleInfo.getUserId()
                            && o2.getFriendInfoBean().getUserId() != o2.cacheVoiceSimpleInfo.getUserId()) {
                        return -1;
                    }

                    if (o1.getFriendInfoBean().getUserId() != o1.cacheVoiceSimpleInfo.getUserId()
                            && o2.getFriendInfoBean().getUserId() == o2.cacheVoiceSimpleInfo.getUserId()) {
                        return 1;
                    }
                    //都是嘉宾,上麦的居前
                    if (o1.getFriendInfoBean().getUserId() != o1.cacheVoiceSimpleInfo.getUserId()
                            && o2.getFriendInfoBean().getUserId() != o2.cacheVoiceSimpleInfo.getUserId()) {
                        boolean upMicro_1 = o1.cacheUserInVoiceInfo.upMicro;
                        boolean upMicro_2 = o2.cacheUserInVoiceInfo.upMicro;
                        if (upMicro_1 && !upMicro_2) {
                            return -1;
                        }
                        if (!upMicro_1 && upMicro_2) {
                            return 1;
                        }
                    }
                    return 0;
                }

                // Header rows have no friend and fall through to 0. Each header has a sortType of
                // its own, so the comparison above has already placed it.
                if (o1.getFriendInfoBean() != null && o2.getFriendInfoBean() != null) {
                    if (o1.getFriendInfoBean().isOnline() && o2.getFriendInfoBean().isOnline()) {
                        if (o1.getFriendInfoBean().getUser().getLastLogin() > o2.getFriendInfoBean().getUser().getLastLogin()) {
                            return -1;
                        }
                        if (o1.getFriendInfoBean().getUser().getLastLogin() < o2.getFriendInfoBean().getUser().getLastLogin()) {
                            return 1;
                        }
                    } else if (o1.getFriendInfoBean().isOnline() && !o2.getFriendInfoBean().isOnline()) {
                        return -1;
                    } else if (!o1.getFriendInfoBean().isOnline() && o2.getFriendInfoBean().isOnline()) {
                        return 1;
                    } else if (!o1.getFriendInfoBean().isOnline() && !o2.getFriendInfoBean().isOnline()) {
                        if (o1.getFriendInfoBean().getUser().getLastLogin() > o2.getFriendInfoBean().getUser().getLastLogin()) {
                            return -1;
                        }
                        if (o1.getFriendInfoBean().getUser().getLastLogin() < o2.getFriendInfoBean().getUser().getLastLogin()) {
                            return 1;
                        }
                        // Offline friends with equal lastLogin are split by lastActiveTime, larger
                        // first; equal values leave the order unchanged.
                        if (o1.getFriendInfoBean().getUser().getLastActiveTime() < o2.getFriendInfoBean().getUser().getLastActiveTime()) {
                            return 1;
                        }
                        if (o1.getFriendInfoBean().getUser().getLastActiveTime() > o2.getFriendInfoBean().getUser().getLastActiveTime()) {
                            return -1;
                        }
                    }
                }

                return 0;
            }
        });
        // Section sizes are counted on a copy before the header pruning pass.
        int onlineCount = 0;
        int voiceCount = 0;
        int pendingCount = 0;
        int offlineCount = 0;
        ArrayList<ConnectCpBeanCombination> combinations_temp = new ArrayList<>(combinations);
        for (ConnectCpBeanCombination combination : combinations_temp) {
            int sortType = combination.sortType;
            if (sortType == SORT_ONLINE) {
                onlineCount++;
            }
            if (sortType == SORT_VOICE) {
                voiceCount++;
            }
            if (sortType == SORT_PENDING) {
                pendingCount++;
            }
            if (sortType == SORT_OFFLINE) {
                offlineCount++;
            }
        }

        //根据数量去影藏布局,先剔除一次再说
        for (Iterator<ConnectCpBeanCombination> iterator = combinations.iterator(); iterator.hasNext(); ) {
            // Pruning rules: header 0 goes when there are no pending rows, header 2 when there are
            // no voice rows, and header 4 when there are neither online nor offline rows. Header 8
            // goes when there are no offline rows, or when offline rows exist but there are no
            // online, voice or pending rows. For example, pending 0, voice 0, online 0 and offline
            // 3 leave [4, offline, offline, offline].
            ConnectCpBeanCombination combination = iterator.next();
            if (pendingCount == 0) {
                if (combination.sortType == SORT_SELF) {
                    iterator.remove();
                    //这里是0就啥也不显示
                }
            }
            if (voiceCount == 0) {
                if (combination.sortType == SORT_SLOT_2) {
                    iterator.remove();
                }
            }
            if (onlineCount == 0 && offlineCount == 0) {
                if (combination.sortType == SORT_SLOT_4) {
                    iterator.remove();
                }
            }
            if (offlineCount == 0) {
                if (combination.sortType == SORT_SLOT_8) {
                    iterator.remove();
                }
            } else {
                //表示有离线数据
                if (onlineCount == 0 && voiceCount == 0) {
                    if (pendingCount == 0 && combination.sortType == SORT_SLOT_8) {
                        iterator.remove();
                        //如果没有任何数据的情况下，这条数据主动消失掉它
                    }
                }
            }
        }

        //这里同时确定一下按钮的状态
        for (ConnectCpBeanCombination combination : combinations) {
            int status = 0;
            if (combination.cacheVoiceSimpleInfo != null && combination.cacheVoiceSimpleInfo.getUserId() == SessionManager.getInstance().getSelfUser().userId) {
                //并且没有接受连麦
                if (combination.getConnectCpBean() != null) {
                    if (combination.getConnectCpBean().getUserId() != SessionManager.getInstance().getSelfUser().userId && combination.getConnectCpBean().getState() == 0) {
                        status = 2;
                    } else {
                        status = 1;
                    }
                } else {
                    status = 1;
                }
            } else {
                //变更连麦按钮的状态
                if (combination.getConnectCpBean() != null) {
                    ConnectCpBean connectCpBean = combination.getConnectCpBean();
                    //处于连麦状态的时候
                    if (connectCpBean.getUserId() == SessionManager.getInstance().getSelfUser().userId) {
                        //如果是我的单机时间，是求CP状态,如果别人做了就是别人的等待状态
                        status = 3;
                    } else {
                        status = 2;
                    }
                    // 连麦结束或已处理时，按钮恢复原样
                    if (connectCpBean.getState() == 1 || connectCpBean.getState() == 2 || connectCpBean.getActiveState() == 2) {
                        status = 0;
                    }
                    if (connectCpBean.getHandleState() == 2) {
                        status = 0;
                    }
                }
            }
            combination.status = status;
        }


    }

    //构建combination
    public final void buildCombinations(List<ConnectCpBean> cpBeans, ResultObserver... callbackOb) {
        // With null input nothing is built and no observer in callbackOb is ever notified.
        if (cpBeans == null) return;
        ArrayList<ConnectCpBeanCombination> cpBeanCombinations = new ArrayList<>();
        // Works on a copy, so changes to FriendManager2's list during this pass do not affect the
        // iteration.
        ArrayList<FriendInfoBean> copy = new ArrayList<>(FriendManager2.getInstance().getFriendList());
        for (FriendInfoBean friendInfoBean : copy) {
            // Friends with userState 2 or 3, and friends whose formatted last-active label equals
            // "30天前", get no row at all.
            int userState = friendInfoBean.getUser().getUserState();
            //拉黑和被拉黑不显示
            if (userState == 2 || userState == 3) {
            } else if ("30天前".equals(TimeUtils.parseLastLoginTimeExt2(friendInfoBean.getUser().getLastActiveTime()))) {
                //30天的人不显示
            } else {
                // A friend may match more than one bean through either side; the loop keeps
                // overwriting, so the last matching bean in cpBeans wins.
                ConnectCpBeanCombination combination = new ConnectCpBeanCombination();
                combination.setFriendInfoBean(friendInfoBean);
                for (ConnectCpBean cpConnectBean : cpBeans) {
                    int userId = friendInfoBean.getUser().getUserId();
                    //别人和我是连麦的状态
                    if (cpConnectBean.getUserId() == userId || cpConnectBean.getToUserId() == userId) {
                        combination.setConnectCpBean(cpConnectBean);
                    }
                }
                cpBeanCombinations.add(combination);
            }
        }
        //在这边请求，我的好友正在跳转的房间们，不用传递网络请求的error回调
        ArrayList<String> userIds = new ArrayList<>();
        // Only rows that have a friend contribute ids, and the ids are sent as decimal strings.
        for (ConnectCpBeanCombination cpBeanCombination : cpBeanCombinations) {
            if (cpBeanCombination.getFriendInfoBean() != null) {
                userIds.add(cpBeanCombination.getFriendInfoBean().getUserId() + "");
            }
        }
        // Both callbacks continue into mergeAndRebuild, so listeners and callbackOb are notified
        // even when room info fails. On failure lastCpList keeps its earlier value.
        ActivityApi.getFriendsStayRoomInfo(userIds, new ResultObserver<List<ConnectCpBeanCombination>>() {
            @Override
            public void onSuccess(List<ConnectCpBeanCombination> data) {
                lastCpList = data;
                mergeAndRebuild(cpBeanCombinations, callbackOb);
            }

            @Override
            public void onApiError(ApiException exception) {
                //即使失败，也要让随机再构造一遍
                mergeAndRebuild(cpBeanCombinations, callbackOb);
            }
        });
        return;
    }

    /**
     * New float views are bound with the final argument false, where onConnectInvite passes true,
     * so that views replayed for queued invites differ from views for a fresh invite.
     */
    public void attachActivity(Activity activity) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        List<WeakReference<ConnectCpFloatView>> connectCpFloatViews = new ArrayList<>();

        for (PendingInvite pendingInvite : pendingInvites) {
            ConnectCpFloatView connectCpFloatView = new ConnectCpFloatView(activity);
            connectCpFloatView.bind(pendingInvite.combination, pendingInvite.roomId, pendingInvite.roomType, false);
            connectCpFloatViews.add(new WeakReference<>(connectCpFloatView));
        }

        // Views are stored weakly, so they stay alive only as long as something else holds them.
        activityEntries.put(activityWeakReference, connectCpFloatViews);
    }

    /**
     * The reload that follows means a new listener receives data once the server responds; the
     * caller must keep a strong reference to the listener or it may be collected first.
     */
    public void addListener(CombinationListener listenerT) {
        WeakReference<CombinationListener> listener = new WeakReference<>(listenerT);
        listeners.add(listener);
        refresh();
    }

    /**
     * Matches by referent identity and removes every reference to this listener.
     */
    public void removeListener(CombinationListener listenerT) {
        for (Iterator<WeakReference<CombinationListener>> iterator = listeners.iterator(); iterator.hasNext(); ) {
            if (iterator.next().get() == listenerT) {
                iterator.remove();
            }
        }
    }

    /**
     * Finds rows whose bean was created by the same user as the message's bean, then every live
     * float view for that friend. A view is shown when activeState is 1 and handleState is not 1,
     * and dismissed otherwise. Dismissed views remain in their lists.
     */
    public final void updateFloatViews(CpConnectMessage message) {
        for (ConnectCpBeanCombination combination : combinations) {
            if (combination.getConnectCpBean() != null && combination.getConnectCpBean().getUserId() == message.cpConnectInfo.getUserId()) {
                for (Iterator<Map.Entry<WeakReference<Activity>, List<WeakReference<ConnectCpFloatView>>>> iterator = activityEntries.entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry<WeakReference<Activity>, List<WeakReference<ConnectCpFloatView>>> next = iterator.next();
                    if (next.getKey().get() != null) {
                        for (Iterator<WeakReference<ConnectCpFloatView>> iterator1 = next.getValue().iterator(); iterator1.hasNext(); ) {
                            WeakReference<ConnectCpFloatView> weakRefFloatView = iterator1.next();
                            ConnectCpFloatView floatView = weakRefFloatView.get();
                            if (floatView != null && combination.getFriendInfoBean().getUserId() == floatView.combination.getFriendInfoBean().getUserId()) {
                                // These values come from the row's bean, which onEvent has just
                                // replaced with the message's bean through updateCpBean.
                                int activeState = combination.getConnectCpBean().getActiveState();
                                int handleState = combination.getConnectCpBean().getHandleState();
                                if (activeState == 1 && handleState != 1) {
                                    floatView.showAt(true);
                                } else {
                                    floatView.dismiss(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void onConnectCancelled(CpConnectMessage message) {
        for (ConnectCpBeanCombination combination : combinations) {
            // This is an identity match, so it relies on updateCpBean having installed the
            // message's bean object on the row first.
            if (combination.getConnectCpBean() == message.cpConnectInfo) {
                removeUserEverywhere(combination.getFriendInfoBean().getUserId());
                // The notification is cancelled using the friend's user id, the same id that
                // showCpRequestNotification passes when it shows one.
                NotificationHelper.getInstance().cancelNotification(combination.getFriendInfoBean().getUserId());
            }
        }
    }

    /**
     * onCombinationsUpdated receives the live combinations list, not a copy, together with the
     * flags from dispatchCombinations. onRefresh carries no data and follows changes to the
     * animation state.
     */
    public interface CombinationListener {
        void onCombinationsUpdated(List<ConnectCpBeanCombination> combinations_, boolean hasOnline, boolean hasOffline, ResultObserver... callbackOb);

        void onRefresh();
    }

    /**
     * On success the float views for the bean's creator are removed and the row gets the returned
     * bean before the rebuild. On failure a toast is shown and the list is still rebuilt from the
     * current beans.
     */
    public void refreshFriendCp(FriendInfoBean friendInfoBean) {
        long startTime = System.currentTimeMillis();
        ActivityApi.delayCpConnect(friendInfoBean.getUserId(), new ResultObserver<ConnectCpBean>() {
            @Override
            public void onApiError(ApiException exception) {
                AppUtils.showRequestFailedToast(exception.getCode());
                syncConnectCpBeans(new ArrayList<>(combinations));
            }

            @Override
            public void onSuccess(ConnectCpBean data) {
                ClientClickTracker.INSTANCE.reportAcceptedDelay("0", startTime);
                removeUserEverywhere(data.getUserId());
                updateCpBean(data);
                syncConnectCpBeans(new ArrayList<>(combinations));
            }
        });
    }

    /**
     * Returns the live list, so callers see and share later changes to it.
     */
    public List<PendingInvite> getPendingInvites() {
        return pendingInvites;
    }

    /**
     * Without a session token the method does nothing, and no observer is ever called.
     */
    public void loadCpList(ResultObserver... callbackOb) {
        if (SessionManager.getInstance().hasToken()) {
            ActivityApi.getCpConnectList(new ResultObserver<List<ConnectCpBean>>() {
                // The error path dispatches the existing list without forwarding callbackOb, so
                // those observers are not notified on failure.
                @Override
                public void onApiError(ApiException exception) {
                    //失败之后一定要控制state的状态
                    dispatchCombinations();
                }

                @Override
                public void onSuccess(List<ConnectCpBean> data) {
                    buildCombinations(data, callbackOb);
                }
            });
        }
    }

    /**
     * Updates the user info on every live float view whose marginLeft field equals the message's
     * roomId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomInviteMessage inviteMessage) {

        int roomId = inviteMessage.roomId;
        CacheUserSimpleInfo userInfo = inviteMessage.userInfo;

        for (Iterator<Map.Entry<WeakReference<Activity>, List<WeakReference<ConnectCpFloatView>>>> iterator = activityEntries.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<WeakReference<Activity>, List<WeakReference<ConnectCpFloatView>>> next = iterator.next();
            if (next.getKey() != null) {
                for (Iterator<WeakReference<ConnectCpFloatView>> iterator1 = next.getValue().iterator(); iterator1.hasNext(); ) {
                    WeakReference<ConnectCpFloatView> weakRefFloatView = iterator1.next();
                    if (weakRefFloatView.get() != null) {
                        ConnectCpFloatView floatView = weakRefFloatView.get();
                        if (floatView != null && floatView.marginLeft == roomId) {
                            //更新view的信息
                            floatView.updateUserInfo(userInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * The queue in pendingHeadPics is left untouched; the next online or friend-apply event
     * restarts playback from it.
     */
    public final void stopAnimations() {
        Logger.debug("OnlineCpManager", "没有可以播放的动画了");
        animating = false;
        for (WeakReference<OvalImageView> imgView : animViews) {
            View view = imgView.get();
            if (view != null) {
                view.clearAnimation();
                view.setVisibility(View.GONE);
            }
        }
        notifyListeners();
    }


    //合并和重新构造是连在一起的
    public final void mergeAndRebuild(ArrayList<ConnectCpBeanCombination> cpBeanCombinations, ResultObserver... callbackOb) {
        //更新userVoiceInfo信息
        if (lastCpList != null) {
            // Each friend row takes room info from any lastCpList entry with the same userId, and
            // a later match overwrites an earlier one. Rows without a match keep null room info
            // and later sort as online or offline.
            for (ConnectCpBeanCombination bean1 : cpBeanCombinations) {
                for (ConnectCpBeanCombination bean2 : lastCpList) {
                    if (bean1.getFriendInfoBean() != null) {
                        if (bean1.getFriendInfoBean().getUserId() == bean2.userId) {
                            bean1.cacheVoiceSimpleInfo = bean2.cacheVoiceSimpleInfo;
                            bean1.cacheUserInVoiceInfo = bean2.cacheUserInVoiceInfo;
                        }
                    }
                }
            }
        }

        // Rebuild must come first, so that the flags counted by dispatchCombinations reflect the
        // new sortTypes.
        rebuildCombinations(cpBeanCombinations);
        dispatchCombinations(callbackOb);
    }

    /**
     * Accepts the invite, then enters the returned room, reporting success or the error code under
     * the acceptNow or list variant.
     */
    public void enterRoomDelayed(Activity activity, int id, boolean acceptNow) {
        long startTime = System.currentTimeMillis();
        // The accept is delayed 2000 ms when the friend list is still empty and runs at once
        // otherwise.
        long delayTime = FriendManager2.getInstance().getFriendList().size() > 0 ? 0 : 2000;
        ObservableUtils.runDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityApi.acceptCpConnect(id, new ResultObserver<InviteMeLianMicBean>() {
                    @Override
                    public void onApiError(ApiException exception) {
                        if (acceptNow) {
                            ClientClickTracker.INSTANCE.reportAcceptedNow(exception.getCode() + "", startTime);
                        } else {
                            ClientClickTracker.INSTANCE.reportAcceptedListNow(exception.getCode() + "", startTime);
                        }

                        // Rebuilds from the beans already held, not from the server, before
                        // showing a toast chosen by the error code.
                        syncConnectCpBeans(new ArrayList<>(combinations));
                        //apiError这个时候，就是通知信息了
                        switch (exception.getCode()) {
                            case 30021:
                                ToastHelper.showShort("对方已取消DD连麦");
                                break;
                            case 30022:
                                ToastHelper.showShort("CP连麦邀请已过期错误");
                                break;
                            case 30023:
                                ToastHelper.showShort("CP连麦已接受错误");
                                break;
                            default:
                                ToastHelper.showShort("连麦失败");
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(InviteMeLianMicBean data) {
                        // The join source is set before entering, so the join is attributed to an
                        // invited room.
                        RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.INVITED_ROOM;
                        RoomNavigator.doEnterRoom(activity, data.roomId, data.roomType, "", "", false, false, null, 1, false, true, new LantaRenManager.RoomEnterCallback() {
                            @Override
                            public void onFailed(int code, Object data) {

                            }

                            @Override
                            public void onSuccess(RoomInfo roomInfo) {
                                if (acceptNow) {
                                    ClientClickTracker.INSTANCE.reportAcceptedNow("0", startTime);
                                } else {
                                    ClientClickTracker.INSTANCE.reportAcceptedListNow("0", startTime);
                                }
                                // A reload after entering brings the rows' connect states up to
                                // date.
                                refresh();
                            }
                        });
                    }
                });
            }
        }, delayTime);
    }

    /**
     * Room info takes priority and gives SORT_VOICE. Otherwise a friend with hidden online status
     * is offline, an online friend is online, and everything else, including a row with no friend,
     * is offline.
     */
    public final void setSortTypeFor(ConnectCpBeanCombination connectCpBeanCombination) {
        if (connectCpBeanCombination.cacheVoiceSimpleInfo != null) {
            connectCpBeanCombination.setSortType(SORT_VOICE);
        } else if (connectCpBeanCombination.getFriendInfoBean() != null) {
            if (connectCpBeanCombination.getFriendInfoBean().getUser().isOnlineHidden()) {
                connectCpBeanCombination.setSortType(SORT_OFFLINE);
            } else if (connectCpBeanCombination.getFriendInfoBean().getUser().getOnline()) {
                connectCpBeanCombination.setSortType(SORT_ONLINE);
            } else {
                connectCpBeanCombination.setSortType(SORT_OFFLINE);
            }
        } else {
            connectCpBeanCombination.setSortType(SORT_OFFLINE);
        }
    }

    /**
     * Removes everything shown for the user of the current room, if there is a room.
     */
    public void removeCurrentUser() {
        if (LantaRenManager.getInstance().getRoomInfo() != null)
            removeUserEverywhere(LantaRenManager.getInstance().getRoomInfo().getUserId());
    }

    /**
     * Replaces the bean on every row and every queued invite whose friend is either side of it.
     * Headers are skipped because they have no friend. No re-sort happens here; callers follow
     * with syncConnectCpBeans.
     */
    public void updateCpBean(ConnectCpBean cpBean) {
        if (cpBean != null) {
            for (ConnectCpBeanCombination combination : combinations) {
                if (combination.getFriendInfoBean() != null && (combination.getFriendInfoBean().getUserId() == cpBean.getUserId() || combination.getFriendInfoBean().getUserId() == cpBean.getToUserId())) {
                    combination.setConnectCpBean(cpBean);
                }
            }

            for (PendingInvite pendingInvite : pendingInvites) {
                if (pendingInvite.combination.getFriendInfoBean() != null && (pendingInvite.combination.getFriendInfoBean().getUserId() == cpBean.getUserId() || pendingInvite.combination.getFriendInfoBean().getUserId() == cpBean.getToUserId())) {
                    pendingInvite.combination.setConnectCpBean(cpBean);
                }
            }
        }
    }

    /**
     * Taking from an empty queue throws IndexOutOfBoundsException, which is caught and ends
     * playback. For example, with queue [a, b], a shows, then b shows 5 s later, and the next
     * timer tick finds the queue empty and stops. A null entry stops playback the same way.
     */
    public final synchronized void playNextHeadPic() {
        try {
            String headPicUrl = pendingHeadPics.remove(0);
            if (headPicUrl == null) {
                //停止
                stopAnimations();
            } else {
                currentHeadPic = headPicUrl;
                startPlayback();
            }
        } catch (Throwable e) {
            stopAnimations();
        }
    }


    public final void startPlayback() {
        animating = true;
        // Clearing earlier messages keeps a single timer running, even when playback restarts
        // while already active.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, 5000);
        startAnimations();
    }

    /**
     * message.userId carries the command code here. Every message with a bean first updates the
     * rows, starts an asynchronous rebuild and dispatches the current list at once, so listeners
     * see the new bean before the rebuild finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CpConnectMessage message) {
        int command = message.userId;
        ConnectCpBean cpConnectInfo = message.cpConnectInfo;

        if (cpConnectInfo == null) return;

        // Setting state 2 makes the rebuild give this row button status 0.
        if (command == 10007) {
            cpConnectInfo.state = 2;
        }

        updateCpBean(cpConnectInfo);
        syncConnectCpBeans(new ArrayList<>(combinations));
        dispatchCombinations();

        switch (command) {
            case 10004:
                onConnectInvite(message);
                break;
            // A reload is scheduled 1000 ms later. If the app is not in a room, or is in a room
            // with a different id or type, the room state is reset where needed and the message's
            // room is entered from the current activity. If it is already in that room, nothing
            // more happens.
            case 10005:
                //这里要延时刷新一次
                ObservableUtils.runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadCpList();
                    }
                }, 1000);
                ToastHelper.showShort("你的CP接受了DD邀请，已经成功进房");
                if (LantaRenManager.getInstance().isInRoom()) {
                    if (LantaRenManager.getInstance().getRoomType() != message.roomType || LantaRenManager.getInstance().getRoomId() != message.roomId) {
                        //但是在一个不同的房间，如果是房间不一样，需要进入房间,重置房间状态
                        LantaRenManager.getInstance().resetRoomState();
                        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                        RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.INVITED_ROOM;
                        RoomNavigator.doEnterRoom(activity, message.roomId, message.roomType, "", "", false, false, null, 1, false, true);
                    }
                } else {
                    Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                    RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.INVITED_ROOM;
                    RoomNavigator.doEnterRoom(activity, message.roomId, message.roomType, "", "", false, false, null, 1, false, true);
                }
                break;
            case 10006:
                onConnectCancelled(message);
                break;
            case 10008:
                updateFloatViews(message);
                break;
            default:
                break;
        }
    }

    /**
     * Any PlaceholderMarker event triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderMarker marker) {
        refresh();
    }

    //有人上线了
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserSimpleInfo event) {
        // The picture is queued. Playback starts here only when idle; otherwise the running timer
        // reaches this picture in turn.
        Logger.debug("OnlineCpManager", "有人上线了");
        pendingHeadPics.add(event.headPic);
        if (!animating) {
            playNextHeadPic();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyMessage applyMessage) {
        // Only friendState 2 or 4 queues the applicant's picture for playback.
        short actionType = applyMessage.friendState;
        if (actionType == 2 || actionType == 4) {
            //放入循环队列当中
            pendingHeadPics.add(applyMessage.userInfo.getHeadPic());
            if (!animating) {
                playNextHeadPic();
            }
        }
    }

    /**
     * On success the returned bean replaces the row's bean, then the list is rebuilt and
     * dispatched. On failure the list is reloaded from the server.
     */
    public void cancelCpInvite(FriendInfoBean friendInfoBean) {
        ActivityApi.cancelCpConnect(friendInfoBean.getUserId(), new ResultObserver<ConnectCpBean>() {
            @Override
            public void onSuccess(ConnectCpBean data) {
                updateCpBean(data);
                syncConnectCpBeans(new ArrayList<>(combinations));
                dispatchCombinations();
            }

            @Override
            public void onApiError(ApiException exception) {
                loadCpList();
            }
        });
    }

    /**
     * nb is told only on success; on failure the list is still reloaded but nb is never called.
     */
    public void cancelCpInvites(ArrayList<Integer> userIds, ResultObserver nb) {
        ActivityApi.cancelCpConnectUsers(userIds, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                nb.onSuccess(null);
                loadCpList();
            }

            @Override
            public void onApiError(ApiException exception) {
                loadCpList();
            }
        });
    }

    /**
     * 取消连麦
     */
    public void cancelCpConnect(FriendInfoBean friendInfoBean) {
        // Calls the same API and takes the same success and failure path as cancelCpInvite.
        ActivityApi.cancelCpConnect(friendInfoBean.getUserId(), new ResultObserver<ConnectCpBean>() {
            @Override
            public void onSuccess(ConnectCpBean data) {
                updateCpBean(data);
                syncConnectCpBeans(new ArrayList<>(combinations));
                dispatchCombinations();
            }

            @Override
            public void onApiError(ApiException exception) {
                loadCpList();
            }
        });
    }

    //发送CP邀请
    public void sendCpInvite(FriendInfoBean friendInfoBean) {
        // On success the invite is reported as online or offline from the friend's current status,
        // and the returned bean is applied before the rebuild and dispatch.
        ActivityApi.inviteCpConnect(friendInfoBean.getUserId(), new ResultObserver<ConnectCpBean>() {
            @Override
            public void onSuccess(ConnectCpBean data) {

                ToastHelper.showWithIcon(" 邀请已发送，对方接受后将自动进入你的房间",
                        BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.ic_invite_mx_6), ScreenUtils.dpToPx(42.0f), 3);
                if (friendInfoBean.getUser().isOnline()) {
                    ClientClickTracker.INSTANCE.reportInviteOnline("0", System.currentTimeMillis());
                } else {
                    ClientClickTracker.INSTANCE.reportInviteOffline("0", System.currentTimeMillis());
                }
                updateCpBean(data);
                syncConnectCpBeans(new ArrayList<>(combinations));
                //更新邀请者的状态
                dispatchCombinations();
            }

            @Override
            public void onApiError(ApiException exception) {
                loadCpList();
                // The list is reloaded before a toast is chosen by error code; codes not matched
                // here use the generic failure toast from AppUtils.
                if (exception.getCode() == 30025) {
                    ToastHelper.showShort("防骚扰错误");
                } else if (exception.getCode() == 30025) {
                    ToastHelper.showShort("防骚扰错误");
                } else if (exception.getCode() == 30003) {
                    ToastHelper.showShort("不是好友");
                } else if (exception.getCode() == 30026) {
                    ToastHelper.showShort("好友不在本房间");
                } else if (exception.getCode() == 30026) {
                    ToastHelper.showShort("连麦重复邀请");
                } else {
                    AppUtils.showRequestFailedToast(exception.getCode());
                }
            }
        });
    }

    /**
     * Destroying one view removes every float view for that friend in all activities, and that
     * friend's queued invites too.
     */
    public void onActivityViewDestroyed(ConnectCpFloatView view) {
        removeUserEverywhere(view.combination.getFriendInfoBean().getUserId());
    }
}
