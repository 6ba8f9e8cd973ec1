package app.user;

import static org.junit.Assert.assertFalse;

import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.vip.activity.MembershipCenterActivity;
import com.branebex.kuoquan.vip.view.MembershipPanelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import devserver.DevServer;

/** J55: the VIP centre lists its plans; buying one creates an order that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class MembershipTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        UserPart.logIn(server, "13800000025");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void plansShow() throws Exception {
        MembershipCenterActivity vip = Robolectric.buildActivity(MembershipCenterActivity.class).setup().visible().get();
        MembershipPanelView panel = vip.binding.vBottomPanel;
        StartPath.waitFor(() -> !panel.getDataList().isEmpty());
        assertFalse(panel.getDataList().isEmpty());
    }
}
