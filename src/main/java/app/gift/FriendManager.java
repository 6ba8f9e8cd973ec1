/*
 * Keeps an in-memory record of the current user's friends, the friend requests they have sent, and
 * a stored list of user ids they applied to, and keeps these in step with the server and with IM
 * events. loadFriendData is the entry point: it registers this object on the EventBus, seeds
 * applyBeans from the server, restores appliedUserIds from SpUtils and replaces friends through
 * fetchApplyList. submitFriendApply records each sent request, so repeat calls within seven days
 * return at once. clearFriends, removeFriend and fetchAndAddFriend post both
 * FriendListChangedEvent and PredecessorsChangedEvent, updateFriendList posts only the latter, and
 * resetAll posts nothing.
 */
package app.gift;

import android.app.Activity;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.UserFriendApplyInfoBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserFriendListInfoBean;
import com.branebex.kuoquan.bussinessModel.bean.ApplyBean;
import com.branebex.kuoquan.friend.bean.ApplyListBean;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;

import app.api.FriendApi;
import app.api.UserApi2;
import app.dialog2.LoadingDialog;
import app.event.FriendListChangedEvent;
import app.im.FriendApplyMessage;
import app.model.PlaceholderMarker;
import app.model.PredecessorsChangedEvent;
import app.model.IntValueE;
import app.model.FriendAddedEvent;
import app.model.payload.FriendApplySentEvent;
import app.session.SessionManager;
import app.stats.FriendEvents;
import app.util.AppUtils;
import app.util.EventBusUtils;
import app.util.SpUtils;
import app.util.ToastHelper;
import observer.ResultObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendManager {

    public static FriendManager instance;

    public static FriendManager getInstance() {
        if (instance == null) {
            instance = new FriendManager();
        }
        return instance;
    }

    public static final byte CODE_0 = (byte) 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final byte CODE_10 = (byte) 10;
    public static final byte CODE_11 = (byte) 11;
    public static final byte CODE_12 = (byte) 12;
    public static final byte CODE_13 = (byte) 13;
    public static final byte CODE_14 = (byte) 14;
    public static final byte CODE_15 = (byte) 15;
    public static final byte CODE_16 = (byte) 16;
    public static final byte CODE_17 = (byte) 17;
    public static final int CODE_18 = 18;

    /**
     * Seven days is 1000*60*60*24*7 = 604,800,000 ms. That still fits in an int, so the int
     * multiplication does not overflow before the result widens to long.
     */
    public static final long APPLY_EXPIRE_MILLIS = 1000 * 60 * 60 * 24 * 7;// 7天

    /**
     * Holds the sent requests that recordApply appends, one entry per call with no duplicate
     * check, so the same target can appear more than once.
     */
    public List<ApplyBean> applyBeans = new ArrayList<>();
    /**
     * fetchAndAddFriend inserts new friends at index 0, and updateFriendList replaces the whole
     * list.
     */
    public List<FriendInfoBean> friends = new ArrayList<>();
    /**
     * loadFriendData restores these ids from SpUtils and removeAppliedUserId writes them back.
     * getFriendCount leaves out any friend whose id is here.
     */
    public List<Integer> appliedUserIds = new ArrayList<>();

    /**
     * Returns early for users already in this list or in FriendManager2, then fetches the cached
     * user detail. The callback checks isFriend again because the list can change while the
     * request is pending. API errors are ignored.
     */
    public void fetchAndAddFriend(final int userId, final String applyMessage) {
        if (isFriend(userId)) {
            return;
        }
        if (FriendManager2.getInstance().hasFriend(userId)) {
            return;
        }
        UserApi2.getCacheUserDetail(String.valueOf(userId), new ResultObserver<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean result) {
                // 当获取账户信息的接口中本人已是好友,则不处理
                if (isFriend(userId)) {
                    return;
                }
                FriendInfoBean friendInfoBean = FriendInfoBean.conversionBean(result);
                friendInfoBean.setApplyMessage(applyMessage);
                friends.add(0, friendInfoBean);
                // 发布广播
                EventBus.getDefault().post(new PredecessorsChangedEvent());
                EventBus.getDefault().post(new FriendListChangedEvent());
            }

            @Override
            public void onApiError(ApiException exception) {
            }
        });
    }


    /**
     * The applicant id stays unset when no user is logged in. Records live only in applyBeans, so
     * resetAll drops them.
     */
    public final void recordApply(int userId, long time) {
        ApplyBean applyBean = new ApplyBean();
        User selfUser = SessionManager.getInstance().getSelfUser();
        if (selfUser != null) {
            applyBean.setApplyUserId(selfUser.userId);
        }
        applyBean.setAppliedUserId(userId);
        applyBean.setApplyTime(time);

        // 缓存
        applyBeans.add(applyBean);
    }


    /**
     * If an unexpired request to toUserId is already recorded, the observer gets success at once
     * and nothing is sent. Otherwise the request is reported to FriendEvents and sent. On success
     * it is recorded, broadcast as FriendApplySentEvent, passed to the observer and then handed to
     * RingWallManager.
     */
    public void submitFriendApply(final int toUserId, final int sceneState, final String applyContent, final List<ComplexSubmitBean> request, final int chatType, final ResultObserver observer) {
        if (isApplyPending(toUserId)) {
            observer.onSuccess(new Object());
            return;
        }
        final String toUserIdStr = String.valueOf(toUserId);
        FriendEvents.INSTANCE.reportFriendRequest(toUserIdStr, String.valueOf(sceneState));
        FriendApi.applyFriend("0", "" + toUserId, sceneState, applyContent, request, chatType, new ResultObserver() {
            @Override
            public void onSuccess(Object result) {
                // Success is reported with result code "0". Failures report the API error code
                // instead.
                FriendEvents.INSTANCE.reportFriendRequestResult(toUserIdStr, "0");

                // 记录
                recordApply(toUserId, System.currentTimeMillis());
                // 发布广播
                EventBus.getDefault().post(new FriendApplySentEvent(toUserId));

                observer.onSuccess(result);

                RingWallManager.getInstance().submitWallCheck(toUserId, applyContent);
            }


            @Override
            public void onApiError(ApiException throwable) {
                FriendEvents.INSTANCE.reportFriendRequestResult(toUserIdStr, String.valueOf(throwable.getCode()));
                // Each handled case returns. Only unmatched codes reach default and forward the
                // error.
                switch (throwable.getCode()) {
                    // 已申请成为好友
                    case 30005: {
                        // This code is handled like success: recording the request makes later
                        // calls return early through isApplyPending.
                        recordApply(toUserId, System.currentTimeMillis());
                        EventBus.getDefault().post(new FriendApplySentEvent(toUserId));
                        observer.onSuccess(new Object());
                        return;
                    }
                    // 好友关系申请已超过次数
                    case 30012: {
                        LoadingDialog.getInstance(App.appContext).dismiss();
                        ToastHelper.showShortResource(R.string.text_apply_reach_limit);
                        observer.onApiError(throwable);
                        return;
                    }
                    // For this code the shared loading dialog is dismissed and a toast is shown,
                    // and the observer receives no callback at all.
                    case 30015: {
                        LoadingDialog.getInstance(App.appContext).dismiss();
                        ToastHelper.showShortResource(R.string.open_disturb_tip);
                        return;
                    }
                    // The balance dialog is shown only when a top activity exists. As with 30015,
                    // the observer receives no callback.
                    case 60003: {
                        LoadingDialog.getInstance(App.appContext).dismiss();
                        Activity activity = AppUtils.getTopActivity();
                        if (activity != null) {
                            AppUtils.showBalanceInsufficientDialog(activity);
                        }
                        return;
                    }
                    default:
                        observer.onApiError(throwable);
                }
            }
        });
    }

    /**
     * Sends with empty content, an empty ComplexSubmitBean list and chat type 0.
     */
    public void applyFriend(final int toUserId, final int sceneState, final ResultObserver observer) {
        submitFriendApply(toUserId, sceneState, "", new ArrayList<>(), 0, observer);
    }

    public void clearFriends() {
        friends.clear();
        EventBus.getDefault().post(new FriendListChangedEvent());
        EventBus.getDefault().post(new PredecessorsChangedEvent());
    }

    /**
     * Only the first matching entry is removed. The loop breaks right after remove, so the
     * for-each iterator never advances over the changed list. Events are posted only when an entry
     * was removed.
     */
    public void removeFriend(int userId) {
        for (FriendInfoBean friend : friends) {
            if (friend.getUserId() == userId) {
                friends.remove(friend);
                EventBus.getDefault().post(new FriendListChangedEvent());
                EventBus.getDefault().post(new PredecessorsChangedEvent());
                break;
            }
        }
    }

    /**
     * Removes only the first record for userId and breaks at once, for the same iterator reason as
     * removeFriend. No event is posted.
     */
    public void removeApply(int userId) {
        for (ApplyBean applyBean : applyBeans) {
            if (applyBean.getAppliedUserId() == userId) {
                applyBeans.remove(applyBean);
                break;
            }
        }
    }


    /**
     * Counts friends minus those whose id is also in appliedUserIds. Example: friends 1, 2, 3 and
     * applied ids 2, 4 give 3 - 1 = 2. Each applied id subtracts at most once per pass, so an id
     * listed twice in appliedUserIds subtracts twice.
     */
    public int getFriendCount() {
        if (friends == null) {
            return 0;
        }
        int count = friends.size();
        // When either list is empty, nothing can be subtracted, so the nested scan is skipped.
        if (friends.size() == 0 || appliedUserIds.size() == 0) {
            return count;
        }

        // 不计入已申请用户中的好友
        for (Integer id : appliedUserIds) {
            for (FriendInfoBean friendInfoBean : friends) {
                if (id == friendInfoBean.getUserId()) {
                    count--;
                    break;
                }
            }
        }
        return count;
    }


    public boolean isFriend(int userId) {
        for (FriendInfoBean friend : friends) {
            if (friend.getUserId() == userId) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks only the first record for userId. If that record is older than APPLY_EXPIRE_MILLIS
     * (for example, sent eight days ago), it is removed and false is returned without looking at
     * later records. A query can therefore shrink applyBeans.
     */
    public boolean isApplyPending(int userId) {
        for (ApplyBean applyBean : applyBeans) {
            if (applyBean.getAppliedUserId() == userId) {
                // 申请过7天后失效
                if (System.currentTimeMillis() - applyBean.getApplyTime() > APPLY_EXPIRE_MILLIS) {
                    applyBeans.remove(applyBean);
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyMessage friendApplyMessage) {
        // State 1 adds the sender as a friend. States 2, 4 and 5 drop the user from requests,
        // friends and applied ids. Any other state is ignored.
        switch (friendApplyMessage.friendState) {
            case 1: {
                fetchAndAddFriend(friendApplyMessage.userInfo.getUserId(), friendApplyMessage.applyMessage);
                break;
            }
            case 2:
            case 4:
            case 5: {
                int userId = friendApplyMessage.userInfo.getUserId();
                // When userInfo is the current user, the other party is toUserId, so that id is
                // cleaned up instead. getSelfUser is dereferenced here, so a user must be logged
                // in.
                if (userId == SessionManager.getInstance().getSelfUser().userId) {
                    userId = friendApplyMessage.toUserId;
                }
                removeApply(userId);
                removeFriend(userId);
                removeAppliedUserId(userId);
                break;
            }
        }
    }

    /**
     * Registers for events first, then runs three independent loads: sent requests from the
     * server, applied ids from SpUtils and the friend list. Nothing here clears the lists first,
     * so a repeated call appends the server records and stored ids again.
     */
    public void loadFriendData() {
        EventBusUtils.register(this);
        FriendApi.getFriendApplyToList(0L, new ResultObserver<UserFriendListInfoBean<UserFriendApplyInfoBean>>() {
            @Override
            public void onSuccess(UserFriendListInfoBean<UserFriendApplyInfoBean> result) {
                if (result.getFriendList() != null) {
                    for (UserFriendApplyInfoBean bean : result.getFriendList()) {
                        // Each record keeps the server's create time, so the seven-day expiry in
                        // isApplyPending counts from when the request was made.
                        recordApply(bean.getUserId(), bean.getCreateTime());
                    }
                }
            }

            @Override
            public void onApiError(ApiException throwable) {

            }
        });

        // 获取本地缓存的已申请好友id
        List<Double> applyUserIds = SpUtils.getInstance().getObject("ALREADY_APPLY_USER_ID_LIST" +
                SessionManager.getInstance().getSelfUser().userId, List.class);
        // The stored ids are keyed per logged-in user and read as Double values, and intValue
        // narrows each one back to an id.
        if (applyUserIds != null && applyUserIds.size() > 0) {
            for (Double id : applyUserIds) {
                appliedUserIds.add(id.intValue());
            }
        }

        fetchApplyList();
    }

    /**
     * Sorts a copy, so the order of the shared friends list is untouched.
     */
    public long getLatestFriendTime() {
        List<FriendInfoBean> persons = new ArrayList<>(friends);
        Collections.sort(persons, new Comparator<FriendInfoBean>() {
            @Override
            public int compare(FriendInfoBean o1, FriendInfoBean o2) {
                // Sorts descending by createTime, so persons.get(0) is the largest createTime.
                // With times 300, 100 and 200 this returns 300. An empty list returns
                // 0.
                return Long.compare(o2.getCreateTime(), o1.getCreateTime());
            }
        });
        if (persons.size() > 0)
            return persons.get(0).getCreateTime();
        return 0L;
    }


    /**
     * Clears all three collections without posting any event, unlike clearFriends. The stored
     * applied-id list is not touched.
     */
    public void resetAll() {
        friends.clear();
        appliedUserIds.clear();
        applyBeans.clear();
    }

    /**
     * Returns the live list, not a copy, so caller changes affect this manager.
     */
    public List<Integer> getAppliedUserIds() {
        return appliedUserIds;
    }

    public List<FriendInfoBean> getFriends() {
        return friends;
    }

    /**
     * Casting to Integer makes List.remove(Object) run instead of remove(int index). The stored
     * copy is rewritten only when the id was present.
     */
    public void removeAppliedUserId(int appliedUserId) {
        if (appliedUserIds.remove((Integer) appliedUserId)) {
            // 需要更新本地缓存
            SpUtils.getInstance().putObject("ALREADY_APPLY_USER_ID_LIST" +
                    SessionManager.getInstance().getSelfUser().userId, appliedUserIds);
        }
    }

    /**
     * Only swaps the reference. The list is stored only on the next successful
     * removeAppliedUserId.
     */
    public void setAppliedUserIds(List<Integer> users) {
        appliedUserIds = users;
    }

    /**
     * A failed request or a null result leaves the current friends list unchanged.
     */
    public void fetchApplyList() {
        FriendApi.getFriendApplyGoodsList(new ResultObserver<ApplyListBean>() {
            @Override
            public void onApiError(ApiException throwable) {
            }

            @Override
            public void onSuccess(ApplyListBean result) {
                if (result == null) {
                    return;
                }

                updateFriendList(result.getFriendList());
            }
        });
    }

    /**
     * Clears friends first, so a null or empty fetch leaves no friends and, through the early
     * return, posts no event. Entries with a null user or with user state 2 or 3 are dropped.
     */
    public void updateFriendList(List<FriendInfoBean> fetchedFriendList) {
        friends.clear();
        if (fetchedFriendList == null || fetchedFriendList.size() == 0) {
            return;
        }
        for (FriendInfoBean friendInfoBean : fetchedFriendList) {
            if (friendInfoBean.getUser() != null &&
                    friendInfoBean.getUser().getUserState() != 2 &&
                    friendInfoBean.getUser().getUserState() != 3) {
                friends.add(friendInfoBean);
            }
        }
        EventBus.getDefault().post(new PredecessorsChangedEvent());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendAddedEvent event) {
        // Removes the user from both friends and appliedUserIds, which also rewrites the stored id
        // list when the id was present.
        removeFriend(event.userId);
        removeAppliedUserId(event.userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderMarker marker) {
        // Drops the first apply record for each user in FriendManager2's friend list.
        for (FriendInfoBean bean : FriendManager2.getInstance().getFriendList()) {
            removeApply(bean.getUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntValueE userE) {
        // The event's value is used as a user id and removed from appliedUserIds along with its
        // stored copy.
        removeAppliedUserId(userE.value);
    }
}
