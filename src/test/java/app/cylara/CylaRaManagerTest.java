package app.cylara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** Two users in one voice room through CylaRaManager: login, publish, stream map, mute, leave. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CylaRaManagerTest {

    private static CylaRaManager manager(String userId) {
        CylaRaManager m = new CylaRaManager();
        m.init(RuntimeEnvironment.getApplication(), 1L, new byte[]{1}, userId, "u" + userId);
        return m;
    }

    private static void login(CylaRaManager m, int room, boolean[] ok) {
        m.loginRoom(room, "sig", new CylaRaManager.LoginResultCallback() {
            @Override
            public void onLoginSucceeded() {
                ok[0] = true;
            }

            @Override
            public void onLoginFailed(int errCode) {
                ok[0] = false;
            }
        });
    }

    @Test
    public void publishedStreamReachesTheOtherMemberAndCanBeMuted() {
        CylaRaManager listener = manager("100");
        CylaRaManager speaker = manager("200");
        boolean[] listenerIn = {false};
        boolean[] speakerIn = {false};
        login(listener, 7, listenerIn);
        login(speaker, 7, speakerIn);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listenerIn[0] && speakerIn[0]);
        assertTrue(listener.loggedIn);

        speaker.startPublishWithType(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(speaker.isPublishing());
        String stream = listener.streamIdByUser.get("200");
        assertTrue(stream != null && stream.contains("-200-"));

        assertTrue(listener.muteStream("200"));
        assertEquals(stream, listener.mutedStreams.get("200"));
        assertFalse(listener.muteStream("300"));

        speaker.logout();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(listener.streamIdByUser.get("200"));
        listener.logout();
    }
}
