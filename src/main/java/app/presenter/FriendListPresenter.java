/*
 * Keeps the message-list screen's rows in allData and keeps them in step with IM conversations,
 * friends and user events. saveFriends starts a load: it stores the friends, sets isLoading and
 * asks ImConversationBridge for pages of PAGE_SIZE conversations, with this object as the
 * callback. onSuccess splits each page into top and normal conversations, then either asks for the
 * next page or calls reloadMessages. reloadMessages runs buildMessageList through ObservableUtils
 * to turn the conversations into rows plus helper and new-friend rows, then appends friend rows,
 * sorts and clears isLoading. While isLoading is set, saveFriends, selectMessage and markMessage
 * do nothing; afterwards they, the EventBus handlers and the update methods edit single rows and
 * tell the view which index changed or to redraw.
 */
package app.presenter;

import android.text.TextUtils;

import app.base.presenter.BasePresenter2;

import app.gift.ConversationListManager;
import app.gift.FriendManager2;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.chat.bean.MessageListBean;
import com.branebex.kuoquan.friend.bean.FriendRefreshItemWaitBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;

import app.util.AppUtils;
import app.util.ColorUtils;
import app.util.EventBusUtils;
import app.util.LocalDbUtils;
import app.util.Logger;
import app.util.ObservableUtils;

import androidx.annotation.NonNull;

import app.api.UserApi2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.model.payload.FriendTitleChangedEvent;
import app.model.payload.FriendRemarksChangedEvent;
import app.model.payload.FriendTitleClearedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.net.ImFailEntity;

import app.service.ImConversationBridge;

import org.greenrobot.eventbus.ThreadMode;

import app.conversation.ConversationInfo;

import app.callback.DataCallback;

import observer.ResultObserver;

import io.reactivex.Emitter;

import holder.UserInfoHolder;

import app.contract2.MessageListContract;

public class FriendListPresenter
        extends BasePresenter2<MessageListContract.MessageListView>
        implements MessageListContract.MessageListModel, DataCallback<List<ConversationInfo>> {

    // ⚙️ 成员变量
    public static final String LOG_TAG = "FriendListHandlePresenter_";
    /**
     * Page size for each conversation request. onSuccess treats a page with fewer than PAGE_SIZE -
     * 5 (95) items as the last one.
     */
    public static final int PAGE_SIZE = 100;

    /**
     * Friends given to saveFriends. appendFriendsToList adds rows for them, and the list is passed
     * to ConversationListManager along with allData.
     */
    public List<FriendInfoBean> friendList = new ArrayList<>();
    /**
     * Pages are collected here (non-top) and in topConversations until reloadMessages turns them
     * into rows. saveFriends clears both before a new load.
     */
    public List<ConversationInfo> normalConversations = new ArrayList<>();
    public List<ConversationInfo> topConversations = new ArrayList<>();
    /**
     * Rows shown by the view, with topCount top rows first and the rest after them. The view
     * callbacks receive indexes into this list.
     */
    public List<MessageListBean> allData = new ArrayList<>();

    /**
     * Position of the last unread row returned by getUnreadCount, within the list for the current
     * tabType. A value of -1 means the next search starts from the top.
     */
    public int unreadIndex = -1;

    /**
     * reloadMessages resets both to 0, and isLoadComplete compares them.
     */
    public int totalCount;
    public int loadedCount;
    /**
     * Set by saveFriends and cleared when the build ends or a page request fails. It blocks a
     * second load and row edits while a load runs.
     */
    public boolean isLoading;
    /**
     * Paging cursor: the lastMessageSentTime of the previous page's last conversation, or 0 for
     * the first request.
     */
    public long lastSentTime;

    /**
     * Tab from the last loadMessages(int) call: 1 is all rows, 2 is friend state 4, and 3 is
     * helper/new-friend rows or states 2 and 3. getUnreadCount filters the same way.
     */
    public int tabType;
    /**
     * Sort order applied by deleteMessage. A value of 1 also makes updateConversation move rows
     * with new unread messages upward.
     */
    public int sortType;
    /**
     * Number of top rows at the front of allData. Non-top rows are inserted at this index.
     */
    public int topCount;

    /**
     * True while a markMessage lookup is in flight. Later calls wait in refreshQueue and are
     * replayed one at a time.
     */
    public boolean refreshing;
    public List<FriendRefreshItemWaitBean> refreshQueue = new ArrayList<>();
    /**
     * User ids with a requestUserInfo call in flight, so the same id is not fetched twice at once.
     */
    public List<String> loadingUserIds = new ArrayList<>();

    // ✍️ 构造 生命周期
    public FriendListPresenter(MessageListContract.MessageListView view) {
        super(view);
        // Registering lets the @Subscribe handlers below receive events; unregisterEvents undoes
        // it.
        EventBusUtils.register(this);
    }

    public void unregisterEvents() {
        EventBusUtils.unregister(this);
    }

    @Override
    public void deleteMessage(int sortType) {
        this.sortType = sortType;
        // A sort type of 0 is treated as 1, and the result is kept as sortType for clearMessages
        // to reuse.
        if (sortType == 0) this.sortType = 1;
        try {
            // Type 1 sorts by last message time, 2 uses CompareByCp and 3 sorts by active time.
            // Any other value leaves the order as it is.
            switch (this.sortType) {
                case 1:
                    Collections.sort(allData, new MessageListBean.CompareByLastMessageTime());
                    break;
                case 2:
                    Collections.sort(allData, new MessageListBean.CompareByCp());
                    break;
                case 3:
                    Collections.sort(allData, new MessageListBean.CompareByActiveTime());
                default:
                    break;
            }
        } catch (Exception e) {
            // A comparator exception is only logged, and the view is still redrawn below.
            Logger.error(e);
        }
        runOnView(MessageListContract.MessageListView::showEmptyMessages);
    }

    @Override
    public int getUnreadCount() {
        // With no rows there is nothing to find, so the search position is reset.
        if (allData == null || allData.size() == 0) {
            unreadIndex = -1;
            return -1;
        } else {
            // Searches the same filtered list the current tab shows, so the returned index matches
            // the view's positions.
            List<MessageListBean> temp = new ArrayList<>();
            switch (tabType) {
                case 1:
                    temp.addAll(allData);
                    break;
                case 2:
                    temp.addAll(getFriendMessages());
                    break;
                case 3:
                    temp.addAll(getFilteredMessages());
                    break;
                default:
                    temp.addAll(allData);
                    break;
            }
            // If the list has shrunk below the saved position, the search restarts from the top.
            if (unreadIndex > temp.size()) {
                unreadIndex = -1;
            }
            // The search continues after the last hit, so repeated calls step through unread rows.
            // With unread rows at 2 and 5, calls return 2, then 5, then -1 (resetting), then 2
            // again.
            for (int i = unreadIndex + 1; i < temp.size(); i++) {
                if (temp.get(i).isHaveUnReadNum()) {
                    unreadIndex = i;
                    return i;
                }
            }
            unreadIndex = -1;
            return -1;
        }
    }

    @Override
    public void clearMessages() {
        // Re-sorts allData with the current sortType and redraws.
        deleteMessage(sortType);
    }

    @Override
    public void selectMessage(int userId) {
        // Ignored during a load, since allData is being rebuilt then.
        if (isLoading) return;
        if (allData == null || allData.size() == 0) return;
        int index = -1;
        MessageListBean bean = null;
        // Only the first row with this user id is removed.
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i).userData.getUserId() == userId) {
                bean = allData.get(i);
                index = i;
                break;
            }
        }
        if (index >= 0) {
            allData.remove(bean);
            int finalIndex = index;
            // The view is given the removed row's old index.
            runOnView(view -> view.showMessageItem(finalIndex));
            try {
                // Also records the sync time, drops the conversation from ConversationListManager
                // and pushes the shortened list to it. Errors here are printed and not rethrown.
                ConversationListManager.lastSyncTime = System.currentTimeMillis();
                ConversationListManager.getInstance().removeConversation(userId);
                ConversationListManager.getInstance().updateConversations(allData, friendList, true);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public List<MessageListBean> loadMessages(int type) {
        // Stores the tab so that getUnreadCount searches the same subset.
        tabType = type;
        if (allData == null || allData.size() == 0) return new ArrayList<>();
        switch (type) {
            case 1:
                // A new list is returned each time, so adding to or removing from it leaves
                // allData unchanged.
                return new ArrayList<>(allData);
            case 2:
                return getFriendMessages();
            case 3:
                return getFilteredMessages();
            default:
                return new ArrayList<>(allData);
        }

    }

    @Override
    public void saveFriends(List<FriendInfoBean> beans) {
        // A load that is already running is not restarted, and the friends passed in that case are
        // not stored.
        if (isLoading) return;
        isLoading = true;
        friendList.clear();
        if (beans != null && beans.size() > 0) {
            friendList.addAll(beans);
        }
        normalConversations.clear();
        topConversations.clear();
        // Resets the paging state and requests from cursor 0. Rows are rebuilt only after the last
        // page arrives in onSuccess.
        unreadIndex = -1;
        lastSentTime = 0;
        loadConversations(lastSentTime);
    }

    @Override
    public void markMessage(String userId, boolean has) {
        // Dropped, not queued, while loading or before any rows exist.
        if (isLoading) return;
        if (allData.size() == 0) return;
        // Only one lookup runs at a time; other calls wait in refreshQueue in arrival order.
        if (refreshing) {
            refreshQueue.add(new FriendRefreshItemWaitBean(userId, has));
            return;
        }
        refreshing = true;
        ImConversationBridge.INSTANCE.loadLastMessage(userId, new DataCallback<ConversationInfo>() {
            @Override
            public void onSuccess(ConversationInfo data) {
                // The row is removed when there is no conversation, or when it has neither a draft
                // nor a last message. Otherwise its conversation is refreshed.
                if (data == null) {
                    selectMessage(ColorUtils.parseInt(userId));
                } else if (TextUtils.isEmpty(data.draft())) {
                    if (data.lastIsEmpty()) {
                        selectMessage(ColorUtils.parseInt(userId));
                    } else {
                        updateConversation(data, userId, has);
                    }
                } else {
                    updateConversation(data, userId, has);
                }
                // The flag is cleared before the next queued item is taken, so the replayed
                // markMessage starts its own lookup. The error path does the same.
                refreshing = false;
                if (refreshQueue.size() > 0) {
                    FriendRefreshItemWaitBean bean = refreshQueue.remove(0);
                    markMessage(bean.sendUserId, bean.isNewMessage);
                }
            }

            @Override
            public void onError(@NonNull ImFailEntity error) {
                // A failed lookup also removes the row.
                selectMessage(ColorUtils.parseInt(userId));
                refreshing = false;
                if (refreshQueue.size() > 0) {
                    FriendRefreshItemWaitBean item = refreshQueue.remove(0);
                    markMessage(item.sendUserId, item.isNewMessage);
                }
            }
        });
    }

    @Override
    public void onSuccess(List<ConversationInfo> list) {
        // An empty or null page ends paging, and rows are built from what was already collected.
        if (list == null || list.size() == 0) {
            reloadMessages();
            return;
        }
        for (ConversationInfo info : list) {
            // Conversations whose target uid is empty or "0" are skipped.
            if (!isValidUid(info.targetUidString())) continue;
            if (info.isTop()) {
                topConversations.add(info);
            } else {
                normalConversations.add(info);
            }
        }
        // A page of fewer than 95 items is taken as the last one. For example, 94 items stop
        // paging, while 100 items request the next page.
        if (list.size() < PAGE_SIZE - 5) {
            reloadMessages();
        } else {
            // The next page starts from the last item's sent time. A time of 0, or one equal to
            // the previous cursor, stops paging, so the same cursor is never requested twice in a
            // row.
            long timestamp = list.get(list.size() - 1).lastMessageSentTime();
            if (timestamp != 0 && lastSentTime != timestamp) {
                lastSentTime = timestamp;
                loadConversations(lastSentTime);
            } else {
                reloadMessages();
            }
        }
    }

    @Override
    public void onError(@NonNull ImFailEntity error) {
        // On a failed page request, the list falls back to just the helper and new-friend rows.
        isLoading = false;
        allData.clear();
        addHelperEntry(null);
        addNewFriendEntry(null);
        runOnView(MessageListContract.MessageListView::showEmptyMessages);
    }

    /**
     * greenrobot's MAIN thread mode delivers these events on the Android main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleChangedEvent event) {
        updateFriendTitle(event.userId, event.title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationListManager.ListChangedEvent event) {
        runOnView(MessageListContract.MessageListView::showEmptyMessages);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoHolder event) {
        // Puts user data fetched by requestUserInfo into every row of that user, placeholder rows
        // included, then redraws.
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i).userData.getUserId() == event.userInfo.getUserId()) {
                allData.get(i).userData.setUser(event.userInfo);
            }
        }
        runOnView(MessageListContract.MessageListView::showEmptyMessages);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleClearedEvent event) {
        // A cleared title is stored as an empty string.
        updateFriendTitle(event.friendId, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendRemarksChangedEvent event) {
        updateRemarks(event.userId, event.remarks);
    }

    private void buildMessageList(Emitter<List<MessageListBean>> emitter) throws Exception {
        // The top pass runs first so that top rows sit at the front of allData and set topCount.
        topCount = 0;
        if (topConversations.size() > 0) {
            convertConversations(topConversations, true, emitter);
        }
        if (normalConversations.size() > 0) {
            convertConversations(normalConversations, false, emitter);
        } else {
            // With no normal conversations, the helper and new-friend rows are still added.
            addHelperEntry(null);
            addNewFriendEntry(null);
        }
        // Once reloadMessages has zeroed both counters this is true, so the rows are emitted.
        boolean canNext = isLoadComplete();
        Logger.info(LOG_TAG, "User初始化是否完成：" + canNext);
        if (canNext) loadMessages(emitter);
    }

    public final void loadConversations(long time) {
        // Results arrive in this presenter's onSuccess or onError.
        ImConversationBridge.INSTANCE.loadMessages(time, PAGE_SIZE, this);
    }

    public final boolean isValidUid(String uid) {
        return !TextUtils.isEmpty(uid) && !"0".equals(uid);
    }

    /**
     * Rebuilds allData from the collected pages and releases isLoading when the build ends. After
     * the build emits, friend rows are appended and the list is sorted.
     */
    public final void reloadMessages() {
        totalCount = 0;
        loadedCount = 0;
        allData.clear();
        ObservableUtils.subscribeOnIo(new ResultObserver<List<MessageListBean>>() {
            @Override
            public void onSuccess(List<MessageListBean> data) {
                isLoading = false;
                appendFriendsToList(allData, friendList);
                deleteMessage(sortType);
            }

            @Override
            public void onApiError(ApiException e) {
                // On failure only the flag is released: allData stays cleared and the view is not
                // redrawn.
                isLoading = false;
            }
        }, this::buildMessageList);
    }

    public final void convertConversations(List<ConversationInfo> conversations, boolean isTop, Emitter<List<MessageListBean>> emitter) {
        boolean hasNewFriendAdded = false;
        boolean hasHelperAdded = false;
        for (ConversationInfo info : conversations) {
            // The helper ("-8") and new-friend ("-9") uids are only special in the non-top pass;
            // top ones take the normal path below.
            if (!isTop && info.targetUidString().equals("-8")) {
                addHelperEntry(info);
                hasHelperAdded = true;
            } else if (!isTop && info.targetUidString().equals("-9")) {
                addNewFriendEntry(info);
                hasNewFriendAdded = true;
            } else if (info.lastIsEmpty()) {
                // 跳过没有消息的会话
            } else {
                String uid = info.targetUidString();
                // Conversations with known friends get a row built from FriendManager2's data.
                if (FriendManager2.getInstance().hasFriend(ColorUtils.parseInt(uid))) {
                    FriendInfoBean friend = FriendManager2.getInstance().getFriendByUserId(ColorUtils.parseInt(uid));
                    MessageListBean bean = new MessageListBean();
                    bean.userData = friend;
                    bean.setConversation(info);
                    bean.isTop = isTop;
                    bean.isHelper = false;
                    allData.add(bean);
                } else {
                    // Non-friends get a row only when LocalDbUtils.hasDressUpHistory is true; all
                    // others are left out of the list.
                    if (LocalDbUtils.hasDressUpHistory(uid)) {
                        int id = ColorUtils.parseInt(uid);
                        UserInfo user = LocalDbUtils.getUserInfoByUserId(id);
                        // When the DB has no such user, a placeholder row holding only the id is
                        // shown and the user is fetched. The UserInfoHolder event later fills the
                        // row in.
                        if (user == null) {
                            requestUserInfo(uid);
                            UserInfo temp = new UserInfo();
                            temp.setUserId(id);
                            MessageListBean temBean = buildMessageItem(temp, info, isTop, false);
                            allData.add(temBean);
                        } else {
                            Logger.info(LOG_TAG, "DB查询成功:" + uid);
                            MessageListBean bean = buildMessageItem(user, info, isTop, false);
                            allData.add(bean);
                        }
                    }
                }
            }
        }
        // Makes sure the non-top pass leaves at least one helper row and one new-friend row, even
        // when no such conversation came back.
        if (!isTop && !hasHelperAdded) {
            addHelperEntry(null);
        }
        if (!isTop && !hasNewFriendAdded) {
            addNewFriendEntry(null);
        }
        // allData is cleared before the build and the top pass runs first, so this equals the
        // number of top rows.
        if (isTop) topCount = allData.size();
    }

    public final MessageListBean buildMessageItem(UserInfo userInfo, ConversationInfo conversation, boolean isTop, boolean isHelper) {
        MessageListBean bean = new MessageListBean();
        // Wraps the UserInfo in a new FriendInfoBean, so non-friends use the same row type as
        // friends.
        FriendInfoBean data = new FriendInfoBean();
        data.setUserId(userInfo.getUserId());
        data.setUser(userInfo);
        bean.userData = data;
        bean.setConversation(conversation);
        bean.isTop = isTop;
        bean.isHelper = isHelper;
        return bean;
    }

    /**
     * The fetched user is saved to the local DB and posted (UserInfoHolder), which puts it into the
     * rows built with its placeholder.
     */
    public final void requestUserInfo(String userId) {
        // Skips ids already being fetched. The id is removed again on success or failure, so a
        // later call can fetch it.
        if (loadingUserIds.contains(userId)) return;
        loadingUserIds.add(userId);
        UserApi2.getCacheUserDetail(userId, new ResultObserver<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean data) {
                UserInfo user = UserInfo.buildUserDetail(data);
                LocalDbUtils.saveUserInfo(user);
                loadingUserIds.remove(userId);
                EventBus.getDefault().post(new UserInfoHolder(user));
            }

            @Override
            public void onApiError(ApiException e) {
                loadingUserIds.remove(userId);
            }
        });
    }

    public final void loadMessages(Emitter<List<MessageListBean>> emitter) {
        // Emits the live allData list, not a copy.
        emitter.onNext(allData);
    }

    public final boolean isLoadComplete() {
        // True when no count was set (0) or when every counted item has loaded.
        boolean status = false;
        if (totalCount == 0) {
            status = true;
        } else if (totalCount == loadedCount) {
            status = true;
        }
        return status;
    }

    public final void appendFriendsToList(List<MessageListBean> lastDataList, List<FriendInfoBean> apiFriendList) {
        try {
            // Starts from ConversationListManager's ids and removes those that already have a row.
            // For example, ids {10, 20} with a row for user 10 leave {20}.
            HashSet<String> ids = new HashSet<>(ConversationListManager.getInstance().getConversationIds());
            Iterator<String> itr = ids.iterator();
            while (itr.hasNext()) {
                String str = itr.next();
                for (MessageListBean bean : lastDataList) {
                    if (bean.userData.getUserId() == ColorUtils.parseInt(str)) {
                        itr.remove();
                    }
                }
            }
            // Each friend whose id is still in the set gets a row with no conversation. With
            // friends 20 and 30, only 20 is added.
            for (FriendInfoBean bean : apiFriendList) {
                for (String str : ids) {
                    if (bean.getUserId() == ColorUtils.parseInt(str)) {
                        MessageListBean item = new MessageListBean();
                        item.userData = bean;
                        item.isHelper = false;
                        lastDataList.add(item);
                    }
                }
            }
            // The result is pushed back to ConversationListManager. Any error is printed, and the
            // rows added so far are kept.
            ConversationListManager.getInstance().updateConversations(lastDataList, friendList, false);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public final void updateFriendTitle(int friendId, String title) {
        // Only the first row for the friend is changed, and only that index is refreshed.
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i).userData.getUserId() == friendId) {
                allData.get(i).userData.setFriendTitle(title);
                int finalIndex = i;
                runOnView(view -> view.showMessageCount(finalIndex));
                break;
            }
        }
    }

    /**
     * "-8" 是助手会话，"-9" 是新朋友会话
     */
    public final void updateConversation(ConversationInfo info, String uid, boolean hasUnReadCount) {
        // A helper update goes to every isHelper row and calls showMessageCount(0).
        if (uid.equals("-8")) {
            if (allData != null && allData.size() > 0) {
                for (MessageListBean bean : new ArrayList<>(allData)) {
                    if (bean.isHelper) {
                        bean.setConversation(info);
                    }
                }
            }
            runOnView(view -> view.showMessageCount(0));
            return;
        }
        // Otherwise the row for this uid gets the new conversation.
        boolean isFind = false;
        for (int i = 0; i < allData.size(); i++) {
            MessageListBean bean = allData.get(i);
            if (bean != null && bean.userData != null && bean.userData.getUserId() == ColorUtils.parseInt(uid)) {
                allData.get(i).setConversation(info);
                isFind = true;
                // Without a new unread message, the row keeps its place and only its index is
                // refreshed.
                if (!hasUnReadCount) {
                    int finalIndex = i;
                    runOnView(view -> view.showMessageCount(finalIndex));
                    break;
                } else {
                    MessageListBean item = allData.get(i);
                    // A row already at the head of its group is refreshed in place: index 0 or 1
                    // for top rows, or topCount for the first non-top row.
                    if (item.isTop && (i == 0 || i == 1)) {
                        int finalIndex = i;
                        runOnView(view -> view.showMessageCount(finalIndex));
                    } else if (!item.isTop && i == topCount) {
                        int finalIndex = i;
                        runOnView(view -> view.showMessageCount(finalIndex));
                    } else {
                        // With sortType 1 the row is moved up, top rows to index 1 and others to
                        // topCount (capped at the list size), followed by a full redraw. For
                        // example, with topCount 2 a non-top row at 5 ends up at 2. Other sort
                        // types refresh the row in place.
                        if (sortType == 1) {
                            allData.remove(item);
                            if (allData.size() == 0) {
                                allData.add(item);
                            } else {
                                if (item.isTop) {
                                    allData.add(1,item);
                                } else {
                                    if (topCount>allData.size()) topCount=allData.size();
                                    allData.add(topCount,item);
                                }
                            }
                            runOnView(view -> view.showEmptyMessages());
                        } else {
                            int finalIndex = i;
                            runOnView(view -> view.showMessageCount(finalIndex));
                        }
                    }
                }
            }
        }
        // A uid with no row gets one, built from the local DB or, if absent there, fetched and
        // saved first.
        if (!isFind) {
            UserInfo userDb = LocalDbUtils.getUserInfoByUserId(ColorUtils.parseInt(uid));
            if (userDb == null) {
                UserApi2.getCacheUserDetail(uid, new ResultObserver<UserDetailBean>() {
                    @Override
                    public void onSuccess(UserDetailBean userDetail) {
                        UserInfo user = UserInfo.buildUserDetail(userDetail);
                        LocalDbUtils.saveUserInfo(user);
                        insertConversation(info, uid, user);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // If the fetch fails, the bridge's removeDraft is called for that uid and
                        // no row is added.
                        deleteConversationRemote(uid);
                    }
                });
            } else {
                insertConversation(info, uid, userDb);
            }
        }
    }

    public final void deleteConversationRemote(String uid) {
        ImConversationBridge.INSTANCE.removeDraft(uid);
    }

    public final void updateRemarks(int id, String remarks) {
        for (int i = 0; i < allData.size(); i++) {
            // Same rule as updateFriendTitle: only the first matching row changes.
            if (allData.get(i).userData.getUserId() == id) {
                allData.get(i).userData.setRemarks(remarks);
                int finalIndex = i;
                runOnView(view -> view.showMessageCount(finalIndex));
                break;
            }
        }
    }

    public final void insertConversation(ConversationInfo info, String uid, UserInfo user) {
        MessageListBean bean = new MessageListBean();
        FriendInfoBean friend = new FriendInfoBean();
        friend.setUser(user);
        friend.setUserId(user.getUserId());
        bean.userData = friend;
        bean.setConversation(info);
        bean.isHelper = false;
        bean.isTop = info.isTop();
        // Top conversations go to index 0 and increase topCount. Others go to index topCount,
        // capped at the list size, which places them after the top rows.
        if (allData.size() == 0) {
            allData.add(bean);
        } else {
            if (info.isTop()) {
                allData.add(0, bean);
                topCount++;
            } else {
                if (topCount>allData.size()) topCount=allData.size();
                allData.add(topCount,bean);
            }
        }
        runOnView(view -> view.showEmptyMessages());
    }

    public final void addHelperEntry(ConversationInfo helperCi) {
        MessageListBean helperBean = new MessageListBean();
        FriendInfoBean helper = buildHelperFriend();
        helperBean.isHelper = true;
        // A null conversation is allowed and gives a helper row with no conversation data.
        helperBean.setConversation(helperCi);
        helperBean.userData = helper;
        allData.add(helperBean);
    }

    public final FriendInfoBean buildHelperFriend() {
        FriendInfoBean helper = new FriendInfoBean();
        UserInfo helperUser = new UserInfo();
        // Friend state 4 puts this row into tab 2 (getFriendMessages). Its id comes from the "-8"
        // uid that updateConversation treats as the helper.
        helper.setFriendState(4);
        helper.setUser(helperUser);
        helper.setUserId(ColorUtils.parseInt("-8"));
        helperUser.setNickName(AppUtils.getStringRes(R.string.chili_helper));
        return helper;
    }

    public final void addNewFriendEntry(ConversationInfo newFriendCi) {
        MessageListBean newFriendBean = new MessageListBean();
        FriendInfoBean newFriend = buildNewFriendInfo();
        newFriendBean.isNewFriend = true;
        newFriendBean.setConversation(newFriendCi);
        newFriendBean.userData = newFriend;
        allData.add(newFriendBean);
    }

    public final FriendInfoBean buildNewFriendInfo() {
        FriendInfoBean newFriend = new FriendInfoBean();
        UserInfo info = new UserInfo();
        // Friend state 4, as with the helper row; its id comes from the "-9" uid.
        newFriend.setFriendState(4);
        newFriend.setUser(info);
        newFriend.setUserId(ColorUtils.parseInt("-9"));
        info.setNickName(AppUtils.getStringRes(R.string.new_friend));
        return newFriend;
    }

    public final List<MessageListBean> getFriendMessages() {
        List<MessageListBean> list = new ArrayList<>();
        for (MessageListBean bean : allData) {
            // Tab 2 holds rows with friend state 4, which includes the helper and new-friend rows.
            if (bean.userData.getFriendState() == 4) {
                list.add(bean);
            }
        }
        return list;
    }

    public final List<MessageListBean> getFilteredMessages() {
        List<MessageListBean> list = new ArrayList<>();
        for (MessageListBean bean : allData) {
            // Tab 3 holds the helper and new-friend rows plus rows with friend state 2 or 3.
            if (bean.isHelper || bean.isNewFriend) {
                list.add(bean);
            } else if (bean.userData.getFriendState() == 2 || bean.userData.getFriendState() == 3) {
                list.add(bean);
            }
        }
        return list;
    }
}
