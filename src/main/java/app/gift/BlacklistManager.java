/*
 * Keeps an in-memory list of blocked user ids and uses it to strip blocked users from friend lists
 * and to answer isBlocked. loadBlacklist fills the list from the server, and the add and remove
 * methods keep FriendManager2 in step with it. All methods share the one blockedUserIds list of
 * the instance returned by getInstance. Until a load succeeds, the list is empty and nobody counts
 * as blocked. An API error leaves the current list as it was.
 */
package app.gift;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.userCenter.bean.BlackListBean;

import app.api.UserApi2;
import app.event.FriendListChangedEvent;
import app.service.ImConversationBridge;
import observer.ResultObserver;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BlacklistManager {
    private final static BlacklistManager driver = new BlacklistManager();
    private List<Integer> blockedUserIds = new ArrayList<>();

    public BlacklistManager() {
    }

    public static BlacklistManager getInstance() {
        return driver;
    }

    public void clearBlockedUsers() {
        blockedUserIds.clear();
    }

    public void loadBlacklist() {
        UserApi2.getBlackList(0, 500, new ResultObserver<BlackListBean>() {
            @Override
            public void onSuccess(BlackListBean data) {
                // The list is cleared before the empty check, so a null or empty reply unblocks
                // everyone locally.
                blockedUserIds.clear();
                if (data == null || data.list == null || data.list.size() == 0) {
                    return;
                }
                for (BlackListBean.BlackItemBean itemBean : data.list) {
                    blockedUserIds.add(itemBean.userId);
                }
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    /**
     * Returns null for null or empty input, and the same list when nothing is blocked. Otherwise
     * it returns a copy without blocked friends, drops each blocked friend's draft, and posts one
     * FriendListChangedEvent if anything was removed.
     */
    public List<FriendInfoBean> filterBlockedUsers(List<FriendInfoBean> friendList) {
        if (friendList == null || friendList.size() == 0) {
            return null;
        }
        if (blockedUserIds.size() == 0) {
            return friendList;
        }

        // Removing from a copy while iterating the original avoids ConcurrentModificationException
        // and leaves the caller's list unchanged.
        List<FriendInfoBean> filteredList = new ArrayList<>(friendList);
        boolean blocked = false;

        for (FriendInfoBean friendInfoBean : friendList) {
            for (Integer blockedUserId : blockedUserIds) {
                if (friendInfoBean.getUserId() == blockedUserId) {
                    filteredList.remove(friendInfoBean);
                    ImConversationBridge.INSTANCE.removeDraft(String.valueOf(blockedUserId));
                    blocked = true;
                    break;
                }
            }
        }

        if (blocked) {
            EventBus.getDefault().post(new FriendListChangedEvent());
        }
        return filteredList;
    }

    /**
     * A repeated id is ignored; a new one is also removed from the friend manager.
     */
    public void addBlockedUser(int userId) {
        if (blockedUserIds.contains(userId)) {
            return;

        }
        blockedUserIds.add(userId);
        FriendManager2.getInstance().removeFriend(userId);
    }

    /**
     * Ids arrive as decimal strings. A non-numeric one makes Integer.valueOf throw
     * NumberFormatException, which stops the loop before the friend list reload.
     */
    public void removeBlockedUsers(List<String> userIds) {
        if (userIds == null || userIds.size() == 0) {
            return;
        }
        for (String userId : userIds) {
            // Boxing selects remove(Object), so "12" removes the value 12, not the element at
            // index 12.
            blockedUserIds.remove(Integer.valueOf(userId));
        }
        // Reloading lets unblocked users show up as friends again.
        FriendManager2.getInstance().loadFriendList();
    }

    public boolean isBlocked(int userId) {
        if (blockedUserIds.size() == 0) {
            return false;
        }
        for (Integer blockedUserId : blockedUserIds) {
            if (userId == blockedUserId) {
                return true;
            }
        }
        return false;
    }

}
