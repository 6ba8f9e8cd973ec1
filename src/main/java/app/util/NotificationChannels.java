/*
 * Registers the app's notification channels with the system on Android 8.0 and later, where every
 * notification needs a channel id. createAll creates five fixed channels through createChannel,
 * using the public constants as their ids.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.branebex.kuoquan.base.application.App;

public class NotificationChannels {

    public static final String CHANNEL_PRIVATE_CHAT = "channel_private_chat";

    public static final String CHANNEL_ROOM_INVITATION = "channel_room_invitation";

    public static final String CHANNEL_CP_APPLY = "channel_cp_apply";

    public static final String CHANNEL_ROOM_CALL = "channel_room_call";

    public static final String CHANNEL_ROOM_KEEP = "channel_room_keep";

    /**
     * 创建所有通知渠道
     */
    public static void createAll() {

        try {

            // Below API 26 channels do not exist, so nothing is created. Any exception during
            // creation is swallowed, so a failure here never propagates to the caller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                createChannel("私聊消息", CHANNEL_PRIVATE_CHAT, true, NotificationManager.IMPORTANCE_HIGH);
                createChannel("DD房邀请通知", CHANNEL_ROOM_INVITATION, true, NotificationManager.IMPORTANCE_HIGH);
                createChannel("好友申请", CHANNEL_CP_APPLY, true, NotificationManager.IMPORTANCE_HIGH);
                createChannel("房间粉丝召集", CHANNEL_ROOM_CALL, true, NotificationManager.IMPORTANCE_HIGH);
                // Only the background-running channel is silent; all five use high importance.
                createChannel("后台运行通知", CHANNEL_ROOM_KEEP, false, NotificationManager.IMPORTANCE_HIGH);
            }

        } catch (Exception ex) {

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createChannel(
            String name,
            String channelId,
            boolean enableSound,
            int importance) {

        NotificationManager notificationManager = (NotificationManager) App.appContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(channelId, name,
                importance);

        // A null sound removes the default sound. The system keeps a channel's sound and
        // importance once the channel exists, so changing these arguments does not alter channels
        // already created on a device.
        if (!enableSound) {
            notificationChannel.setSound(null, null);
        }

        notificationManager.createNotificationChannel(notificationChannel);
    }
}
