/*
 * Holds the logged-in user's session in one process-wide instance: the token, the cached self
 * user, the user levels, room info, partner gift state and first-recharge task states. The token
 * is read from shared prefs on construction, and the self user is loaded lazily from prefs under a
 * key built from that token. login saves the user and then starts loads across many managers and
 * APIs, whose observers update these fields and post EventBus events. logout clears the fields and
 * resets managers. A BooleanBox event with value true starts a full fetch of the self user while
 * logged out.
 */
package app.session;

import android.text.TextUtils;

import app.gift.BlacklistManager;
import app.gift.ConversationListManager;
import app.gift.ContractManager;
import app.gift.ContractManager2;
import app.gift.DialogQueue;
import app.gift.FaceResourceManager;
import app.gift.FollowCheckTimer;
import app.gift.FriendListManager;
import app.gift.FriendManager;
import app.gift.FriendManager2;
import app.gift.GiftPackManager;
import app.gift.GoldShopCache;
import app.gift.GoodTimerManager;
import app.gift.InviteCountdownManager;
import app.gift.NewFansNotifier;
import app.gift.OldContactsPresenter;
import app.gift.PackageManager2;
import app.gift.PartnerManager;
import app.gift.RedPacketManager;
import app.gift.RewardLevelManager;
import app.gift.RingWallManager;
import app.gift.RoomDoorManager;
import app.gift.RoomMemberManager;
import app.gift.RoomMusicManager;
import app.gift.ServerIdList;
import app.gift.TimingGiftManager;
import app.gift.LantaRenManager;
import app.gift.VoiceSwitchManager;

import app.room.event.AnimationEvent;
import app.api.ActivityApi;
import app.api.UserApi;
import app.api.UserApi2;
import app.banner.NobleAnimManager;
import observer.ResultObserver;
import app.config.AppConfigHolder;
import app.config2.HttpManager;
import app.core.ActivityLifecycleTracker;
import app.dialog3.BanDialog;
import app.dialog3.TaskRewardDialog;
import app.dialog6.InviteRandomFriendsDialog;
import app.event2.UserRoomEvent;
import app.goods.GoodsNumManager;
import app.model.payload.PartnerGiftStateLoadedEvent;
import app.userevent.RefreshUserInfoEvent;
import app.service.ImClient;
import app.util.AppUtils;
import app.util.EventBusUtils;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.SpUtils;
import weltatra.BooleanBox;
import go.SessionSource;
import app.login.PreloadHelper;
import push.PushChannelManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.branebex.kuoquan.login.activity.AccountSelectActivity;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.login.bean.UserLevelBean;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.main.bean.FirstChargeTask;
import com.branebex.kuoquan.main.bean.FirstRechargeStateBeanRecord;
import com.branebex.kuoquan.push.banner.manager.LowerGlobalNotifyManager;
import com.branebex.kuoquan.push.banner.manager.TopBannerManager;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SessionManager {
    /**
     * Created eagerly; because the constructor registers with the event bus and reads prefs, both
     * must be usable when this class first loads.
     */
    public static final SessionManager instance = new SessionManager();

    public String tag;
    /**
     * Null or empty means no session. It is also part of the prefs key of the saved self user, so
     * once the in-memory user is cleared, a different token reads a different saved user.
     */
    public String token;
    public String channelId;
    public int vipLevel;

    public RoomInfo roomInfo;
    public PartnerNewGiftStateBean partnerGiftState;

    public User selfUser;
    public List<UserLevelBean> userLevels;

    /**
     * Set true by login and false by logout; onEvent checks it so a repeated BooleanBox does not
     * run a second full login.
     */
    public boolean loggedIn;

    /** Set by screens that changed the self user's data and want it reloaded on next show. */
    public boolean needRefresh;

    /**
     * Null until loadFirstChargeTasks succeeds; findFirstRechargeRecord treats null as having no
     * records.
     */
    public List<FirstRechargeStateBeanRecord> firstChargeTasks;

    public SessionManager() {
        // Registering here lets onEvent receive BooleanBox posts from the moment the instance
        // exists.
        EventBusUtils.register(this);
        loadTokenFromPrefs();
    }

    public static SessionManager getInstance() {
        return instance;
    }

    public String getToken() {
        // Turns null into an empty string so callers can concatenate or send the value without a
        // null check.
        return TextUtils.isEmpty(token) ? "" : token;
    }

    /**
     * Memory only; unlike saveToken, nothing is written to prefs, so the value is lost on restart.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public PartnerNewGiftStateBean getPartnerGiftState() {
        return partnerGiftState;
    }

    public void setPartnerGiftState(PartnerNewGiftStateBean partnerGiftState) {
        this.partnerGiftState = partnerGiftState;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public int getUserId() {
        // Any exception while reading the id, including one thrown during JSON parsing in
        // getSelfUser, gives 0 instead of propagating.
        try {
            return getSelfUser().userId;
        } catch (Throwable e) {
            return 0;
        }
    }

    public User getSelfUser() {
        // Without a token, a fresh User is returned on each call and the cache is left alone, so
        // callers never get null.
        if (!hasToken()) {
            return new User();
        }
        if (selfUser == null) {
            // Prefs are read only on a cache miss. The key is SELF_USER_INFO plus the current
            // token, which is the same key saveSelfUser writes.
            String selfUserInfo = SpUtils.getInstance().getString("SELF_USER_INFO" + this.token);
            this.selfUser = JsonUtil.fromJson(selfUserInfo, User.class);
        }
        // If parsing produced null, a blank User is returned without being cached, so the next
        // call reads prefs again.
        if (selfUser == null) {
            return new User();
        }
        return selfUser;
    }

    /** Replaces the cached self user in memory only; saveSelfUser also writes it to prefs. */
    public void setSelfUser(User user) {
        this.selfUser = user;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public List<UserLevelBean> getUserLevels() {
        // Creates and keeps an empty list on first read so callers can iterate without null
        // checks; after setUserLevels(null), the next read creates a new one.
        if (userLevels == null)
            userLevels = new ArrayList<>();
        return userLevels;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setUserLevels(List<UserLevelBean> beans) {
        userLevels = beans;
    }

    public void setVipLevel(int level) {
        this.vipLevel = level;
    }

    public UserLevelBean getSvipLevelBean() {
        List<UserLevelBean> beans = getUserLevels();
        // Returns the first bean in list order whose levelType is 6, or null when the list is
        // empty or nothing matches.
        for (UserLevelBean bean : beans) {
            if (bean.levelType == 6) {
                return bean;
            }
        }

        return null;
    }

    /**
     * When the store channel does not force the ID card check, the user counts as verified. Otherwise this needs
     * the cached selfUser field with idCardCheckStatus 1. The field is read directly, so a user
     * not yet loaded from prefs counts as unverified.
     */
    public boolean isIdCardVerified() {
        AppUtils.getChannelName();
        boolean checkIdCard = PushChannelManager.getInstance().getChannel().isForced();
        // && binds tighter than ||, so this reads as !checkIdCard || (selfUser != null &&
        // idCardCheckStatus == 1).
        return !checkIdCard || selfUser != null && selfUser.idCardCheckStatus == 1;
    }

    public boolean hasToken() {
        // Null and empty both count as no token.
        return !TextUtils.isEmpty(token);
    }

    public String getUserIdString() {
        // Goes through getSelfUser, so it may trigger the prefs load and never dereferences null.
        return String.valueOf(getSelfUser().userId);
    }

    public boolean isSelf(int userId) {
        return getSelfUser().userId == userId;
    }

    public void saveToken(String token) {
        this.token = token;
        // Persisted under user_token, the key that loadTokenFromPrefs reads back when the object
        // is constructed.
        SpUtils.getInstance().putString("user_token", token);
    }

    public void saveSelfUser(User user) {
        this.selfUser = user;
        // The key uses the token current at call time, so a new session's token must be set before
        // this runs, or the user is filed under the old token.
        SpUtils.getInstance().putString("SELF_USER_INFO" + this.token, JsonUtil.toJson(user));
        // surfing is turned into a string by concatenating it with an empty string; because user
        // is dereferenced, a null argument throws NullPointerException.
        SpUtils.getInstance().putString("COMMONTIPDIALOG_ID", user.surfing + "");
    }

    /**
     * Any error from modifyUserPicLocation is dropped. On success the self user is only re-saved,
     * not logged in again.
     */
    public void refreshSelfInfo() {
        // Chains two requests: the self-user fetch starts only after this call succeeds.
        UserApi2.modifyUserPicLocation(new ResultObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
            }

            @Override
            public void onSuccess(Object object) {
                fetchSelfUserInfo(false);
            }
        });
    }

    public void loadUserLevels(final AnimationEvent event) {
        // Reads the field, not getSelfUser, so nothing is loaded from prefs; with no cached user,
        // the request is skipped and no event is posted.
        User user = selfUser;
        if (user == null) {
            return;
        }
        UserApi.getLevelList(String.valueOf(user.userId), new ResultObserver<List<UserLevelBean>>() {
            @Override
            public void onApiError(ApiException e) {

                // Success and error post the same event, so listeners are notified either way; on
                // error the previous levels stay in place.
                if (event != null) {
                    EventBus.getDefault().post(event);
                } else {
                    EventBus.getDefault().post(new RefreshUserInfoEvent());
                }

            }

            @Override
            public void onSuccess(List<UserLevelBean> userLevelBeen) {
                setUserLevels(userLevelBeen);

                if (event != null) {
                    EventBus.getDefault().post(event);
                } else {
                    EventBus.getDefault().post(new RefreshUserInfoEvent());
                }

            }
        });

    }

    /**
     * On error the previous gift state is kept and no PartnerGiftStateLoadedEvent is posted.
     */
    public void loadPartnerGiftState() {
        UserApi2.getRelationRewardData(new ResultObserver<PartnerNewGiftStateBean>() {
            @Override
            public void onSuccess(PartnerNewGiftStateBean partnerNewGiftStateBean) {
                // Stored through getInstance rather than this, which is the same object when
                // called on the shared instance.
                SessionManager.getInstance().setPartnerGiftState(partnerNewGiftStateBean);

                // Posted after the setter, so subscribers that read getPartnerGiftState see the
                // new value.
                EventBus.getDefault().post(new PartnerGiftStateLoadedEvent());
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanBox event) {
        // Runs on the main thread. Only a true value starts a full fetch, and only while logged
        // out; the fetch then calls login, which sets loggedIn and stops repeats.
        if (event.value && !loggedIn) {
            fetchSelfUserInfo(true);
        }
    }

    public void loadVipSwitch() {
        UserApi.checkWhiteUser("vip_switch", new ResultObserver<Boolean>() {
            @Override
            public void onApiError(ApiException e) {
            }

            @Override
            public void onSuccess(Boolean isSuccess) {
                // On error the switch keeps its previous state.
                VoiceSwitchManager.INSTANCE.setEnabled(isSuccess);
            }
        });
    }

    public boolean isRecharge600Available() {
        // Defaults to true when the tasks have not loaded or hold no recharge_600 record;
        // otherwise this returns that record's state.
        boolean available = true;
        FirstRechargeStateBeanRecord rechargeStateBean = findFirstRechargeRecord("recharge_600");
        if (rechargeStateBean != null) {
            available = rechargeStateBean.state;
        }
        return available;
    }

    public void login(User user) {
        // Set before any load starts, so a BooleanBox arriving in the meantime does not start a
        // second login.
        this.loggedIn = true;
        // Saved first because loads below, such as loadUserLevels and updateRoomInfo, read
        // selfUser directly and would skip work or lose data without it.
        saveSelfUser(user);
        refreshSelfInfo();
        // Passing null makes it post RefreshUserInfoEvent when it finishes.
        loadUserLevels(null);
        loadRoomInfo();
        loadPartnerGiftState();
        ActivityApi.initUserTask();
        ConversationListManager.getInstance().syncIfNeeded();
        ContractManager.getInstance().refresh();
        BlacklistManager.getInstance().loadBlacklist();
        FriendManager2.getInstance().loadFriendList();
        FriendManager.getInstance().loadFriendData();
        ContractManager2.getInstance().init();
        FaceResourceManager.getInstance().preload();
        FollowCheckTimer.getInstance().registerBus();
        FriendListManager.getInstance().loadFriendData();
        GiftPackManager.getInstance().refresh();
        // The push channel follows the user's type, and isIdCardVerified reads this channel's
        // forced flag.
        PushChannelManager.getInstance().switchChannel(user.userType);
        GoldShopCache.getInstance().reload();
        NobleAnimManager.getInstance().register();
        GoodTimerManager.getInstance().fetchExpiryPackages();
        LowerGlobalNotifyManager.getInstance().register();
        TopBannerManager.getInstance().register();
        GoodsNumManager.getInstance().init();
        InviteCountdownManager.getInstance().register();
        NewFansNotifier.getInstance().countNewFans();
        OldContactsPresenter.getInstance().checkContactsVersion();
        ImClient.INSTANCE.sendText("", null);
        LantaRenManager.getInstance().initRoomClient();
        // Does nothing unless the UI config enables first charge.
        loadFirstChargeTasks();
        PackageManager2.getInstance().reloadAll();
        RoomDoorManager.getInstance().init();
        UserApi.updateLoginTime();
        InviteRandomFriendsDialog.resetNotifyCheck();
        MobclickAgent.onProfileSignIn(String.valueOf(user.userId));
        ActivityApi.checkTaskRedDot();
        HomeActivity.onUserLogin();
        PartnerManager.bindTraceToUser();
        RedPacketManager.getInstance().registerEvents();
        RewardLevelManager.getInstance().reload();
        RingWallManager.getInstance().init();
        RoomMemberManager.getInstance().register();
        RoomMusicManager.getInstance();
        ServerIdList.getInstance().loadIds();
        TimingGiftManager.getInstance().loadInitialData();
        loadVipSwitch();
        PreloadHelper.INSTANCE.preload();
    }

    public void logout(boolean killApp, boolean back2PhoneLogin) {
        BanDialog.showing=false;
        AccountSelectActivity.surfingMode = 0;
        this.loggedIn = false;
        // Room state is reset only while the room client reports being in a room.
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().resetRoomState();
        }

        ImClient.INSTANCE.reset();

        // Clears both the in-memory and the saved token, so hasToken is false from here on and a
        // restart does not restore the session.
        saveToken("");
        DialogQueue.getInstance().reset();
        // With the cache dropped and no token, getSelfUser returns a blank User.
        selfUser = null;
        userLevels = null;
        tag = "";
        SpUtils.getInstance().putString("SELF_USER_INFO" + token, "");
        roomInfo = null;


        // The phone login screen is started before the other screens are finished.
        if (back2PhoneLogin) {
            AppUtils.startPhoneLogin();
            ActivityLifecycleTracker.getInstance().finishAllExceptLogin();
        }
        MobclickAgent.onProfileSignOff();

        BlacklistManager.getInstance().clearBlockedUsers();
        FriendManager.getInstance().resetAll();
        FriendManager2.getInstance().clearAll();
        HttpManager.getInstance().cancelHeartbeat();

        TopBannerManager.getInstance().clear();


        TaskRewardDialog.resetShownCount();
    }

    public FirstRechargeStateBeanRecord findFirstRechargeRecord(String taskId) {

        if (firstChargeTasks == null) {
            return null;
        }
        // Returns the first record whose taskId equals the argument; a null list or no match gives
        // null.
        for (FirstRechargeStateBeanRecord bean : firstChargeTasks) {
            if (bean.taskId.equals(taskId)) {
                return bean;
            }
        }
        return null;
    }

    public void loadFirstChargeTasks() {
        // When disabled, firstChargeTasks keeps its previous value, so isRecharge600Available
        // stays true if nothing was ever loaded.
        if (!AppConfigHolder.getInstance().getUiConfig().isFirstChargeEnabled()) {
            return;
        }
        // The three task ids are sent in one comma-separated string, and the reply is copied into
        // FirstRechargeStateBeanRecord objects.
        ActivityApi.getUserTaskInfo("recharge_600,recharge_100,recharge_3000", new ResultObserver<List<FirstChargeTask>>() {
            @Override
            public void onSuccess(List<FirstChargeTask> firstChargeTasks) {
                try {
                    // The list is built in full before it is assigned, so readers never see a
                    // half-filled list; if copying throws, the old list is kept and the error is
                    // only logged.
                    List<FirstRechargeStateBeanRecord> list = new ArrayList<>();
                    for (FirstChargeTask task : firstChargeTasks) {
                        FirstRechargeStateBeanRecord item = new FirstRechargeStateBeanRecord();
                        item.taskId = task.taskId;
                        item.money = task.money;
                        item.state = task.state;
                        list.add(item);
                    }
                    SessionManager.getInstance().firstChargeTasks = list;
                    // The wallet's tiers carry first-recharge tags drawn from this list.
                    EventBus.getDefault().post(new event.RechargeRefreshEvent());
                } catch (Throwable e) {
                    Logger.logError(e.toString());
                }
            }

            @Override
            public void onApiError(ApiException e) {
                Logger.logError(e.toString());
            }
        });
    }

    /**
     * The timing-gift user data is fetched again only after login has saved the user.
     */
    public void loginAndSync(User selfInfo, boolean fetchNewInfo) {
        // With fetchNewInfo false, this does exactly what login alone does.
        login(selfInfo);
        if (fetchNewInfo) {
            TimingGiftManager.getInstance().loadUserData();
        }
    }

    public void forceLogout(boolean killApp) {
        // Always sends the user to phone login, since back2PhoneLogin is passed as true.
        logout(killApp, true);
    }

    public void loadTokenFromPrefs() {
        // Called from the constructor; a missing entry leaves the token null or empty, which
        // hasToken treats as logged out.
        token = SpUtils.getInstance().getString("user_token");
    }

    public void loadRoomInfo() {
        UserApi.getSelfRoom(new ResultObserver<RoomInfo>() {
            @Override
            public void onSuccess(RoomInfo roomInfo) {
                // Goes through updateRoomInfo so the sex and door adjustments are applied before
                // the room client's copy is compared.
                SessionManager.getInstance().updateRoomInfo(roomInfo);
                RoomInfo oldInfo = LantaRenManager.getInstance().getRoomInfo();
                if (oldInfo != null) {
                    // The room client's copy is replaced with the fresh one only when both have
                    // the same room id; a different room is left as it is.
                    if (SessionManager.getInstance().getRoomInfo().getRoomId() == oldInfo.getRoomId()) {
                        LantaRenManager.getInstance().setRoomInfo(SessionManager.getInstance().getRoomInfo());
                    }
                }
                // The event carries the room client's room info rather than the one just fetched,
                // so the two can differ when the ids did not match.
                EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    public void updateRoomInfo(RoomInfo roomInfo) {
        // A null reply leaves the previous room info in place.
        if (roomInfo == null) {
            return;
        }
        User user = selfUser;
        if (user != null) {
            // The sex comes from the cached user; if no user is cached, the server's value is
            // kept.
            roomInfo.setSex(user.getSex());
        }
        this.roomInfo = roomInfo;
        // Example: with RoomDoorManager.doorId set to 5 and a room reporting door 0, the room gets
        // door 5; a room already reporting a door keeps its own, and a doorId of 0 changes
        // nothing.
        if (RoomDoorManager.doorId > 0 && roomInfo.getDoorId() == 0) {
            roomInfo.setDoorId(RoomDoorManager.doorId);
        }
    }

    public void fetchSelfUserInfo(final boolean isFullLogin) {
        // The observer chooses between a full login and a save-only refresh through isFullLogin.
        new SessionSource().logout(new ResultObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                if (isFullLogin)
                    Logger.logInfo("SplashActivity__", "异步请求自己的用户信息失败::code:" + e.getCode());
                Logger.logDebug("SplashActivity__", "刷新自己的用户信息失败::code:" + e.getCode());
                // Only two codes are handled; any other error is just logged and the session stays
                // as it is.
                switch (e.getCode()) {
                    case 20002:
                        // forceLogout still sends the user to phone login.
                        SessionManager.getInstance().forceLogout(false);
                        break;
                    case 20021: {
                        // the error still carries the user data
                        onSuccess(e.getDataInfo());
                        break;
                    }
                }
            }


            @Override
            public void onSuccess(Object object) {
                if (isFullLogin)
                    Logger.logInfo("SplashActivity__", "异步请求自己用户信息成功，发送《RefreshSelfUserInfoEvent》");

                Logger.logDebug("SplashActivity__", "更新用户信息成功，发送《RefreshSelfUserInfoEvent》");
                // Round-trips through JSON to turn the untyped reply into a User.
                User selfUser = JsonUtil.fromJson(JsonUtil.toJson(object), User.class);
                if (isFullLogin) {
                    // A full fetch runs the whole login sequence, while a refresh only updates the
                    // cache and prefs.
                    SessionManager.getInstance().login(selfUser);
                } else {
                    SessionManager.getInstance().saveSelfUser(selfUser);
                }
                // Posted after storing, so subscribers read the new user.
                EventBus.getDefault().post(new RefreshUserInfoEvent());
            }
        });

    }
}
