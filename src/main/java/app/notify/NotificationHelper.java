/*
 * Builds and posts the app's local notifications. The intent factories add routing extras to a
 * broadcast intent aimed at the push-click receiver. The show methods wrap that intent in a
 * PendingIntent and post it through the system notification service. Every show method except the
 * cp-apply one ends in showNotificationWithBitmap, and the two that carry a picture first load a
 * rounded 50dp image with Glide. All work goes through App.appContext and the single INSTANCE.
 */
package app.notify;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.BitmapFactory;

import app.config2.ConfigUtils;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.ScreenUtils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.friend.activity.FriendApplyActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.push.receiver.AppPushClickReceiver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.SimpleTarget;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.branebex.kuoquan.R;

public class NotificationHelper {
    public static final String APP_CHANNEL = "app_channel";

    /**
     * Created eagerly; with no instance fields, sharing it carries no state between callers.
     */
    public static final  NotificationHelper INSTANCE = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the same id given to notify, e.g. -2 for the room call notice or the room id for an
     * invitation.
     */
    public void cancelNotification(int id) {
        NotificationManager notificationManager =
                (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    /**
     * Base for every create method below, each of which adds a ROUTER_PAGE class and its own data
     * extras.
     */
    public Intent createPushClickIntent() {
        Intent intent = new Intent(App.appContext, AppPushClickReceiver.class);
        intent.setAction("RECEIVER_APP_PUSH_CLICK");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Uses the app name as the title and, through the default-icon path, the launcher icon as the
     * large image.
     */
    public final void showChannelNotification(String channelId, String content, Intent dataIntent, int id) {
        String title = AppUtils.getStringRes(R.string.app_name);
        showNotificationWithDefaultIcon(channelId, title, content, dataIntent, id);
    }

    /**
     * Posts on its own channel with the round launcher icon and no large image; a tap opens the
     * friend apply page.
     */
    public void showCpApplyNotification() {

        String content = AppUtils.getStringRes(com.branebex.kuoquan.R.string.notify_new_cp_apply);
        Intent dataIntent = createFriendApplyIntent();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.appContext, "channel_cp_apply")
                .setSmallIcon(com.branebex.kuoquan.R.mipmap.ic_launcher_round)
                .setContentTitle(AppUtils.getStringRes(R.string.app_name))
                .setDefaults(NotificationCompat.DEFAULT_ALL).setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);

        // All click intents share one action and receiver, and extras do not count when
        // PendingIntents are matched, so each notification id has its own request code; 0 is
        // this notice's, which replaces the one still shown.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(App.appContext, 0, dataIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(mPendingIntent);


        NotificationManager notificationManager =
                (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Any exception from posting is swallowed, so a failed post shows nothing and the caller
        // learns nothing.
        try {
            notificationManager.notify(-1, builder.build());
        } catch (Exception e) {
        }
    }

    /**
     * Home page plus the room id under the invitation room key; the room invitation notice builds
     * this inside its image callback.
     */
    public Intent createHomeInvitationIntent(int roomId) {
        Intent dataIntent = createPushClickIntent();
        dataIntent.putExtra("ROUTER_PAGE", HomeActivity.class);
        dataIntent.putExtra("DATA_DD_INVITATION_ROOM_ID", roomId);
        return dataIntent;
    }

    /**
     * Friend apply page, with no data extras.
     */
    public Intent createFriendApplyIntent() {
        Intent dataIntent = createPushClickIntent();
        dataIntent.putExtra("ROUTER_PAGE", FriendApplyActivity.class);
        return dataIntent;
    }

    /**
     * Home page plus userId and nickName under the two invitation keys.
     */
    public Intent createInvitationIntent(int userId, String nickName) {
        Intent dataIntent = createPushClickIntent();
        dataIntent.putExtra("ROUTER_PAGE", HomeActivity.class);
        dataIntent.putExtra("KEY_FROM_INVITATION", userId);
        dataIntent.putExtra("KEY_FROM_INVITATIONNICKNAME", nickName);
        return dataIntent;
    }

    /**
     * Chat page with tab position 2 and the given user id.
     */
    public Intent createPrivateChatIntent(String userId) {
        Intent dataIntent = createPushClickIntent();
        dataIntent.putExtra("ROUTER_PAGE", ChatActivity.class);
        dataIntent.putExtra("TAB_POSITION", 2);
        dataIntent.putExtra("DATA_USER_ID", userId);
        return dataIntent;
    }

    /**
     * Home page plus the room id under DATA_ROOM_ID.
     */
    public Intent createRoomIntent(int roomId) {
        Intent intent = createPushClickIntent();
        intent.putExtra("ROUTER_PAGE", HomeActivity.class);
        intent.putExtra("DATA_ROOM_ID", roomId);
        return intent;
    }

    /**
     * The large icon comes from the session's own user head picture, while targetId only decides
     * where a tap leads.
     */
    public void showPrivateChatNotification(String targetId, String title, String content) {
        String channelId = "channel_private_chat";
        Intent dataIntent = createPrivateChatIntent(targetId);
        // The current time cut to an int, so each chat message gets its own notice and request
        // code instead of replacing the last; the value can be negative.
        int id = (int) System.currentTimeMillis();

        String headUrl = SessionManager.getInstance().getSelfUser().headPic;
        String userHeadPic = ConfigUtils.toFullImageUrl(headUrl);

        // The radius of 5 is in pixels, the size is fixed at 50dp square, and hardware bitmaps are
        // disallowed for the image that becomes the large icon.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5))
                .override(ScreenUtils.dpToPx(50.0F), ScreenUtils.dpToPx(50.0F))
                .disallowHardwareConfig();
        // The image loads asynchronously, and the notification is posted inside the callback, without
        // the picture when it cannot be loaded. channelId, dataIntent and id are captured now, so
        // they hold even if posting happens later.
        Glide.with(App.appContext).asBitmap()
                .load(userHeadPic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                  @Nullable Transition<? super Bitmap> transition) {
                        showNotificationWithBitmap(channelId, title, content, dataIntent, id, resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        showNotificationWithBitmap(channelId, title, content, dataIntent, id, null);
                    }
                });
    }

    /**
     * Every room call uses the fixed id -2, so a new call notice replaces the previous one and
     * reuses its request code.
     */
    public void showRoomCallNotification(String content, int roomId) {
        String channelId = "channel_room_call";
        Intent dataIntent = createRoomIntent(roomId);
        showChannelNotification(channelId, content, dataIntent, -2);
    }

    /**
     * The room id is both the notification id and the request code, so a repeat invitation to the
     * same room replaces the earlier notice.
     */
    public void showRoomInvitationNotification(int roomId, String roomPic, String title, String content) {
        String url = ConfigUtils.toFullImageUrl(roomPic);

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5))
                .override(ScreenUtils.dpToPx(50.0F), ScreenUtils.dpToPx(50.0F))
                .disallowHardwareConfig();
        Glide.with(App.appContext).asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                  @Nullable Transition<? super Bitmap> transition) {
                        // The intent is built only once loading has finished or failed; both paths
                        // post the same notice, with or without the picture.
                        Intent intent = createHomeInvitationIntent(roomId);
                        showNotificationWithBitmap("channel_room_invitation", title,content,intent,roomId,resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Intent intent = createHomeInvitationIntent(roomId);
                        showNotificationWithBitmap("channel_room_invitation", title,content,intent,roomId,null);
                    }
                });
    }

    /**
     * Decodes the resource again on every call, on the caller's thread, before posting.
     */
    public final void showNotificationWithDefaultIcon(String channelId, String title, String content, Intent dataIntent, int id) {
        /**
         * 使用app启动器图标
         */
        Bitmap bitmap = BitmapFactory.decodeResource(App.appContext.getResources(), com.branebex.kuoquan.R.mipmap.ic_launcher);
        showNotificationWithBitmap(channelId, title, content, dataIntent, id, bitmap);
    }

    /**
     * The id serves as both the notify id and the request code, so a later call with the same id
     * cancels the earlier PendingIntent and replaces the notice shown. A null bitmap, as after a
     * failed image load, leaves the large icon unset.
     */
    public final void showNotificationWithBitmap(String channelId, String title, String content, Intent dataIntent, int id, Bitmap bitmap) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.appContext, channelId)
                .setSmallIcon(com.branebex.kuoquan.R.mipmap.ic_launcher_round)
                .setLargeIcon(bitmap)
                .setContentTitle(title).setDefaults(NotificationCompat.DEFAULT_ALL).setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);

        PendingIntent mPendingIntent = PendingIntent.getBroadcast(App.appContext, id, dataIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(mPendingIntent);


        NotificationManager notificationManager =
                (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Failures are swallowed here as in the cp-apply notice.
        try {
            notificationManager.notify(id, builder.build());
        } catch (Exception e) {
        }
    }
}
