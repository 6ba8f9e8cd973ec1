package com.branebex.kuoquan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.branebex.kuoquan.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.SwitchHomeTabEvent;
import app.home.MeFragment;
import app.home.MessagesFragment;
import app.home.RoomListFragment;
import app.session.SessionManager;
import devserver.DevServer;
import org.greenrobot.eventbus.EventBus;

/** Home opens on the tab it is asked for, and the bottom bar and other screens switch tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class HomeTabsTest {
    DevServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsItsTabs() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
        SessionManager.getInstance().saveToken(StartPath.tokenFor(server, "13800000006"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("TAB_POSITION", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().visible().get();
        assertEquals(2, home.getCurrentTab());
        assertTrue(home.tabs[2] instanceof MessagesFragment && home.tabs[2].isVisible());

        home.binding.rlMe.performClick();
        assertEquals(3, home.getCurrentTab());
        assertTrue(home.tabs[3] instanceof MeFragment && !home.tabs[2].isVisible());

        // the room list's avatar and the online-CP screen switch tabs by posting the tab's index
        EventBus.getDefault().post(new SwitchHomeTabEvent(0));
        assertEquals(0, home.getCurrentTab());
        assertTrue(home.tabs[0] instanceof RoomListFragment && home.tabs[0].isVisible());
    }
}
