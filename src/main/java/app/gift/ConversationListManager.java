/*
 * Keeps the signed-in user's conversation user ids as one comma-joined string in SpUtils, under a
 * key built from a prefix and that user's id. A per-user boolean flag marks whether the list has
 * been synced. Ids arrive from two directions: updateConversations derives them from message-list
 * beans and merges them into storage, and showMessage receives a comma-separated list. The
 * PhoneLoginPresenter built in the constructor is given this object. syncConversations calls
 * presenter.onLoadFailed while the flag is unset, and pushConversations passes the stored list to
 * presenter.showToast. The static lastSyncTime throttles merges that are not forced.
 */
package app.gift;

import android.os.Handler;
import android.text.TextUtils;

import com.branebex.kuoquan.chat.bean.MessageListBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import contract.AccountContract;
import app.picture.PhoneLoginPresenter;
import app.util.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConversationListManager implements AccountContract.AccountPresenter {

    public static String syncKeyPrefix = "com.telvavan.yindui.bussinessModel.ConversationListManager";

    public static String storeKeyPrefix = "persistence_native_asdjflajfalsjdflasdjf";

    public static final int MAX_COUNT = 1000;

    public static ConversationListManager instance;
    public final PhoneLoginPresenter presenter;
    /**
     * Shared by all instances. onSubmit, showMessage and updateConversations stamp it, and
     * updateConversations reads it to skip unforced merges that arrive within 1 s of the last
     * stamp.
     */
    public static long lastSyncTime;

    public static ConversationListManager getInstance() {
        if (instance == null) {
            instance = new ConversationListManager();
        }

        return instance;
    }

    public ConversationListManager() {
        presenter = new PhoneLoginPresenter(this);
    }

    /**
     * Empty ids are dropped before saving. The sync flag is set as soon as the list is saved, and
     * set again 2 s later on a Handler bound to the calling thread's Looper.
     */
    public final void addConversations(List<String> userIds) {
        ArrayList<String> list = new ArrayList<>();
        for (String userId : userIds) {
            if (!TextUtils.isEmpty(userId)) {
                list.add(userId);
            }
        }
        saveList(list);
        markSynced();
        EventBus.getDefault().post(new ListChangedEvent());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                markSynced();
            }
        }, 2 * 1000L);

    }

    /**
     * Works through getConversationIds, so the saved list is also deduplicated and stripped of
     * empty ids, even when userId was not present.
     */
    public void removeConversation(int userId) {
        String id = String.valueOf(userId);
        List<String> list = getConversationIds();

        if (list.contains(id)) {
            list.remove(id);
        }

        saveList(list);
    }

    @Override
    public void onSubmit() {
        lastSyncTime = System.currentTimeMillis();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public synchronized void showMessage(String value) {

        if (isSynced()) {
            return;
        }
        lastSyncTime = System.currentTimeMillis();
        List<String> ids = Arrays.asList(value.split(","));
        addConversations(ids);
    }

    /**
     * Returns early when the singleton has not been created yet. When show is true an empty list
     * is still sent as an empty string, and forced merges pass true.
     */
    public final void pushConversations(boolean show) {
        if (instance == null) return;
        List<String> list = getConversationIds();
        if (list.size() == 0 && !show) return;

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));

            if (list.size() - 1 > i && list.size() > 1) {
                builder.append(",");
            }
        }
        presenter.showToast(builder.toString());
    }

    public final void saveList(List<String> list) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));

            // Equivalent to i < size - 1: a comma follows every id but the last, so [a, b, c] is
            // stored as "a,b,c" and an empty list as an empty string.
            if (list.size() - 1 > i && list.size() > 1) {
                builder.append(",");
            }
        }

        saveRawIds(builder.toString());
    }

    public List<String> loadList() {
        // Arrays.asList gives a fixed-size list, and an empty stored string splits into one empty
        // element. getConversationIds copies the result into an ArrayList and drops empty
        // elements.
        return Arrays.asList(loadRawIds().split(","));
    }

    public final String getSyncKey() {
        return syncKeyPrefix + com.branebex.kuoquan.login.bean.UserInfo.buildSelf().getUserId();
    }

    public void syncIfNeeded() {
        if (!isSynced()) {
            syncConversations();
        }
    }

    public final boolean isSynced() {
        return SpUtils.getInstance().getBooleanOrDefault(getSyncKey(), false);
    }

    /**
     * A null cons returns at once. While the sync flag is unset nothing is merged; the presenter
     * is asked instead and the time is stamped. Forced calls merge the non-negative user ids of
     * cons at once. Unforced calls also need friends to be non-empty and not a single entry with a
     * negative id, and merge only if more than 1000 ms have passed since lastSyncTime. The stamp
     * is renewed either way, so calls 400 ms apart keep skipping.
     */
    public void updateConversations(List<MessageListBean> cons, List<FriendInfoBean> friends, boolean shouldSync) {
        if (cons == null) {
            return;
        }

        List<MessageListBean> messageListBeans = new ArrayList<>();

        messageListBeans.addAll(cons);

        if (!isSynced()) {
            syncConversations();
            lastSyncTime = System.currentTimeMillis();
            return;
        }

        if (shouldSync) {

            ArrayList<String> ids = new ArrayList<>();

            for (MessageListBean bean : messageListBeans) {
                int friendId = bean.userData.getUserId();
                if (friendId < 0) {
                    continue;
                }
                ids.add("" + friendId);
            }
            mergeConversations(ids, shouldSync);
        } else {
            if (friends == null || friends.size() == 0) {
                return;
            }
            if (friends.size() == 1 && friends.get(0).getUserId() < 0) {
                return;
            }
            ArrayList<String> ids = new ArrayList<>();
            for (MessageListBean bean : messageListBeans) {
                int friendId = bean.userData.getUserId();
                if (friendId < 0) {
                    continue;
                }
                ids.add("" + friendId);
            }

            if (System.currentTimeMillis() - lastSyncTime > 1000L) {
                mergeConversations(ids, shouldSync);
            }
            lastSyncTime = System.currentTimeMillis();
        }

    }

    public final String loadRawIds() {
        return SpUtils.getInstance().getString(getStoreKey());
    }

    /**
     * Deduplicated through a HashSet, so the returned order need not match the stored order. The
     * result is a fresh ArrayList the caller may change.
     */
    public List<String> getConversationIds() {
        HashSet<String> ids = new HashSet<>(loadList());

        ArrayList<String> idsList = new ArrayList<>();

        idsList.addAll(ids);

        for (Iterator<String> iterator = idsList.iterator(); iterator.hasNext(); ) {
            String id = iterator.next();

            if (TextUtils.isEmpty(id)) {
                iterator.remove();
            }
        }
        return idsList;
    }

    /**
     * Deduplicates ids in place, which changes the caller's list. A forced merge always rewrites
     * storage and pushes the list, even when it is empty. Otherwise storage is rewritten and
     * pushed only when it differs as a set. For example, stored {1,2} with new {2,1} stays, while
     * {1,2} with {2,3} fails the containment check on 1 and is rewritten.
     */
    public final void mergeConversations(List<String> ids, boolean shouldSync) {
        HashSet<String> idsSet = new HashSet<>(ids);
        ids.clear();
        ids.addAll(idsSet);

        if (shouldSync) {
            clearStore();
            saveList(ids);
            ConversationListManager.getInstance().pushConversations(shouldSync);
            return;
        }

        if (getConversationIds().size() == ids.size()) {
            for (String id : getConversationIds()) {
                if (!ids.contains(id)) {
                    clearStore();
                    saveList(ids);
                    ConversationListManager.getInstance().pushConversations(shouldSync);
                    return;
                }
            }
        } else {
            clearStore();
            saveList(ids);
            ConversationListManager.getInstance().pushConversations(shouldSync);
        }
    }

    public final String getStoreKey() {
        return storeKeyPrefix + com.branebex.kuoquan.login.bean.UserInfo.buildSelf().getUserId();
    }

    public final void clearStore() {
        SpUtils.getInstance().putString(getStoreKey(), "");
    }

    public final void saveRawIds(String value) {
        SpUtils.getInstance().putString(getStoreKey(), value);
    }

    /**
     * Resets both the stored ids and the flag, so the next syncIfNeeded or updateConversations
     * asks the presenter again.
     */
    public final void clearConversations() {
        clearStore();
        SpUtils.getInstance().putBoolean(getSyncKey(), false);
    }

    public final void syncConversations() {
        if (!isSynced()) {
            presenter.onLoadFailed();
        }
    }

    public final void markSynced() {
        SpUtils.getInstance().putBoolean(getSyncKey(), true);
    }

    public static class ListChangedEvent {
    }

    @Override
    public void onRetry() {

    }

}
