// Stand-in for io.rong.push.RongPushClient (RongCloud push; not served). Plain: there is no push
// service here, so nothing arrives by itself; the config and the event listener are kept, shown
// notifications are cleared through the NotificationManager, and clicks are recorded by push id.
package io.rong.push;

import android.app.NotificationManager;
import android.content.Context;

import io.rong.push.pushconfig.PushConfig;

import java.util.ArrayList;
import java.util.List;

public final class RongPushClient {
    public enum ConversationType {
        NONE(0), PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static PushConfig pushConfig;
    private static PushEventListener pushEventListener;
    private static final List<String> CLICKED = new ArrayList<>();

    private RongPushClient() {
    }

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    public static PushConfig getPushConfig() {
        return pushConfig;
    }

    public static void setPushEventListener(PushEventListener listener) {
        pushEventListener = listener;
    }

    public static PushEventListener getPushEventListener() {
        return pushEventListener;
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
    }

    public static synchronized void recordNotificationEvent(String pushId) {
        if (pushId != null) {
            CLICKED.add(pushId);
        }
    }

    public static synchronized List<String> recordedNotificationEvents() {
        return new ArrayList<>(CLICKED);
    }
}
