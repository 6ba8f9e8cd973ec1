/*
 * Routes system command messages from the IM connection to local handling: onResult passes each
 * received Message to dispatchCommand, which casts its content to BaseSystemMessage and switches
 * on the integer commandId, handing the jsonStr payload to a message class that parses it. Most
 * branches either post the parsed object on the default EventBus, update state held by
 * SessionManager (self user, room info, first-recharge records), show a toast or notification, or
 * write a local helper-conversation message through MessageInserter. Picture and profile review
 * results go to handlePicVerify and handleInfoVerify. Two branches drop notices that arrive within
 * five seconds of RongImManager.connectedAt. Command ids with no case match nothing in the switch
 * and are ignored.
 */
package app.im2;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import app.api.FriendApi;
import app.callback.CompletionCallback;
import app.callback.DataCallback;
import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import app.core.ActivityLifecycleTracker;
import app.event.FriendListChangedEvent;
import app.event2.ConfessionGiftEvent;
import app.gift.ChatSessionManager;
import app.gift.FriendManager2;
import app.gift.GoodsManager;
import app.gift.HornMessageManager;
import app.gift.PackageManager2;
import app.im.ChatMessage;
import app.im.ChatNotice;
import app.im.ContractMessage;
import app.im.CpConnectMessage;
import app.im.ExpireMessage;
import app.im.FriendApplyMessage;
import app.im.GenericMessage;
import app.im.GoodsCommandMessage;
import app.im.GoodsLuckInfo;
import app.im.GoodsMessage;
import app.im.GoodsNoticeMessage;
import app.im.HornDeleteMessage;
import app.im.ImMessage;
import app.im.PushMessage;
import app.im.RoomActionMessage;
import app.im.RoomInfoMessage;
import app.im.RoomInviteMessage;
import app.im.StateNoticeMessage;
import app.im.UserIdMessage;
import app.im.UserPicMessage;
import app.im.UserSimpleInfo;
import app.login.PreloadHelper;
import app.mapping.ConversationData;
import app.net.ImFailEntity;
import app.report.PushReporter;
import app.service.ImChatMessageBridge;
import app.service.ImMessageBridge;
import app.service.ImSwitchManager;
import app.session.SessionManager;
import app.stats.FriendEvents;
import app.notify.NotificationHelper;
import app.util.AppUtils;
import app.util.Logger;
import app.util.SpUtils;
import app.util.ToastHelper;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.message.system.BaseSystemMessage;
import com.branebex.kuoquan.bussinessModel.api.message.system.SystemMicViolationMessage;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.chat.view.ForbiddenWordsView;
import com.branebex.kuoquan.chat.view.chatTip.ChatTipManager;
import com.branebex.kuoquan.chat.view.chatTip.ChatTipView;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.friend.activity.FriendApplyActivity;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.main.bean.FirstRechargeStateBeanRecord;
import com.branebex.kuoquan.main.view.AcrossNightRedTimerView;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.bean.VoiceHornMessageBean;

import fl.SystemTextMessage;

import weltatra.WeltatraEvent;

import androidx.annotation.NonNull;

import holder.ChatHistoryHolder;
import holder.ChatRefreshEvent;
import holder.MessageViolationEvent;

import invite.RoomOpenInviteDialog;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import notice.PopupNoticeMessage;

import observer.ResultObserver;

import popup.PopupNoticeDialog;

import qq.LogoutEvent;
import app.gift.RingWallManager.RefreshEvent;

import tp.HeadVerifyEvent;
import app.userevent.PicVerifyEvent;
import tp.PicVerifyResultEvent;
import tp.RechargeSuccessEvent;
import app.event.UserStatusChangedEvent;

/**
 * Registered as an ImMessageListener; the class declares no instance fields, so every change it
 * makes lands in the managers and singletons it calls.
 */
public class SystemMessageDispatcher implements ImMessageListener {

    /**
     * Eagerly created shared instance that callers use instead of building their own dispatcher.
     */
    public static final SystemMessageDispatcher INSTANCE = new SystemMessageDispatcher();

    /**
     * Precondition: the message content must be a BaseSystemMessage, or the cast below throws
     * ClassCastException. Nothing follows the switch, so each early return has the same effect as
     * break and only skips the rest of its own branch.
     */
    public final void dispatchCommand(Message message) {
        BaseSystemMessage systemMessage = (BaseSystemMessage) message.getContent();
        int commandId = systemMessage.commandId;
        String data = systemMessage.jsonStr;
        switch (commandId) {
            case 10:
                ExpireMessage expireMessage = new ExpireMessage(data);
                User selfUser = SessionManager.getInstance().getSelfUser();
                // The new ban expiry is written into the cached self user before postBanChanged,
                // so views reacting to that call read the updated time.
                selfUser.privateChatBanTime = expireMessage.expireTime;
                ForbiddenWordsView.postBanChanged();
                break;
            case 100:
                // Push commands only raise a system notification while the app is in the
                // background; in the foreground the message is dropped without parsing.
                if (ActivityLifecycleTracker.getInstance().isForeground()) {
                    return;
                }
                PushMessage pushMessage = new PushMessage(data);
                // pushType values other than 1, 2 and 3 match no case and show nothing.
                switch (pushMessage.pushType) {
                    case 1:
                        // Uses the fixed conversation id "-8", the same id the ChatRefreshEvent
                        // posts further down use for the helper row.
                        NotificationHelper.getInstance().showPrivateChatNotification("-8", AppUtils.getStringRes(R.string.chili_helper), AppUtils.getStringRes(R.string.you_receive_new_message));
                        break;
                    case 2:
                        NotificationHelper.getInstance().showRoomCallNotification(pushMessage.context, pushMessage.roomId);
                        break;
                    case 3:
                        NotificationHelper.getInstance().showCpApplyNotification();
                        break;
                }
                break;
            case 101:
                // ignore room-open notices that arrive right after connecting
                long now = System.currentTimeMillis();
                // The window is 5 * 1000 = 5000 ms: with connectedAt at 1000 a notice at 4500
                // gives 3500 and is dropped, while one at 7000 gives 6000 and opens the invite.
                if (now - RongImManager.connectedAt < 5 * 1000) {
                    return;
                }
                // Only the room object of the parsed RoomInfoMessage is kept and handed to the
                // invite dialog.
                RoomInfo roomInfo = new RoomInfoMessage(data).room;
                RoomOpenInviteDialog.showInvite(roomInfo);
                break;
            case 301:
                handlePicVerify(data);
                break;
            case 302:
                UserPicMessage ack = new UserPicMessage(data);
                // Only validateState 2 reaches updateProgress; any other state leaves the message
                // untouched.
                if (ack.validateState == 2) {
                    // The MessageViolationEvent event is posted only after the ack succeeds. A failed
                    // ack posts nothing, so listeners never see this id.
                    ImMessageBridge.INSTANCE.updateProgress(ack.messageId, 444, new CompletionCallback() {
                        @Override
                        public void onSuccess() {
                            EventBus.getDefault().post(new MessageViolationEvent(ack.messageId));
                        }
                        @Override
                        public void onError(@NonNull ImFailEntity entity) {
                        }
                    });
                }
                break;
            case 304:
                // The room background result only shows a toast for state 2; other states are
                // silently ignored.
                if (new UserPicMessage(data).validateState == 2) {
                    ToastHelper.showShortResource(R.string.room_bg_verify_failed_desc);
                }
                break;
            case 305:
                UserPicMessage picChange = new UserPicMessage(data);
                // Posts the parsed UserPicMessage itself with no state check, so any subscriber to
                // that type decides what to do with it.
                EventBus.getDefault().post(picChange);
                break;

            case 308:
                // The parsed object does its own handling in parse(); nothing here reads a result
                // back.
                new SystemMicViolationMessage(data).parse();
                break;

            case 309:
                UserPicMessage pic = new UserPicMessage(data);
                // State 2 writes a helper tip and a toast, state 3 posts PicVerifyEvent with the
                // url, and any other state does nothing.
                switch (pic.validateState) {
                    case 2:
                        String message1 = AppUtils.getStringRes(R.string.user_bg_verify_failed_system_tip);
                        // The local clock in milliseconds serves as both the id string and the
                        // timestamp; the null callback means no ChatRefreshEvent follows this
                        // insert.
                        MessageInserter.INSTANCE.sendMessage(String.valueOf(System.currentTimeMillis()), message1, System.currentTimeMillis(), null);
                        ToastHelper.showShortResource(R.string.you_user_bg_verify_failed);
                        break;
                    case 3:
                        EventBus.getDefault().post(new PicVerifyEvent(pic.picUrl));
                        break;
                }
                break;
            case 512:
                ChatSessionManager.getInstance().refresh();
                break;
            case 600:
                handleInfoVerify(new StateNoticeMessage(data));
                break;
            case 701:
                EventBus.getDefault().post(new RefreshEvent());
                break;
            case 1024:
                // The incoming system message is marked read by its numeric IM id turned into a
                // string, before its text is copied into the helper conversation.
                ImMessageBridge.INSTANCE.markRead(String.valueOf(message.getMessageId()), null);
                SystemTextMessage msg = new SystemTextMessage(data);
                // Code 10 also refetches the self user's info; the text is stored whatever the
                // code is.
                if (msg.code == 10) {
                    SessionManager.getInstance().fetchSelfUserInfo(false);
                }
                // Unlike the tips built from the local clock, this one uses the server send time
                // for both id and timestamp, so the same incoming message always yields the same
                // id string.
                MessageInserter.INSTANCE.sendMessage(String.valueOf(message.getSentTime()), msg.text, message.getSentTime(), new DataCallback<ConversationData>() {
                    @Override
                    public void onSuccess(ConversationData stored) {
                        EventBus.getDefault().post(new ChatRefreshEvent("-8")); // the helper's row shows it
                    }

                    @Override
                    public void onError(@NonNull ImFailEntity entity) {
                    }
                });
                break;
            case 10000:
                AcrossNightRedTimerView.handleJsonMessage(data);
                break;
            case 10001:
                FriendApplyMessage friendApply = new FriendApplyMessage(data);
                // The parsed timestamp is replaced by the IM send time, so subscribers to the
                // posted FriendApplyMessage see when the server sent it.
                friendApply.timestamp = message.getSentTime();
                // A chat tip is queued only for friendState 1 while the app is in the foreground;
                // every other case skips straight to posting the event.
                if (friendApply.friendState == 1) {
                    if (ActivityLifecycleTracker.getInstance().isForeground()) {
                        ChatTipView.ChatTipInfo info = new ChatTipView.ChatTipInfo();
                        info.type = 10000;
                        String nickname = friendApply.userInfo.getNickName();

                        String content;
                        // An empty or null applyMessage selects the first text and button label, a
                        // non-empty one the second; the same test later picks which message is
                        // sent after agreeing.
                        if (TextUtils.isEmpty(friendApply.applyMessage)) {
                            content = nickname + " \u60f3\u8981\u4e0e\u4f60\u6210\u4e3aCP";
                            info.buttonText = "\u540c\u610f";
                        } else {
                            content = nickname + " \u8bf7\u6c42\u4e0e\u4f60\u590d\u5408";
                            info.buttonText = "\u590d\u5408";
                        }

                        info.picUrl = ConfigUtils.toThumbnailUrl(friendApply.userInfo.getHeadPic());
                        info.nickname = "CP\u7533\u8bf7";
                        info.content = new SpannableStringBuilder(content);
                        // Action type 1 opens the friend-apply screen; any other type agrees to
                        // the request directly from the tip.
                        info.listener = new ChatTipView.ChatTipActionListener() {
                            @Override
                            public void onAction(int type) {
                                if (type == 1) {
                                    FriendApplyActivity.openFriendApply();
                                    PushReporter.INSTANCE.reportPushApply("2", "1");
                                } else {
                                    String userIdStr = String.valueOf(friendApply.userInfo.getUserId());
                                    FriendEvents.INSTANCE.reportFriendAccept(userIdStr);
                                    // The user id becomes a string by concatenation with "", and
                                    // the second argument is passed as an empty string.
                                    FriendApi.agreeFriend(friendApply.userInfo.getUserId() + "", "", new ResultObserver<Object>() {
                                        @Override
                                        public void onSuccess(Object result) {
                                            FriendEvents.INSTANCE.reportFriendAcceptResult(userIdStr, "0");
                                            PushReporter.INSTANCE.reportPushApply("2", "2");
                                            // Repeats the emptiness test from the tip so the
                                            // follow-up matches what was shown: empty sends a
                                            // become-friend message, otherwise the apply text is
                                            // sent as a text message, both stamped with the
                                            // current time.
                                            if (TextUtils.isEmpty(friendApply.applyMessage)) {
                                                FriendManager2.getInstance().sendBecomeFriendMessage(friendApply.userInfo.getUserId(), System.currentTimeMillis());
                                            } else {
                                                FriendManager2.getInstance().sendTextMessage(friendApply.userInfo.getUserId() + "", friendApply.applyMessage, false, System.currentTimeMillis());
                                            }
                                        }

                                        @Override
                                        public void onApiError(ApiException exception) {
                                            // On failure the API error code, as a string, is
                                            // reported in place of the "0" sent on success.
                                            FriendEvents.INSTANCE.reportFriendAcceptResult(userIdStr, String.valueOf(exception.getCode()));
                                        }
                                    });
                                }
                            }
                        };
                        ChatTipManager.getInstance().enqueue(info);
                    }
                }
                // Posted for every friend apply, whatever its state and whether or not a tip was
                // queued.
                EventBus.getDefault().post(friendApply);
                break;
            case 10004:
            case 10005:
            case 10006:
            case 10007:
            case 10008:
            case 10010:
                // Six command ids share CpConnectMessage; commandId is passed in so the single
                // class records which of them arrived.
                CpConnectMessage connectMessage = new CpConnectMessage(data, commandId);
                EventBus.getDefault().post(connectMessage);
                break;
            case 10009:

                EventBus.getDefault().post(new RoomInviteMessage(data));
                break;
            case 10011:
                EventBus.getDefault().post(new UserSimpleInfo(data));
                break;
            case 20001:
                RoomActionMessage roomAction = new RoomActionMessage(data);
                // Commands 20001 and 20002 build the same RoomActionMessage and differ only in the
                // pending flag set before posting.
                roomAction.pending = true;
                EventBus.getDefault().post(roomAction);
                break;
            case 20002:
                roomAction = new RoomActionMessage(data);
                roomAction.pending = false;
                EventBus.getDefault().post(roomAction);
                break;
            case 30001:
                GoodsMessage gift = new GoodsMessage(data);
                // Both guards return before anything is stored: a gift without user info, or whose
                // goods type and id are not found by GoodsManager, is dropped with no event.
                if (gift.userInfo == null) {
                    return;
                }
                GoodsItemBean gifGoodsInfo = GoodsManager.getInstance().getGoods(gift.goodsType, gift.goodsId);
                if (gifGoodsInfo == null) {
                    return;
                }
                // The whole BaseSystemMessage is stored locally under the server send time; the
                // friend integral below is added at once rather than waiting for this callback.
                MessageInserter.INSTANCE.insertLocal(systemMessage, message.getSentTime(), new DataCallback<ConversationData>() {
                    @Override
                    public void onSuccess(ConversationData data) {
                        EventBus.getDefault().post(new ChatRefreshEvent("-8"));
                        EventBus.getDefault().post(new FriendListChangedEvent());
                    }

                    @Override
                    public void onError(@NonNull ImFailEntity entity) {

                    }
                });
                // Integral added is goods worth times count, so a gift worth 52 sent 3 times adds
                // 156 to that sender.
                FriendManager2.getInstance().addFriendIntegral(gift.userInfo.getUserId(), gifGoodsInfo.getGoodsWorth() * gift.goodsNum);
                break;
            case 30002:
                // The flag is written before the five-second check, so it is set even when the
                // notice itself is dropped.
                SpUtils.getInstance().putBoolean("IS_HAVE_GLOBAL_NOTIFY", true);
                GoodsNoticeMessage notice = new GoodsNoticeMessage(data);
                long belNow = System.currentTimeMillis();
                if (belNow - RongImManager.connectedAt < 5 * 1000) {
                    return;
                }
                EventBus.getDefault().post(notice);
                break;
            case 30003:
                EventBus.getDefault().post(new WeltatraEvent());
                break;
            case 30004:
            case 30005:
            case 30006:
                // All three recharge commands refresh both luck info types and reload packages
                // before the first-recharge record is updated.
                PackageManager2.getInstance().fetchLuckInfoType2();
                PackageManager2.getInstance().fetchLuckInfoType1();
                PackageManager2.getInstance().reloadPackages(true);
                String type;
                // Maps each command to its record key; the outer case admits only these three ids,
                // and the default branch keeps type definitely assigned as Java requires.
                switch (commandId) {
                    case 30004:
                        type = "recharge_600";
                        break;
                    case 30005:
                        type = "recharge_100";
                        break;
                    case 30006:
                        type = "recharge_3000";
                        break;
                    default:
                        type = "";
                }
                // With no matching record no toast is shown; a found record is flipped to true in
                // place inside the session data.
                FirstRechargeStateBeanRecord rechargeStateBean = SessionManager.getInstance().findFirstRechargeRecord(type);
                if (rechargeStateBean != null) {
                    rechargeStateBean.state = true;
                    ToastHelper.showShort(AppUtils.getStringRes(R.string.first_recharge_finish_tip));
                }
                // RechargeSuccessEvent is posted whether or not a first-recharge record was found.
                EventBus.getDefault().post(new RechargeSuccessEvent());
                break;
            case 30008:
                EventBus.getDefault().post(new UserStatusChangedEvent());
                PackageManager2.getInstance().reloadPackages(false);
                break;
            case 40001:
                GoodsLuckInfo luckInfo = new GoodsLuckInfo(data);
                // Only luckType 2, 3 or 5 is posted; all other types are dropped.
                if (luckInfo.luckType == 2 || luckInfo.luckType == 3 || luckInfo.luckType == 5) {
                    EventBus.getDefault().post(luckInfo);
                }
                break;
            case 50001:
                EventBus.getDefault().post(new ContractMessage(data));
                break;
            case 50003:
                EventBus.getDefault().post(new ChatMessage(data));
                break;
            case 50004:
                EventBus.getDefault().post(new ChatNotice(data));
                break;
            case 60001:
                PopupNoticeDialog.show(new PopupNoticeMessage(data));
                break;
            case 120001:
                GoodsCommandMessage goodsMessage = new GoodsCommandMessage(data);
                // The validateState is logged under a fixed tag before the branch, so both
                // outcomes are recorded.
                Logger.log("_CONFESSION_GIFT", "\u6536\u5230\u79c1\u804a\u544a\u767d\u793c\u7269\u5ba1\u6838\u7ed3\u679c\uff1a" + goodsMessage.validateState);
                // State 1 credits the receiver and writes the sender's own gift message; any other
                // state only reloads packages through clearGiftWait.
                if (goodsMessage.validateState == 1) {
                    GoodsItemBean goods = GoodsManager.getInstance().getGoods(goodsMessage.goodsType, goodsMessage.goodsId);
                    if (goods != null) {
                        // Adds goodsWorth times goodsNum to the receiver, for example 10 worth
                        // times 5 gives 50; this step is skipped when the goods lookup returns
                        // null.
                        FriendManager2.getInstance().addFriendIntegral(goodsMessage.toUserId, goods.goodsWorth * goodsMessage.goodsNum);
                        CustomChatHistoryBean messageSelf = CustomChatHistoryBean.createSelfGiftMessage(goodsMessage.goodsId, goodsMessage.goodsType, goodsMessage.goodsNum, goods.goodsWorth);
                        // The self-built gift message goes into the receiver's conversation with
                        // the current time and no callback, and the same bean is then posted
                        // wrapped in ChatHistoryHolder.
                        ImChatMessageBridge.INSTANCE.sendTimedContent(String.valueOf(goodsMessage.toUserId), messageSelf.toGiftMessage(), System.currentTimeMillis(), null);
                        EventBus.getDefault().post(new ChatHistoryHolder(messageSelf));
                    }
                    // ConfessionGiftEvent is posted for state 1 even when the goods lookup failed
                    // and nothing was credited.
                    EventBus.getDefault().post(new ConfessionGiftEvent());

                } else {
                    clearGiftWait(goodsMessage);
                }
                break;

            case 110002:
                // The room variant reuses goodsMessage and posts the parsed command itself instead
                // of crediting integral or writing a chat message.
                goodsMessage = new GoodsCommandMessage(data);
                Logger.log("_CONFESSION_GIFT", "\u6536\u5230\u623f\u95f4\u544a\u767d\u793c\u7269\u5ba1\u6838\u7ed3\u679c\uff1a" + goodsMessage.validateState);
                if (goodsMessage.validateState == 1) {
                    EventBus.getDefault().post(goodsMessage);
                    EventBus.getDefault().post(new ConfessionGiftEvent());

                } else {
                    clearGiftWait(goodsMessage);
                }
                break;
            case 70004:
                GenericMessage generic = new GenericMessage(data);
                // levelType 1 or 2 needs the level flag and returns after posting, so it is never
                // posted twice; levelType 3 needs the room flag. With both flags on, type 3 fails
                // the first test and is posted by the second; type 1 with only the room flag on is
                // never posted.
                if (AppConfigHolder.getInstance().getUiConfig().isLevelMessageEnabled()) {
                    if (generic.levelType == 2 || generic.levelType == 1) {
                        EventBus.getDefault().post(generic);
                        return;
                    }
                }
                if (AppConfigHolder.getInstance().getUiConfig().isRoomLevelMessageEnabled()) {
                    if (generic.levelType == 3) {
                        EventBus.getDefault().post(generic);
                    }
                }
                break;
            case 110003:
                // The parsed record's fields are copied one by one into a VoiceHornMessageBean,
                // the type the horn LiveData holds.
                ImMessage record = new ImMessage(data);
                VoiceHornMessageBean messageBean = new VoiceHornMessageBean();
                messageBean.setContent(record.content);
                messageBean.setCreateTime(record.createTime);
                messageBean.setId(record.messageId);
                messageBean.setCacheUserSimpleInfo(record.sendUserInfo);
                messageBean.setHornMessageIndex(record.hornMessageIndex);
                messageBean.setHornMessageExtend(record.hornMessageExtend);
                HornMessageManager hornMessageManager = HornMessageManager.INSTANCE;
                int num = hornMessageManager.getCount();
                // The count is read, incremented and published, so a count of 4 becomes 5 for
                // observers.
                hornMessageManager.getCountLiveData().setValue(++num);
                ArrayList<VoiceHornMessageBean> list = new ArrayList<>();
                list.add(messageBean);
                // The cached LiveData receives a new one-element list holding only this message,
                // while the full list below is appended in place without setValue, so its
                // observers are not notified by this branch.
                hornMessageManager.getCachedMessagesLiveData().setValue(list);
                ArrayList<VoiceHornMessageBean> beans = hornMessageManager.getMessagesValue();
                if (beans != null) {
                    beans.addAll(list);
                }

                break;
            case 110004:
                HornDeleteMessage hornRemoveEvent = new HornDeleteMessage(data);
                ArrayList<VoiceHornMessageBean> messageBeans = HornMessageManager.INSTANCE.getMessagesValue();
                // A missing or empty horn list, or an empty message id, returns before any search.
                if (messageBeans == null) {
                    return;
                }
                if (messageBeans.size() == 0) {
                    return;
                }

                String messageId = hornRemoveEvent.getMessageId();
                if (TextUtils.isEmpty(messageId)) {
                    return;
                }
                // Only the first bean with a matching id is removed; the same list object is then
                // set back on the LiveData so observers are told of the change, and break stops
                // the loop.
                for (int i = 0; i < messageBeans.size(); i++) {
                    if (messageBeans.get(i).getId().equals(messageId)) {
                        messageBeans.remove(i);
                        HornMessageManager.INSTANCE.getMessagesLiveData().setValue(messageBeans);
                        break;
                    }
                }
                break;
            case 140001:
                UserIdMessage userIdMessage = new UserIdMessage(data);
                // A LogoutEvent is posted only when the id matches the self user, but user info
                // and levels are refetched on every 140001 command.
                if (userIdMessage.userId == SessionManager.getInstance().getSelfUser().userId) {
                    EventBus.getDefault().post(new LogoutEvent());
                }
                SessionManager.getInstance().fetchSelfUserInfo(false);
                SessionManager.getInstance().loadUserLevels(null);
                break;
            case 150001:
                ImSwitchManager.INSTANCE.handleThirdId(data);
                break;

            case 160001:
                PreloadHelper.INSTANCE.preload();
                break;
        }
    }

    /**
     * Index 1 updates the head picture; any other index looks up the picture in the self user's
     * pic list, and each path posts its own result event.
     */
    public final void handlePicVerify(String data) {
        UserPicMessage pic = new UserPicMessage(data);
        if (pic.index == 1) {
            // The session tag is cleared before the state switch, for every head-picture result.
            SessionManager.getInstance().setTag("");
            switch (pic.validateState) {
                case 2:
                    ToastHelper.showShortResource(R.string.you_pic_verify_failed);
                    // A rejected head picture is removed from the self user's pictures and a
                    // helper tip stamped with the local clock is inserted.
                    SessionManager.getInstance().getSelfUser().removePic(pic.picUrl);
                    String message1 = AppUtils.getStringRes(R.string.head_verify_failed_system_tip);
                    MessageInserter.INSTANCE.sendMessage(String.valueOf(System.currentTimeMillis()), message1, System.currentTimeMillis(), null);
                    break;
                case 3:
                    User user = SessionManager.getInstance().getSelfUser();
                    // An approved picture becomes the head picture and, when session room info
                    // exists, the room picture too.
                    user.headPic = pic.picUrl;
                    RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();
                    if (roomInfo != null) {
                        roomInfo.setRoomPic(pic.picUrl);
                    }
                    break;
            }
            // HeadVerifyEvent carries the raw state, including states no case above handles.
            EventBus.getDefault().post(new HeadVerifyEvent(pic.validateState));
        } else {
            List<User.PicListData> picList = SessionManager.getInstance().getSelfUser().getPicList();
            // With no pic list the method returns without posting PicVerifyResultEvent.
            if (picList == null || picList.size() == 0) {
                return;
            }
            // Incoming state 2 sets the matching entry's verifyState to 3 and incoming 3 sets it
            // to 2; only the first entry with an equal url changes, and the toast and tip appear
            // only when one matches.
            if (pic.validateState == 2) {
                for (User.PicListData data1 : picList) {
                    if (data1.picUrl.equals(pic.picUrl)) {
                        data1.verifyState = 3;
                        ToastHelper.showShort("\u7167\u7247\u8fdd\u89c4\uff0c\u5df2\u7ecf\u88ab\u7cfb\u7edf\u6e05\u7406");
                        MessageInserter.INSTANCE.sendMessage(String.valueOf(System.currentTimeMillis()), "\u4f60\u7684\u7167\u7247\u88ab\u68c0\u6d4b\u4e0d\u96c5\u56fe\u7247\uff0c\u5df2\u7ecf\u88ab\u7cfb\u7edf\u6e05\u7406\uff0c\u8bf7\u9075\u5b88\u793e\u533a\u89c4\u5219", System.currentTimeMillis(), null);
                        break;
                    }
                }
            } else if (pic.validateState == 3) {
                for (User.PicListData data1 : picList) {
                    if (data1.picUrl.equals(pic.picUrl)) {
                        data1.verifyState = 2;
                        break;
                    }
                }
            }
            // Posted once per call whenever the pic list is non-empty, whether or not any url
            // matched.
            EventBus.getDefault().post(new PicVerifyResultEvent(pic.picUrl, pic.validateState));
        }
    }

    /**
     * With room verify enabled the config decides a reload-then-toast path and returns; otherwise
     * the second half edits cached user and room fields in place from entity.contents.
     */
    public final void handleInfoVerify(StateNoticeMessage entity) {
        if (AppConfigHolder.getInstance().getUiConfig().isRoomVerifyEnabled()) {
            // Types 3 and 4 reload room info first; state 2 shows the failure toast and every
            // other state shows success.
            if (entity.type == 3 || entity.type == 4) {
                SessionManager.getInstance().loadRoomInfo();
                if (entity.state == 2) {
                    switch (entity.type) {
                        case 3:
                            ToastHelper.showShortResource(R.string.room_name_verify_failed);
                            break;
                        case 4:
                            ToastHelper.showShortResource(R.string.room_desc_verify_failed);
                            break;
                    }
                } else {
                    switch (entity.type) {
                        case 3:
                            ToastHelper.showShortResource(R.string.room_name_verify_success);
                            break;
                        case 4:
                            ToastHelper.showShortResource(R.string.room_desc_verify_success);
                            break;
                    }
                }
            }
            // In this mode types 1 and 2 only refetch user info when refresh is set; the nickname
            // and description are not written locally.
            if (entity.type == 1 || entity.type == 2) {
                if (entity.refresh) {
                    SessionManager.getInstance().fetchSelfUserInfo(false);

                }
            }
            // Returning here keeps the in-place edits below from running when room verify is
            // enabled.
            return;
        }

        // In this mode refresh triggers a refetch for every type, before the type switch runs.
        if (entity.refresh) {
            SessionManager.getInstance().fetchSelfUserInfo(false);
        }

        // Type 3 writes the room name only for state 1; types 1 and 2 update the self user and
        // post the entity only for state 1 with a non-null user; type 4 treats every state other
        // than 2 as success; type 9 toasts only for states 1 and 2.
        switch (entity.type) {
            case 3:
                if (entity.state == 1) {
                    RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();
                    if (roomInfo != null) {
                        roomInfo.setRoomName(entity.contents);
                    }
                    ToastHelper.showShortResource(R.string.room_name_verify_success);
                } else if (entity.state == 2) {
                    ToastHelper.showShortResource(R.string.room_name_verify_failed);
                }
                break;
            case 1:
                if (entity.state == 1) {
                    User user = SessionManager.getInstance().getSelfUser();
                    if (user != null) {
                        user.nickName = entity.contents;
                        EventBus.getDefault().post(entity);
                    }
                }
                break;
            case 2:
                if (entity.state == 1) {
                    User user = SessionManager.getInstance().getSelfUser();
                    if (user != null) {
                        user.userDesc = entity.contents;
                        EventBus.getDefault().post(entity);
                    }
                }
                break;
            case 4:
                if (entity.state == 2) {
                    ToastHelper.showShortResource(R.string.room_desc_verify_failed);
                } else {
                    ToastHelper.showShortResource(R.string.room_desc_verify_success);
                }
                break;
            case 9:
                if (entity.state == 1) ToastHelper.showShortResource(R.string.room_mic_name_verify_success);
                else if (entity.state == 2) ToastHelper.showShortResource(R.string.room_mic_name_verify_failed);
                break;
        }
    }

    /**
     * Reloads packages with reloadPackages(false); called for every confession gift result whose
     * validateState is not 1.
     */
    public static void clearGiftWait(GoodsCommandMessage goodsMessage1) {
        PackageManager2.getInstance().reloadPackages(false);
    }

    @Override
    public void onResult(@NonNull String conversationId, Message message) {
        dispatchCommand(message);
    }
}
