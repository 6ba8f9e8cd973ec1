/*
 * Push-library receiver for the app's own message kinds "YT:IM" and "YT:SYSTEM". On arrival, IM
 * payloads become a local chat notification built from the parsed message, and one system command
 * only refreshes friend relations. On click, it records the event, clears every notification and
 * broadcasts an intent built by FriendRelationManager for the message kind. Each method returns
 * true only where it acted on the message itself.
 */
package com.telvavan.yindui.push.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;
import com.telvavan.yindui.bussinessModel.api.message.system.BaseSystemMessage;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import of.ChatMessageBean;

import pi.FriendRelationManager;

import sf.UserSystemMessage;
import sf.SystemJsonBean;

import uj.Logger;

public class RongCloudPushReceiver extends PushMessageReceiver {


    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Logger.debug("PushRongYun", "融云推送",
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
                "getPushContent----" + pushNotificationMessage.getPushContent());

        switch (pushNotificationMessage.getObjectName()) {
            case "YT:IM":
                String pushData = pushNotificationMessage.getPushData();
                if (TextUtils.isEmpty(pushData)) {
                    return false;
                }
                // Push data is parsed as bytes in the platform default charset, which is UTF-8 on
                // Android.
                BaseChatMessage message = new BaseChatMessage(pushData.getBytes());
                String content = CustomChatHistoryBean.getContentByMessageType(message);
                ChatMessageBean bean = new ChatMessageBean(message.jsonStr);
                // A notification is shown only when the parsed JSON yields a user. Its nickname
                // and the content text derived from the message type make up the notification.
                if (bean.user != null) {
                    FriendRelationManager.getInstance().showChatNotification(pushNotificationMessage.getTargetId(), bean.user.getNickName(), content);
                    return true;
                } else {
                    return false;
                }
            case "YT:SYSTEM":
                String sysData = pushNotificationMessage.getPushData();
                if (TextUtils.isEmpty(sysData)) {
                    return false;
                }
                BaseSystemMessage sysMessage = new BaseSystemMessage(sysData.getBytes());
                // Only command 10001 with a JSON type of 1 is handled, and it refreshes friend
                // relations without showing anything.
                if (sysMessage.commandId != 10001) {
                    return false;
                }

                SystemJsonBean systemJsonBean = new SystemJsonBean(sysMessage.jsonStr);
                if (systemJsonBean.type != 1) {
                    return false;
                }
                FriendRelationManager.getInstance().refresh();
                return true;
        }

        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Every click clears all of the app's notifications, not just the clicked one, before
        // routing.
        RongPushClient.recordNotificationEvent(pushNotificationMessage.getPushId());
        RongPushClient.clearAllNotifications(context);
        switch (pushNotificationMessage.getObjectName()) {
            case "YT:IM":
                context.sendBroadcast(FriendRelationManager.getInstance().buildChatIntent(pushNotificationMessage.getTargetId()));
                return true;
            case "YT:SYSTEM":
                String pushData = pushNotificationMessage.getPushData();
                if (TextUtils.isEmpty(pushData)) {
                    return false;
                }
                BaseSystemMessage message = new BaseSystemMessage(pushData.getBytes());
                switch (message.commandId) {
                    case 10001:
                        SystemJsonBean systemJsonBean = new SystemJsonBean(message.jsonStr);
                        // Command 10001 with any other JSON type still returns true but sends no
                        // broadcast.
                        if (systemJsonBean.type != 1) {
                            return true;
                        }
                        context.sendBroadcast(FriendRelationManager.getInstance().buildRefreshIntent());
                        return true;
                    case 10004:
                        // The friend-request intent uses the user id that UserSystemMessage parses
                        // from the system message. Commands other than 10001 and 10004 return
                        // false.
                        UserSystemMessage userSystemMessage = new UserSystemMessage(message);
                        context.sendBroadcast(FriendRelationManager.getInstance().buildFriendRequestIntent(userSystemMessage.user.getUserId()));
                        return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        // Only logs the third-party push state.
        Logger.debug("PushRongYun", "融云推送", "onThirdPartyPushState pushType: " + pushType + " action: " + action + " resultCode: " + resultCode);
    }
}
