/*
 * Listens to RongPushClient events, reports each one to the push statistics, and turns a tapped
 * notification into an activity launch. The callbacks reach this class only after register() runs.
 * Arrival, token and state callbacks only report. A click clears all push notifications and then
 * branches on the object name: chat pushes open the chat tab for the target, system pushes are
 * decoded and routed by command id, and anything else is intercepted. Each launch goes through the
 * splash activity with routing extras, and the intercept codes "1" to "6" show which check dropped
 * a click.
 */
package app.notify;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.branebex.kuoquan.bussinessModel.api.message.system.BaseSystemMessage;
import com.branebex.kuoquan.bussinessModel.bean.FriendMicMessage;
import com.branebex.kuoquan.friend.activity.FriendApplyActivity;
import com.branebex.kuoquan.login.activity.SplashActivity;
import com.branebex.kuoquan.main.bean.ConnectCpBean;

import app.util.JsonUtil;
import app.util.Logger;

import app.im.CpConnectMessage;
import app.im.FriendApplyMessage;

import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import app.stats.PushEvents;

public class PushHandler implements PushEventListener {

    /**
     * The single listener that register() hands to the push client.
     */
    public static final PushHandler INSTANCE = new PushHandler();

    /**
     * Installs INSTANCE as the push client's event listener.
     */
    public static void register() {
        RongPushClient.setPushEventListener(INSTANCE);
    }

    public final void logEvent(String s) {
    }

    /**
     * A null type maps to an empty name, so the statistics calls never get null.
     */
    public final String getPushTypeName(PushType type) {
        return type != null ? type.getName() : "";
    }

    /**
     * Gives the command id for statistics, or an empty string for chat pushes, empty push data or
     * any parse failure. Failures are logged, not thrown, so reporting cannot break a callback.
     */
    public final String getSystemMessageCommandId(PushNotificationMessage message) {
        try {
            if ("YT:IM".equals(getMessageObjectName(message))) {
                return "";
            }
            String pushData = message.getPushData();
            if (TextUtils.isEmpty(pushData)) return "";
            // The bytes use the platform default charset, and only the command id of the parsed
            // message is kept.
            return String.valueOf(new BaseSystemMessage(pushData.getBytes()).commandId);
        } catch (Exception e) {
            Logger.error(e);
            return "";
        }
    }

    /**
     * Only reports the arrival, with type name, object name and command id.
     */
    @Override
    public void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        logEvent("afterNotificationMessageArrived ," + pushType + " ," + pushNotificationMessage);

        PushEvents.INSTANCE.reportPushArrivedAfter(
                getPushTypeName(pushType),
                getMessageObjectName(pushNotificationMessage),
                getSystemMessageCommandId(pushNotificationMessage)
        );
    }

    /**
     * Returns "unknown" when reading the name throws, e.g. on a null message, so the report still
     * goes out.
     */
    public final String getMessageObjectName(PushNotificationMessage message) {
        try {
            return message.getObjectName();
        } catch (Exception e) {
            Logger.error(e);
            return "unknown";
        }
    }

    /**
     * Returns true only when it starts an activity; each false path first reports its own
     * intercept code.
     */
    public final boolean handleSystemMessageClick(BaseSystemMessage baseSystemMessage, PushType pushType, Context context) {
        if (baseSystemMessage == null || TextUtils.isEmpty(baseSystemMessage.jsonStr)) {
            Logger.debug("SplashActivity__", "handlePushClick baseSystemMessage = null");
            PushEvents.INSTANCE.reportPushIntercept(getPushTypeName(pushType), "4");
            return false;
        }
        Logger.debug("SplashActivity__", "handlePushClick baseSystemMessage = " + baseSystemMessage.jsonStr);
        int commandId = baseSystemMessage.commandId;
        switch (commandId) {
            // Command 103 opens tab 0 with the message's room id. FLAG_ACTIVITY_NEW_TASK is
            // required to start an activity from a non-activity context.
            case 103: {
                FriendMicMessage friendMicMessage = JsonUtil.fromJson(baseSystemMessage.jsonStr, FriendMicMessage.class);
                Intent intent = new Intent(context, SplashActivity.class);
                intent.putExtra("DATA_ROOM_ID", friendMicMessage.roomId);
                intent.putExtra("TAB_POSITION", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                PushEvents.INSTANCE.reportPushResult(getPushTypeName(pushType), "1",
                        String.valueOf(baseSystemMessage.commandId));
                return true;
            }
            // Command 10001: an accepted apply opens the friend apply page on tab 2, and a
            // rejection opens tab 2 with the user id only when user info is present. Any other
            // state falls through to code 5.
            case 10001: {
                FriendApplyMessage friendApplyMessage = new FriendApplyMessage(baseSystemMessage.jsonStr);
                if (friendApplyMessage.isAccepted()) {
                    Intent intent = new Intent(context, SplashActivity.class);
                    intent.putExtra("ROUTER_PAGE", FriendApplyActivity.class);
                    intent.putExtra("TAB_POSITION", 2);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    PushEvents.INSTANCE.reportPushResult(getPushTypeName(pushType), "1",
                            String.valueOf(baseSystemMessage.commandId));
                    return true;
                } else if (friendApplyMessage.isRejected()) {
                    if (friendApplyMessage.userInfo != null) {
                        Intent intent = new Intent(context, SplashActivity.class);
                        intent.putExtra("DATA_USER_ID", friendApplyMessage.userInfo.getUserId());
                        intent.putExtra("TAB_POSITION", 2);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        PushEvents.INSTANCE.reportPushResult(getPushTypeName(pushType), "1",
                                String.valueOf(baseSystemMessage.commandId));
                        return true;
                    }
                }
                PushEvents.INSTANCE.reportPushIntercept(getPushTypeName(pushType), "5");
                return false;
            }
            // Command 10004 always launches tab 0; the invitation room key gets the connect info's
            // getUserId() and is left out when that info is null.
            case 10004: {
                CpConnectMessage cpConnectMessage = new CpConnectMessage(baseSystemMessage.jsonStr, commandId);
                Intent intent = new Intent(context, SplashActivity.class);
                ConnectCpBean cpInfo = cpConnectMessage.cpConnectInfo;
                if (cpInfo != null) {
                    intent.putExtra("DATA_DD_INVITATION_ROOM_ID", cpInfo.getUserId());
                }
                intent.putExtra("TAB_POSITION", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                PushEvents.INSTANCE.reportPushResult(getPushTypeName(pushType), "1",
                        String.valueOf(baseSystemMessage.commandId));
                return true;
            }


            // Any other command id counts as intercepted with code 6.
            default: {
                PushEvents.INSTANCE.reportPushIntercept(getPushTypeName(pushType), "6");
                return false;
            }
        }
    }

    /**
     * Reports "0" and "0" instead of the "1" and command id used for system pushes, then opens tab
     * 2 with the target id.
     */
    public final boolean handleImClick(Context context, PushType pushType, String targetId) {
        PushEvents.INSTANCE.reportPushResult(getPushTypeName(pushType), "0", "0");
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("DATA_USER_ID", targetId);
        intent.putExtra("TAB_POSITION", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * Empty push data is code 3; otherwise the parsed message goes to handleSystemMessageClick for
     * routing.
     */
    public final boolean handleSystemPushClick(Context context, PushType pushType, PushNotificationMessage message) {
        String pushData = message.getPushData();
        if (TextUtils.isEmpty(pushData)) {
            PushEvents.INSTANCE.reportPushIntercept(getPushTypeName(pushType), "3");
            return false;
        }
        BaseSystemMessage baseSystemMessage = new BaseSystemMessage(pushData.getBytes());
        return handleSystemMessageClick(baseSystemMessage, pushType, context);
    }

    /**
     * Clears all push notifications before anything else. An unknown object name reports code 1,
     * and any exception, e.g. from parsing or starting an activity, reports code 2 and returns
     * false.
     */
    public final boolean handleNotificationClick(Context context, PushType pushType, PushNotificationMessage message) {
        RongPushClient.clearAllNotifications(context);
        try {
            String objectName = message.getObjectName();
            if ("YT:IM".equals(objectName)) {
                return handleImClick(context, pushType, message.getTargetId());
            } else if ("YT:SYSTEM".equals(objectName)) {
                return handleSystemPushClick(context, pushType, message);
            }
            PushEvents.INSTANCE.reportPushIntercept(getPushTypeName(pushType), "1");
            return false;
        } catch (Exception e) {
            PushEvents.INSTANCE.reportPushIntercept(getPushTypeName(pushType), "2");
            return false;
        }
    }


    /**
     * Reports the click first, then returns whatever the click handling decided.
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        logEvent("onNotificationMessageClicked ," + pushType + " ," + pushNotificationMessage);

        PushEvents.INSTANCE.reportPushClick(
                getPushTypeName(pushType),
                getMessageObjectName(pushNotificationMessage),
                getSystemMessageCommandId(pushNotificationMessage)
        );
        return handleNotificationClick(context, pushType, pushNotificationMessage);
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long communicationTime) {
        PushEvents.INSTANCE.reportPushStatus(getPushTypeName(pushType), action, communicationTime);
        logEvent("onThirdPartyPushState ," + pushType + " ," + action + " , " + communicationTime);
    }

    @Override
    public void onTokenReceived(PushType pushType, String token) {
        PushEvents.INSTANCE.reportPushGetToken(getPushTypeName(pushType), token);
        logEvent("onTokenReceived ," + pushType + " ," + token);
    }

    /**
     * Statistics get only the second push type, marked "final" in the log text, with the code and
     * token.
     */
    @Override
    public void onTokenReportResult(PushType pushType, int code, PushType pushType2, String token) {
        String s = "onTokenReportResult ," + pushType + " ," + code + " , final " + pushType2 + ", " + token;
        PushEvents.INSTANCE.reportPushReportToken(getPushTypeName(pushType2), code, token);
        logEvent(s);
    }

    /**
     * Reports the arrival and always returns false, whatever the message.
     */
    @Override
    public boolean preNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        logEvent("preNotificationMessageArrived ," + pushType + " ," + pushNotificationMessage);

        PushEvents.INSTANCE.reportPushArrivedBefore(
                getPushTypeName(pushType),
                getMessageObjectName(pushNotificationMessage),
                getSystemMessageCommandId(pushNotificationMessage)
        );
        return false;
    }
}
