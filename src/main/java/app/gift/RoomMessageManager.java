/*
 * Keeps the list of rows shown on a room's public chat screen and builds each row as a RoomMessage
 * whose numeric message type tells the view which layout to use. Most rows come from @Subscribe
 * handlers that turn gift, emoji, seat, contract, welcome and notice messages into rows, and the
 * rest come from direct calls to the add methods. After each append the code posts
 * MessageAddedEvent; after a batch of appends or a removal it posts MessageListRefreshEvent, and
 * after an in-place change it posts MessageChangedEvent with the row index. resetForRoom registers
 * the singleton and seeds the list, and clearMessages unregisters it and empties the list. The
 * class also holds two queues that the room screen drains: contract requests and pending contract
 * draws. Welcome lines are rate-limited per room, type and user by timestamps that are saved
 * through SpUtils.
 */
package app.gift;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.bussinessModel.api.bean.LuckResultMessageBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.common.bean.RoomRollUpdateItem;
import com.branebex.kuoquan.gift.bean.GiftInfo;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.EmojInfo;
import com.branebex.kuoquan.lantaren.bean.RoomContractInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.bean.RoomMessage;
import com.branebex.kuoquan.lantaren.view.graffiti.GraffitiBean;

import app.room.event.AnimationEvent;
import app.animation.NumberAnimationEvent;
import app.constants.GoodsTypeUtils;
import app.event2.EmojSendEvent;
import app.event2.GiftSendEvent;
import app.event2.GraffitiEvent;
import app.event2.GraffitiSendEvent;
import app.event2.RollUpdateEvent;
import app.event2.RoomMessageEvent;
import app.event2.UserReportEvent;
import app.event2.UserSeatEnterEvent;
import app.event2.UserSeatLeaveEvent;
import app.event2.WallUserEvent;
import app.goods.StaticResourceManager;
import app.icon.RandomIconPool;
import app.im.ContractAcceptMessage;
import app.im.GenericMessage;
import app.im.GoodsCommandMessage;
import app.im.GoodsLuckInfo;
import app.im.GoodsNoticeMessage;
import app.im.UserPicMessage;
import app.message.AtMessage;
import app.message.BatchGiftMessage;
import app.message.ContractApplyMessage;
import app.message.ContractRejectMessage;
import app.model.payload.ContractRefreshEvent;
import app.message.GoodsHighLightMessage;
import app.message.GoodsLevelMessage;
import app.message.HandPaintedMessage;
import app.message.InvitationMessage;
import app.message.LotteryDrawMessage;
import app.message.LotteryResultMessage;
import app.message.LuckResultMessage;
import app.message.OperationMessage;
import app.message.PlainNoticeMessage;
import app.message.RedPacketMessage;
import app.message.RoomCheckMessage;
import app.message.SimpleMessage;
import app.message.SimpleNoticeMessage;
import app.message.UserBanMessage;
import app.message.UserOperateMessage;
import app.model.payload.MessageAddedEvent;
import app.model.payload.MessageListRefreshEvent;
import app.model.payload.MicOffEvent;
import app.model.payload.MicOnEvent;
import app.model.payload.MessageChangedEvent;
import app.model.payload.PendingContractEvent;
import app.model.payload.LuckBagGiftsEvent;
import app.model.payload.TalkCreatedEvent;
import app.model.payload.FollowCheckFiredEvent;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.ColorUtils;
import app.util.EnterMessageBuilder;
import app.util.EventBusUtils;
import app.util.ObservableUtils;
import app.util.SpUtils;
import user.model.UserLevelMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subscription is tied to resetForRoom (EventBusUtils.register) and clearMessages
 * (EventBusUtils.unregister), so the handlers below run only between those calls, while the public
 * add methods can be called at any time.
 */
public class RoomMessageManager {
    /**
     * Created lazily by getInstance and public, so the same object and its lists survive from one
     * room to the next.
     */
    public static RoomMessageManager instance;
    /**
     * getMessages returns this same list, not a copy, so whoever renders it sees every add,
     * removal and type change made here.
     */
    public List<RoomMessage> messages = new ArrayList<>();
    /**
     * True means the follow tip may still be shown. The PlainNoticeMessage handler sets it to
     * false after adding one tip and resetForRoom sets it back, so at most one tip appears per
     * room visit.
     */
    public boolean hasShownFollowTip = true;
    /**
     * Filled by the LotteryDrawMessage handler, announced by PendingContractEvent, and emptied by
     * takePendingContracts.
     */
    public List<LotteryResultMessage> pendingContracts = new ArrayList<>();
    /**
     * Returns null when ContractManager has no gift for contractType, so rows built with it carry
     * no contract info. The receiver is a fresh UserInfo with only nickname and head picture set
     * and no user id.
     */
    public static RoomContractInfo buildContractInfo(UserInfo userInfo, int contractType, String toUserName, String toUserHeadPic) {
        RoomContractInfo contractInfo = null;
        GiftInfo giftInfo = ContractManager.getInstance().getContractInfo(contractType);
        if (null != giftInfo) {
            contractInfo = new RoomContractInfo();
            contractInfo.setContractType(contractType);
            contractInfo.setUserInfo(userInfo);
            UserInfo toUserInfo = new UserInfo();
            toUserInfo.setNickName(toUserName);
            toUserInfo.setHeadPic(toUserHeadPic);
            contractInfo.setToUser(toUserInfo);
        }
        return contractInfo;
    }

    /**
     * Lazy singleton without locking; this single instance serves every room.
     */
    public static RoomMessageManager getInstance() {
        if (null == instance) {
            instance = new RoomMessageManager();
        }
        return instance;
    }

    public List<RoomMessage> getMessages() {
        return messages;
    }

    /**
     * Type 0 is a plain text row; a null or empty content adds nothing and posts nothing.
     */
    public final void addTextMessage(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        RoomMessage message = new RoomMessage();
        message.setMessageType(0);
        message.setContent(content);
        messages.add(message);
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    public final void addRollUpdateMessage() {
        // The ROOM_ROLL_UPDATE preference makes this row show at most once per stored preference
        // set: after it is written true, every later call returns here.
        boolean isDis = SpUtils.getInstance().getBooleanOrDefault("ROOM_ROLL_UPDATE", false);
        if (isDis) {
            return;
        }

        List<RoomRollUpdateItem> rollUpdateItems = StaticResourceManager.getInstance().getRoomRollUpdates();

        // With no update items the preference stays unset, so a later RollUpdateEvent or room
        // reset can still add the row.
        if (rollUpdateItems == null || rollUpdateItems.size() == 0) {
            return;
        }

        // Written only after items are known to exist, so an empty resource list does not use up
        // the one showing.
        SpUtils.getInstance().putBoolean("ROOM_ROLL_UPDATE", true);
        RoomMessage message = new RoomMessage();
        message.setMessageType(47);
        message.setRoomRollUpdateItems(rollUpdateItems);
        messages.add(message);
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    /**
     * Builds three coloured spans: a grey tag, the nickname in white padded by one space on each
     * side, and grey trailing text. With nickname "Al" the tag covers 0..5, " Al " covers 5..9 and
     * the trailing four characters cover 9..13. With false nothing is added.
     */
    public final void addEnterRoomMessage(boolean isFirstEnterRoom) {
        if (isFirstEnterRoom) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("[第一次]");
            // SPAN_INCLUSIVE_EXCLUSIVE extends the colour to text later inserted at the span start
            // but not to text inserted at its end.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(" ").append(SessionManager.getInstance().getSelfUser().nickName).append(" ");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            int start1 = spannableStringBuilder.length();
            spannableStringBuilder.append("进入房间");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), start1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            RoomMessage message = new RoomMessage();
            message.setMessageType(33);
            message.setSpannableStringBuilder(spannableStringBuilder);
            messages.add(message);
            EventBus.getDefault().post(new MessageAddedEvent());
        }
    }

    /**
     * When the mic goes off, every row of types 1, 2, 3, 15 and 48 is removed first. In this class
     * these are the text, emoji, picture, rejected-picture and messageType-4 chat rows. Then a
     * type-10 row is appended; mic on appends type 11 and removes nothing.
     */
    public final void addMicStateMessage(UserInfo userInfo, boolean isMicOff) {
        if (isMicOff) {
            // The rows are collected first and removed in one removeAll call, because removing
            // inside the for-each would throw ConcurrentModificationException.
            List<RoomMessage> static_messages = new ArrayList<>();
            for (RoomMessage message : messages) {
                if (message.getMessageType() == 1
                        || message.getMessageType() == 2
                        || message.getMessageType() == 3
                        || message.getMessageType() == 15
                        || message.getMessageType() == 48) {
                    static_messages.add(message);
                }
            }
            messages.removeAll(static_messages);
            // A full refresh is needed because removal shifts the positions of the rows that
            // remain; the added-row event follows separately.
            EventBus.getDefault().post(new MessageListRefreshEvent());
        }
        RoomMessage message = new RoomMessage();
        message.setMessageType(isMicOff ? 10 : 11);
        message.setSender(userInfo);
        messages.add(message);
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    /**
     * Type-12 topic card row; it is reached from TalkCreatedEvent and from the key-62 branch of
     * the OperationMessage handler.
     */
    public final void addTopicCardMessage(UserInfo userInfo) {
        RoomMessage message = new RoomMessage();
        message.setMessageType(12);
        message.setSender(userInfo);
        messages.add(message);
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    /**
     * Type 41 is shared with invitation rows, and setType tells them apart: 4 here, 1 in the
     * InvitationMessage handler. Only the text of the spannable is kept, so its spans are lost.
     * num carries vipLevelResources.
     */
    public void addEmojiNotice(int vipLevelResources, String user_nick) {
        RoomMessage msg = new RoomMessage();
        msg.setMessageType(41);
        msg.setContent(EnterMessageBuilder.buildLeaveSpannable(user_nick).toString());
        msg.setType(4);
        msg.setNum(vipLevelResources);
        messages.add(msg);
        EventBus.getDefault().post(new MessageAddedEvent());//更新
    }

    /**
     * 历史加入房间RoomId+欢迎语类型+Uid
     * 历史清除所有：WELCOME_WORDSKEY_DELAYED 很久了开始清理了
     */
    private static final String WELCOME_WORDSKEY_DELAYED = "WELCOME_WORDSKEY_DELAYED";
    /**
     * Maps "roomId_type_userId" to the last welcome time in milliseconds, stored as a decimal
     * string. It is static, so entries persist across rooms and instances, and it is reloaded from
     * SpUtils only while it is empty.
     */
    public static Map<String, String> welcomes = new HashMap<>();

    /**
     * Returns false, which allows a welcome, only when the last welcome for this key is more than
     * one hour old, and it stamps the current time at that moment. Example: 1,800,000 ms after the
     * last one gives true, and 3,600,001 ms after gives false. Any Throwable, such as a null room
     * or user or a stored value that does not parse, returns true, so no welcome is sent.
     */
    public final synchronized boolean isWelcomeCoolingDown(String type, UserInfo user, RoomInfo roomtoRepeat) {
        try {
            String key = roomtoRepeat.getRoomId() + "_" + type + "_" + user.getUserId();
            if (welcomes.size() == 0) {
                // The stored map is read back as a raw HashMap, so keys and values come back as
                // plain Objects.
                Map longMap = SpUtils.getInstance().getObject(WELCOME_WORDSKEY_DELAYED, welcomes.getClass());
                if (longMap != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) longMap.entrySet()) {
                        Object entryKey = entry.getKey();// 取出来的是一个object对象
                        Object entryValue = entry.getValue();
                        welcomes.put(entryKey.toString(), entryValue.toString());//这里在put时，也需要把key，value都toString()一下
                    }
                }
            }
            // A missing key reads as 0, so the elapsed time equals the current epoch time, far
            // above an hour, and a first welcome for a key is always allowed.
            long lastTimeJoin = welcomes.get(key) == null ? 0 : Long.parseLong(welcomes.get(key));
            long cooldown = 60 * 60 * 1000;// 一个小时屏蔽
            long daily = System.currentTimeMillis() - lastTimeJoin;
            if (daily > cooldown) {
                welcomes.put(key, String.valueOf(System.currentTimeMillis()));
                // Pruning runs on a copy, so the in-memory map keeps every key while the saved map
                // keeps only recent ones.
                HashMap<String, String> copy = new HashMap<>(welcomes);
                pruneAndSaveWelcomeTimes(copy);
                return false;
            }
            return true;
        } catch (Throwable e) {
        }
        return true;
    }

    // 清理超过1.2小时的记录后保存
    public final void pruneAndSaveWelcomeTimes(HashMap<String, String> welcomeTimes) {
        if (welcomeTimes.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = welcomeTimes.entrySet().iterator();
            while (iterator.hasNext()) {
                long time = Long.parseLong(iterator.next().getValue());
                if (System.currentTimeMillis() - time > 3600000L * 1.2) {
                    iterator.remove();
                }
            }
            SpUtils.getInstance().putObject(WELCOME_WORDSKEY_DELAYED, welcomeTimes);
        }
    }

    /**
     * Contract requests addressed to this user that no dialog has shown yet.
     */
    public List<ContractApplyMessage> contractApplies = new ArrayList<>();

    /**
     * A contract request is queued and a ContractRefreshEvent tells the room screen to show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractApplyMessage event) {
        contractApplies.add(event);
        EventBus.getDefault().post(new ContractRefreshEvent());
    }

    /**
     * Returns a snapshot and empties the queue, so each request opens only one dialog.
     */
    public List<ContractApplyMessage> getContractApplies() {
        List<ContractApplyMessage> list = new ArrayList<>(contractApplies);
        contractApplies.clear();
        return list;
    }

    /**
     * Same drain-on-read rule as getContractApplies: a second call returns an empty list until
     * another qualifying LotteryDrawMessage arrives.
     */
    public List<LotteryResultMessage> takePendingContracts() {
        List<LotteryResultMessage> list = new ArrayList<>();
        list.addAll(pendingContracts);
        pendingContracts.clear();
        return list;
    }

    /**
     * Appends a type-14 contract row but posts no event itself. In the goods and graffiti paths,
     * the MessageListRefreshEvent posted after their loop covers it.
     */
    public final void addContractMessage(UserInfo userInfo, RoomContractInfo contractInfo) {
        RoomMessage message = new RoomMessage();
        message.setMessageType(14);
        message.setSender(userInfo);
        message.setContractInfo(contractInfo);
        messages.add(message);
    }

    /**
     * Content is "anim|picture". faceResultIndex is 1-based into getResults(): with 6 results,
     * index 3 picks results[2], while 0 or 7 falls back to getEmojPic(). getResults is read only
     * when the index is above 0.
     */
    public final void addEmojMessage(UserInfo userInfo, RoomContractInfo contractInfo, EmojInfo emojInfo, int faceResultIndex) {
        RoomMessage message = new RoomMessage();
        message.setMessageType(2);
        message.setSender(userInfo);
        message.setContractInfo(contractInfo);
        if (faceResultIndex > 0 && faceResultIndex <= emojInfo.getResults().length) {
            message.setContent(emojInfo.getAnim() + "|" + emojInfo.getResults()[faceResultIndex - 1]);
        } else {
            message.setContent(emojInfo.getAnim() + "|" + emojInfo.getEmojPic());
        }
        message.setEmojId(emojInfo.getEmojId());
        messages.add(message);
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    /**
     * An empty luckbagTxt gives an ordinary type-6 gift row, and a non-empty one gives a type-31
     * row that also carries the bag name.
     */
    public final void addLuckBagMessage(UserInfo fromUser, UserInfo toUser,
                                   RoomContractInfo contractInfo,
                                   String content, int num, String luckbagTxt) {
        RoomMessage message = new RoomMessage();
        if (TextUtils.isEmpty(luckbagTxt)) {
            message.setMessageType(6);
        } else {
            message.setMessageType(31);
            message.setLuckBagName(luckbagTxt);
        }
        message.setSender(fromUser);
        message.setReceiver(toUser);
        message.setContent(content);
        message.setNum(num);
        message.setContractInfo(contractInfo);
        messages.add(message);
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    /**
     * Adds one type-6 row per receiver, in list order, with the goods icon as content. A receiver
     * missing from nums gets 0, because SparseIntArray.get defaults to 0. The optional contract
     * row goes first. A single MessageListRefreshEvent is posted at the end, even when the
     * receiver list is empty.
     */
    public final void addGoodsSentMessages(UserInfo userInfo, RoomContractInfo contractInfo, List<UserInfo> to, GoodsItemBean goods, SparseIntArray nums, boolean needContract) {
        if (needContract) {
            addContractMessage(userInfo, contractInfo);
        }
        for (UserInfo toUser : to) {
            int num = nums.get(toUser.getUserId());
            RoomMessage message = new RoomMessage();
            message.setMessageType(6);
            message.setSender(userInfo);
            message.setReceiver(toUser);
            message.setContent(goods.getGoodsIoc());
            message.setContractInfo(contractInfo);
            message.setNum(num);
            messages.add(message);
        }
        EventBus.getDefault().post(new MessageListRefreshEvent());
    }

    public final void addGraffitiMessages(UserInfo userInfo, RoomContractInfo contractInfo, List<UserInfo> to, List<GraffitiBean> graffiti, boolean needContract) {
        if (needContract) {
            addContractMessage(userInfo, contractInfo);
        }
        // Total worth is the sum of goodsPrice × giftNum over all beans, in int arithmetic. For
        // example, 5×2 + 3×1 = 13, and every receiver's row shows that same 13.
        int i = 0;
        for (GraffitiBean bean : graffiti) {
            i += bean.goodsPrice * bean.giftNum;
        }

        for (UserInfo toUser : to) {
            RoomMessage message = new RoomMessage();
            message.setMessageType(38);
            message.setSender(userInfo);
            message.setReceiver(toUser);
            message.setContractInfo(contractInfo);
            message.setNum(i);
            messages.add(message);
        }
        EventBus.getDefault().post(new MessageListRefreshEvent());
    }

    /**
     * Room types 1 and 2 never get the play description. For other types, getRoomInfo must already
     * be non-null, since it is dereferenced without a check.
     */
    public final void addRoomPlayDescMessage() {
        if (LantaRenManager.getInstance().getRoomType() != 2
                && LantaRenManager.getInstance().getRoomType() != 1
                && !TextUtils.isEmpty(LantaRenManager.getInstance().getRoomInfo().getRoomPlayDesc())) {
            RoomMessage message = new RoomMessage();
            message.setMessageType(0);
            message.setContent(LantaRenManager.getInstance().getRoomInfo().getRoomPlayDesc());
            messages.add(message);
            EventBus.getDefault().post(new MessageAddedEvent());
        }
    }

    /**
     * The strings "115", "113" and "114" are both part of the cooldown key and the switch labels
     * in sendWelcomeMessage, so all three must stay in step.
     */
    public void sendFollowWelcome(UserInfo userInfo) {
        sendWelcomeMessage("115", userInfo);
    }

    public void sendJoinWelcome(UserInfo userInfo) {
        sendWelcomeMessage("113", userInfo);
    }

    public void sendMicUpWelcome(UserInfo userInfo) {
        sendWelcomeMessage("114", userInfo);
    }

    //欢迎语辅助方法
    public final void sendWelcomeMessage(String type, UserInfo user_entering) {
        if (user_entering.getUserType() == 1
                || user_entering.getUserType() == 97
                || user_entering.getUserType() == 110) {
            return;
        }
        ObservableUtils.subscribeWithDefaultRetry(new Observable() {
            @Override
            public void subscribeActual(Observer emitter) {
                RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                if (null == roomInfo) return;
                if (user_entering.getUserId() == roomInfo.getUserId()) return;//房主 不发
                // The cooldown is checked and stamped before the per-type on/off state, so a
                // welcome that is switched off still records the time for its key.
                if (isWelcomeCoolingDown(type, user_entering, roomInfo)) return;
                String content = "";
                // A type outside the three cases leaves content empty, and the empty check below
                // then drops it.
                switch (type) {//取出对应的欢迎语，
                    case "115":
                        if (roomInfo.getFollowWelcomeState() == 0) {
                            return;
                        }
                        content = roomInfo.getFollowWelcome();
                        break;
                    case "113":
                        if (roomInfo.getJoinWelcomeState() == 0) {
                            return;
                        }
                        content = roomInfo.getJoinWelcome();
                        break;
                    case "114":
                        if (roomInfo.getMicrophoneUpWelcomeState() == 0) {
                            return;
                        }
                        content = roomInfo.getMicrophoneUpWelcome();
                        break;
                }
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // Type-42 welcome row. The welcomed user is the receiver and no sender is set.
                RoomMessage msg = new RoomMessage();
                msg.setMessageType(42);
                msg.setContent(content);
                msg.setReceiver(user_entering);
                messages.add(msg);
                EventBus.getDefault().post(new MessageAddedEvent());//更新
            }
        });
    }

    /**
     * AnimationEvent, SimpleMessage and GenericMessage are all passed in here. Messages from
     * another room or with state 2 are dropped. levelType 1, 2 and 3 map to row types 36, 37 and
     * 34; any other levelType leaves setMessageType uncalled. num holds the state and content
     * holds the level as text.
     */
    public final void addGiftResultMessage(UserLevelMessage message) {
        if (message.roomId != LantaRenManager.getInstance().getRoomId()) {
            return;
        }
        if (message.state == 2) {
            return;
        }

        RoomMessage msg = new RoomMessage();
        switch (message.levelType) {
            case 1:
                msg.setMessageType(36);
                break;
            case 2:
                msg.setMessageType(37);
                break;
            case 3:
                msg.setMessageType(34);
                break;
        }
        msg.setNum(message.state);
        msg.setContent(String.valueOf(message.level));//Level
        msg.setType(message.messageType);
        msg.setSender(message.userInfo);
        messages.add(msg);
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    /**
     * A prebuilt row is appended unchanged, so its sender also owns its message type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomMessageEvent event) {
        messages.add(event.getMessage());
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    /**
     * Order matters: register, clear, re-arm the follow tip, then the type-8 warning row so it
     * sits first. After it come the play description, the first-entry row and, for owners of
     * password rooms, a type-17 row. The self join welcome runs through the Observable, and the
     * roll-update row comes last. Each step posts its own MessageAddedEvent.
     */
    public void resetForRoom(boolean isFirstEnterRoom) {
        EventBusUtils.register(this);
        messages.clear();
        hasShownFollowTip = true;
        RoomMessage messageWarn = new RoomMessage();
        messageWarn.setMessageType(8);
        messages.add(messageWarn);
        EventBus.getDefault().post(new MessageAddedEvent());
        addRoomPlayDescMessage();
        addEnterRoomMessage(isFirstEnterRoom);
        RoomInfo ri = LantaRenManager.getInstance().getRoomInfo();
        if (LantaRenManager.getInstance().isRoomOwner()
                && ri != null
                && ri.getPasswordState() == 1) {
            RoomMessage messagePassword = new RoomMessage();
            messagePassword.setMessageType(17);
            messages.add(messagePassword);
            EventBus.getDefault().post(new MessageAddedEvent());
        }
        sendJoinWelcome(UserInfo.buildSelf());
        addRollUpdateMessage();
    }

    /**
     * Unregisters before clearing, so no handler can add rows to the emptied list.
     * pendingContracts, contractApplies and the static welcomes map are left as they are.
     */
    public void clearMessages() {
        EventBusUtils.unregister(this);
        messages.clear();
        EventBus.getDefault().post(new MessageListRefreshEvent());
    }

    /**
     * Sender resolution, repeated in several handlers: the room owner becomes RoomInfo.getOwner(),
     * otherwise the RoomUserCache entry is used, otherwise a stub with only the id and an empty
     * nickname. Type 50 is the row type for these room operation lines.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WallUserEvent event) {
        RoomMessage msg = new RoomMessage();
        UserInfo u = new UserInfo();
        u.setUserId(event.userId);
        u.setNickName("");
        if (LantaRenManager.getInstance().isOwnerId(u.getUserId())) {
            msg.setSender(LantaRenManager.getInstance().getRoomInfo().getOwner());
        } else {
            UserInfo userInfoUserlistPeople = RoomUserCache.getInstance().findUser(u.getUserId());
            msg.setSender(null != userInfoUserlistPeople ? userInfoUserlistPeople : u);
        }
        msg.setMessageType(50);
        if (event.isUp) {
            msg.setContent(String.format("推%s上墙", event.name));
        } else {
            msg.setContent(String.format("把%s下墙", event.name));
        }
        messages.add(msg);
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomCheckMessage event) {
        // Type 7 is ignored. An empty checkContent produces the "cleared" text, and anything else
        // produces the "set" text.
        if (event.operationType == 7) {
            return;
        }

        // Resolved the same way as in the wall handler, but the fallback stub keeps
        // lastEditUserName instead of an empty nickname.
        RoomMessage msg = new RoomMessage();
        UserInfo u = new UserInfo();
        u.setUserId(event.lastEditUserId);
        u.setNickName(event.lastEditUserName);
        if (LantaRenManager.getInstance().isOwnerId(u.getUserId())) {
            msg.setSender(LantaRenManager.getInstance().getRoomInfo().getOwner());
        } else {
            UserInfo userInfoUserlist = RoomUserCache.getInstance().findUser(u.getUserId());
            msg.setSender(null != userInfoUserlist ? userInfoUserlist : u);
        }
        msg.setMessageType(50);
        if (TextUtils.isEmpty(event.checkContent)) {
            msg.setContent(String.format("清空了%s的推荐语", event.recommendUserName));
        } else {
            msg.setContent(String.format("设置了%s的推荐语", event.recommendUserName));
        }
        messages.add(msg);
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    /**
     * The topic card row is added only while the room has the talk feature on; otherwise the event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkCreatedEvent event) {
        if (LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {//是否开放了话题卡
            addTopicCardMessage(event.user);//发话题卡
        }
    }

    /**
     * Attribute keys are tested in a fixed order (62, 63, 55, 120, 119), and only the first one
     * present is handled. Key 62 is skipped when the sender is the current user, and the chain
     * then falls through to the other keys.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperationMessage event) {
        if (event.attrMap.containsKey("62") && event.userInfo.getUserId() != SessionManager.getInstance().getSelfUser().userId) {
            // Boolean.parseBoolean is true only for "true", ignoring case, so any other value,
            // such as "1", does nothing.
            boolean isOpenTopicCard = Boolean.parseBoolean(event.attrMap.get("62"));
            if (isOpenTopicCard) {
                // With the wall shown, the row is added only while RingWallManager has at least
                // one wall. Without the wall, addTopicCardMessage uses event.userInfo and not the
                // resolved sender.
                if (LantaRenManager.getInstance().getRoomInfo().isShowWall()) {
                    RoomMessage msg = new RoomMessage();
                    UserInfo u = new UserInfo();
                    u.setUserId(event.userInfo.getUserId());
                    u.setNickName(event.userInfo.getNickName());
                    if (LantaRenManager.getInstance().isOwnerId(u.getUserId())) {
                        msg.setSender(LantaRenManager.getInstance().getRoomInfo().getOwner());
                    } else {
                        UserInfo userInfoUserlistPeople = RoomUserCache.getInstance().findUser(u.getUserId());
                        msg.setSender(null != userInfoUserlistPeople ? userInfoUserlistPeople : u);
                    }
                    msg.setMessageType(50);
                    if (RingWallManager.getInstance().walls.size() > 0) {
                        msg.setContent("临时关闭扩圈墙，已开启话题卡");
                        messages.add(msg);
                        EventBus.getDefault().post(new MessageAddedEvent());
                    }

                } else {
                    addTopicCardMessage(event.userInfo);
                }
            }
        } else if (event.attrMap.containsKey("63")) {
            // "true" takes the mic-off path, which also removes the chat rows listed in
            // addMicStateMessage.
            boolean isMicOff = Boolean.parseBoolean(event.attrMap.get("63"));
            addMicStateMessage(event.userInfo, isMicOff);
        } else if (event.attrMap.containsKey("55")) {
            addTextMessage(event.attrMap.get("55"));
        } else if (event.attrMap.containsKey("120")) {
            // Ids other than 1 and 2 add nothing, and the resolved row is dropped.
            int id = ColorUtils.parseInt(event.attrMap.get("120"));
            RoomMessage msg = new RoomMessage();
            UserInfo u = new UserInfo();
            u.setUserId(event.userInfo.getUserId());
            u.setNickName(event.userInfo.getNickName());
            if (LantaRenManager.getInstance().isOwnerId(u.getUserId())) {
                msg.setSender(LantaRenManager.getInstance().getRoomInfo().getOwner());
            } else {
                UserInfo userInfoUserlistPeople = RoomUserCache.getInstance().findUser(u.getUserId());
                msg.setSender(null != userInfoUserlistPeople ? userInfoUserlistPeople : u);
            }
            msg.setMessageType(50);
            // For id 1 with talk on, text appears only when the wall is also shown and walls
            // exist. With talk off, the other text appears whenever walls exist.
            switch (id) {
                case 1:
                    if (LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
                        if (LantaRenManager.getInstance().getRoomInfo().isShowWall()) {
                            if (RingWallManager.getInstance().walls.size() > 0) {
                                msg.setContent("临时关闭话题卡，已开启扩圈墙");
                                messages.add(msg);
                                EventBus.getDefault().post(new MessageAddedEvent());
                            }
                        }
                    } else {
                        if (RingWallManager.getInstance().walls.size() > 0) {
                            msg.setContent("开启扩圈墙");
                            messages.add(msg);
                            EventBus.getDefault().post(new MessageAddedEvent());
                        }
                    }
                    break;
                case 2:
                    // Id 2 adds a row only when talk is off and walls exist.
                    if (!LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
                        if (RingWallManager.getInstance().walls.size() > 0) {
                            msg.setContent("关闭扩圈墙");
                            messages.add(msg);
                            EventBus.getDefault().post(new MessageAddedEvent());
                        }
                    }
                    break;
            }
        } else if (event.attrMap.containsKey("119")) {
            int id = ColorUtils.parseInt(event.attrMap.get("119"));
            RoomMessage msg = new RoomMessage();
            UserInfo u = new UserInfo();
            u.setUserId(event.userInfo.getUserId());
            u.setNickName(event.userInfo.getNickName());
            if (LantaRenManager.getInstance().isOwnerId(u.getUserId())) {
                msg.setSender(LantaRenManager.getInstance().getRoomInfo().getOwner());
            } else {
                UserInfo userInfoUserlistPeople = RoomUserCache.getInstance().findUser(u.getUserId());
                msg.setSender(null != userInfoUserlistPeople ? userInfoUserlistPeople : u);
            }
            msg.setMessageType(50);
            // For key 119, id 1 picks its text by whether the wall is shown, and both branches
            // need at least one wall. Id 2 with talk on adds its text without checking the wall
            // count.
            switch (id) {
                case 1:
                    if (LantaRenManager.getInstance().getRoomInfo().isShowWall()) {
                        if (RingWallManager.getInstance().walls.size() > 0) {
                            msg.setContent("临时关闭扩圈墙，已开启话题卡");
                            messages.add(msg);
                            EventBus.getDefault().post(new MessageAddedEvent());
                        }
                    } else {
                        if (RingWallManager.getInstance().walls.size() > 0) {
                            msg.setContent("开启扩圈墙");
                            messages.add(msg);
                            EventBus.getDefault().post(new MessageAddedEvent());
                        }
                    }
                    break;
                case 2:
                    if (LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
                        msg.setContent("临时关闭话题卡，已开启扩圈墙");
                        messages.add(msg);
                        EventBus.getDefault().post(new MessageAddedEvent());
                    } else {
                        if (RingWallManager.getInstance().walls.size() > 0) {
                            msg.setContent("开启扩圈墙");
                            messages.add(msg);
                            EventBus.getDefault().post(new MessageAddedEvent());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * A mic-on event for the current user appends a type-11 row and removes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicOnEvent event) {
        addMicStateMessage(UserInfo.buildSelf(), false);
    }

    /**
     * A mic-off event for the current user removes the chat rows before appending the type-10 row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicOffEvent event) {
        addMicStateMessage(UserInfo.buildSelf(), true);
    }

    /**
     * The current user's own messages are dropped. messageType 1 gives a type-1 row with its
     * @-user list, 3 a type-3 row whose content is later matched against picture URLs, and 4 a
     * type-48 row. Every other value is treated as an emoji.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtMessage event) {
        if (event.userId == SessionManager.getInstance().getSelfUser().userId) {
            return;
        }
        RoomContractInfo contractInfo = buildContractInfo(event.userInfo, event.contentType, event.contentName, event.contentHead);
        if (event.messageType == 1) {
            RoomMessage message = new RoomMessage();
            message.setMessageType(1);
            message.setSender(event.userInfo);
            message.setContent(event.message);
            message.setAtUserList(event.atUsers);
            message.setContractInfo(contractInfo);
            messages.add(message);
            EventBus.getDefault().post(new MessageAddedEvent());
        } else if (event.messageType == 3) {
            RoomMessage message = new RoomMessage();
            message.setMessageType(3);
            message.setSender(event.userInfo);
            message.setContent(event.message);
            message.setContractInfo(contractInfo);
            messages.add(message);
            EventBus.getDefault().post(new MessageAddedEvent());
        } else if (event.messageType == 4) {
            RoomMessage message = new RoomMessage();
            message.setMessageType(48);
            message.setSender(event.userInfo);
            message.setContent(event.message);
            message.setContractInfo(contractInfo);
            messages.add(message);
            EventBus.getDefault().post(new MessageAddedEvent());
        } else {
            // For messageType 2, message holds the emoji id and index 0 selects the plain emoji
            // picture. Otherwise messageType is the emoji id and message holds a 1-based result
            // index; for example, type 50 with "4" picks results[3]. The exceptions are 123 and
            // 118, whose index stays 1.
            EmojInfo emojInfo;
            int faceResultIndex = 1;
            if (event.messageType == 2) {
                emojInfo = EmojiManager.getInstance().findById(ColorUtils.parseInt(event.message));
                faceResultIndex = 0;
                // Emoji lookup falls back to FaceResourceManager, and when neither source knows
                // the id no row is added.
                if (emojInfo == null && FaceResourceManager.getInstance().getFaceResource(ColorUtils.parseInt(event.message)) != null) {
                    emojInfo = FaceResourceManager.getInstance().getFaceResource(ColorUtils.parseInt(event.message)).toEmojInfo();
                }
            } else {
                emojInfo = EmojiManager.getInstance().findById(event.messageType);
                if (emojInfo == null && FaceResourceManager.getInstance().getFaceResource(event.messageType) != null) {
                    emojInfo = FaceResourceManager.getInstance().getFaceResource(event.messageType).toEmojInfo();
                }
                if (event.messageType != 123
                        && event.messageType != 118) {
                    faceResultIndex = ColorUtils.parseInt(event.message);
                }
            }
            if (null != emojInfo) {
                addEmojMessage(event.userInfo, contractInfo, emojInfo, faceResultIndex);
            }
        }
    }

    /**
     * For the room owner, another user's first appearance adds a type-7 row with content "false",
     * except in room types 1 and 2. Every event then adds the entry row from EnterMessageBuilder
     * and requests a join welcome for that user, subject to the welcome rules.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceAsColor")
    public void onEvent(UserBanMessage event) {
        if (LantaRenManager.getInstance().isRoomOwner()
                && event.userId != SessionManager.getInstance().getSelfUser().userId
                && event.first
                && LantaRenManager.getInstance().getRoomType() != 2
                && LantaRenManager.getInstance().getRoomType() != 1) {
            RoomMessage message = new RoomMessage();
            message.setMessageType(7);
            message.setSender(event.userInfo);
            message.setContent(String.valueOf(false));
            messages.add(message);
            EventBus.getDefault().post(new MessageAddedEvent());
        }
        RoomMessage message = EnterMessageBuilder.buildEnterMessage(event);
        messages.add(message);
        EventBus.getDefault().post(new MessageAddedEvent());
        sendJoinWelcome(event.userInfo);
    }

    /**
     * Each receiver's count is times × event.goodsNum; for example, 3 times with num 2 gives 6.
     * Receivers with no times are left out of nums, but they are still in the list passed on.
     * SparseIntArray.get gives them 0 there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BatchGiftMessage event) {
        GoodsItemBean goods = GoodsManager.getInstance().getGoods(event.goodsType, event.goodsId);
        if (null != goods && event.getFirstUser() != null) {
            List<UserInfo> to = event.getOtherUsers();
            SparseIntArray nums = new SparseIntArray();
            for (UserInfo u : to) {
                int giftnum = event.getTimesForUser(u.getUserId());
                if (giftnum > 0) {
                    nums.put(u.getUserId(), giftnum * event.goodsNum);
                }
            }
            // Both checks are needed, because a non-empty list in which every receiver has zero
            // times gives an empty nums and adds nothing.
            if (to.size() > 0 && nums.size() > 0) {
                addGoodsSentMessages(event.getFirstUser(), event.getFirstUser().getContractInfo(), to, goods, nums, event.needContract);
            }
        }
    }

    /**
     * luckType 2 gives a type-21 row with the count. Type 3 gives 23 or 22, chosen by
     * sendGoodsType, with the grade in num. Type 5 gives 46 or 45 with the box goods id and
     * whereabouts. Any other luckType adds no row but still posts MessageAddedEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsLuckInfo event) {
        RoomMessage msg;
        switch (event.luckType) {
            case 2: {
                msg = new RoomMessage();
                msg.setMessageType(21);
                msg.setSender(event.user);
                msg.setContent(event.goodsName);
                msg.setNum(event.goodsNum);
                messages.add(msg);
                break;
            }
            case 3: {
                msg = new RoomMessage();
                if (event.sendGoodsType == 2) {
                    msg.setMessageType(23);
                } else {
                    msg.setMessageType(22);
                }
                msg.setSender(event.user);
                msg.setContent(event.goodsName);
                msg.setNum(event.goodsGrade);
                messages.add(msg);
                break;
            }
            case 5:
                msg = new RoomMessage();
                if (event.sendGoodsType == 2) {
                    msg.setMessageType(46);
                } else {
                    msg.setMessageType(45);
                }
                msg.setSender(event.user);
                msg.setContent(event.goodsName);
                msg.setNum(event.goodsNum);
                msg.setBoxGoodsId(event.extendGoodsId);
                msg.setWhereabouts(event.whereabouts);
                messages.add(msg);
                break;
        }
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsNoticeMessage event) {
        // The highlight fields are copied before any branch, so every kept row carries them.
        RoomMessage msg = new RoomMessage();
        msg.highLightType = event.highLightType;
        msg.highLightLevel = event.highLightLevel;
        // noticeType 1 needs no goods lookup and shows the worth through a string resource. Every
        // other type returns early when the goods are unknown.
        if (event.noticeType == 1) {
            msg.setMessageType(39);
            msg.setContent(String.format(AppUtils.getStringRes(R.string.worth_gold_d), event.goodsWorth));
        } else {
            GoodsItemBean goods = GoodsManager.getInstance().getGoods(event.goodsType, event.goodsId);
            if (goods == null) {
                return;
            }
            int noticeType = event.noticeType;
            // Type 2 is a type-32 luck-bag notice, whose content is "namexnum", for example
            // "Rosex3". Goods type 10 is the luck-bag catalogue here and in the LuckResultMessage
            // handler. An unknown bag falls back to a fixed name.
            if (noticeType == 2) {
                msg.setMessageType(32);
                GoodsItemBean luckBag = GoodsManager.getInstance().getGoods(10, event.bagId);
                msg.setLuckBagName(luckBag == null ? "福袋" : luckBag.getGoodsName());
                msg.setContent(goods.getGoodsName() + "x" + event.goodsNum);
            } else if (noticeType == 3) {
                msg.setMessageType(52);
                msg.setLuckBagName(goods.goodsName);
                msg.setNum(event.goodsNum);
                msg.setContent(event.globalNoticeMessage);
            } else if (GoodsTypeUtils.INSTANCE.isContract(event.goodsType)) {
                msg.setMessageType(18);
                msg.setContent(String.format(AppUtils.getStringRes(R.string.text_contract_apply_global_notice), goods.goodsName));
            } else {
                msg.setMessageType(9);
                msg.setContent(goods.getGoodsName() + "x" + event.goodsNum);
            }
        }
        msg.setSender(event.user);
        msg.setReceiver(event.toUser);
        messages.add(msg);
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    /**
     * Type-41 invitation row, told apart from addEmojiNotice rows by setType(1). The sender is a
     * stub with id, nickname and sex, and an icon is drawn from RandomIconPool.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvitationMessage event) {
        RoomMessage msg = new RoomMessage();
        msg.setMessageType(41);
        UserInfo u = new UserInfo();
        u.setUserId(event.userId);
        u.setNickName(event.nickName);
        u.setSex(event.sex);
        msg.setSender(u);
        msg.setContent(EnterMessageBuilder.buildNewUserSpannable(event.nickName, event.sex).toString());
        msg.setType(1);
        msg.setMxIconResource(RandomIconPool.getInstance().nextInviteIcon());
        messages.add(msg);
        EventBus.getDefault().post(new MessageAddedEvent());//更新
    }

    /**
     * An unknown contract type adds nothing. Otherwise a type-19 row links stub users that carry
     * only ids and nicknames.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractAcceptMessage event) {
        GiftInfo gi = ContractManager.getInstance().getContractInfo(event.contractType);
        if (null != gi) {
            UserInfo fromUser = new UserInfo();
            fromUser.setUserId(event.fromUserId);
            fromUser.setNickName(event.fromNickName);

            UserInfo toUser = new UserInfo();
            toUser.setUserId(event.toUserId);
            toUser.setNickName(event.toNickName);

            RoomMessage msg = new RoomMessage();
            msg.setMessageType(19);
            msg.setSender(fromUser);
            msg.setReceiver(toUser);
            msg.setContent(String.format(AppUtils.getStringRes(R.string.text_contract_accept), gi.getGoodsName()));
            messages.add(msg);
            EventBus.getDefault().post(new MessageAddedEvent());
        }
    }

    /**
     * Type-20 row with no sender; the rejecting nickname appears only inside the formatted text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractRejectMessage event) {
        RoomMessage msg = new RoomMessage();
        msg.setMessageType(20);
        msg.setContent(String.format(AppUtils.getStringRes(R.string.text_contract_reject), event.nickName));
        messages.add(msg);
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    /**
     * When validateState is 2, the first type-3 row whose content equals picUrl becomes type 15.
     * Its content becomes the placeholder resource id as text, and only that index is redrawn.
     * Other states change nothing, and the loop stops after the first match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserPicMessage event) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessageType() == 3) {
                if (event.validateState == 2 && messages.get(i).getContent().equals(event.picUrl)) {
                    messages.get(i).setMessageType(15);
                    messages.get(i).setContent(String.valueOf(R.mipmap.ic_pic_rule_default));
                    EventBus.getDefault().post(new MessageChangedEvent(i));
                    break;
                }
            }
        }
    }

    /**
     * Only operateType 2 is handled. The row is shown when the target is the current user, or when
     * the current user is the owner or a room member. Any Throwable while building it, such as a
     * null target, is swallowed and no row is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage event) {
        if (event.operateType == 2) {
            try {
                UserInfo toUser = event.getToUserInfo();
                if (toUser.getUserId() == SessionManager.getInstance().getSelfUser().userId ||
                        LantaRenManager.getInstance().isRoomOwner() ||
                        RoomMemberManager.getInstance().isSelfMember()) {
                    String nickName = toUser.getNickName();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(nickName + " " + "已被公屏禁言");
                    int contentColor = AppUtils.getColor2(R.color.c_ffffff);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(contentColor),
                            0, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    RoomMessage message = new RoomMessage();
                    message.setMessageType(43);
                    message.setSpannableStringBuilder(spannableStringBuilder);
                    messages.add(message);
                    EventBus.getDefault().post(new MessageAddedEvent());
                }
            } catch (Throwable e) {
                e.toString();
            }
        }
    }

    /**
     * Every receiver gets goodsNum, and the contract info is the current user's top contract, not
     * the sender's. No contract row is ever added on this path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsCommandMessage event) {
        GoodsItemBean goods = GoodsManager.getInstance().getGoods(event.goodsType, event.goodsId);
        if (goods == null) {
            return;
        }
        SparseIntArray nums = new SparseIntArray();
        for (UserInfo u : event.getOtherUsers()) {
            nums.put(u.getUserId(), event.goodsNum);
        }
        addGoodsSentMessages(event.getFirstUser(), RoomUserCache.getInstance().getTopContract(SessionManager.getInstance().getSelfUser().userId), event.getOtherUsers(), goods, nums, false);
    }

    /**
     * Batch sends are skipped here, and goods type 10, the luck bags, is skipped because its rows
     * come from the LuckResultMessage handler. A contractFlag of 1 adds the contract row first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSendEvent event) {
        if (event.batchFlag) {
            return;
        }
        if (event.goods.goodsType == 10) {
            return;
        }
        SparseIntArray nums = new SparseIntArray();
        for (UserInfo u : event.receivers) {
            nums.put(u.getUserId(), event.count);
        }
        addGoodsSentMessages(event.sender, RoomUserCache.getInstance().getTopContract(SessionManager.getInstance().getSelfUser().userId), Arrays.asList(event.receivers), event.goods, nums, event.contractFlag == 1);
    }

    /**
     * Same as HandPaintedMessage, but without a GraffitiEvent. The contract row depends on
     * needContract, and the contract info is the current user's top contract.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraffitiSendEvent event) {
        addGraffitiMessages(event.sender, RoomUserCache.getInstance().getTopContract(SessionManager.getInstance().getSelfUser().userId), Arrays.asList(event.receivers), event.graffitiList, event.needContract);
    }

    /**
     * The current user's own results are ignored here. For the listed goods types, each receiver
     * gains worth × num in friend integral even when sendTimesId is non-zero; for example, worth 10
     * and num 3 add 30. Only unbatched results add rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LotteryResultMessage event) {
        if (event.userId == SessionManager.getInstance().getSelfUser().userId) {
            return;
        }
        GoodsItemBean goods = GoodsManager.getInstance().getGoods(event.goodsType, event.goodsId);
        // Goods types outside the five listed ones are dropped with no integral and no rows.
        switch (event.goodsType) {
            case 2:
            case 3:
            case 6:
            case 116:
            case 118:
                if (null != goods && event.getFirstUser() != null && event.getOtherUsers() != null) {
                    List<UserInfo> to = event.getOtherUsers();
                    SparseIntArray nums = new SparseIntArray();
                    for (UserInfo u : to) {
                        FriendManager2.getInstance().addFriendIntegral(u.getUserId(), goods.getGoodsWorth() * event.goodsNum);
                        nums.put(u.getUserId(), event.goodsNum);
                    }
                    if (event.sendTimesId == 0L) {
                        addGoodsSentMessages(event.getFirstUser(), event.getFirstUser().getContractInfo(), to, goods, nums, event.contractFlag == 1);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only goods types 17 and 112 with known goods are handled, and only when addressed to the
     * current user with no existing contract for that goods id. userInfos puts the drawer first
     * and the current user second. The pending entry and PendingContractEvent are posted even when
     * the drawer is missing from RoomUserCache, but the rows are added only if getFirstUser is
     * non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LotteryDrawMessage event) {
        if (event.userId == SessionManager.getInstance().getSelfUser().userId) {
            return;
        }
        GoodsItemBean goods = GoodsManager.getInstance().getGoods(event.goodsType, event.goodsId);
        switch (event.goodsType) {
            case 17:
            case 112:
                if (null != goods) {
                    if (event.toUserId == SessionManager.getInstance().getSelfUser().userId &&
                            !ContractManager2.getInstance().hasContract(event.toUserId, event.goodsId)) {
                        LotteryResultMessage message = new LotteryResultMessage("");
                        List<UserInfo> to = new ArrayList<>();
                        to.add(RoomUserCache.getInstance().findUser(event.userId));
                        to.add(UserInfo.buildSelf());
                        message.userInfos = to;
                        message.goodsType = event.goodsType;
                        message.goodsId = event.goodsId;
                        message.goodsNum = event.goodsNum;
                        message.sendType = event.sendType;
                        message.contractFlag = event.contractFlag;
                        message.drawKey = event.drawKey; // the key the room screen's agree/refuse sends
                        pendingContracts.add(message);
                        EventBus.getDefault().post(new PendingContractEvent());

                        // Each receiver's count is fixed at 1 whatever event.goodsNum is.
                        SparseIntArray nums = new SparseIntArray();
                        for (UserInfo u : message.getOtherUsers()) {//设置1的数量
                            nums.put(u.getUserId(), 1);
                        }

                        if (message.getFirstUser() != null) {
                            addGoodsSentMessages(message.getFirstUser(),
                                    message.getFirstUser().getContractInfo(),
                                    message.getOtherUsers(),
                                    goods, nums, message.contractFlag == 1);
                        }
                    }
                }
                break;
        }
    }

    /**
     * One GraffitiEvent carrying the list is posted per send, before the rows are added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HandPaintedMessage event) {
        // A null receiver list does nothing. An empty list skips the GraffitiEvent but still calls
        // addGraffitiMessages, which can add a contract row and always posts a refresh.
        List<UserInfo> to = event.getOtherUsers();
        if (null != to) {
            if (!to.isEmpty()) {
                EventBus.getDefault().post(new GraffitiEvent(event.graffitiList));
            }
            addGraffitiMessages(event.getFirstUser(),
                    RoomUserCache.getInstance().getTopContract(SessionManager.getInstance().getSelfUser().userId),
                    to, event.graffitiList, event.contractFlag == 1);
        }
    }

    /**
     * The current user's own emoji. resultIndex is passed through as the 1-based result index, and
     * the lookup falls back to FaceResourceManager when EmojiManager has no entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmojSendEvent event) {
        EmojInfo emojInfo = EmojiManager.getInstance().findById(event.emojId);
        if (emojInfo == null) {
            emojInfo = FaceResourceManager.getInstance().getFaceResource(event.emojId).toEmojInfo();
        }
        if (null != emojInfo) {
            addEmojMessage(UserInfo.buildSelf(), RoomUserCache.getInstance().getTopContract(SessionManager.getInstance().getSelfUser().userId), emojInfo, event.resultIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckResultMessage event) {
        // The contract row is added before the bag lookup, so it stays even when the bag is
        // unknown and no gift rows follow.
        if (event.contractFlag == 1) {
            addContractMessage(event.getFirstUser(), event.getFirstUser().getContractInfo());
        }

        GoodsItemBean giftLuckBag = GoodsManager.getInstance().getGoods(10, event.bagId);
        if (giftLuckBag == null) {
            return;
        }

        // Each bean is matched to a receiver by user id, and beans with no match are skipped. Each
        // gift id that resolves as goods type 2 adds one count-1 row and raises the receiver's
        // integral by that gift's worth. For example, three ids of which two resolve give 2 rows,
        // a list of 4 items (bag, gift, bag, gift) and the sum of the two worths.
        for (LuckResultMessageBean bean : event.goodsList) {
            UserInfo toUser = null;
            for (UserInfo u : event.getOtherUsers()) {
                if (bean.getUserId() == u.getUserId()) {
                    toUser = u;
                    break;
                }
            }
            if (toUser != null) {
                List<GoodsItemBean> goodsItemBeans = new ArrayList<>();
                for (Integer giftId : bean.getGoodsList()) {
                    GoodsItemBean giftItemBean = GoodsManager.getInstance().getGoods(2, giftId);
                    if (null != giftItemBean) {
                        goodsItemBeans.add(giftLuckBag);
                        goodsItemBeans.add(giftItemBean);
                        addLuckBagMessage(event.getFirstUser(), toUser,
                                event.getFirstUser().getContractInfo(),
                                giftItemBean.getGoodsIoc(), 1, giftLuckBag.getGoodsName());
                        FriendManager2.getInstance().addFriendIntegral(toUser.getUserId(), giftItemBean.getGoodsWorth());
                    }
                }

                // At most one LuckBagGiftsEvent is posted per receiver, and only if at least one gift
                // resolved.
                if (goodsItemBeans.size() > 0) {
                    EventBus.getDefault().post(new LuckBagGiftsEvent(event.getFirstUser(), toUser, goodsItemBeans));
                }
            }
        }
    }

    /**
     * State 2 is dropped here, and addGiftResultMessage applies the room check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnimationEvent event) {
        if (event.state == 2) {
            return;
        }
        addGiftResultMessage(event);
    }

    /**
     * Type 2 is dropped. A type-35 row keeps the count in num, the level as content and the event
     * type in setType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NumberAnimationEvent event) {
        if (event.type == 2) {
            return;
        }
        RoomMessage message = new RoomMessage();
        message.setMessageType(35);
        message.setNum(event.count);
        message.setContent(String.valueOf(event.level));//Level
        message.setType(event.type);
        messages.add(message);
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    /**
     * Messages in the dropped state and those with messageType 2 or 3 add no row; the rest go
     * through addGiftResultMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleMessage event) {
        if (event.state == 2) {
            return;
        }
        int messageType = event.messageType;
        if (messageType != 2 && messageType != 3) {
            addGiftResultMessage(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GenericMessage event) {
        if (event.state == 2) {
            return;
        }
        addGiftResultMessage(event);
    }

    /**
     * Type-30 row with the user as receiver and the balance turned into text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedPacketMessage event) {
        RoomMessage msg = new RoomMessage();
        msg.setMessageType(30);
        msg.setReceiver(event.userInfo);
        msg.setContent("" + event.balance);
        messages.add(msg);
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    /**
     * A type-13 row is shown only to the room owner, with the notifying user as sender.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleNoticeMessage event) {
        if (LantaRenManager.getInstance().isRoomOwner()) {
            RoomMessage msg = new RoomMessage();
            msg.setMessageType(13);
            msg.setSender(event.userInfo);
            messages.add(msg);
            EventBus.getDefault().post(new MessageAddedEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlainNoticeMessage event) {
        // The follow welcome is requested for every notice and is subject to the cooldown and the
        // per-type switch.
        sendFollowWelcome(event.userInfo);

        // The type-5 follow tip is shown only to non-owners in rooms they do not follow, when the
        // notice comes from another user. hasShownFollowTip limits it to one tip per visit.
        if (!LantaRenManager.getInstance().isRoomOwner()
                && !LantaRenManager.getInstance().getRoomInfo().isFollow()
                && event.userInfo.getUserId() != SessionManager.getInstance().getSelfUser().userId) {
            if (hasShownFollowTip) {
                hasShownFollowTip = false;
                RoomMessage msg = new RoomMessage();
                msg.setMessageType(5);
                msg.setSender(event.userInfo);
                messages.add(msg);
                EventBus.getDefault().post(new MessageAddedEvent());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RollUpdateEvent event) {
        addRollUpdateMessage();
    }

    /**
     * Position 1 gives a type-4 row and any other position a type-16 row. A null user adds
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserSeatEnterEvent event) {
        if (event.userInfo != null) {
            RoomMessage message = new RoomMessage();
            if (event.position == 1) {
                message.setMessageType(4);
            } else {
                message.setMessageType(16);
            }
            message.setSender(event.userInfo);
            messages.add(message);
            EventBus.getDefault().post(new MessageAddedEvent());
        }
    }

    /**
     * Position 1 gives a type-27 row and any other position a type-26 row. A null user adds
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserSeatLeaveEvent event) {
        if (event.userInfo != null) {
            RoomMessage message = new RoomMessage();
            if (event.position == 1) {
                message.setMessageType(27);
            } else {
                message.setMessageType(26);
            }
            message.setSender(event.userInfo);
            messages.add(message);
            EventBus.getDefault().post(new MessageAddedEvent());
        }

    }

    /**
     * Position 1 gives a type-29 row and any other position a type-28 row. A null user adds
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserReportEvent event) {
        if (event.userInfo != null) {
            RoomMessage message = new RoomMessage();
            if (event.position == 1) {
                message.setMessageType(29);
            } else {
                message.setMessageType(28);
            }
            message.setSender(event.userInfo);
            messages.add(message);
            EventBus.getDefault().post(new MessageAddedEvent());

        }
    }

    /**
     * The whole message object is attached to a type-51 row, which sets no sender, receiver or
     * content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsLevelMessage giftUpgradeMessage) {
        RoomMessage message = new RoomMessage();
        message.setMessageType(51);
        message.giftUpgradeMessage = giftUpgradeMessage;
        messages.add(message);
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    /**
     * The whole message object is attached to a type-49 row, which sets no sender, receiver or
     * content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsHighLightMessage messageHighLight) {
        RoomMessage message = new RoomMessage();
        message.setMessageType(49);
        message.messageHighLight = messageHighLight;
        messages.add(message);
        EventBus.getDefault().post(new MessageAddedEvent());
    }

    /**
     * A reason of 0 picks the first prompt and any other reason the second. Nothing is added without
     * a room owner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowCheckFiredEvent event) {
        int i = event.reason;
        RoomMessage msg = new RoomMessage();
        msg.setMessageType(24);
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null || roomInfo.getOwner() == null) {
            return;
        }
        msg.setSender(roomInfo.getOwner());
        if (i == 0) {
            msg.setContent("来了挺久了，关注一下房间吧");
        } else {
            msg.setContent("玩的不错，关注一下房间吧");
        }
        messages.add(msg);
        EventBus.getDefault().post(new MessageAddedEvent());
    }

}
