/*
 * Decides, for each RongCloud push, whether the app shows its own notification or leaves it to the
 * SDK, and what to broadcast when a notification is tapped. Both callbacks switch on the object
 * name, "YT:IM" for chat and "YT:SYSTEM" for system messages, and decode the push data through
 * BaseChatMessage or BaseSystemMessage. They then hand the results to the NotificationHelper
 * singleton. Returning true tells the SDK the event is handled, while false keeps its default
 * behaviour. Third-party push state changes are only logged.
 */
package com.branebex.kuoquan.push.receiver;

import app.im.CpConnectMessage;
import app.im.FriendApplyMessage;

import android.content.Context;
import android.text.TextUtils;

import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage;
import com.branebex.kuoquan.bussinessModel.api.message.system.BaseSystemMessage;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import app.notify.NotificationHelper;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.Logger;

import user.model.ExternUserInfoParser;

/**
 * Declares no fields, so each callback works only from the message passed in and calls share no
 * state.
 */
public class RongCloudPushReceiver extends PushMessageReceiver {

    /**
     * 通知在通知栏中出现的回调
     * @param context 上下文信息
     * @param pushType 为了区分推送来源
     * @param pushNotificationMessage 推送的信息
     * @return true，不再处理，SDK不显示通知；false，由SDK处理通知展示。
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Logs every field before branching, so pushes that end in a false return still leave a
        // trace under this tag.
        Logger.printAll("PaoJiaoRongYun", "融云推送",
                "getObjectName----" + pushNotificationMessage.getObjectName(),
                "getConversationType----" + pushNotificationMessage.getConversationType(),
                "getPushData----" + pushNotificationMessage.getPushData(),
                "getPushTitle----" + pushNotificationMessage.getPushTitle(),
                "getExtra----" + pushNotificationMessage.getExtra(),
                "getPushId----" + pushNotificationMessage.getPushId(),
                "getExtra----" + pushNotificationMessage.getExtra(),
                "getPushFlag----" + pushNotificationMessage.getPushFlag(),
                "getSenderId----" + pushNotificationMessage.getSenderId(),
                "getTargetId----" + pushNotificationMessage.getTargetId(),
                "getReceivedTime----" + pushNotificationMessage.getReceivedTime(),
                "getPushContent----" + pushNotificationMessage.getPushContent()

        );
        // A string switch on a null object name throws NullPointerException. Any name other than
        // the two cases falls through to the final false, and the SDK shows its own notification.
        switch (pushNotificationMessage.getObjectName()) {
            case "YT:IM": {
                String pushData = pushNotificationMessage.getPushData();
                // Null or empty push data is not decoded; returning false lets the SDK display the
                // notification unchanged.
                if (TextUtils.isEmpty(pushData)) {
                    return false;
                }
                // The bytes come from the platform default charset, and the decoded jsonStr feeds
                // both the content text and the sender parse below.
                BaseChatMessage chatMessage = new BaseChatMessage(pushData.getBytes());
                String content = CustomChatHistoryBean.getContentByMessageType(chatMessage.jsonStr, true);
                ExternUserInfoParser wrapperBean = new ExternUserInfoParser(chatMessage.jsonStr);
                // Returning true stops the SDK notification after target id, nickname and content
                // go to NotificationHelper; without a parsed sender the SDK default is kept.
                if (wrapperBean.userInfo != null) {
                    NotificationHelper.getInstance().showPrivateChatNotification(pushNotificationMessage.getTargetId(), wrapperBean.userInfo.getNickName(), content);
                    return true;
                } else {
                    return false;
                }
            }
            case "YT:SYSTEM": {
                String pushData = pushNotificationMessage.getPushData();
                if (TextUtils.isEmpty(pushData)) {
                    return false;
                }
                BaseSystemMessage systemMessage = new BaseSystemMessage(pushData.getBytes());
                // Only command 10001 is handled on arrival. For example, a 10004 push returns
                // false here and the SDK shows it, though a click on it is handled below.
                switch (systemMessage.commandId) {
                    case 10001: {
                        FriendApplyMessage wrapper2ForceKickOutRoom = new FriendApplyMessage(systemMessage.jsonStr);
                        // Only friendState equal to 1 is consumed here; any other value lets the SDK
                        // show the notification.
                        if (wrapper2ForceKickOutRoom.friendState == 1) {
                            NotificationHelper.getInstance().showCpApplyNotification();
                            return true;
                        }
                        return false;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * 通知点击的回调
     * @param context 上下文
     * @param pushType 为了区分推送来源
     * @param pushNotificationMessage 推送的信息
     * @return true，不再处理，SDK不响应通知的点击事件。false，由SDK处理响应事件。
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // 消息识别
        RongPushClient.recordNotificationEvent(pushNotificationMessage.getPushId());
        // 清除所有通知
        RongPushClient.clearAllNotifications(context);
        // Clicks share the arrival branches, but the IM case here reads the room and sender
        // straight from the raw JSON instead of through BaseChatMessage.
        switch (pushNotificationMessage.getObjectName()) {
            case "YT:IM": {
                String pushData = pushNotificationMessage.getPushData();
                JSONObject jsonObject;
                try {
                    // Push data is not checked for emptiness here. Empty data, a missing room or
                    // message_extern key, or a parse that leaves roomInfo or userInfo null all
                    // throw, and the catch handles each case.
                    jsonObject = new JSONObject(pushData);
                    // 获取接收聊天消息的房间信息
                    JSONObject chatRoomObject = jsonObject.getJSONObject("room");
                    UserInfo userInfo = JsonUtil.fromJson(jsonObject.get("message_extern").toString(), UserInfo.class);
                    RoomInfo roomInfo = JsonUtil.fromJson(chatRoomObject.toString(), RoomInfo.class);
                    // 发送广播
                    context.sendBroadcast(NotificationHelper.getInstance().createInvitationIntent(roomInfo.getRoomId(), userInfo.getNickName()));
                    return true;

                } catch (Throwable ex) {
                    // Every failure in the try falls back to a private chat intent for the target
                    // id, so the IM click branch returns true on every path.
                    context.sendBroadcast(NotificationHelper.getInstance().createPrivateChatIntent(pushNotificationMessage.getTargetId()));
                    return true;
                }

            }
            case "YT:SYSTEM": {
                String pushData = pushNotificationMessage.getPushData();
                if (TextUtils.isEmpty(pushData)) {
                    return false;
                }
                BaseSystemMessage systemMessage = new BaseSystemMessage(pushData.getBytes());
                switch (systemMessage.commandId) {
                    case 10001: {
                        FriendApplyMessage wrapper2ForceKickOutRoom = new FriendApplyMessage(systemMessage.jsonStr);
                        // With friendState equal to 1 a friend-apply broadcast is sent. Any other
                        // value, e.g. 2, sends nothing, yet the click is still consumed by the
                        // true below.
                        if (wrapper2ForceKickOutRoom.friendState == 1) {
                            context.sendBroadcast(NotificationHelper.getInstance().createFriendApplyIntent());
                        }
                        return true;
                    }
                    case 10004: {
                        CpConnectMessage nickNameModifySuccessfulNotify = new CpConnectMessage(systemMessage.jsonStr, systemMessage.commandId);
                        // A failure reading the cp user id propagates, unlike the IM
                        // branch.
                        context.sendBroadcast(NotificationHelper.getInstance().createHomeInvitationIntent(nickNameModifySuccessfulNotify.cpConnectInfo.getUserId()));
                        return true;
                    }
                }
                // System commands other than 10001 and 10004 return false, so the SDK handles the
                // click itself.
                return false;
            }
        }
        return false;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        // The state is only logged; nothing is stored or returned, so push type, action and result
        // code have no further effect here.
        Logger.printAll("PaoJiaoRongYun", "融云推送", "onThirdPartyPushState pushType: " + pushType + " action: " + action + " resultCode: " + resultCode);
    }
}
