/*
 * Caches the users of the current voice room and each user's contract list, and keeps both in step
 * with messages from EventBus. refresh registers the cache on the bus and calls loadUsers, which
 * fetches one page of up to 5000 users and replaces the list, unless the room has changed since
 * the request was sent. The @Subscribe handlers run on the main thread. They add, replace or
 * remove users, patch levels, headgear and avatars, and add, remove or relevel contracts on both
 * sides of a pair, then post change events. The contract queries only count contracts whose two
 * users are both in the cache.
 */
package app.gift;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.CacheUserContractInfo;
import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.MicInfo;
import com.branebex.kuoquan.lantaren.bean.RoomContractInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoPageRespBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import app.room.event.AnimationEvent;
import app.api.LantaRenApi;
import app.event2.UserInfoChangedEvent;
import app.event2.UserLeaveEvent;
import app.im.ContractMessage;
import app.level.LevelUtils;
import app.message.ContractBaseMessage;
import app.message.RoomGoodsMessage;
import app.message.SimpleMessage;
import app.message.UserBanMessage;
import app.message.UserMessage;
import app.message.UserOperateMessage;
import app.message.UserPairMessage;
import app.model.payload.ContractsChangedEvent;
import app.model.payload.RoomUserLeftEvent;
import app.model.payload.RoomOnlineCountEvent;
import app.model.payload.RoomUsersChangedEvent;
import app.model.payload.RoomUsersRefreshedEvent;
import app.model.payload.MicListRefreshEvent;
import app.model.payload.RoomUserJoinedEvent;
import app.session.SessionManager;
import app.util.EventBusUtils;
import observer.ResultObserver;
import profile.UserUpdateEvent;
import statistics.RoomStatisticsManager;
import user.model.UserLevelMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomUserCache {

    /**
     * The list object is never reassigned, only cleared and refilled. getUsers returns this same
     * object, so callers see every later change.
     */
    private List<UserInfo> users = new ArrayList<>();

    /**
     * Counts consecutive RoomOnlineCountEvents whose count differs from the cache size. A match
     * and a successful load both set it back to zero.
     */
    public int messageCount;

    public static RoomUserCache instance;

    /**
     * Created lazily on first use; the other classes reach the cache only through this shared
     * instance.
     */
    public static RoomUserCache getInstance() {
        if (instance == null) {
            instance = new RoomUserCache();
        }
        return instance;
    }

    public RoomUserCache() {
    }

    public void refresh() {
        // Registers on every refresh, so the handlers below only start working after the first
        // refresh.
        EventBusUtils.register(this);
        loadUsers(new ResultObserver<UserInfoPageRespBean>() {
            @Override
            public void onApiError(ApiException ex) {
            }

            @Override
            public void onSuccess(UserInfoPageRespBean userInfoPageRespBean) {
                // A sticky post means a subscriber that registers later still receives the last
                // refresh. A failed load posts nothing.
                EventBus.getDefault().postSticky(new RoomUsersRefreshedEvent());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomGoodsMessage event) {
        int micId = LantaRenManager.getInstance().findMicIdByUser(event.userId);
        // Only a user who is on a mic gets the headgear change. It is written to the UserInfo held
        // by that MicInfo.
        MicInfo mic = LantaRenManager.getInstance().findMic(micId);
        if (mic != null && mic.getMicUser() != null) {
            GoodsItemBean goods = GoodsManager.getInstance().findGoods(event.goodsId);
            if (goods != null) {
                // 类型3为头饰
                if (goods.goodsType == 3) {
                    UserInfo user = mic.getMicUser();
                    user.setHeadgearId(event.goodsId);
                    EventBus.getDefault().post(new UserInfoChangedEvent(user));
                }
            }
        }
    }

    /**
     * 处理用户等级更新
     */
    public final void applyLevelUpdate(UserLevelMessage event, boolean syncSession) {
        // A state of 0 is ignored entirely.
        if (event.state == 0) return;
        // With an empty cache there is nobody to patch, so the whole list is reloaded instead, and
        // the new levels arrive with the reload.
        if (users == null || users.size() == 0) {
            loadUsers();
            return;
        }
        for (UserInfo user : users) {
            if (user.getUserId() == event.userInfo.getUserId()) {
                // syncSession is true for AnimationEvent, which copies the session's full level
                // list. For SimpleMessage it is false, and only the one level type in the message
                // is changed.
                if (syncSession) {
                    user.setLevelList(SessionManager.getInstance().getUserLevels());
                } else {
                    user.setLevelList(LevelUtils.setLevelOfType(user.getLevelList(), event.levelType, event.level));
                }
                int micId = LantaRenManager.getInstance().findMicIdByUser(event.userInfo.getUserId());
                // A mic id of 0 means the user is not on a mic, as isContractInRoom also assumes.
                // Otherwise the mic gets the updated user.
                if (micId != 0) {
                    LantaRenManager.getInstance().findMic(micId).setMicUser(user);
                }
                EventBus.getDefault().post(new UserInfoChangedEvent(user));
                // User ids are taken as unique, so the loop stops at the first match.
                break;
            }
        }
    }

    /**
     * Sets the level on the first contract where userId is on either side. A null user or null
     * contract list does nothing.
     */
    public final void updateContractLevel(UserInfo user, int userId, int level) {
        if (user == null) return;
        if (user.getContractList() == null) return;
        for (CacheUserContractInfo contract : user.getContractList()) {
            if (contract.getUserId() == userId || contract.getToUserId() == userId) {
                contract.setContractLevel(level);
                break;
            }
        }
    }

    public final void addContract(UserInfo user, int userId, int contractType) {
        if (user == null) return;
        if (user.getContractList() == null) {
            user.setContractList(new ArrayList<CacheUserContractInfo>());
        }
        // Removes the first existing contract with this partner, so each add leaves one entry for
        // that pair. The break is needed because removing inside a for-each and then continuing
        // would throw ConcurrentModificationException.
        for (CacheUserContractInfo contract : user.getContractList()) {
            if (contract.getUserId() == userId || contract.getToUserId() == userId) {
                user.getContractList().remove(contract);
                break;
            }
        }
        CacheUserContractInfo newContract = new CacheUserContractInfo();
        newContract.setUserId(user.getUserId());
        newContract.setToUserId(userId);
        newContract.setContractType(contractType);
        // A new contract always starts at level 1, is owned by user, and is stamped with the
        // current time in milliseconds.
        newContract.setContractLevel(1);
        newContract.setCreatTime(System.currentTimeMillis());
        user.getContractList().add(newContract);
    }

    public final void removeContract(UserInfo user, int userId) {
        if (user == null) return;
        if (user.getContractList() == null) return;
        for (CacheUserContractInfo contract : user.getContractList()) {
            if (contract.getUserId() == userId || contract.getToUserId() == userId) {
                // The break after remove avoids continuing a for-each over a list that was just
                // changed.
                user.getContractList().remove(contract);
                break;
            }
        }
    }

    /**
     * Returns the user's live contract list, or null when the user is not cached or has no list.
     */
    public List<CacheUserContractInfo> getContracts(int userId) {
        UserInfo user = findUser(userId);
        if (user != null) {
            return user.getContractList();
        }
        return null;
    }

    public UserInfo findUser(int userId) {
        for (UserInfo user : users) {
            if (user.getUserId() == userId) {
                return user;
            }
        }
        return null;
    }

    /**
     * 获取用户最高级契约
     */
    public RoomContractInfo getTopContract(int userId) {
        // Keeps the first valid contract, then switches only to a later one with a strictly higher
        // level, when both have contract info. Levels 2, 5, 3 give 5; ties keep the earlier one.
        UserInfo user = findUser(userId);
        if (user == null || user.getContractList() == null || user.getContractList().size() <= 0) {
            return null;
        }
        CacheUserContractInfo maxContract = null;
        for (CacheUserContractInfo contract : user.getContractList()) {
            if (isValidContract(contract)) {
                if (maxContract == null) {
                    maxContract = contract;
                } else if (contract.getContractInfo() != null && maxContract.getContractInfo() != null && contract.getContractLevel() > maxContract.getContractLevel()) {
                    maxContract = contract;
                }
            }
        }
        if (maxContract != null) {
            RoomContractInfo info = new RoomContractInfo();
            // The returned info holds the cached UserInfo objects for both sides, which
            // isValidContract has already shown to exist.
            info.setUserInfo(findUser(maxContract.getUserId()));
            info.setToUser(findUser(maxContract.getToUserId()));
            info.setContractType(maxContract.getContractType());
            return info;
        }
        return null;
    }

    /**
     * Works like getTopContract, but also requires both users to be on mics. A later contract
     * replaces the current one only if its contract info equals the current one's and its level is
     * higher.
     */
    public RoomContractInfo getTopMutualContract(int userId) {
        UserInfo user = findUser(userId);
        if (user == null || user.getContractList() == null || user.getContractList().size() <= 0) {
            return null;
        }
        CacheUserContractInfo maxContract = null;
        for (CacheUserContractInfo contract : user.getContractList()) {
            if (isValidContract(contract) && isContractInRoom(contract)) {
                if (maxContract == null) {
                    maxContract = contract;
                } else if (contract.getContractInfo() != null && maxContract.getContractInfo() != null && contract.getContractInfo().equals(maxContract.getContractInfo()) && contract.getContractLevel() > maxContract.getContractLevel()) {
                    maxContract = contract;
                }
            }
        }
        if (maxContract != null) {
            RoomContractInfo info = new RoomContractInfo();
            info.setUserInfo(findUser(maxContract.getUserId()));
            info.setToUser(findUser(maxContract.getToUserId()));
            info.setContractType(maxContract.getContractType());
            return info;
        }
        return null;
    }

    public final boolean isValidContract(CacheUserContractInfo contract) {
        // Valid means both sides are present in the cached user list.
        return findUser(contract.getUserId()) != null && findUser(contract.getToUserId()) != null;
    }

    public final boolean isContractInRoom(CacheUserContractInfo contract) {
        // Both sides must hold a mic; an id of 0 means no mic.
        return LantaRenManager.getInstance().findMicIdByUserId(contract.getUserId()) != 0 && LantaRenManager.getInstance().findMicIdByUserId(contract.getToUserId()) != 0;
    }

    public void clearUsers() {
        users.clear();
    }

    public void loadUsers(ResultObserver<UserInfoPageRespBean>... observers) {
        // A zero room id or room type means there is no current room. No request is made, and the
        // observers are never called.
        final int roomId = LantaRenManager.getInstance().getRoomId();
        int type = LantaRenManager.getInstance().getRoomType();
        if (roomId == 0 || type == 0) {
            return;
        }
        // Requests page 0 with a size of 5000, so at most that many users are cached.
        LantaRenApi.getVoiceUserList(roomId, type, 0, 5000, new ResultObserver<UserInfoPageRespBean>() {
            @Override
            public void onApiError(ApiException ex) {
            }

            @Override
            public void onSuccess(UserInfoPageRespBean userInfoPageRespBean) {
                // roomId was captured before the request. A response that arrives after a room
                // switch is dropped, so the new room's cache is not overwritten.
                if (roomId != LantaRenManager.getInstance().getRoomId()) {
                    return;
                }
                // Clears first, so a null response or null list leaves the cache empty but still
                // posts RoomUsersChangedEvent.
                users.clear();
                if (userInfoPageRespBean != null && userInfoPageRespBean.getList() != null) {
                    for (UserInfoRespBean infoRespBean : userInfoPageRespBean.getList()) {
                        UserInfo userInfo = infoRespBean.toUserInfo();
                        users.add(userInfo);
                    }
                }
                EventBus.getDefault().post(new RoomUsersChangedEvent());
                // The list has just been rebuilt from the server, so any earlier count mismatch no
                // longer applies.
                messageCount = 0;
                // Only the first observer is told, and only on success. API errors reach no
                // observer.
                if (observers.length > 0 && observers[0] != null) {
                    observers[0].onSuccess(userInfoPageRespBean);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleMessage event) {
        applyLevelUpdate(event, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicListRefreshEvent event) {
        // When reloadUsers is false, this only posts RoomUsersChangedEvent, without reloading.
        if (event.reloadUsers) {
            loadUsers();
        } else {
            EventBus.getDefault().post(new RoomUsersChangedEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomOnlineCountEvent event) {
        // event.onlineCount is compared with the cached count. Two mismatches in a row trigger a report
        // and a reload: with size 10, online counts 12 then 11 give counts 1 then 2. A match resets the
        // count.
        if (event.onlineCount != users.size()) {
            messageCount++;
        } else {
            messageCount = 0;
        }
        if (messageCount >= 2) {
            messageCount = 0;
            // Reports the cache size against the online count before reloading. This happens only
            // after the second mismatch in a row.
            RoomStatisticsManager.getInstance().reportRoomUsers(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), users.size(), event.onlineCount);
            loadUsers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserMessage event) {
        // If the user is self, the whole cache is cleared. Any other user is removed alone and a
        // RoomUserLeftEvent is posted.
        if (event.userId == SessionManager.getInstance().getSelfUser().userId) {
            // The self user is compared by userId from the session.
            users.clear();
        } else {
            removeUser(users, event.userId);
            EventBus.getDefault().post(new RoomUserLeftEvent(event.userId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnimationEvent event) {
        applyLevelUpdate(event, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBanMessage event) {
        // RoomUserJoinedEvent is posted only when upsertUser reports a new user. A replaced user
        // gets RoomUsersChangedEvent from upsertUser instead.
        if (upsertUser(event.userInfo)) {
            EventBus.getDefault().post(new RoomUserJoinedEvent(event.userInfo));
        }
    }

    /**
     * 新增、刷新用户
     *
     * @return 返回是否为新增用户
     */
    public final boolean upsertUser(UserInfo userInfo) {
        // An empty list takes the user at once and counts it as new.
        if (users.size() == 0) {
            users.add(userInfo);
            return true;
        }
        int index = -1;
        for (int i = 0; i < users.size(); i++) {
            // Matching uses UserInfo.equals, not a userId comparison.
            if (users.get(i).equals(userInfo)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            // Removes the old entry and appends the new one, so a refreshed user moves to the end
            // of the list.
            users.remove(index);
            users.add(userInfo);
            EventBus.getDefault().post(new RoomUsersChangedEvent());
            return false;
        } else {
            // No event is posted for a new user here; the caller decides what to post.
            users.add(userInfo);
            return true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserPairMessage event) {
        // Removes the contract from both sides. If either user is not cached, that side is
        // skipped, and ContractsChangedEvent is still posted.
        removeContract(findUser(event.userId), event.toUserId);
        removeContract(findUser(event.toUserId), event.userId);
        EventBus.getDefault().post(new ContractsChangedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserUpdateEvent event) {
        // 仅处理头像更新
        if (event.type != 3) {
            return;
        }
        for (UserInfo info : users) {
            // Copies the new avatar from the session into the self entry, if that entry is cached.
            if (info.getUserId() == SessionManager.getInstance().getSelfUser().userId) {
                info.setHeadPic(SessionManager.getInstance().getSelfUser().getHeadPic());
                break;
            }
        }
        if (LantaRenManager.getInstance().isOnMic()) {
            MicInfo mic = LantaRenManager.getInstance().getCurrentMic();
            // isOnMic is checked before getCurrentMic, and null is still guarded against.
            if (mic != null) {
                mic.getMicUser().setHeadPic(SessionManager.getInstance().getSelfUser().getHeadPic());
            }
        }
        // Posted even when the self user was not found in the cache.
        EventBus.getDefault().post(new RoomUsersChangedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractMessage event) {
        // Each side gets its own type: the partner's entry uses reverseContractType.
        addContract(findUser(event.userId), event.toUserId, event.contractType);
        addContract(findUser(event.toUserId), event.userId, event.reverseContractType);
        EventBus.getDefault().post(new ContractsChangedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractBaseMessage messageBean) {
        // Both sides get the same level, each found by looking for the other user's id.
        updateContractLevel(findUser(messageBean.userId), messageBean.toUserId, messageBean.contractLevel);
        updateContractLevel(findUser(messageBean.toUserId), messageBean.userId, messageBean.contractLevel);
        EventBus.getDefault().post(new ContractsChangedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLeaveEvent event) {
        // If the user is not cached, nothing is removed, but RoomUserLeftEvent is still posted.
        removeUser(users, event.userInfo.getUserId());
        EventBus.getDefault().post(new RoomUserLeftEvent(event.userInfo.getUserId()));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage event) {
        // Only operateType 2 is handled. A ban time is stored only when the target is the self
        // user, but the list is reloaded for any target.
        if (event.operateType == 2) {
            if (event.toUserId == SessionManager.getInstance().getSelfUser().userId) {
                RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                if (roomInfo != null) {
                    roomInfo.setMessageBanTime(event.time);
                }
            }
            loadUsers();
        }
    }

    public List<UserInfo> getUsers() {
        return users;
    }

    /**
     * Removes at most one entry. The break stops the for-each right after the list changes, which
     * would otherwise throw ConcurrentModificationException.
     */
    public final void removeUser(List<UserInfo> users, int userId) {
        for (UserInfo info : users) {
            if (info.getUserId() == userId) {
                users.remove(info);
                break;
            }
        }
    }

    public boolean containsUser(int userId) {
        return findUser(userId) != null;
    }

    public void onCleared() {
    }

    /**
     * Rebuilds the self user's contract list from ContractManager2. It returns early if the self
     * user is not cached or the manager list is null.
     */
    public void syncContracts() {
        UserInfo user = findUser(SessionManager.getInstance().getSelfUser().userId);
        if (user == null) return;
        List<UserContractInfoBean> userContracts = ContractManager2.getInstance().getContracts();
        if (userContracts == null) return;
        // An empty manager list keeps the old cached list and posts nothing.
        if (userContracts.size() > 0) {
            List<CacheUserContractInfo> contracts = new ArrayList<>();
            for (UserContractInfoBean contract : userContracts) {
                CacheUserContractInfo contractInfo = new CacheUserContractInfo();
                contractInfo.setUserId(user.getUserId());
                // The self user is always the owner of each copied contract, and the other user in
                // the bean becomes toUserId.
                contractInfo.setToUserId(contract.getUser().getUserId());
                contractInfo.setContractType(contract.getContractType());
                contractInfo.setContractLevel(contract.getContractLevel());
                contractInfo.setCreatTime(contract.getCreateTime());
                contracts.add(contractInfo);
            }
            // Replaces the whole list, dropping any contracts added locally by addContract.
            user.setContractList(contracts);
            EventBus.getDefault().post(new ContractsChangedEvent());
        }
    }
}
