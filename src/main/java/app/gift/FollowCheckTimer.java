/*
 * Runs a one-time prompt timer for a room visitor who is not the room owner and does not yet
 * follow the room. A FollowCheckStartEvent resets the shared flag and queues message 0 after
 * delayMs. startCheck queues message 1 at once, but only while the flag is still clear. When
 * either message is handled, the flag is set and a FollowCheckFiredEvent carries the message code,
 * so later startCheck calls do nothing until the next start event. A stop event drops anything
 * pending. The bus handlers only run after registerBus.
 */
package app.gift;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.model.payload.FollowCheckStartEvent;
import app.model.payload.FollowCheckStopEvent;
import app.model.payload.FollowCheckFiredEvent;
import app.util.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowCheckTimer {


    /**
     * Static flag shared by every caller. Only the handler sets it to true, and only a
     * FollowCheckStartEvent sets it back to false.
     */
    private static boolean skipped = false;

    public static void startCheck() {
        if (LantaRenManager.getInstance().isRoomOwner()) {
            return;
        }
        if (!isFollowing() && !skipped) {
            // Drops a delayed message 0 still pending from a start event, so only the immediate
            // message 1 fires.
            cancelCheck();
            getInstance().handler.sendEmptyMessage(1);
        }
    }

    public static void cancelCheck() {
        if (getInstance() != null) {
            // A null token removes every pending message and callback on this handler, whatever
            // its code.
            getInstance().handler.removeCallbacksAndMessages(null);
        }
    }

    public static FollowCheckTimer instance;

    public static FollowCheckTimer getInstance() {
        if (instance == null) {
            instance = new FollowCheckTimer();
        }
        return instance;
    }

    public static boolean isFollowing(){
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        return roomInfo != null && roomInfo.isFollow();
    }

    /**
     * A Handler built with no arguments binds to the Looper of the thread that first calls
     * getInstance, so that thread must have a Looper.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            skipped = true;
            // Passes msg.what on, so listeners can tell the delayed check (0) from the immediate
            // one (1).
            FollowCheckFiredEvent.post(msg.what);
        }
    };



    /**
     * Delay for the start-event check, in milliseconds; 60000 is one minute.
     */
    public long delayMs = 60000;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowCheckStartEvent event) {
        // Cancelling first means a repeated start event restarts the full delay instead of
        // queueing a second message.
        cancelCheck();
        if (LantaRenManager.getInstance().isRoomOwner()) {
            return;
        }
        skipped = false;
        if (!isFollowing()) {
            handler.sendEmptyMessageDelayed(0, delayMs);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowCheckStopEvent event) {
        cancelCheck();
    }

    public void registerBus(){
        EventBusUtils.register(this);
    }
}
