/*
 * Keeps an in-memory history of gifts sent in a room and pushes each new entry to
 * GiftHistoryPresenter. Event-bus handlers filter messages by goods type, sender or send-times id,
 * then pass them to recordGift or recordGraffiti. Those call addRecord, which appends one record
 * per receiver, and flushLastRecord then posts only the newest record. All-mic entries are posted
 * but never stored. register and unregister both empty the list, so the history only covers the
 * time between them.
 */
package app.gift;

import com.branebex.kuoquan.bussinessModel.api.bean.GifHistoryBean;
import com.branebex.kuoquan.bussinessModel.api.bean.LuckResultMessageBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.view.graffiti.GraffitiBean;

import app.constants.GoodsTypeUtils;
import app.event2.GiftSendEvent;
import app.event2.GraffitiSendEvent;
import app.im.GoodsCommandMessage;
import app.message.BatchGiftMessage;
import app.message.HandPaintedMessage;
import app.message.LotteryResultMessage;
import app.message.LuckResultMessage;
import app.room.ui2.GiftHistoryPresenter;
import app.session.SessionManager;
import app.util.EventBusUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class GiftHistoryManager {

    private static GiftHistoryManager instance;

    /**
     * addRecord and flushLastRecord reach this list through getInstance().getRecords(), so they
     * use the singleton's list.
     */
    private List<GifHistoryBean> records = new ArrayList<>();

    public static GiftHistoryManager getInstance(){
        if (instance == null){
            instance = new GiftHistoryManager();
        }
        return instance;
    }

    /**
     * 所有麦上tab数据
     */
    private void addAllMicRecord(UserInfo allMicUser) {
        // Builds a marker record with the sender as both user and receiver and empty goods fields.
        // It is posted to the presenter but not added to records.
        if (allMicUser != null) {
            GifHistoryBean allMicRecord = new GifHistoryBean();
            allMicRecord.setUser(allMicUser);
            allMicRecord.setToUser(allMicUser);
            allMicRecord.setGoodsName("");
            allMicRecord.setGoodsPic("");
            allMicRecord.setAllMic(true);
            GiftHistoryPresenter.postGiftEvent(allMicRecord);
        }
    }

    public void register() {
        EventBusUtils.register(this);

        records.clear();
    }

    public void unregister() {
        EventBusUtils.unregister(this);

        records.clear();
    }

    //记录涂鸦
    private void recordGraffiti(List<GraffitiBean> graffitiList, List<UserInfo> toUserList, UserInfo sendUser, boolean sendToAll) {
        // The worth is the sum of price times count over all pieces. For example, pieces of 10 x3
        // and 5 x2 give 40, and every receiver's record carries the full 40 with a count of 1.
        int goodsWorth = 0;

        if (sendToAll) {
            addAllMicRecord(sendUser);
        }

        for (GraffitiBean item : graffitiList) {
            goodsWorth += item.goodsPrice * item.giftNum;
        }

        //可能没人收礼
        if (toUserList == null) {
            return;
        }

        // flag holds only the last receiver's result, so the flush posts something only when the
        // last receiver got a record.
        boolean flag = false;
        for (UserInfo toUser : toUserList) {
            flag = addRecord(sendUser, toUser, goodsWorth, 1, null, true);
        }

        flushLastRecord(flag);
    }

    //记录礼物广播
    private void recordGift(UserInfo sendUser, List<UserInfo> toUserList, int goodsNum, int goodsId, int goodsType, boolean sendToAll) {
        // Type 10 is dropped even if GoodsTypeUtils counts it as a gift type. Beyond that, only
        // types 2, 3, 6, 24, 116 and 118 and the GoodsTypeUtils gift types go on.
        if (goodsType == 10) {
            return;
        }

        if (goodsType == 2
                || GoodsTypeUtils.helper.isGiftType(goodsType)
                || goodsType == 3
                || goodsType == 6
                || goodsType == 116
                || goodsType == 118
                || goodsType == 24) {
        } else {
            return;
        }

        if (sendToAll) {
            addAllMicRecord(sendUser);
        }

        // The worth is the catalog worth times the count. If the goods is not found, addRecord
        // stores nothing, so the 0 is never kept.
        GoodsItemBean goods = GoodsManager.getInstance().getGoods(goodsType, goodsId);

        boolean flag = false;
        //可能没人收礼
        if (toUserList != null) {
            for (UserInfo toUser : toUserList) {
                flag = addRecord(sendUser, toUser, goods == null ? 0 : goods.goodsWorth * goodsNum, goodsNum, goods, false);
            }
        }

        flushLastRecord(flag);
    }

    /**
     * Returns true only when a record was appended. A graffiti record is always appended. Other
     * goods are appended only when goods is non-null. A null receiver gives false.
     */
    private boolean addRecord(UserInfo sendUser, UserInfo toUser, int goodsWorth, int goodsNum, GoodsItemBean goods, boolean isGraffiti) {
        List<GifHistoryBean> records = getInstance().getRecords();

        if (toUser == null) {
            return false;
        }

        GifHistoryBean record = new GifHistoryBean();
        if (isGraffiti) {
            record.setUser(sendUser);
            // A graffiti record has a fixed name and scene type 1. It has no goods id, picture or
            // count.
            record.setGoodsName("手绘礼物");
            record.setToUser(toUser);
            record.sceneType = 1;
            record.goodsWorth = goodsWorth;
            records.add(record);
            return true;
        } else {
            if (goods != null) {
                record.setUser(sendUser);
                record.setToUser(toUser);
                record.setGoodsId(goods.getGoodsId());
                record.setGoodsType(goods.getGoodsType());
                record.setGoodsName(goods.getGoodsName());
                record.setGoodsPic(goods.getGoodsIoc());
                record.setNum(goodsNum);
                record.goodsWorth = goodsWorth;
                records.add(record);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Posts the newest record in the list. When doIt is true, that is the record just appended.
     * Any exception while reading the list is swallowed.
     */
    private void flushLastRecord(boolean doIt) {
        if (doIt) {
            try {
                GifHistoryBean last = getInstance().getRecords().get(getInstance().getRecords().size() - 1);
                if (last != null) {
                    GiftHistoryPresenter.postGiftEvent(last);
                }
            } catch (Throwable e) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraffitiSendEvent evt) {
        // A null receiver array ends here, so no all-mic record is posted either.
        UserInfo[] toUser = evt.receivers;
        if (toUser == null) {
            return;
        }
        recordGraffiti(evt.graffitiList, Arrays.asList(toUser), evt.sender, evt.allMic);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HandPaintedMessage msg) {
        // An index of 1 in the message counts as a send to all mics.
        recordGraffiti(msg.graffitiList, msg.getOtherUsers(), msg.getFirstUser(), msg.index == 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LotteryResultMessage msg) {
        // Messages whose userId is the current user's are skipped, and so are those with a
        // non-zero sendTimesId.
        if (msg.userId == SessionManager.getInstance().getSelfUser().userId) {
            return;
        }

        if (msg.sendTimesId != 0) {
            return;
        }

        recordGift(msg.getFirstUser(), msg.getOtherUsers(), msg.goodsNum, msg.goodsId, msg.goodsType, msg.index == 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckResultMessage msg) {
        List<UserInfo> toUserList = msg.getOtherUsers();
        if (toUserList != null) {
            boolean flag = false;
            // Each result entry is matched to a receiver by user id, and entries with no match are
            // skipped. Each goods id becomes its own record with a count of 1 and that goods' unit
            // worth.
            for (LuckResultMessageBean yes : msg.goodsList) {
                UserInfo userInfo = null;
                Iterator<UserInfo> iterator = toUserList.iterator();
                while (iterator.hasNext()) {
                    UserInfo user = iterator.next();
                    if (user.getUserId() == yes.getUserId()) {
                        userInfo = user;
                        break;
                    }
                }

                if (userInfo != null) {
                    for (Integer goodsId : yes.getGoodsList()) {
                        GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoods(goodsId);
                        flag = addRecord(msg.getFirstUser(), userInfo, goodsItemBean == null ? 0 : goodsItemBean.goodsWorth, 1, goodsItemBean, false);
                    }
                }
            }

            flushLastRecord(flag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BatchGiftMessage msg) {
        if (msg.goodsType == 10) {
            return;
        }

        // Only type 2 batches are recorded here.
        if (msg.goodsType == 2) {
        } else {
            return;
        }

        if (msg.sendToAll) {
            addAllMicRecord(msg.getFirstUser());
        }

        GoodsItemBean goods = GoodsManager.getInstance().getGoods(msg.goodsType, msg.goodsId);
        if (msg.getOtherUsers() == null) {
            return;
        }

        boolean flag = false;
        for (UserInfo user : msg.getOtherUsers()) {
            // A receiver's count is their send times multiplied by the batch count. For example, 3
            // times of 2 gives 6, valued at the goods worth times 6. Receivers with 0 times get no
            // record.
            int times = msg.getTimesForUser(user.getUserId());
            if (times > 0) {
                int goodsNum = times * msg.goodsNum;
                flag = addRecord(msg.getFirstUser(), user, goods == null ? 0 : goods.goodsWorth * goodsNum, goodsNum, goods, false);
            }
        }

        flushLastRecord(flag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsCommandMessage msg) {
        List<UserInfo> toUserList = msg.getOtherUsers();
        // Command messages never add an all-mic entry.
        recordGift(msg.getFirstUser(), toUserList, msg.goodsNum, msg.goodsId, msg.goodsType, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSendEvent msg) {
        // A non-zero sendTimesId is skipped, as for lottery results. batchFlag decides whether an
        // all-mic entry is posted.
        if (msg.sendTimesId != 0) {
            return;
        }

        recordGift(msg.sender, Arrays.asList(msg.receivers), msg.count, msg.goods.goodsId, msg.goods.goodsType, msg.batchFlag);
    }

    /**
     * Returns the live list, not a copy, so any change by a caller alters the history.
     */
    public List<GifHistoryBean> getRecords() {
        return records;
    }
}
