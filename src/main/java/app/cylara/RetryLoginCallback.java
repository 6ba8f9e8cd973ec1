/*
 * Handles the result of one reconnect login. On success it publishes again if the manager's flag
 * is still set. On failure it reposts the retry task after 3000 ms while reconnectCount lasts. The
 * last failure resets the manager's room, login and publish state and reports error 1.
 */
package app.cylara;

import com.zego.zegoaudioroom.ZegoLoginAudioRoomCallback;

public class RetryLoginCallback implements ZegoLoginAudioRoomCallback {
    public final RetryLoginTask task;

    public RetryLoginCallback(RetryLoginTask task) {
        this.task = task;
    }

    @Override
    public void onLoginCompletion(int errorCode) {
        if (errorCode == 0) {
            if (task.listener.manager.isPublishing()) {
                task.listener.manager.startPublishing();
            }
        } else {
            if (task.listener.reconnectCount > 0) {
                task.listener.reconnectCount--;
                task.listener.manager.handler.postDelayed(task.listener.reconnectTask, 3000);
            } else {
                task.listener.manager.roomId = 0;
                task.listener.manager.loggedIn = false;
                task.listener.manager.publishing = false;
                task.listener.manager.publishType = -1;
                if (task.listener.manager.callback != null) {
                    task.listener.manager.callback.onError(1);
                }
            }
        }
    }
}
