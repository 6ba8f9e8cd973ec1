/*
 * Posted after a disconnect; logs back into the room in disconnectReason, but only while the
 * manager still counts as logged in.
 */
package app.cylara;

public class RetryLoginTask implements Runnable {
    public final RoomEventListener listener;

    public RetryLoginTask(RoomEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // only retry logging in if still logged in
        if(listener.manager.isLoggedIn()) {
            listener.manager.cylaRa.loginRoom(listener.disconnectReason, new RetryLoginCallback(this));
        }
    }
}
