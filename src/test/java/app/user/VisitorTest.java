package app.user;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.vip.activity.VisitorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.session.SessionManager;
import devserver.DevServer;
import visitor.VisitorFragment;

/** J44: someone who opened my profile shows in my visitors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class VisitorTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void visitorIsListed() throws Exception {
        String other = StartPath.tokenFor(server, "13800000029");
        UserPart.logIn(server, "13800000028");
        UserPart.askAs(server, other, "cache_user_detail", "", SessionManager.getInstance().getSelfUser().userId);
        VisitorActivity visitors = Robolectric.buildActivity(VisitorActivity.class).setup().visible().get();
        VisitorFragment list = null;
        for (Fragment f : visitors.getSupportFragmentManager().getFragments()) {
            if (f instanceof VisitorFragment) {
                list = (VisitorFragment) f;
            }
        }
        VisitorFragment page = list;
        StartPath.waitFor(() -> page.adapter.getVisitorCount() > 0);
        assertEquals(1, page.adapter.getVisitorCount());
    }
}
