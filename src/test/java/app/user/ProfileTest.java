package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.userCenter.activity.UserDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.home.MeFragment;
import app.mention.UserDetailFragment;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.bean.User;
import app.session.SessionManager;
import devserver.DevServer;

/** J15, J47: the Me tab shows who is logged in and opens the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class ProfileTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        UserPart.logIn(server, "13800000021");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void meTabOpensMyProfile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("TAB_POSITION", 3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().visible().get();
        MeFragment me = (MeFragment) home.tabs[3];
        User self = SessionManager.getInstance().getSelfUser();
        me.binding.rlUserInfo.performClick();
        UserDetailActivity detail = (UserDetailActivity) StartPath.openNext(UserDetailActivity.class);
        UserDetailFragment page = (UserDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        StartPath.waitFor(() -> page.userDetail != null);
        assertEquals(self.userId, page.userDetail.userId);
    }
}
