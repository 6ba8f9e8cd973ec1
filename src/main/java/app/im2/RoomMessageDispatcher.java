/*
 * Turns room messages from the IM client into typed app events. Each message must first belong to
 * the current room, or be room-independent, and must carry a uuid not seen recently, or none at
 * all. A numeric commandId then picks the class that parses the JSON body. Most cases post the
 * parsed object on EventBus; a few call a manager directly or filter on the current user, config
 * flags or a red-packet limit. The static uuid cache is shared by every caller and guarded by the
 * synchronized duplicate check.
 */
package app.im2;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;

import app.config.AppConfigHolder;
import app.event2.RoomStatusEvent;
import app.event2.WallOperationEvent;
import app.gift.RedPacketManager;
import app.gift.RingWallManager;
import app.gift.RoomMusicManager;
import app.gift.LantaRenManager;
import app.message.AdminMessage;
import app.message.AtMessage;
import app.message.BatchGiftMessage;
import app.message.ContractBaseMessage;
import app.message.ContractMessage;
import app.message.DressSendMessage;
import app.message.ExternMessage;
import app.message.GiftSendMessage;
import app.message.GoodsHighLightMessage;
import app.message.GoodsLevelMessage;
import app.message.HandPaintedMessage;
import app.message.IndexTimeMessage;
import app.message.InvitationMessage;
import app.message.LotteryDrawMessage;
import app.message.LotteryResultMessage;
import app.message.LuckResultMessage;
import app.message.MicrophoneIndexMapMessage;
import app.message.MicrophoneIndexMessage;
import app.message.MicrophoneLockMessage;
import app.message.MicrophoneStateMessage;
import app.message.OperationMessage;
import app.message.PlainNoticeMessage;
import app.message.RedPacketMessage;
import app.message.RedPacketMessage2;
import app.message.RoomCheckMessage;
import app.message.RoomGoodsMessage;
import app.message.RoomMicrophoneMessage;
import app.message.SimpleMessage;
import app.message.SimpleNoticeMessage;
import app.message.StatusMessage;
import app.message.TalkMessage;
import app.message.TalkNoticeMessage;
import app.message.UserBanMessage;
import app.message.UserMessage;
import app.message.UserOperateMessage;
import app.message.UserPairMessage;
import app.message.VoiceStateMessage;
import app.message.WallOperationMessage;
import app.report.DuplicateMessageReporter;
import app.session.SessionManager;
import app.util.SoundPlayer;

import com.branebex.kuoquan.bussinessModel.api.message.room.BaseRoomMessage;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import user.model.UserLevelMessage;

public class RoomMessageDispatcher implements ImMessageListener {

    /**
     * Created eagerly at class load; RongImManager calls this static field for room content.
     */
    public static RoomMessageDispatcher instance = new RoomMessageDispatcher();

    /**
     * Holds only the 10 most recent distinct uuids. For example, after uuids A then B through K
     * arrive, A is evicted, and a repeat of A would pass as new.
     */
    public static LruCache<String, String> uuidCache = new LruCache<>(10);


    @Override
    public void onResult(@NonNull String conversationId, Message message) {
        dispatch(message);
    }

    // 按指令分发房间消息
    public final void dispatch(Message message) {

        // The cast assumes room content; the caller only forwards BaseRoomMessage instances here.
        BaseRoomMessage roomMessage = (BaseRoomMessage) message.getContent();

        // The room filter runs before the duplicate check, so messages for other rooms never enter
        // the uuid cache.
        if (!isCurrentRoom(roomMessage)) {
            return;
        }
        if (isDuplicate(roomMessage)) {
            return;
        }

        // commandId picks the parser class for json, and ids with no case below are dropped
        // silently.
        int commandId = roomMessage.commandId;
        String json = roomMessage.jsonStr;

        switch (commandId) {
            case 1://UserBanMessage
                UserBanMessage userBanMessage = new UserBanMessage(json);
                // Posted to all subscribers first; the join sound below is an extra effect for the
                // owner only.
                EventBus.getDefault().post(userBanMessage);
                //开启进入房间提示音
                User user = SessionManager.getInstance().getSelfUser();
                // The sound plays only when self is the room owner, the entering user is someone
                // else and the owner's userFirstJoinTips setting is on.
                if (LantaRenManager.getInstance().isSelfRoomOwner() && null != user) {
                    //不是自己的话，则需要判断是否开启进入提示音
                    if (userBanMessage.userId != user.userId) {
                        if (user.getSetting().userFirstJoinTips) {
                            SoundPlayer.getInstance().playSound(SoundPlayer.joinRoomSoundId);
                        }
                    }
                }

                break;
            case 2://UserMessage
                UserMessage userMessage = new UserMessage(json);
                EventBus.getDefault().post(userMessage);
                break;
            case 3://AtMessage
                AtMessage atMessage = new AtMessage(json);
                EventBus.getDefault().post(atMessage);
                break;
            // Commands 4 and 11 share the same parser and handling.
            case 4:// LotteryResultMessage
            case 11:// LotteryResultMessage
                LotteryResultMessage lotteryResultMessage = new LotteryResultMessage(json);
                // Results with goodsType 10 are not posted.
                if (lotteryResultMessage.goodsType == 10) {
                    break;
                }
                if (lotteryResultMessage.goodsType == 10) {
                    break;
                }
                EventBus.getDefault().post(lotteryResultMessage);
                break;
            case 5:// GiftSendMessage
                GiftSendMessage giftSendMessage = new GiftSendMessage(json);
                EventBus.getDefault().post(giftSendMessage);
                break;
            case 6:// AdminMessage
                AdminMessage adminMessage = new AdminMessage(json);
                EventBus.getDefault().post(adminMessage);
                break;
            case 7:// UserOperateMessage
                UserOperateMessage userOperateMessage = new UserOperateMessage(json);
                EventBus.getDefault().post(userOperateMessage);
                break;
            case 8:// MicrophoneStateMessage
                MicrophoneStateMessage microphoneStateMessage = new MicrophoneStateMessage(json);
                EventBus.getDefault().post(microphoneStateMessage);
                break;
            case 9:// MicrophoneIndexMapMessage
                MicrophoneIndexMapMessage microphoneIndexMapMessage = new MicrophoneIndexMapMessage(json);
                EventBus.getDefault().post(microphoneIndexMapMessage);
                break;
            case 10:// IndexTimeMessage
                IndexTimeMessage indexTimeMessage = new IndexTimeMessage(json);
                EventBus.getDefault().post(indexTimeMessage);
                break;
            case 13:// OperationMessage
                OperationMessage operationMessage = new OperationMessage(json);
                EventBus.getDefault().post(operationMessage);
                break;
            case 14:// ExternMessage
                ExternMessage externMessage = new ExternMessage(json);
                EventBus.getDefault().post(externMessage);
                break;
            case 15:// TalkMessage
                TalkMessage talkMessage = new TalkMessage(json);
                EventBus.getDefault().post(talkMessage);
                break;
            case 16:// TalkNoticeMessage
                TalkNoticeMessage talkNoticeMessage = new TalkNoticeMessage(json);
                EventBus.getDefault().post(talkNoticeMessage);
                break;
            case 17:// MicrophoneLockMessage
                MicrophoneLockMessage microphoneLockMessage = new MicrophoneLockMessage(json);
                EventBus.getDefault().post(microphoneLockMessage);
                break;
            case 18:// SimpleNoticeMessage
                SimpleNoticeMessage simpleNoticeMessage = new SimpleNoticeMessage(json);
                EventBus.getDefault().post(simpleNoticeMessage);
                break;
            case 19:// PlainNoticeMessage
                PlainNoticeMessage plainNoticeMessage = new PlainNoticeMessage(json);
                EventBus.getDefault().post(plainNoticeMessage);
                break;
            // Stops the local music player directly; no event is posted.
            case 20:// MusicStopMessage
                RoomMusicManager.getInstance().stopLocalMusic();
                break;
            case 21:// 批量礼物的消息类
                BatchGiftMessage batchGiftMessage = new BatchGiftMessage(json);
                EventBus.getDefault().post(batchGiftMessage);
                break;
            case 22:// RoomMicrophoneMessage
                RoomMicrophoneMessage roomMicrophoneMessage = new RoomMicrophoneMessage(json);
                EventBus.getDefault().post(roomMicrophoneMessage);
                break;
            case 23://房间状态信息的消息类
                StatusMessage statusMessage = new StatusMessage(json);
                // Only the status string is forwarded, wrapped in RoomStatusEvent.
                EventBus.getDefault().post(new RoomStatusEvent(statusMessage.statusStr));
                break;
            case 24:// 福袋结果
                LuckResultMessage luckResultMessage = new LuckResultMessage(json);
                EventBus.getDefault().post(luckResultMessage);
                break;
            case 25:// 手绘涂鸦
                HandPaintedMessage handPaintedMessage = new HandPaintedMessage(json);
                EventBus.getDefault().post(handPaintedMessage);
                break;
            case 26:// 邀请连麦
                InvitationMessage invitationMessage = new InvitationMessage(json);
                // Posted only when the invitation targets this user, so other room members ignore
                // it.
                if (SessionManager.getInstance().getSelfUser().userId == invitationMessage.invitationUserId) {
                    EventBus.getDefault().post(invitationMessage);
                }
                break;
            case 28:// 单麦麦位消息
                MicrophoneIndexMessage microphoneIndexMessage = new MicrophoneIndexMessage(json);
                EventBus.getDefault().post(microphoneIndexMessage);
                break;
            case 29:// 语音波上、下麦消息
                VoiceStateMessage voiceStateMessage = new VoiceStateMessage(json);
                EventBus.getDefault().post(voiceStateMessage);
                break;
            // Up-wall and down-wall share one parser; the first WallOperationEvent argument is
            // true here and false for command 31.
            case 30://上墙消息
                WallOperationMessage onWallMessage = new WallOperationMessage(json);
                EventBus.getDefault().post(new WallOperationEvent(true, onWallMessage.roomId, onWallMessage.roomType, onWallMessage.wallUserId, onWallMessage.operationId, onWallMessage.wallUserName));
                break;
            case 31://下墙消息
                WallOperationMessage downWallMessage = new WallOperationMessage(json);
                EventBus.getDefault().post(new WallOperationEvent(false, downWallMessage.roomId, downWallMessage.roomType, downWallMessage.wallUserId, downWallMessage.operationId, downWallMessage.wallUserName));
                break;
            case 32://增加CP值消息
                try {
                    // Parsed inline; optInt yields 0 for a missing key, and any failure, including
                    // in addCpNumber, is swallowed without an event.
                    JSONObject object = new JSONObject(json);
                    int roomId = object.optInt("roomId");
                    int incrementCpNumberUserId = object.optInt("incrementCpNumberUserId");
                    RingWallManager.getInstance().addCpNumber(incrementCpNumberUserId, roomId);
                } catch (Throwable ignored) {

                }
                break;
            case 33://房间信息校验消息
                RoomCheckMessage roomCheckMessage = new RoomCheckMessage(json);
                EventBus.getDefault().post(roomCheckMessage);
                break;
            case 30007://房间商品列表
                RoomGoodsMessage roomGoodsMessage = new RoomGoodsMessage(json);
                EventBus.getDefault().post(roomGoodsMessage);
                break;
            case 35://商品高亮
                GoodsHighLightMessage goodsHighLightMessage = new GoodsHighLightMessage(json);
                EventBus.getDefault().post(goodsHighLightMessage);
                break;
            case 36://商品等级解锁
                GoodsLevelMessage goodsLevelMessage = new GoodsLevelMessage(json);
                EventBus.getDefault().post(goodsLevelMessage);
                break;
            // Command ids 34 and 110001 both carry a dress change.
            case 34:
            case 110001:// 换装
                DressSendMessage dressSendMessage = new DressSendMessage(json);
                EventBus.getDefault().post(dressSendMessage);
                break;
            case 70001:// 用户升级
                // Parsed as SimpleMessage and used through its UserLevelMessage type.
                UserLevelMessage userLevelMessage1 = new SimpleMessage(json);
                //判断是否拦截房间内用户升级通知
                if (AppConfigHolder.getInstance().getUiConfig().isRoomLevelEnabled()) {
                    if (userLevelMessage1.levelType == 2 || userLevelMessage1.levelType == 1) {
                        EventBus.getDefault().post(userLevelMessage1);
                        break;
                    }
                }
                //判断是否拦截升级通知
                if (AppConfigHolder.getInstance().getUiConfig().isLevelUpEnabled()) {
                    if (userLevelMessage1.levelType == 3) {
                        EventBus.getDefault().post(userLevelMessage1);
                        break;
                    }
                }
                break;
            case 50002:// ContractMessage
                ContractMessage contractMessage = new ContractMessage(json);
                EventBus.getDefault().post(contractMessage);
                break;
            case 50003:// UserPairMessage
                UserPairMessage userPairMessage = new UserPairMessage(json);
                EventBus.getDefault().post(userPairMessage);
                break;
            case 50004:// ContractBaseMessage
                ContractBaseMessage contractBaseMessage = new ContractBaseMessage(json);
                EventBus.getDefault().post(contractBaseMessage);
                break;
            case 50005:// LotteryDrawMessage
                LotteryDrawMessage lotteryDrawMessage = new LotteryDrawMessage(json);
                EventBus.getDefault().post(lotteryDrawMessage);
                break;
            //------------------------红包 Start-----------------
            case 60001://房间消息红包
                // New and updated red packets are skipped while the manager reports a limit, but
                // grab messages under 60003 are not.
                if (RedPacketManager.getInstance().isLimited()) break;
                RedPacketManager.postRedPacket(new RedPacketMessage2(json));
                break;
            case 60002: // 更新房间消息红包
                if (RedPacketManager.getInstance().isLimited()) break;
                RedPacketManager.postRedPacketUpdate(new RedPacketMessage2(json));
                break;
            case 60003:// 抢到红包消息
                RedPacketMessage redPacketMessage = new RedPacketMessage(json);
                // This message posts itself instead of going through EventBus here.
                redPacketMessage.post();
                break;
            //------------------------红包 End-----------------
            default:
                break;
        }
    }

    public final boolean isCurrentRoom(BaseRoomMessage roomMessage) {

        if (roomMessage.roomId == 0) {
            return true;
        }
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return false;
        }
        return roomInfo.getRoomId() == roomMessage.roomId;
    }

    /**
     * Synchronized because uuidCache is static and shared; check and insert must happen together,
     * or two copies arriving at once could both pass.
     */
    public final synchronized boolean isDuplicate(BaseRoomMessage roomMessage) {

        // Messages without a uuid can't be deduplicated, so they always pass.
        if (TextUtils.isEmpty(roomMessage.uuid)) {
            return false;
        }

        if (TextUtils.isEmpty(uuidCache.get(roomMessage.uuid))) {
            // The first sighting is recorded and passes, even if the switch later ignores its
            // command.
            uuidCache.put(roomMessage.uuid, roomMessage.uuid);
            return false;
        } else {
            // A repeat is reported with its uuid and content, then dropped.
            DuplicateMessageReporter.getInstance().report(roomMessage.uuid, roomMessage.toString());
            return true;
        }
    }
}
