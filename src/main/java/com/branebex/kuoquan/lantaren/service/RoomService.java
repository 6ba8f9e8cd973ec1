/*
 * A bound-then-started Android service that keeps a room session in the foreground with a
 * persistent notification. A caller binds with newIntent and the connection from createConnection;
 * on connection the service is also started, promoted to the foreground, and then unbound, so it
 * keeps running as a started service. The notification opens RoomActivity, and when the app task
 * is swiped away the room state held by LantaRenManager is reset.
 */
package com.branebex.kuoquan.lantaren.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import app.gift.LantaRenManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import app.util.NotificationChannels;
import app.util.Logger;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RoomService extends Service {

    public static final String LOG_TAG = "RoomService_";

    /**
     * Created once per service instance and returned to every bind, so all clients get the same
     * binder.
     */
    public RoomServiceBinder binder = new RoomServiceBinder();

    /**
     * A fixed id means repeated calls to showForegroundNotification replace the same notification
     * instead of adding new ones.
     */
    public final int notificationId = 1;

    /**
     * Uses the application context, so the intent can be built from anywhere without an Activity.
     */
    public static Intent newIntent() {
        Intent intent = new Intent();
        intent.setClass(App.appContext, RoomService.class);
        return intent;
    }

    public static ServiceConnection createConnection() {
        return new ServiceConnection() {
            // Runs only in-process: the cast to RoomServiceBinder fails if the binder is not the
            // local one returned by onBind.
            @Override
            public void onServiceConnected(ComponentName name, final IBinder service) {
                RoomService roomService = ((RoomServiceBinder) service).getService();
                // Any failure while starting or promoting is swallowed so that the unbind below
                // still runs.
                try {
                    // From Android O, a service started with startForegroundService must call
                    // startForeground soon after, which showForegroundNotification does right
                    // after this call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        App.appContext.startForegroundService(RoomService.newIntent());
                    } else {
                        App.appContext.startService(RoomService.newIntent());
                    }
                    roomService.showForegroundNotification();
                } catch (Exception ignore) {
                }
                // Unbinding after the start leaves the service alive because it is now started;
                // the connection is used once and then dropped.
                App.appContext.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }

            @Override
            public void onNullBinding(ComponentName name) {

            }

            @Override
            public void onBindingDied(ComponentName name) {

            }
        };
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log(LOG_TAG, "onStartCommand");
        // Keeps the base Service return value, so restart behaviour is whatever the platform
        // default gives.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        Logger.log(LOG_TAG, "onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the foreground notification.
        stopForeground(true);
        Logger.log(LOG_TAG, "onDestroy");
    }

    /**
     * Triggered when the user removes the app task; clears the room state held by LantaRenManager.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Logger.log(LOG_TAG, "用户杀进程");
        LantaRenManager.getInstance().resetRoomState();
    }

    public void showForegroundNotification() {


        // getActivities needs an array; FLAG_ACTIVITY_NEW_TASK is required because the activity is
        // launched from outside an Activity context.
        Intent[] intents = new Intent[1];
        intents[0] = new Intent();
        intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intents[0].setClass(this, RoomActivity.class);

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent for the same request code 0, and
        // FLAG_IMMUTABLE stops the receiver from altering it.
        PendingIntent pendingIntent = PendingIntent.getActivities(this, 0, intents,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getResources().getString(R.string.text_notification_title))
                .setContentText(getResources().getString(R.string.text_notification_content))
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // If the room channel does not exist yet, NotificationChannels.createAll is called
            // before the channel id is set on the builder.
            if (notificationManager.getNotificationChannel("channel_room_keep") == null) {
                NotificationChannels.createAll();
            }
            builder.setChannelId("channel_room_keep");
        } else {
            // Before Android O there are no channels, so the sound is cleared on the builder
            // instead.
            builder.setSound(null);
        }
        startForeground(notificationId, builder.build());
    }

    /**
     * Gives in-process clients direct access to the running service instance.
     */
    public class RoomServiceBinder extends Binder {

        public RoomService getService() {
            return RoomService.this;
        }
    }
}
