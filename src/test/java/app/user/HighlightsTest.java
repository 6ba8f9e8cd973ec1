package app.user;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.userCenter.activity.HighlightsTimesActivity;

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

/** J49: my highlights open from my profile with their toolbar help icon. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class HighlightsTest {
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
    public void highlightsOpen() throws Exception {
        UserPart.logIn(server, "13800000031");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HighlightsTimesActivity.class);
        intent.putExtra("DATA_USER_ID", String.valueOf(SessionManager.getInstance().getSelfUser().userId));
        HighlightsTimesActivity page = Robolectric.buildActivity(HighlightsTimesActivity.class, intent).setup().visible().get();
        assertTrue(page.findViewById(com.branebex.kuoquan.R.id.toolBarSubTitle_icon).isShown());
    }
}
