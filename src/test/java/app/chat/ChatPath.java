package app.chat;

import static com.branebex.kuoquan.start.StartPath.waitFor;

import android.content.Intent;

import app.session.SessionManager;
import app.util.SpUtils;
import com.branebex.kuoquan.start.StartPath;
import devserver.DevServer;
import io.rong.imlib.RongIMClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the chat and friend tests share: the server, accounts, a full login of one of them. */
public final class ChatPath {
    public final DevServer server;

    public ChatPath() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
    }

    /** A token of the phone's account (made at its first login). */
    public String token(String phone) throws Exception {
        return StartPath.tokenFor(server, phone);
    }

    /** Logs the phone's account in the way the app does after a login: token, then the full login. */
    public int login(String phone) throws Exception {
        int before = SessionManager.getInstance().getUserId();
        SessionManager.getInstance().saveToken(token(phone));
        SessionManager.getInstance().fetchSelfUserInfo(true);
        waitFor(() -> SessionManager.getInstance().getUserId() != before && SessionManager.getInstance().getUserId() != 0);
        return SessionManager.getInstance().getUserId();
    }

    /** Waits until the IM is connected as the logged-in user. */
    public void imConnected() throws InterruptedException {
        String me = SessionManager.getInstance().getUserIdString();
        waitFor(() -> me.equals(RongIMClient.getInstance().getCurrentUserId()));
    }

    /** The answers of one callback of the IM bridges, after the main looper ran. */
    public static class Got<T> implements app.callback.DataCallback<T> {
        public final java.util.List<T> data = new java.util.ArrayList<>();
        public app.net.ImFailEntity error;

        @Override
        public void onSuccess(T d) {
            data.add(d);
        }

        @Override
        public void onError(app.net.ImFailEntity e) {
            error = e;
        }

        public T one() throws InterruptedException {
            waitFor(() -> !data.isEmpty() || error != null);
            if (data.size() != 1) {
                throw new AssertionError("answers " + data + ", error " + error);
            }
            return data.get(0);
        }
    }

    public void stop() {
        RongIMClient.getInstance().disconnect();
        server.stop();
    }
}
