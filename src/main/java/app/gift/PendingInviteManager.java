/*
 * Collects dress items sent to the current user as a stack of InviteRecords and reports the newest
 * to one weakly held listener. Each DressSendMessage for this user pushes a record, reloads the
 * packages and notifies. removeLast pops the newest and reports the next one, or null. The
 * constructor registers with the event bus, so the singleton listens from its first getInstance
 * call.
 */
package app.gift;

import com.branebex.kuoquan.login.bean.UserInfo;

import app.message.DressSendMessage;
import app.session.SessionManager;
import app.util.EventBusUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 待处理的邀请
 */

public class PendingInviteManager {
    public static class InviteRecord {
        public int goodsType;

        public int goodsNum;

        public UserInfo sender;

        public int goodsId;

        public long expireTime;

        public int toUserId;

        public int goodsState;

        public String uniqueId;

        /** User goods id of the bag entry; 0 while the dress is not in the bag yet (the server then goes by uniqueId). */
        public int packageId;
    }

    public interface Listener {
        void onCurrentChanged(InviteRecord record);
    }

    private List<InviteRecord> records = new ArrayList<>();

    /**
     * Held weakly, so once the listener is collected, notifications do nothing.
     */
    private WeakReference<Listener> listener;

    private static PendingInviteManager instance;

    public static PendingInviteManager getInstance() {
        if (instance == null) {
            instance = new PendingInviteManager();
        }
        return instance;
    }

    public PendingInviteManager() {
        EventBusUtils.register(this);
    }

    /**
     * The current record is always the most recently added one still in the list.
     */
    private void notifyListener() {
        if (listener != null && listener.get() != null) {
            if (records.size() > 0) {
                Listener lis = listener.get();
                lis.onCurrentChanged(records.get(records.size() - 1));
            } else {
                listener.get().onCurrentChanged(null);
            }
        }
    }

    /**
     * Reports the current record at once, so a new listener does not wait for the next message.
     */
    public void setListener(Listener listener) {
        this.listener = new WeakReference<>(listener);
        notifyListener();
    }

    /** Drops the listener only if it is still the one set; a newer one stays. */
    public void removeListener(Listener listener) {
        if (this.listener != null && this.listener.get() == listener) {
            this.listener = null;
        }
    }

    /**
     * On an empty list nothing is removed, but the listener is still told null.
     */
    public void removeLast() {
        if (records.size() > 0) {
            records.remove(records.size() - 1);
        }
        notifyListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DressSendMessage msg) {
        int selfUserId = SessionManager.getInstance().getSelfUser().userId;
        if (selfUserId != msg.toUserId) {
            return;
        }

        // Copies the message fields; packageId is not set and stays 0.
        InviteRecord record = new InviteRecord();
        record.expireTime = msg.goodsExpire;
        record.sender = msg.sendDressUserInfo;
        record.goodsNum = msg.goodsNum;
        record.goodsId = msg.goodsId;
        record.uniqueId = msg.userGoodsUnique;
        record.toUserId = msg.toUserId;
        record.goodsType = msg.goodsType;
        record.goodsState = msg.userGoodsState;
        records.add(record);

        PackageManager2.getInstance().reloadPackages(false);

        notifyListener();
    }

    /**
     * Both clearRecords and reset empty the list without notifying. A listener keeps the record it
     * last received until the next notification.
     */
    public void clearRecords() {
        records.clear();
    }

    public void reset() {
        records.clear();
    }
}
