/*
 * Keeps the signed-in user's friend list in memory, together with a list of user ids marked as
 * predecessors that is saved through SpUtils under a key ending with the current user's id.
 * loadFriendData and loadFriends fill the friend list from FriendApi asynchronously, while
 * loadFriendData reads the predecessor ids back from storage at once. After loadFriendData
 * registers the manager on the event bus, the onEvent handlers add or remove friends and
 * predecessor ids, and several of these changes end with postUpdateEvents so listeners learn of
 * them. Every read or save of the predecessor list dereferences the session's self user directly.
 */
package app.gift;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.UserFriendInfoBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserFriendListInfoBean;
import com.branebex.kuoquan.bussinessModel.bean.ExBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import app.api.FriendApi;
import app.event.FriendListChangedEvent;
import app.im.FriendApplyMessage;
import app.model.PredecessorsChangedEvent;
import app.model.IntValueE;
import app.model.FriendAddedEvent;
import app.model.payload.FriendApplySentEvent;
import app.session.SessionManager;
import app.util.EventBusUtils;
import app.util.SpUtils;
import observer.ResultObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendListManager {
    /**
     * Friend entries; nothing here stops two entries from sharing a user id.
     */
    public List<ExBean> friends = new ArrayList<>();
    /**
     * Order is kept by addPredecessor, which moves a re-added id to the end.
     */
    public List<Integer> predecessorIds = new ArrayList<>();
    public static FriendListManager instance;

    /**
     * Created on the first call and shared afterwards.
     */
    public static FriendListManager getInstance() {
        if (instance == null) {
            instance = new FriendListManager();
        }
        return instance;

    }

    /**
     * 记录用户id（先去掉已有的同一id）并保存
     */
    public void addPredecessor(int userId) {
        // Removes every existing copy of the id, so after the add below it appears once, at the
        // end; for example [3, 7, 3] with userId 3 becomes [7, 3].
        Iterator<Integer> it = predecessorIds.iterator();
        while (it.hasNext()) {
            int item = it.next();
            if (item == userId) {
                it.remove();
            }
        }
        predecessorIds.add(userId);
        // The key includes the self user id so each account keeps its own list; this needs a
        // signed-in user.
        SpUtils.getInstance().putObject("ALREADY_PREDECESSOR_USER_ID_LIST" + SessionManager.getInstance().getSelfUser().userId, predecessorIds);
        postUpdateEvents();
    }

    /**
     * Posts no update events; the IntValueE and FriendApplyMessage handlers notify listeners
     * through the predecessor call that follows.
     */
    public final void addFriend(UserInfo user) {
        ExBean eu = new ExBean();
        eu.setUserInfo(user);
        friends.add(eu);
    }

    /**
     * 用当前好友列表中的用户id重建列表并保存
     */
    public void syncPredecessorIds() {
        // Entries without user info are skipped, so the rebuilt list can be shorter than friends.
        predecessorIds.clear();
        for (ExBean f : friends) {
            UserInfo userInfo = f.getUserInfo();
            if (userInfo == null) {
                continue;
            }
            int userId = userInfo.getUserId();
            predecessorIds.add(userId);
        }
        // 持久化
        SpUtils.getInstance().putObject("ALREADY_PREDECESSOR_USER_ID_LIST" + SessionManager.getInstance().getSelfUser().userId, predecessorIds);
        postUpdateEvents();
    }

    public void removePredecessor(int userId) {
        if (predecessorIds.contains(userId)) {
            // The cast selects remove(Object), removing the value userId rather than the element
            // at index userId.
            predecessorIds.remove((Integer) userId);
            SpUtils.getInstance().putObject("ALREADY_PREDECESSOR_USER_ID_LIST" + SessionManager.getInstance().getSelfUser().userId, predecessorIds);
        }
        // Events are posted even when the id was not in the list.
        postUpdateEvents();
    }

    public final void removeFriend(int userId) {
        ExBean friend = findFriend(userId);
        if (friend != null) {
            friends.remove(friend);
        }
        postUpdateEvents();
    }

    /**
     * The loop does not stop at a match, so with duplicate ids the last matching entry is
     * returned.
     */
    public final ExBean findFriend(int userId) {
        ExBean f = null;
        for (ExBean exBean : friends) {
            if (exBean.getUserInfo() != null && exBean.getUserInfo().getUserId() == userId) {
                f = exBean;
            }
        }
        return f;
    }

    /**
     * Counts friends whose id is not a predecessor; each predecessor id lowers the count at most
     * once, at its first matching friend. For example, friends 1, 2, 3 and predecessors 2, 5 give
     * 3 - 1 = 2.
     */
    public int countNonPredecessors() {
        if (friends == null) {
            return 0;
        }
        int count = friends.size();
        if (friends.size() == 0 || predecessorIds.size() == 0) {
            return count;
        }
        for (int userId : predecessorIds) {
            for (ExBean f : friends) {
                if (f.getUserInfo() != null &&
                        userId == f.getUserInfo().getUserId()) {
                    count--;
                    break;
                }
            }
        }
        return count;
    }

    public void loadFriendData() {
        predecessorIds.clear();
        friends.clear(); // the exes of an account logged in before (a switched account kept them, and they counted twice)
        // Registration makes the onEvent handlers below start receiving events.
        EventBusUtils.register(this);
        // The request completes later, so friends is still empty when this method returns; an
        // error leaves it empty, since onApiError does nothing.
        FriendApi.getFriendSubList(new ResultObserver<UserFriendListInfoBean<UserFriendInfoBean>>() {
            @Override
            public void onSuccess(UserFriendListInfoBean<UserFriendInfoBean> listInfo) {
                if (listInfo == null || listInfo.getFriendList() == null) {
                    return;
                }
                for (UserFriendInfoBean friendInfo : listInfo.getFriendList()) {
                    if (friendInfo.getUser() == null) {
                        continue;
                    }
                    ExBean friend = new ExBean();
                    friend.setBreakTime(friendInfo.getCreateTime());
                    friend.setFriendTime(friendInfo.getFriendTime());
                    friend.setUserInfo(friendInfo.getUser().toUserInfo());
                    if (SessionManager.getInstance().getSelfUser() != null) {
                        // passive is true when deleteUserId differs from the self user's id, that
                        // is when the other user removed the friendship; it is left unset without
                        // a self user.
                        friend.setPassive(!(SessionManager.getInstance().getSelfUser().userId == friendInfo.getDeleteUserId()));
                    }
                    friends.add(friend);
                }
            }
            @Override
            public void onApiError(ApiException e) {

            }
        });

        // The stored numbers come back as doubles in a raw List, so each is narrowed to int; this
        // runs before the friend request has finished.
        List<Double> tempList = SpUtils.getInstance().getObject(
                "ALREADY_PREDECESSOR_USER_ID_LIST" + SessionManager.getInstance().getSelfUser().userId, List.class);
        if (tempList != null && tempList.size() > 0) {
            for (double item : tempList) {
                predecessorIds.add((int) item);
            }
        }
    }

    /**
     * 状态为 1、2、4 时移除好友，为 5 时添加好友
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyMessage applyMessage) {
        // Any other state leaves the lists unchanged.
        switch (applyMessage.friendState) {
            case 1:
            case 2:
            case 4:
                removeFriend(applyMessage.userInfo.getUserId());
                break;
            case 5:
                addFriend(applyMessage.userInfo);
                // removePredecessor posts the update events, which also cover the friend just
                // added.
                removePredecessor(applyMessage.userInfo.getUserId());
                break;
        }
    }

    public void loadFriends(ResultObserver<List<ExBean>> observer) {
        // Cleared before the request, so the list is empty while it is pending and stays empty if
        // it fails.
        friends.clear();
        FriendApi.getFriendSubList(new ResultObserver<UserFriendListInfoBean<UserFriendInfoBean>>() {
            @Override
            public void onSuccess(UserFriendListInfoBean<UserFriendInfoBean> listInfo) {
                if (listInfo == null || listInfo.getFriendList() == null) {
                    // The observer receives the live friends list rather than a copy, here and
                    // below.
                    observer.onSuccess(friends);
                    return;
                }
                for (UserFriendInfoBean friendInfo : listInfo.getFriendList()) {
                    if (friendInfo.getUser() == null) {
                        continue;
                    }
                    ExBean friend = new ExBean();
                    friend.setBreakTime(friendInfo.getCreateTime());
                    friend.setFriendTime(friendInfo.getFriendTime());
                    friend.setUserInfo(friendInfo.getUser().toUserInfo());
                    if (SessionManager.getInstance().getSelfUser() != null) {
                        friend.setPassive(!(SessionManager.getInstance().getSelfUser().userId == friendInfo.getDeleteUserId()));
                    }
                    friends.add(friend);
                }
                observer.onSuccess(friends);
            }

            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }
        });
    }

    public final void postUpdateEvents() {
        // Both events go to the default bus and carry no data, so listeners must re-read this
        // manager.
        EventBus.getDefault().post(new FriendListChangedEvent());
        EventBus.getDefault().post(new PredecessorsChangedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendAddedEvent friendAddedEvent) {
        removeFriend(friendAddedEvent.userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntValueE valueE) {
        // The new entry has only the user id set; its other user info fields stay at their
        // defaults.
        UserInfo userInfoNew = new UserInfo();
        userInfoNew.setUserId(valueE.value);
        addFriend(userInfoNew);
        // addPredecessor also saves the list and posts the update events.
        addPredecessor(valueE.value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplySentEvent friendApplySentEvent) {
        removeFriend(friendApplySentEvent.userId);
    }

    public void refresh(ResultObserver observer) {
        //请求成功后清空本地好友列表
        FriendApi.cleanAllDeletedFriends(new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                // Only the local list is cleared, and no update events are posted.
                friends.clear();
                observer.onSuccess(o);
            }

            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }
        });
    }

    public void deleteFriend(int userId, ResultObserver observer) {
        FriendApi.cleanDeletedFriend(userId, new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                // removeFriend posts the update events before the caller's observer runs.
                removeFriend(userId);
                observer.onSuccess(o);
            }

            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }
        });
    }

    public List<ExBean> getFriends() {
        // Returns the live list, so changes made by callers affect this manager.
        return friends;
    }

    /**
     * Matches on user id only, through findFriend.
     */
    public boolean isFriend(int userId) {
        return findFriend(userId) != null;
    }
}
